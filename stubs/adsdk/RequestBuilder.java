package adsdk;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): AdRequest.Builder. A request carries nothing; nothing is fetched. */
public class RequestBuilder {
}
