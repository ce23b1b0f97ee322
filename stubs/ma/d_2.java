package ma;

/** Library internals (Play in-app update AppUpdateManager) under its short name: a completes an update. */
public interface d_2 {
    void a();
}
