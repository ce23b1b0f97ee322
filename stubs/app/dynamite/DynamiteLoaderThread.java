package app.dynamite;

/** GMS DynamiteLoaderV2's loader thread: a "GmsDynamite" thread in the given group. */
public class DynamiteLoaderThread extends Thread {
    public DynamiteLoaderThread(ThreadGroup group) {
        super(group, "GmsDynamite");
    }
}
