package com.google.firebase.perf.session;

/** Minimal declaration of a firebase-perf internal type, used only by library code copied into app.perf.PerfSessionProvider. */
public class SessionManager {
}
