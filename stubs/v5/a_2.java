package v5;

import java.net.HttpURLConnection;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (a connection wrapper). */
public class a_2 {
    public final HttpURLConnection a;

    public a_2(HttpURLConnection connection) {
        this.a = connection;
    }
}
