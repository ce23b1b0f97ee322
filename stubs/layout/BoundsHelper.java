package layout;

/** Minimal declaration of a RecyclerView internal type (LayoutManager), used only by library code copied into app.ads.NativeAdBinder. */
public class BoundsHelper {
}
