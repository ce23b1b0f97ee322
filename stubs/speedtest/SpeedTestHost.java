package speedtest;

/**
 * Setting for the speed test's host: the address the speed test sends its __down and __up
 * requests to. It starts as the public speed-test host; SpeedTestServer.start points it at the
 * stand-in server.
 */
public final class SpeedTestHost {
    public static volatile String baseUrl = "https://speed.cloudflare.com";

    private SpeedTestHost() {
    }
}
