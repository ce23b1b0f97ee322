package ja;

import android.widget.EditText;

/** Material's password-toggle end icon delegate: f the edit text, q refreshes the icon. */
public abstract class u_2 {
    public EditText f;

    public abstract void q();
}
