/*
 * Returns the first locale of the adjusted default LocaleList as a language tag, or null when the
 * list is empty.
 */
package customtabs;

import android.os.LocaleList;

public abstract class LocaleHelper {
    public static String getDefaultLanguageTag() {
        LocaleList adjustedDefault = LocaleList.getAdjustedDefault();
        if (adjustedDefault.size() > 0) {
            return adjustedDefault.get(0).toLanguageTag();
        }
        return null;
    }
}
