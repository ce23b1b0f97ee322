/*
 * Carries a fixed reference to an EmptyFolderFragment so another object can reach that screen.
 */
package emptyfolder;

/**
 * Holds the empty-folder screen for its row listeners, set once at construction.
 */
public final class FragmentHolder {
    public final EmptyFolderFragment activity;

    public FragmentHolder(EmptyFolderFragment activity) {
        this.activity = activity;
    }
}
