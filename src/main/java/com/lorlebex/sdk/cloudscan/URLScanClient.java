/*
 * Sends a batch of URLs to a web-filtering service in one HTTP request and wraps the outcome in a
 * UrlScanResult. The request holds the API key, the URLs as a JSON array string, the device model,
 * OS release and security patch. When a Context is present it also holds that Context's locale and
 * package name. NetworkUtils encodes the request as UTF-8 and posts it with the Builder's
 * timeouts. Success needs a non-empty list of UrlInfo back; otherwise the result carries a numeric
 * error code chosen from the input check, an empty reply or the exception type.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.lorlebex.sdk.urlscan.UrlInfo;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class URLScanClient {
    public static String version = "2.0.2";

    public URLScanClient(Builder builder) {
        this.context = Builder.getContext(builder);
        this.apiKey = Builder.getToken(builder);
        // Timeouts come straight from the Builder, defaulting to 3000 and 5000, and are passed
        // unchanged to each NetworkUtils instance.
        connectionTimeout = builder.connectionTimeout;
        socketTimeout = builder.socketTimeout;
    }

    private final Context context;
    private final String apiKey;
    final int connectionTimeout;
    final int socketTimeout;

    public UrlScanResult urlScan(List<String> url) {
        UrlScanResult urlScanResult = new UrlScanResult();
        // A null or empty list returns error 2 without any network call.
        if (url == null || url.isEmpty()) {
            urlScanResult.setIsSuccess(false);
            urlScanResult.setError(2);
            return urlScanResult;
        }

        JSONArray urlList = new JSONArray();
        for (String u : url) {
            urlList.put(u);
        }

        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("apikey", apiKey);
            data.put("urls", urlList.toString().replace("\\", ""));
            if (Build.MODEL != null) data.put("model", Build.MODEL);
            if (Build.VERSION.RELEASE != null)
                data.put("os", Build.VERSION.RELEASE);
            if (Build.VERSION.SECURITY_PATCH != null)
                data.put("patch", Build.VERSION.SECURITY_PATCH);
            // Without a Context, the locale and pid entries are left out of the request.
            if (context != null) {
                Log.e("TL", "Locale = " + String.valueOf(context.getResources().getConfiguration().locale));
                // A null configuration locale falls back to Locale.US, which is sent as en_US.
                data.put("locale", context.getResources().getConfiguration().locale != null ? context.getResources().getConfiguration().locale.toString() : Locale.US.toString());
                data.put("pid", context.getPackageName());
            }
            data.toString();
            Objects.toString(data.get("apikey"));
            Objects.toString(data.get("pid"));
            Objects.toString(data.get("urls"));
            Objects.toString(data.get("locale"));
            Objects.toString(data.get("model"));
            Objects.toString(data.get("patch"));
            Objects.toString(data.get("os"));
            NetworkUtils networkUtils = new NetworkUtils(context, connectionTimeout, socketTimeout);
            List<UrlInfo> responseStr = new ArrayList<>();
            responseStr = networkUtils.queryURL("https://sla-intl.webfilter.example/v2/webfiltering", networkUtils.getRequestData(data, "UTF-8").toString().getBytes());
                // A null or empty reply counts as failure with error 3, which keeps it apart from
                // a thrown exception.
                if (responseStr != null && responseStr.size() != 0) {
                    urlScanResult.setIsSuccess(true);
                    urlScanResult.setList(responseStr);
                } else {
                    urlScanResult.setIsSuccess(false);
                    urlScanResult.setError(3);
                }

        } catch (Exception e) {
            int error = 0;

            // Error codes by cause: the HTTP status code itself, 4 for JSON, 6 for unknown host, 7
            // for socket timeout, 2 for invalid input, 5 for other I/O, and 0 when nothing
            // matches.
            if (e instanceof HttpRequestException) {
                HttpRequestException ex = (HttpRequestException) e;
                Log.e("TL", "========== HTTP_REQUEST_EXCEPTION: " + ex.statusCode + " ========");
                error = ex.statusCode;
                ErrorLogger.logException(e, new StringBuilder("handleExceptions HTTP_REQUEST_EXCEPTION: "), "TL");

            } else if (e instanceof JSONException) {
                Log.e("TL", "========== JSON_EXCEPTION ========");
                ErrorLogger.logException(e, new StringBuilder("handleExceptions JSON_EXCEPTION: "), "TL");
                error = 4;

            } else if (e instanceof UnknownHostException) {
                // UnknownHostException and SocketTimeoutException are IOException subclasses, so
                // these branches must stay ahead of the IOException check or both would fall into
                // code 5.
                Log.e("TL", "========== NO NETWORK ========");
                ErrorLogger.logException(e, new StringBuilder("handleExceptions NO_NETWORK: "), "TL");
                error = 6;

            } else if (e instanceof SocketTimeoutException) {
                Log.e("TL", "========== SOCKET TIMEOUT EXCEPTION ========");
                ErrorLogger.logException(e, new StringBuilder("handleExceptions SOCKET_TIMEOUT_EXCEPTION: "), "TL");
                error = 7;

            } else if (e instanceof InvalidInputException) {
                Log.e("TL", "========== INVALID INPUT EXCEPTION ========");
                ErrorLogger.logException(e, new StringBuilder("handleExceptions INVALID_INPUT: "), "TL");
                error = 2;

            } else if (e instanceof IOException) {
                Log.e("TL", "========== IO EXCEPTION ========");
                ErrorLogger.logException(e, new StringBuilder("handleExceptions IO_EXCEPTION: "), "TL");
                error = 5;

            } else {
                Log.e("TL", "========== UNKNOWN ERROR ========");
                ErrorLogger.logException(e, new StringBuilder("handleExceptions UNKNOWN_ERROR: "), "TL");
            }
            urlScanResult.setIsSuccess(false);
            urlScanResult.setError(error);
        }
        return urlScanResult;
    }


    /**
     * Collects the settings for URLScanClient; any setter left uncalled keeps its default, and
     * context and token stay null.
     */
    public static class Builder {
        int connectionTimeout = 3000;
        int socketTimeout = 5000;
        private Context context;
        private String token;


        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setConnectionTimeout(int timeout) {
            this.connectionTimeout = timeout;
            return this;
        }

        public Builder setSocketTimeout(int timeout) {
            this.socketTimeout = timeout;
            return this;
        }

        public URLScanClient build() {
            return new URLScanClient(this);
        }


        /**
         * These static accessors let the client constructor read the Builder's private fields.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static String getToken(Builder builder) {
            return builder.token;
        }

    }
}
