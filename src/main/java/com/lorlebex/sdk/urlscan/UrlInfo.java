/*
 * An immutable value: the constructor stores url, category and score exactly as given, with no
 * checks. So a null category or a negative score reaches the getters unchanged.
 */
package com.lorlebex.sdk.urlscan;

/**
 * The web-filter verdict of one URL: its category and risk score (0 is safe).
 */
public class UrlInfo {
    private final String url;
    private final String category;
    private final int score;

    public UrlInfo(String url, String category, int score) {
        this.url = url;
        this.category = category;
        this.score = score;
    }

    public String getUrl() {
        return url;
    }

    public String getCategory() {
        return category;
    }

    public int getScore() {
        return score;
    }
}
