package app.click;

/**
 * The click callback a list adapter hands its row clicks to; ui.list.RowClickCallback is the
 * implementation, and callers reach its onItemClick(position, item).
 */
public interface ClickCallback {
}
