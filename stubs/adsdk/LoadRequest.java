package adsdk;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): AdRequest, built from a RequestBuilder. */
public class LoadRequest {
    public final RequestBuilder builder;

    public LoadRequest(RequestBuilder builder) {
        this.builder = builder;
    }
}
