/*
 * Holds one ScanActivity reference in a public final field that the constructor sets once.
 */
package app.click;

import d.ScanActivity;

public final class PresenterHolder {
    public final ScanActivity activity;

    public PresenterHolder(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }
}
