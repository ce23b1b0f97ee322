/*
 * f only returns the stored b, whereas Glide's monitor asks ConnectivityManager about the active
 * network.
 */
package androidx.emoji2.text;

/**
 * Glide's DefaultConnectivityMonitor as the copied receiver code uses it: b is isConnected, d the
 * listener, f() reads the current connectivity.
 */
public class t_2 {
    public boolean b;
    public Object d;

    public boolean f() {
        return b;
    }
}
