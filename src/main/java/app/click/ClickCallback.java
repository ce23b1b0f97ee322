package app.click;

/**
 * The click callback a list adapter hands its row clicks to; androidx.fragment.app.w_2 is the
 * implementation, and callers reach its d(position, item).
 */
public interface ClickCallback {
}
