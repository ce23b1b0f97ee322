package components;

/** Stand-in for Firebase (not served by any registry): ComponentContainer; get returns the component registered for a class. */
public interface ComponentLookup {
    <T> T get(Class<T> type);
}
