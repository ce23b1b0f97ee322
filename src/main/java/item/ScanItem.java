/*
 * Plain mutable fields filled by whoever builds the list, with no defaults beyond Java's.
 */
package item;

/**
 * One row of the result screen's more-features list: the feature's title, description, icon,
 * scan type, button text and whether it was already used in this process.
 */
public class ScanItem {
    public String title;
    public String description;
    public int iconRes;
    public int scanType;
    public String actionText;
    /**
     * False until set; nothing here sets it.
     */
    public boolean scanned;
}
