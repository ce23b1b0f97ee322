/*
 * Constant holder, not instantiable, for the three tab command strings.
 */
package tabs;

/** The main screen's tab commands, in display order. */
public final class TabConstants {
    public static final String[] TAB_IDS = {"tecpab_home", "tecpab_tools", "tecpab_me"};

    private TabConstants() {
    }
}
