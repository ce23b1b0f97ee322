/*
 * Mutable data holder with public fields and no logic; index counts only the kept tabs.
 */
package tabs;

/**
 * One tab of the main screen: its title, icon, command ("tecpab_home", "tecpab_tools" or
 * "tecpab_me") and its position among the kept tabs.
 */
public final class TabInfo {
    public String title;
    public int iconRes;
    public String command;
    public int index;
}
