package nd;

import android.graphics.Typeface;

/** Font callback target of the copied appcompat code (MessageTask mode 1). */
public interface StatusBarHelper {
    void applyTypeface(Typeface typeface);
}
