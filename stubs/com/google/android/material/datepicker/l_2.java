package com.google.android.material.datepicker;

/** Material's date picker piece behind ClickDispatcher kind 3. */
public interface l_2 {
    void b0();
}
