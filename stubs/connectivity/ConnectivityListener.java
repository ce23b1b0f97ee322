package connectivity;

/** Glide ConnectivityMonitor.ConnectivityListener. */
public interface ConnectivityListener {
    void onConnectivityChanged(boolean isConnected);
}
