package app.process;

/**
 * What a photo cell of the similar-photo list hands to its click listener; PhotoItemTarget carries
 * the group and the photo's place in it.
 */
public interface ClickTarget {
}
