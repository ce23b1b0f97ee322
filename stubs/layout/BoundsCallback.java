package layout;

/** Minimal declaration of a RecyclerView internal type (OrientationHelper), used only by library code copied into app.ads.NativeAdBinder. */
public interface BoundsCallback {
}
