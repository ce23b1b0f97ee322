package stream;

/** Gson's JsonReader as the copied java.sql adapters read it: peek gives the token number (9 is NULL). */
public interface JsonReader {
    int peek();

    void nextNull();

    String nextString();

    String getPath(boolean usePreviousPath);
}
