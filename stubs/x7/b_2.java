package x7;

import java.util.Map;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): InitializationStatus; h() maps adapter class names to their status. */
public class b_2 {
    public final Map<String, a_2> statusMap;

    public b_2(Map<String, a_2> statusMap) {
        this.statusMap = statusMap;
    }

    public Map<String, a_2> h() {
        return statusMap;
    }
}
