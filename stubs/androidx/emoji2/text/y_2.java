package androidx.emoji2.text;

/** Stand-in for Firebase (not served by any registry): FirebaseRemoteConfigSettings (builder) under its short name: a = fetch timeout (s), b = minimum fetch interval (s). */
public final class y_2 {
    public long a = 60L;
    public long b = 43200L;
}
