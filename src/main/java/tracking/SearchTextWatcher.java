/*
 * TextWatcher that reacts only once editing ends; the other two callbacks do nothing. Each change
 * builds a new filtered list from the screen's full appList and hands it to updateList, so appList
 * itself is never narrowed. kind is stored but never read here.
 */
package tracking;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

import app.activity.InstalledAppsActivity;

import model.InstalledAppInfo;

/**
 * Filters the uninstaller list as the user types: only apps whose name contains the text,
 * ignoring case, stay shown; an empty text shows the whole list again. The kind is the tag the
 * screen passes (2 for this screen).
 */
public final class SearchTextWatcher implements TextWatcher {
    public final InstalledAppsActivity activity;
    public final int kind;

    public SearchTextWatcher(InstalledAppsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The query is trimmed and lower-cased once, so " cam " matches an app named "Camera". An
        // empty query matches every name, because contains with an empty string is always true.
        String query = editable == null ? "" : editable.toString().trim().toLowerCase();
        List<?> apps = activity.appList;
        List<Object> matches = new ArrayList<>();
        for (Object app : apps) {
            if (((InstalledAppInfo) app).name.toLowerCase().contains(query)) {
                matches.add(app);
            }
        }
        // Always a fresh list, so the next change filters the full appList again.
        activity.updateList(matches);
    }
}
