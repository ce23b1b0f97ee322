package ipc;

/** Minimal declaration of an androidx.browser internal type, used only by library code copied into customtabs/ (ICustomTabsService.Stub). */
public final class TabsServiceBinder {
    /** The transaction code of newSession. */
    public static final int transactionCode = 3;
}
