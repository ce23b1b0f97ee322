package app.events;

/** Receiver target of KindReceiver kind 0. */
public interface BroadcastTarget {
    void onBroadcast();
}
