package ja;

import android.widget.EditText;

/** Material's clear-text end icon delegate: i the edit text, q refreshes the icon. */
public abstract class d_2 {
    public EditText i;

    public abstract void q();
}
