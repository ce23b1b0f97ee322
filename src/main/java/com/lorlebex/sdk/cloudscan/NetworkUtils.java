/*
 * Sends the scan's two kinds of POST request and parses their JSON replies. requestScan and
 * queryURL both go through the private post method. post opens a fresh HttpURLConnection with the
 * timeouts given at construction and adds the API key header when a Context is present. It then
 * writes the body and returns the whole reply as trimmed text, or throws HttpRequestException for
 * any status but 200. The callers turn that text into result lists, and an empty reply gives an
 * empty list. requestScan also writes every matched verdict to the DBManager cache, and
 * getRequestData builds a form-encoded body of the kind queryURL sends.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.DataUtils;
import com.lorlebex.sdk.data.PkgInfo;
import com.lorlebex.sdk.database.DBManager;
import com.lorlebex.sdk.urlscan.UrlInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP calls of the scan: the virus-scan request and the URL web-filter query.
 * <br>
 * Scan reply: {"results": [{"md5", "score", "virus_name", "vid", "upload"}, ...]}, one entry per
 * submitted package, matched to it by md5. Web-filter reply: {"urls": [{"url", "category",
 * "score"}, ...]}.
 */
public class NetworkUtils {
    /**
     * May be null: post and queryURL both check it before use, sending no API key header and
     * keeping the passed address when it is absent.
     */
    private final Context context;
    /**
     * Milliseconds, as HttpURLConnection's setConnectTimeout and setReadTimeout take them, with 0
     * meaning no limit; socketTimeout becomes the read timeout.
     */
    private final int connectTimeout;
    private final int socketTimeout;

    public NetworkUtils(Context context, int connectTimeout, int socketTimeout) {
        this.context = context;
        this.connectTimeout = connectTimeout;
        this.socketTimeout = socketTimeout;
    }

    /**
     * True only when there is an active network that reports itself connected; a missing
     * ConnectivityManager counts as offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * POSTs the request JSON and turns the reply into one AppInfo per answered package (built
     * from its PkgInfo). Each verdict is kept in the result cache (DBManager) under its md5.
     */
    public List<AppInfo> requestScan(String url, String json, List<PkgInfo> pkgList)
            throws IOException, JSONException, HttpRequestException {
        // Any non-200 status surfaces here as HttpRequestException, before any parsing or caching
        // happens.
        String reply = post(url, "application/json", json.getBytes("UTF-8"));
        List<AppInfo> resList = new ArrayList<AppInfo>();
        // post trims the reply, so a body of only whitespace also lands here and yields no
        // verdicts.
        if (reply.isEmpty()) {
            return resList;
        }
        // A non-empty reply without a "results" array throws JSONException to the caller rather
        // than giving an empty list.
        JSONArray results = new JSONObject(reply).getJSONArray("results");
        for (int i = 0; i < results.length(); i++) {
            JSONObject item = results.getJSONObject(i);
            String md5 = item.getString("md5");
            // Linear search per result, so 3 results against 50 packages cost at most 150
            // comparisons. A result whose md5 matches no package is dropped. When two packages
            // share an md5, only the first one gets the verdict because of the break.
            for (PkgInfo pkgInfo : pkgList) {
                // Case-insensitive, so upper-case hex from the server still matches a lower-case
                // local hash.
                if (md5.equalsIgnoreCase(pkgInfo.getMd5())) {
                    AppInfo info = pkgInfo.toAppInfo();
                    // score and virus_name are required and throw JSONException when absent, while
                    // vid and upload fall back to "" and 0.
                    info.setScore(item.getInt("score"));
                    info.setVirusName(item.getString("virus_name"));
                    info.setVid(item.optString("vid", ""));
                    info.setUpload(item.optInt("upload", 0));
                    // Cached before being added to the list, so a JSON error on a later result
                    // leaves the earlier verdicts stored even though the method then throws.
                    DBManager.getInstance(context).getDataSource().insertAppInfo(info);
                    resList.add(info);
                    break;
                }
            }
        }
        return resList;
    }

    /**
     * POSTs the form body to the web-filter endpoint and returns one UrlInfo per URL. The SDK
     * setting "webfilter_url", when set, replaces the endpoint address.
     */
    public List<UrlInfo> queryURL(String url, byte[] body) throws IOException, JSONException, HttpRequestException {
        // The stored setting wins when present, and the passed url is only its default; with no
        // Context there is nothing to look up.
        String target = context != null ? DataUtils.getStringValue(context, "webfilter_url", url) : url;
        String reply = post(target, "application/x-www-form-urlencoded", body);
        List<UrlInfo> urlList = new ArrayList<UrlInfo>();
        if (reply.isEmpty()) {
            return urlList;
        }
        JSONArray urls = new JSONObject(reply).getJSONArray("urls");
        for (int i = 0; i < urls.length(); i++) {
            JSONObject item = urls.getJSONObject(i);
            // url and score are required in each entry, and a missing category becomes "".
            urlList.add(new UrlInfo(item.getString("url"), item.optString("category", ""), item.getInt("score")));
        }
        return urlList;
    }

    /**
     * The map as a form body, "key=value" pairs joined by '&', each part URL-encoded.
     */
    public StringBuilder getRequestData(Map<String, Object> data, String encoding) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            // The '&' goes only between pairs: {a=1, b="x y"} with UTF-8 gives "a=1&b=x+y", and an
            // empty map gives an empty builder. Pair order follows the map's iteration order.
            if (builder.length() > 0) {
                builder.append('&');
            }
            // Values pass through String.valueOf, so a null value is sent as the text "null".
            builder.append(URLEncoder.encode(entry.getKey(), encoding))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), encoding));
        }
        return builder;
    }

    /**
     * The connection is disconnected in finally, also when writing, the status check or reading
     * throws.
     */
    private String post(String url, String contentType, byte[] body) throws IOException, HttpRequestException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(socketTimeout);
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("Accept", "application/json");
            if (context != null) {
                // The key is fetched on every request rather than held by this object.
                connection.setRequestProperty("X-TL-APIKEY", CloudUtil.getLorlebexApiKey(context));
            }
            OutputStream output = connection.getOutputStream();
            output.write(body);
            // Closing flushes the body before getResponseCode reads the status.
            output.close();

            int responseCode = connection.getResponseCode();
            // Only exactly 200 counts as success; other 2xx codes such as 204 also throw.
            if (responseCode != 200) {
                throw new HttpRequestException(responseCode);
            }
            InputStream input = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            // Reads in 8192-byte chunks until read reports the end of the stream.
            while ((count = input.read(buffer)) > 0) {
                reply.write(buffer, 0, count);
            }
            input.close();
            // This trimmed text is what the callers' isEmpty checks test.
            return reply.toString("UTF-8").trim();
        } finally {
            connection.disconnect();
        }
    }
}
