/*
 * Runs cloud malware scans for an Android host app over installed packages, APK files and folders,
 * and reports progress and results through a listener. Each public start method hands a task
 * object to a new thread; those tasks call back into the static helpers here, which collect APK
 * paths, build PkgInfo records (cached in a local database keyed by APK path) and pass them to
 * cloudScan. cloudScan verifies the API key with the server and caches the expiry, answers what it
 * can from a local verdict cache looked up by MD5, and posts the rest as JSON with host and device
 * details. Results and errors reach the main thread as Message objects sent to a handler bound to
 * the main looper. The listener, the cancel flag, the retry and total counters and the
 * packageNameScan hand-off fields live on the instance and are shared by every task started from
 * it; cancelling is cooperative and only takes effect where the code checks the flag.
 */
package com.lorlebex.sdk.cloudscan;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.lorlebex.sdk.Constants;
import com.lorlebex.sdk.R;
import com.lorlebex.sdk.Utility;
import com.lorlebex.sdk.data.AppCertificate;
import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.DataUtils;
import com.lorlebex.sdk.data.PkgInfo;
import com.lorlebex.sdk.data.Region;
import com.lorlebex.sdk.data.StatInfo;
import com.lorlebex.sdk.database.DBManager;
import com.lorlebex.sdk.database.SimplifiedAppDAO;
import com.lorlebex.sdk.database.SimplifiedAppDBManager;
import com.lorlebex.sdk.database.SimplifiedPkgInfo;
import com.lorlebex.sdk.job.TlJobService;
import com.lorlebex.sdk.ngsescan.FileUtils;

import compat.ChecksumRequester;
import compat.ResolveInfoFlagsProvider;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use this interface to run a scan. <br>
 * <br>
 * First, initialize the instance with Android Context and current region. The
 * API key will be loaded under the Android Context. <br>
 * <br>
 * Second, start a scan. The scanning runs asynchronously, so set the scan
 * listener for status changes and results. <br>
 */
public class CloudScanClient {
    private static final String TAG = "TL";

    /**
     * Holds the application context taken from the Builder, so the client does not keep an
     * Activity reachable for as long as the client lives.
     */
    private final Context context;
    /**
     * Never null after construction, because the constructor substitutes INTL when the Builder had
     * no region.
     */
    private final Region region;
    /**
     * Static, so it is shared by every client in the process and the last Builder created decides
     * its value; addHostInfo sends it under the "ha" key.
     */
    private static String appKey;

    /**
     * Both timeouts are in milliseconds and default to 10000 in the Builder; they are applied to
     * the verify connection and handed to NetworkUtils for the scan request.
     */
    final int connectTimeout;
    final int socketTimeout;

    /**
     * Written and read only through setTotalCount and getTotalCount; nothing in this class derives
     * it.
     */
    private int totalCount = 0;

    /**
     * Managed from outside through getRetryCount, incrementRetryCount and resetRetryCount;
     * cloudScan's own verify retries do not touch it.
     */
    private int retryCount = 0;

    /**
     * Set by either cancelScan overload and cleared by resetCancelled and packageNameScan; scan
     * loops poll it between steps, so a request already in flight runs to its end.
     */
    private Boolean cancelled = false;

    /**
     * Only raises the flag; unlike the overload taking a listener, no one is told when the running
     * scan actually stops.
     */
    public void cancelScan() {
        this.cancelled = true;
    }

    /**
     * Null means no scan is reported as active: notifyScanFinished, notifyScanError and
     * notifyIfCancelled clear it, and cancelScan(listener) then confirms success at once.
     */
    private CloudScanListener listener;

    /**
     * Receives onOtherScanCancelSuccess either immediately from cancelScan or later from
     * notifyIfCancelled once a running scan sees the flag.
     */
    private CloudScanCancelListener cancelListener;

    /**
     * Raw map from Region to base URL, so lookups need a cast; a region with no entry yields a
     * null baseUrl, which makes cloudScan throw HttpRequestException(1) until baseUrl is replaced.
     */
    private final static HashMap regionUrls = new HashMap<>();
    static {
        regionUrls.put(Region.INTL, "https://scan-global.example/");
        regionUrls.put(Region.CHN, "https://scan-cn.example/");
        regionUrls.put(Region.BAIDU, "http://scan-backup.example/");
    }

    /**
     * Starts as the region's URL, then cloudScan overwrites it before every scan request with the
     * "host_url" preference, falling back to the default global host.
     */
    private String baseUrl;

    /**
     * Init a CloudScanClient from the builder
     *
     * @param builder
     */
    public CloudScanClient(CloudScanClient.Builder builder) {
        // getContext and getRegion are static helpers that take the builder as an argument;
        // calling them through the instance reads the same fields.
        this.context = builder.getContext(builder);
        Region region = builder.getRegion(builder);
        // The fallback only affects this instance; the raw builder region, possibly null, is what
        // gets saved to preferences below.
        if (region == null) {
            region = Region.INTL;
        }
        this.region = region;
        baseUrl = (String) regionUrls.get(region);
        this.connectTimeout = builder.connectTimeout;
        this.socketTimeout = builder.socketTimeout;

        // clear the API configuration shared preferences, keeping only the key expiry time
        long expireAt = DataUtils.getLongValue(context, "key_expire", 0);
        SharedPreferences preferences = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref",
                Context.MODE_PRIVATE);
        // clear() removes every key in this preferences file and commit() writes synchronously, so
        // the expiry saved next is not lost to a pending asynchronous write.
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        // Restoring the expiry read before the clear lets cloudScan skip the verify request while
        // the previous verification is still valid, even across newly built clients.
        DataUtils.saveLongValue(context, "key_expire", expireAt);

        // Persists the region and both timeouts through DataUtils so code that only has a Context
        // can read the same settings later.
        DataUtils.saveRegionValue(builder.getContext(builder), builder.getRegion(builder));
        DataUtils.saveIntValue(builder.getContext(builder), "client_connection_timeout", builder.connectTimeout);
        DataUtils.saveIntValue(builder.getContext(builder), "client_socket_timeout", builder.socketTimeout);
    }

    /**
     * Set the APK size limit in MB, then start the comprehensive scan <br>
     * <br>
     * The method is non-blocking. The result is delivered to the listener.
     *
     * @param giganticApkMb
     *            value stored in {@code Constants.GIGANTIC_APK_MB}
     * @param listener
     */
    public void startComprehensiveScan(int giganticApkMb, CloudScanListener listener) {
        // Writes a static global, so the new limit also applies to scans started from any other
        // client.
        Constants.GIGANTIC_APK_MB = giganticApkMb;
        startComprehensiveScan(listener);
    }

    /**
     * Start the comprehensive scan <br>
     * <br>
     * The method is non-blocking. The result is delivered to the listener.
     *
     * @param listener
     */
    public void startComprehensiveScan(CloudScanListener listener) {
        // A new thread per call with no guard against overlap; two scans from one client would
        // share the listener and cancel flag.
        new Thread(new FullScanTask(this, listener)).start();
    }


    /**
     * Start any arbitrary folders which can be storage or any other
     * user-defined folder <br>
     * <br>
     * The method is non-blocking. The result is delivered to the listener.
     *
     * @param listener
     */
    public void startFolderScan(List<String> folders, CloudScanListener listener) {
        startFolderScan(folders, listener, false);
    }

    public void startFolderScan(final List<String> folders,
                                 CloudScanListener listener, boolean batchScan) {
        // The folder list goes to FolderScanTask as given; the task decides how each folder is
        // walked.
        new Thread(new FolderScanTask(this, listener, folders)).start();
    }

    /**
     * @param pkgList
     *            list of package name to be scanned
     */
    public void startQuickScan(List<String> pkgList, CloudScanListener listener,
                               boolean ignoreSysPkg) {
        // Starts QuickScanTask with the given package names; the task drives the scan through the
        // static helpers below.
        new Thread(new QuickScanTask(this, listener, pkgList)).start();
    }

    public void startQuickScan(CloudScanListener listener, boolean ignoreSysPkg) {
        // listUserAppPackages leaves out the host app and every package carrying FLAG_SYSTEM, so
        // this overload scans only user-installed apps.
        final List<String> pkgList = listUserAppPackages();
        startQuickScan(pkgList, listener, ignoreSysPkg);
    }

    public void startQuickScan(CloudScanListener listener) {
        final List<String> pkgList = listUserAppPackages();
        // Goes through the list-and-listener overload, which passes false for ignoreSysPkg.
        startQuickScan(pkgList, listener);
    }

    public void startEicarScan(List<String> filePathList,
                               CloudScanListener listener) {
        // Runs EicarScanTask over the given file paths on a new thread; matching presumably goes
        // through scanForEicar below.
        new Thread(new EicarScanTask(this, listener, filePathList)).start();
    }

    public void startPackagenameScan(String pkgName,
                                     CloudScanListener listener) {
        // Runs PackageCloudScanTask for one package name on a new thread, unlike packageNameScan,
        // which blocks its caller.
        new Thread(new PackageCloudScanTask(this, listener, pkgName)).start();
    }

    /**
     * Turns an exception into the integer error code sent to the listener. The order of the checks
     * matters: UnknownHostException and SocketTimeoutException are IOException subclasses, so they
     * must be tested before the general IOException branch or both would map to 5. Anything not
     * matched returns 0.
     */
    private static int mapExceptionToErrorCode(Exception e) {
        if (e instanceof HttpRequestException) {
            HttpRequestException he = (HttpRequestException) e;
            int code = he.statusCode;
            Log.e(TAG, "========== HTTP_REQUEST_EXCEPTION: " + code + " ========");
            int errorCode;
            // Gateway errors 502 and 504 both map to 9, 403 to 8 and 406 to 2; any other status
            // passes through unchanged, so a 500 response becomes error code 500.
            switch (code) {
                case 403:
                    // 403 invalid api key
                    errorCode = 8;
                    break;
                case 504:
                    errorCode = 9;
                    break;
                case 502:
                    errorCode = 9;
                    break;
                case 406:
                    errorCode = 2;
                    break;
                default:
                    errorCode = code;
                    break;
            }
            Log.e(TAG, "handleExceptions HttpRequestException: " + e.getMessage());
            return errorCode;
        } else if (e instanceof JSONException) {
            Log.e(TAG, "========== JSON_EXCEPTION ========");
            Log.e(TAG, "handleExceptions JSON_EXCEPTION: " + e.getMessage());
            return 4;
        } else if (e instanceof UnknownHostException) {
            Log.e(TAG, "========== NO NETWORK ========");
            Log.e(TAG, "handleExceptions NO_NETWORK: " + e.getMessage());
            return 6;
        } else if (e instanceof SocketTimeoutException) {
            Log.e(TAG, "========== SOCKET TIMEOUT EXCEPTION ========");
            Log.e(TAG, "handleExceptions SOCKET_TIMEOUT_EXCEPTION: " + e.getMessage());
            return 7;
        } else if (e instanceof InvalidInputException) {
            Log.e(TAG, "========== INVALID INPUT EXCEPTION ========");
            Log.e(TAG, "handleExceptions INVALID_INPUT: " + e.getMessage());
            return 2;
        } else if (e instanceof IOException) {
            Log.e(TAG, "========== IO EXCEPTION ========");
            e.printStackTrace();
            Log.e(TAG, "handleExceptions IO_EXCEPTION: " + e.getMessage());
            return 5;
        } else {
            Log.e(TAG, "========== UNKNOWN ERROR ========");
            e.printStackTrace();
            Log.e(TAG, "handleExceptions UNKNOWN_ERROR: " + e.getMessage());
            return 0;
        }
    }

    /**
     * Extra information of app to be sent to server, for better detection
     *
     * @throws JSONException
     */
    private void addExtraInfo(JSONObject hbody) throws JSONException {
        // The field list is a comma-separated preference; when it is missing or empty, no "exif"
        // object is added and cloudScan leaves the sent flag untouched.
        String statfields = DataUtils.getStringValue(context,
                "extra_info_field", "");
        if (Utility.isNullOrEmpty(statfields)) {
            return;
        }

        // Only send latitude and longitude once the extra information has been sent
        String[] extra_fields = statfields.split(",");
        // For example, a stored list "longitude,latitude,x" with extra_info_sent true yields only
        // [longitude, latitude]; with the flag false all three names are requested.
        List<String> validFields = null;
        boolean extraInfoSent = DataUtils.getBooleanValue(context,
                "extra_info_sent", false);
        if (extraInfoSent) {
            validFields = new ArrayList<String>();
            for (String field : extra_fields) {
                if (field.equals("longitude") || field.equals("latitude")) {
                    validFields.add(field);
                }
            }
        } else {
            validFields = Arrays.asList(extra_fields);
        }

        // collectExtraInfo turns the field names into StatInfo pairs; a null or empty result adds
        // no "exif" key, so the full list is requested again on the next scan.
        List<StatInfo> statList = CloudUtil.collectExtraInfo(context,
                validFields);
        if (statList != null && statList.size() >= 1) {
            JSONObject exif = new JSONObject();

            for (StatInfo info : statList) {
                // Duplicate field names overwrite each other in the JSON object, so only the last
                // value per field is sent.
                exif.put(info.getStatField(), info.getStatValue());
            }

            hbody.put("exif", exif);
        }

    }

    /**
     * Blocks the calling thread until the checksum callback reports back or the timeout runs out.
     * It returns null for an empty name, below Android S, or when the checksum request throws. The
     * result arrives through setLastAppInfo and markPackageNameScanDone, which write the two
     * volatile fields this method polls.
     */
    public AppInfo packageNameScan(String packageName, int millisecondTimeout) {
        if (Utility.isNullOrEmpty(packageName)) {
            return null;
        }

        // Resetting the hand-off fields first keeps a result left over from an earlier call from
        // being returned as this call's answer.
        lastAppInfo = null;
        packageNameScanDone = false;
        cancelled = false;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Context localContext = this.context;
                ChecksumRequester.requestChecksums(localContext.getPackageManager(), packageName,
                        PackageManager.TRUST_ALL, new ChecksumReadyListener(this, packageName));
            } else {
                Log.e(TAG, "SDK version is too low for checksum " + Build.VERSION.SDK_INT);
                return null;
            }
        } catch (CertificateEncodingException e) {
            Log.e(TAG, "Certificate encoding exception:" + e.getMessage());
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Checksum package name not found exception:" + e.getMessage());
            return null;
        }

        // wait in steps of 20 ms until the checksum callback is done or the timeout passes
        int i = 0;
        // Polls in 20 ms steps, so a 1000 ms timeout gives 50 checks. A timeout under 20 gives a
        // count of 0, yet the loop still sleeps once because i becomes 1 before the comparison.
        int count = millisecondTimeout / 20;
        while (true) {
            if (!packageNameScanDone) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // An interrupt does not end the wait; the loop just counts the step and keeps
                    // polling.
                    e.printStackTrace();
                }
                i++;

                if (i >= count) {
                    break;
                }
            } else {
                break;
            }
        }
        // Null when the callback never finished in time or did not store a result.
        return lastAppInfo;
    }

    /**
     * Volatile so the polling thread sees the flag set from the callback thread without extra
     * locking.
     */
    private volatile boolean packageNameScanDone = false;

    private volatile AppInfo lastAppInfo = null;

    /**
     * Created with the main looper, so every message from sendMessage is handled on the UI thread,
     * whichever worker thread sent it.
     */
    private final CloudScanHandler handler = new CloudScanHandler(this, Looper.getMainLooper());

    /**
     * Rebuilds a SimplifiedPkgInfo from the JSON cached under the APK path. A missing or empty row
     * returns null. Absent or JSON-null keys count as null, or 0 for versionCode, because isNull
     * also covers missing keys. Malformed JSON still returns a non-null object with only default
     * fields, since the object is created before parsing and the exception is swallowed.
     */
    private static SimplifiedPkgInfo loadSimplifiedPkgInfo(SimplifiedAppDAO dataSource, String apkPath) {
        SimplifiedPkgInfo pkgInfo = null;

        String json = dataSource.getPkgInfoFromDB(apkPath);
        if (!Utility.isNullOrEmpty(json)) {
            pkgInfo = new SimplifiedPkgInfo();
            try {
                JSONObject jsonObj = new JSONObject(json);
                String md5 = jsonObj.isNull("md5") ? null : jsonObj.getString("md5");
                String pkgName = jsonObj.isNull("packageName") ? null : jsonObj
                        .getString("packageName");
                String versionName = jsonObj.isNull("versionName") ? null
                        : jsonObj.getString("versionName");
                String appName = jsonObj.isNull("appName") ? null : jsonObj.getString("appName");
                int versionCode = jsonObj.isNull("versionCode") ? 0 : jsonObj
                        .getInt("versionCode");
                String certSha1 = jsonObj.isNull("certSha1") ? null : jsonObj
                        .getString("certSha1");
                pkgInfo.setMd5(md5);
                pkgInfo.setPackageName(pkgName);
                pkgInfo.setAppName(appName);
                pkgInfo.setApkPath(apkPath);
                pkgInfo.setVersionCode(versionCode);
                pkgInfo.setVersionName(versionName);
                pkgInfo.setCertSha1(certSha1);
            } catch (JSONException e) {
            }
        }

        return pkgInfo;
    }

    /**
     * A fresh Message per call. In this class, 3 carries a single AppInfo, 4 an integer error
     * code, 7 marks cancellation, and scanAndNotify uses 2 for the starting list and 5 for the
     * result list.
     */
    private void sendMessage(int what, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    public void startComprehensiveScan(List<String> apkFilePathList, List<String> packageNameList, CloudScanListener listener) {
        // CloudScanTask receives both the explicit APK paths and the package names; the listener
        // is handed to the task rather than set here.
        new Thread(new CloudScanTask(this, packageNameList, apkFilePathList, listener)).start();
    }

    public void startQuickScan(List<String> packageNameList, CloudScanListener listener) {
        startQuickScan(packageNameList, listener, false);
    }

    /**
     * Hashes the host app's first signing certificate as comma-separated hex; any failure,
     * including a missing certificate, yields null, and callers then leave out or null the field.
     */
    private String getSigningCertSha1() {
        String sha1 = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // Only the first signature counts; an app signed with several certificates is
            // identified by the first alone.
            if (signatures.length > 0) {
                byte[] certBytes = signatures[0].toByteArray();
                InputStream input = new ByteArrayInputStream(certBytes);
                X509Certificate cert = (X509Certificate) cf.generateCertificate(input);

                AppCertificate certificate = new AppCertificate();
                certificate.setPemIssuer(cert.getIssuerDN().toString());
                certificate.setPemStartDate(cert.getNotBefore().getTime() / 1000);
                certificate.setPemExpiredDate(cert.getNotAfter().getTime() / 1000);
                certificate.setPemSerialNumber(cert.getSerialNumber().toString(16));

                MessageDigest md = MessageDigest.getInstance("SHA1");
                md.update(cert.getEncoded());
                byte[] digest = md.digest();
                input.close();
                sha1 = PkgUtils.formatHexComma(digest);
            }
        } catch (Exception e) {
        }

        return sha1;
    }

    /**
     * Adds the host app information to the request body
     *
     * @throws JSONException
     *
     */
    private void addHostInfo(JSONObject hbody) throws JSONException {
        // The body gets SDK version "sv", host package "hpn", cert hash "hcs1" when available, app
        // key "ha", and the version name and code when the package lookup works.
        hbody.put("sv", getVersion());
        hbody.put("hpn", this.context.getPackageName());
        String signingCertSha1 = getSigningCertSha1();
        if (signingCertSha1 != null) {
            hbody.put("hcs1", signingCertSha1);
        }
        hbody.put("ha", appKey);
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        if (versionName != null) {
            hbody.put("hvn", versionName);
        }
        Integer versionCode = null;
        try {
            // The version code is sent as a string, e.g. 42 becomes "42"; if the lookup throws,
            // the key is left out rather than sent as null.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        if (versionCode != null) {
            hbody.put("hvc", versionCode.toString());
        }
    }

    public static void setAppKey(String appkey) {
        appKey = appkey;
    }

    /**
     * To get current local scan version
     *
     */
    public static String getVersion() {
        return "5.0.5.20250213";
    }

    /**
     * Adds the device information to the request body
     *
     * @throws JSONException
     *
     */
    private void addDeviceInfo(JSONObject hbody) throws JSONException {
        // Builds the nested "info" object. A JSONException inside is swallowed so the keys added
        // so far still go out, and "info" is attached even when empty.
        JSONObject info = new JSONObject();
        try {
            if (context != null) {
                Locale currentLocale = context.getResources().getConfiguration().locale;
                // A null locale falls back to Locale.US; the string is lowercased, so "en_US" is
                // sent as "en_us".
                String noLocaleString = currentLocale != null ? currentLocale.toString()
                        : Locale.US.toString();
                String localeString = noLocaleString.toLowerCase();
                info.put("lc", localeString);
            }

            if (Build.MODEL != null)
                info.put("mod", Build.MODEL);
            if (Build.VERSION.RELEASE != null)
                info.put("os", Build.VERSION.RELEASE);
            if (Build.VERSION.SECURITY_PATCH != null)
                info.put("pat", Build.VERSION.SECURITY_PATCH);
            // The Android ID is looked up twice and the key is left out when the first lookup
            // returns null.
            if (CloudUtil.getAndroidId(context) != null)
                info.put("di", CloudUtil.getAndroidId(context));
        } catch (JSONException e) {
            // we can ignore
        }

        hbody.put("info", info);
    }

    /**
     * These static accessors let the task classes read and change per-client state without the
     * fields being widened.
     */
    public static int getRetryCount(CloudScanClient cloudScanClient) {
        return cloudScanClient.retryCount;
    }

    public static void incrementRetryCount(CloudScanClient cloudScanClient) {
        cloudScanClient.retryCount++;
    }

    public static void setListener(CloudScanClient cloudScanClient, CloudScanListener listener) {
        cloudScanClient.listener = listener;
    }

    public static void setLastAppInfo(CloudScanClient cloudScanClient, AppInfo res) {
        cloudScanClient.lastAppInfo = res;
    }

    public static void resetCancelled(CloudScanClient cloudScanClient) {
        cloudScanClient.cancelled = false;
    }

    public static void resetRetryCount(CloudScanClient cloudScanClient) {
        cloudScanClient.retryCount = 0;
    }

    /**
     * Walks the directory tree depth-first and appends every file whose name ends in ".apk"; the
     * match is case-sensitive, so "app.APK" is skipped. listFiles returns null for unreadable
     * directories, and the null check at the top turns those into no-ops.
     */
    private static void collectApkFiles(File[] files, ArrayList<String> apkFilePathList) {
        if (files == null) {
            return;
        }

        for (File file : files) {
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                CloudScanClient.collectApkFiles(listFiles, apkFilePathList);
            } else {
                if (file.getName().endsWith(".apk")) {
                    apkFilePathList.add(file.getPath());
                }
            }
        }
    }

    /**
     * With no listener registered no scan is reported as running, so success is confirmed at once;
     * otherwise the cancel listener is stored and notifyIfCancelled calls it once the running scan
     * notices the flag.
     */
    public void cancelScan(CloudScanCancelListener cancelListener) {
        this.cancelled = true;
        this.cancelListener = cancelListener;
        if (this.listener == null && cancelListener != null) {
            cancelListener.onOtherScanCancelSuccess();
        }
    }

    // this method should not be called in UI thread
    public ScanResult cloudScan(List<PkgInfo> pkgList, boolean isApk) {
        // Without a network the key is not verified at all; the code goes straight to the cache,
        // and later returns only cached verdicts with error 6.
        if (NetworkUtils.isNetworkAvailable(context)) {
            // do api key verification
            int responseCode = 0;
            // executionCount is checked before it is decremented, so the loop tries 4 times (3, 2,
            // 1, 0) and then sets responseCode to 0, which ends as error 12. Only non-2xx, non-4xx
            // responses wait 1 s before the next try; exceptions retry at once.
            int executionCount = 3;
            while (true) {
                if (executionCount < 0) {
                    responseCode = 0;
                    break;
                }
                executionCount -= 1;

                try {
                    long expireAt = DataUtils.getLongValue(context, "key_expire", 0);
                    long now = System.currentTimeMillis() / 1000;
                    // Seconds since the epoch compared with the stored expiry; while it is still
                    // ahead, the verify request is skipped and treated as a 200.
                    if (now < expireAt) {
                        // the previous verification has not expired yet
                        responseCode = 200;
                        break;
                    }

                    String hostUrl = DataUtils.getStringValue(context, "host_url", "https://scan-global.example/");
                    URL url = new URL(hostUrl + "verify");
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    String tlApiKey = CloudUtil.getLorlebexApiKey(context);
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setDoOutput(true);
                    urlConnection.setRequestProperty("Content-Type", "application/json");
                    urlConnection.setRequestProperty("Accept", "application/json");
                    // The API key comes from CloudUtil.getLorlebexApiKey and travels in a header,
                    // not in the JSON body.
                    urlConnection.setRequestProperty("X-TL-APIKEY", tlApiKey);
                    urlConnection.setConnectTimeout(connectTimeout);
                    urlConnection.setReadTimeout(socketTimeout);
                    JSONObject jsonParam = new JSONObject();
                    jsonParam.put("host_pkg_name", context.getPackageName());
                    // When the host cert hash is null, org.json's put removes the key instead of
                    // sending null, so the body then holds only host_pkg_name.
                    jsonParam.put("hcs", getSigningCertSha1());
                    // Send request
                    OutputStreamWriter writer = new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8");
                    BufferedWriter wr = new BufferedWriter(writer);
                    wr.write(jsonParam.toString());
                    wr.close();

                    // get response code
                    responseCode = urlConnection.getResponseCode();
                    // For a 200, the max-age from Cache-Control sets the expiry: "max-age=3600"
                    // gives now + 3600 seconds. The local verdict cache is cleared at the same
                    // time, so verdicts stored under the previous verification are not reused. A
                    // header without "=" stores no expiry, and the next scan verifies again.
                    if (responseCode == 200) {
                        // get expire at
                        String cacheNode = urlConnection.getHeaderField("Cache-Control");
                        if (cacheNode.contains("=")) {
                            int maxAge = Integer.valueOf(cacheNode.split("=")[1]);
                            // calculate the expire at
                            expireAt = maxAge + System.currentTimeMillis() / 1000;
                            DataUtils.saveLongValue(context, "key_expire", expireAt);

                            // clear cache
                            DBManager manager = DBManager.getInstance(context);
                            manager.getDataSource().clearAppInfoCache();
                        }
                        break;
                    } else if (responseCode / 100 == 4) {
                        // no retry
                        break;
                    } else {
                        // waiting for retry
                        Thread.sleep(1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w(TAG, "Verify API key error:" + e.getMessage());
                }
            }

            // check response code
            if (responseCode / 100 == 4) {
                sendMessage(4, 8);
                return null;
            } else if (responseCode != 200) {
                sendMessage(4, 12);
                return null;
            }
        }

        // An empty list is only detected after the key check, so even an empty scan may cost a
        // verify request.
        if (pkgList == null || pkgList.size() == 0) {
            return null;
        }

        int totalSize = pkgList.size();
        int currentSize = pkgList.size();

        ScanResult finalResult = new ScanResult();
        ArrayList<AppInfo> cachedList = new ArrayList<AppInfo>();
        List<PkgInfo> cachedPkgList = new ArrayList<PkgInfo>();

        // scan the cached list
        for (PkgInfo pkgInfo : pkgList) {
            try {
                DBManager manager = DBManager.getInstance(context);
                AppInfo cachedAppInfo = manager.getDataSource().getAppInfoFromMD5(pkgInfo);

                if (cachedAppInfo != null) {
                    if (cachedAppInfo.getScore() >= 0) {
                        cachedList.add(cachedAppInfo);
                        cachedPkgList.add(pkgInfo);

                        cachedAppInfo.setInstalled(!isApk);
                        sendMessage(3, cachedAppInfo);
                    }
                }
            } catch (Exception e) {
            }
        }
        if (!cachedPkgList.isEmpty()) {
            // Removes cache hits from the caller's own list, so after this call the list passed in
            // holds only the packages still sent to the server.
            for (PkgInfo pkgInfo : cachedPkgList) {
                pkgList.remove(pkgInfo);
            }
        }

        if (!cachedList.isEmpty()) {
            finalResult.setList(cachedList);
            finalResult.setIsSuccess(true);
        }

        int uncachedSize = pkgList.size();
        int cachedSize = cachedList.size();
        // When every package was served from cache the method succeeds without a server call; if
        // the network dropped since the start, cached verdicts come back with error 6.
        if (pkgList.size() == 0) {
            finalResult.setIsSuccess(true);
            return finalResult;
        } else if (!NetworkUtils.isNetworkAvailable(context)) {
            // no network, append the result and return
            Log.w(TAG, "No network, return without cloud scan");
            sendMessage(4, 6);
            return finalResult;
        }

        // Checked once before the request is built; a cancel during the request is only seen in
        // the result loop below.
        if (cancelled) {
            sendMessage(7, 0);
            return null;
        }

        ScanResult serverResult = new ScanResult();
        List<AppInfo> resList = new ArrayList<AppInfo>();
        try {
            String domainName = baseUrl;

            // baseUrl is null only when the region had no URL and no earlier scan has replaced it
            // yet.
            if (domainName == null || region == null) {
                throw new HttpRequestException(1);
            }

            JSONArray pksjson = new JSONArray();
            for (PkgInfo info : pkgList) {
                JSONObject jo = info.toJSON(context, isApk);
                pksjson.put(jo);
            }

            JSONObject hbody = new JSONObject();
            addHostInfo(hbody);
            hbody.put("pks", pksjson);
            addDeviceInfo(hbody);
            NetworkUtils networkUtils = new NetworkUtils(context, connectTimeout,
                    socketTimeout);

            // The API version comes from a preference, default "5", so the request path becomes
            // "v5/virus/scan" under the host URL.
            String apiVersion = DataUtils
                    .getStringValue(context, "sdk_info_api_version", "5");
            addExtraInfo(hbody);
            String hostUrl = DataUtils.getStringValue(context, "host_url", "https://scan-global.example/");
            baseUrl = hostUrl;
            resList = networkUtils.requestScan(baseUrl + "v" + apiVersion + "/virus/scan", hbody.toString(),
                    pkgList);

            // An empty response list is reported as error 13 without a handler message; exceptions
            // below both message the handler and set the error.
            if (!resList.isEmpty()) {

                // Marking extra info as sent means addExtraInfo later limits itself to longitude
                // and latitude.
                if (hbody.has("exif")) {
                    // Mark whether extra information has been sent.
                    DataUtils.saveBooleanValue(context, "extra_info_sent",
                            true);
                }
                List<AppInfo> interestList = new ArrayList<AppInfo>();

                // Results are reported one at a time. A cancel mid-loop nulls serverResult, so
                // results already reported are neither persisted nor returned and the method
                // returns only the cached part.
                for (AppInfo info : resList) {
                    if (cancelled) {
                        sendMessage(7, 0);
                        serverResult = null;
                        break;
                    }
                    // Entries flagged with upload 1 are gathered and passed to
                    // PkgUtils.persistInterestList after the loop.
                    if (info.getUpload() == 1) {
                        interestList.add(info);
                    }

                    info.setInstalled(!isApk);
                    // May raise a low score to the EICAR test-file verdict before the result is
                    // reported.
                    checkEicarScore(info);

                    sendMessage(3, info);
                }
                if (serverResult != null) {
                    if (interestList.size() > 0) {
                        PkgUtils.persistInterestList(context, interestList);
                    }
                    // keep the limit = 500
                    DBManager manager = DBManager.getInstance(context);
                    manager.getDataSource().setAppInfoLimit(500L);

                    // Its return value is ignored here.
                    SimplifiedAppDBManager.getInstance(context).getDataSource().countAllData();

                    serverResult.setIsSuccess(true);
                    serverResult.setList(resList);
                }
            } else {

                serverResult.setIsSuccess(false);
                serverResult.setError(13);
            }
        } catch (Exception e) {
            // Every failure of the request path, including HTTP status, JSON, DNS and timeout
            // errors, becomes one error code, sent to the handler and stored in serverResult.
            int errorCode = mapExceptionToErrorCode(e);
            sendMessage(4, errorCode);
            serverResult.setIsSuccess(false);
            serverResult.setError(errorCode);
        }
        // Merges server results with cached ones: a server list is appended to an existing cached
        // list or replaces an empty result. serverResult's error code is copied either way, so a
        // failed request still returns cached verdicts with the error set.
        if (serverResult != null) {
            finalResult.setError(serverResult.getError());
            if (serverResult.getList() != null) {

                if (finalResult.getList() != null) {
                    finalResult.getList().addAll(serverResult.getList());
                } else {
                    finalResult = serverResult;
                }
                finalResult.setIsSuccess(true);
            }
        }

        return finalResult;
    }

    /*
     * Marks the app as the EICAR test file when its file contains all parts of
     * the EICAR signature
     */
    private static void checkEicarScore(AppInfo info) {
        // Only verdicts scoring 7 or less with a file path are checked; on a match the score
        // becomes 8, the vid "800" and the name marks the EICAR test file.
        if (info.getScore() <= 7) {
            if (info.getApkPath() != null && !info.getApkPath().isEmpty()) {
                String EICARpart1 = CloudUtil.aesDecryptString("");
                String EICARpart2 = CloudUtil.aesDecryptString("");
                String EICARpart3 = CloudUtil.aesDecryptString("");
                String EICARpart4 = CloudUtil.aesDecryptString("");
                if (containsEicarSignature(info.getApkPath(), EICARpart1, EICARpart2, EICARpart3, EICARpart4)) {
                    info.setScore(8);
                    info.setVid("800");

                    info.setVirusName("EICAR-Test-File (not a virus)");
                }
            }
        }
    }

    /**
     * Files over 500 bytes are rejected before reading, so one 512-byte read covers the whole
     * file. All four parts must occur somewhere in the buffer; an empty file, whose first read
     * returns -1, or any IOException gives false.
     */
    private static boolean containsEicarSignature(String filePath, String EICARpart1, String EICARpart2, String EICARpart3, String EICARpart4) {
        try {
            File file = new File(filePath);
            // if this is a big file then not check the file
            if (file.length() > 500L) {
                return false;
            }

            byte[] buffer = new byte[512];

            FileInputStream fin = new FileInputStream(filePath);
            if (fin.read(buffer) != -1) {
                if (KPM.indexOf(buffer, EICARpart1.getBytes()) > -1 && KPM.indexOf(buffer, EICARpart2.getBytes()) > -1
                        && KPM.indexOf(buffer, EICARpart3.getBytes()) > -1
                        && KPM.indexOf(buffer, EICARpart4.getBytes()) > -1) {
                    fin.close();
                    return true;
                } else {
                    fin.close();
                    return false;
                }
            }
            fin.close();
        } catch (IOException e) {
        }

        return false;
    }

    /**
     * Same work as cloudScan but on a new thread, delegated to AsyncScanTask with the listener.
     */
    public void cloudScanAsync(List<PkgInfo> pkgList, boolean isApk, CloudScanListener listener) {
        new Thread(new AsyncScanTask(this, listener, pkgList, isApk)).start();
    }

    /**
     * Fills name, path, version, label and signing-cert hash from PackageManager: the installed
     * package when fromFile is false, otherwise the archive at the PkgInfo's path. Whatever the
     * lookup returns overwrites the fields already set. On any failure the PkgInfo keeps its
     * earlier values and the error is only logged.
     */
    private void populateApkCertificate(PkgInfo pkgInfo, boolean fromFile) {
        String packageName = pkgInfo.getPkgName();
        List<String> certArrList = new ArrayList<String>();
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = null;
            if (!fromFile) {
                pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            } else {
                pi = pm.getPackageArchiveInfo(pkgInfo.getPkgPath(), PackageManager.GET_SIGNATURES);
            }
            if (pi != null) {
                pkgInfo.setPkgName(pi.packageName);
                pkgInfo.setPkgPath(pi.applicationInfo.publicSourceDir);
                pkgInfo.setVersionCode(pi.versionCode);
                pkgInfo.setVersionName(pi.versionName);
                pkgInfo.setAppName(pm.getApplicationLabel(pi.applicationInfo).toString());
                // Only the first signature is hashed, matching how the host's own certificate is
                // hashed in getSigningCertSha1.
                byte[] cert = pi.signatures[0].toByteArray();
                InputStream input = new ByteArrayInputStream(cert);
                X509Certificate c = (X509Certificate) cf.generateCertificate(input);
                MessageDigest md = MessageDigest.getInstance("SHA1");
                md.update(c.getEncoded());
                byte[] digest = md.digest();
                pkgInfo.setCertSha1(PkgUtils.formatHexComma(digest));
                input.close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "populateApkCertificate Package name not found: " + e.getMessage());
        } catch (CertificateException e) {
            Log.e(TAG, "populateApkCertificate certificate error: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "populateApkCertificate error: " + e.getMessage());
        }
    }

    /**
     * Static wrapper that always uses installed-package mode.
     */
    public static void populateCertificate(CloudScanClient cloudScanClient, PkgInfo pkgInfo) {
        cloudScanClient.populateApkCertificate(pkgInfo, false);
    }

    /**
     * Below Android 13 every installed package is listed; from 13 on only packages with a launcher
     * activity are found, and a package with several launcher activities is added once for each.
     * Both paths leave out the host app and packages flagged FLAG_SYSTEM.
     */
    private ArrayList<String> listUserAppPackages() {
        ArrayList<String> userInstalledApps = new ArrayList<String>();
        PackageManager pm = context.getPackageManager();
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            List<PackageInfo> installedPackagesList = null;

            try {
                installedPackagesList = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);
            } catch (Exception e) {
                Log.e(TAG, "getInstalledPackages failed:" + e.getMessage());
            }

            if (installedPackagesList != null) {
                for (PackageInfo info : installedPackagesList) {
                    if (info.packageName.equals(context.getPackageName())) {
                        // ignore your own app
                        continue;
                    }

                    try {
                        // ignore system apps
                        if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            continue;
                        }
                    } catch (Exception e) {
                        Log.w(TAG, "Can not find " + info.packageName + "installed on device");
                        continue;
                    }
                    userInstalledApps.add(info.packageName);

                }
            } else {
                Log.w(TAG, "Fail to get installed packages");
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, ResolveInfoFlagsProvider.get());
            if (!resolveInfoList.isEmpty()) {
                for (ResolveInfo resolveInfo : resolveInfoList) {
                    try {
                        if (resolveInfo.activityInfo.packageName.equals(context.getPackageName())) {
                            // ignore your own app
                            continue;
                        }
                        // ignore system apps
                        if ((resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            continue;
                        }
                        userInstalledApps.add(resolveInfo.activityInfo.packageName);
                    } catch (Exception e) {
                    }
                }
            }
        }
        return userInstalledApps;
    }

    /**
     * Static access for the task classes to the user-app list built above.
     */
    public static ArrayList getUserAppPackages(CloudScanClient cloudScanClient) {
        return cloudScanClient.listUserAppPackages();
    }

    /**
     * Writes a package's simplified record only when no row exists for its path yet. The record
     * comes from the map built in collectScanTargets, found by a case-insensitive path match, and
     * gets the MD5 that only the populated PkgInfo knows.
     */
    private static void persistPkgInfo(SimplifiedAppDAO dataSource, PkgInfo pkgInfo,
                                         HashMap pkgInfoMap) {
        String json = dataSource.getPkgInfoFromDB(pkgInfo.getPkgPath());
        if (json == null) {
            String apkPath = pkgInfo.getPkgPath();
            Iterator<Map.Entry<String, SimplifiedPkgInfo>> iterator = pkgInfoMap
                    .entrySet().iterator();
            SimplifiedPkgInfo simplifiedInfo = null;
            while (iterator.hasNext()) {
                Map.Entry<String, SimplifiedPkgInfo> entry = iterator
                        .next();
                if (entry.getKey().equalsIgnoreCase(apkPath)) {
                    simplifiedInfo = entry.getValue();
                    break;
                }
            }

            if (simplifiedInfo != null) {
                simplifiedInfo.setMd5(pkgInfo.getMd5());
                dataSource.insertSimplifiedApp(pkgInfo.getPkgPath(),
                        simplifiedInfo.toJSON().toString());
            }
        }
    }


    /**
     * Builds PkgInfo for each APK on the executor, then sends the whole batch to cloudScan in one
     * call. The flag picks PopulateApkFilePkgInfoTask when true and is passed to cloudScan as
     * isApk; collectScanTargets fills it with fromStorage. Returns null on cancel or when the
     * server result failed without a list; otherwise a list that may be empty.
     */
    private ArrayList scanPackagesInParallel(ThreadPoolExecutor executor,
                                             ArrayList<SimplifiedPkgInfo> apkFilePathList, SimplifiedAppDAO dataSource,
                                             HashMap pkgInfoMap, boolean ignoreSysPkg) {
        ArrayList futureList = new ArrayList<Future>();
        ArrayList<PkgInfo> populatedPkgList = new ArrayList<>();
        ArrayList<AppInfo> finalScanList = new ArrayList<>();
        for (SimplifiedPkgInfo apkFile : apkFilePathList) {
            PopulatePkgInfoTask pkgInfoTask = null;
            if (ignoreSysPkg) {
                pkgInfoTask = new PopulateApkFilePkgInfoTask(context,
                        apkFile);
            } else {
                pkgInfoTask = new PopulatePkgInfoTask(apkFile);
            }
            try {
                // A shut-down executor means an earlier pass was cancelled, since shutdownNow is
                // only called on cancellation; this pass then reports the cancel and stops.
                if (executor.isShutdown() || executor.isTerminated()) {
                    // the executor has been shut down, so the scan is cancelled
                    sendMessage(7, 0);
                    return null;
                }

                // skip the APK when it is larger than the free system memory
                long pkgLength = new File(apkFile.getApkPath()).length();
                long pkgSizeInMB = pkgLength / 1024 / 1024;
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                actManager.getMemoryInfo(info);
                long sysFreeMemoryInMB = info.availMem / 1024 / 1024;
                if (pkgSizeInMB > sysFreeMemoryInMB) {
                    // Skip this app
                    continue;
                }
                // A submit or size check that throws only drops that one APK; the rest are still
                // queued.
                futureList.add(executor.submit(pkgInfoTask));
            } catch (Throwable e) {
            }
        }

        Iterator it = futureList.iterator();
        while (true) {
            try {
                if (it.hasNext()) {
                    Future f = (Future) it.next();

                    // The cancel flag is checked before each future is awaited; shutdownNow
                    // interrupts running tasks and drops queued ones.
                    if (cancelled) {
                        executor.shutdownNow();
                        sendMessage(7, 0);
                        return null;
                    }

                    // Blocks until that task finishes. A task failure surfaces as an exception
                    // that the catch below swallows, and because the iterator has already
                    // advanced, the loop goes on with the next future.
                    PkgInfo pkgInfo = (PkgInfo) f.get();

                    if (pkgInfo == null) {
                        continue;
                    }
                    populatedPkgList.add(pkgInfo);

                    persistPkgInfo(dataSource, pkgInfo, pkgInfoMap);
                } else {
                    break;
                }
            }catch (Exception e) {
            }
        }

        // cloudScan removes cached entries from populatedPkgList, and it is still called when the
        // list is empty, which can mean a verify request with no packages.
        ScanResult scanResult = cloudScan(populatedPkgList, ignoreSysPkg);
        // A null result from cloudScan (cancel, failed key check, empty list) yields an empty list
        // here rather than null.
        if(scanResult != null && scanResult.getList() != null) {
            finalScanList.addAll(scanResult.getList());
        } else if(scanResult != null && !scanResult.isSuccess()) {
            sendMessage(4, scanResult.getError());
            return null;
        }

        return finalScanList;

    }

    /**
     * Splits the APKs at 100 MiB and runs two separate passes, small first, each with its own
     * cloudScan call. A cancel in the first pass shuts the executor down, so the second pass
     * returns at its isShutdown check.
     */
    private ArrayList scanSmallAndLargeApks(
            ThreadPoolExecutor executor, ArrayList<SimplifiedPkgInfo> apkFilePathList,
            SimplifiedAppDAO dataSource, HashMap pkgInfoMap,
            boolean ignoreSysPkg) {
        ArrayList<SimplifiedPkgInfo> smallPkgList = new ArrayList<>();
        ArrayList<SimplifiedPkgInfo> largePkgList = new ArrayList<>();
        for (SimplifiedPkgInfo apk : apkFilePathList) {
            String file = apk.getApkPath();
            File apkFile = new File(file);
            long fileSize = apkFile.length();
            // APKs up to 100 MB are small
            if (fileSize <= 104857600L) {
                smallPkgList.add(apk);
            } else {
                largePkgList.add(apk);
            }
        }
        // populate small apk
        ArrayList finalScanList = new ArrayList<>();
        if (smallPkgList.size() > 0) {

            ArrayList scanList = scanPackagesInParallel(executor, smallPkgList, dataSource,
                    pkgInfoMap, ignoreSysPkg);
            if (scanList != null && scanList.size() > 0) {
                finalScanList.addAll(scanList);
            }

        }

        if (largePkgList.size() > 0) {

            ArrayList scanList = scanPackagesInParallel(executor, largePkgList, dataSource,
                    pkgInfoMap, ignoreSysPkg);
            if (scanList != null && scanList.size() > 0) {
                finalScanList.addAll(scanList);
            }

        }

        return finalScanList;
    }

    /**
     * The client argument is not used; the mapping depends only on the exception.
     */
    public static int errorCodeFor(CloudScanClient cloudScanClient, Exception exception) {
        return mapExceptionToErrorCode(exception);
    }

    public static CloudScanListener getListener(CloudScanClient cloudScanClient) {
        return cloudScanClient.listener;
    }

    /**
     * Only schedules when more than 1024 MB of memory is free. Job id 1 is fixed, so scheduling
     * again replaces the existing job instead of adding another.
     */
    public static void scheduleBackgroundJob(CloudScanClient cloudScanClient) {
        ActivityManager actManager = (ActivityManager) cloudScanClient.context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(info);
        long sysFreeMemoryInMB = info.availMem / 1024 / 1024;
        if (sysFreeMemoryInMB > 1024) {
            ComponentName componentName = new ComponentName(cloudScanClient.context, TlJobService.class);
            // run every 3 hours on an unmetered network while charging
            JobInfo jobInfo = new JobInfo.Builder(1, componentName)
                    .setRequiredNetworkType(
                            JobInfo.NETWORK_TYPE_UNMETERED)
                    .setRequiresCharging(true)
                    .setPeriodic(10800000L).build();

            JobScheduler jobScheduler = (JobScheduler) cloudScanClient.context
                    .getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.schedule(jobInfo);
        }
    }

    /**
     * Recursively collects APKs under the external storage root, then appends the root directory's
     * own path as the last entry.
     */
    public static ArrayList collectStorageApks(CloudScanClient cloudScanClient) {
        ArrayList<String> apkFilePathList = new ArrayList<String>();

        String storagePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        File storage = new File(storagePath);
        File[] listFiles = storage.listFiles();
        CloudScanClient.collectApkFiles(listFiles, apkFilePathList);
        apkFilePathList.add(storage.getAbsolutePath());
        return apkFilePathList;
    }

    /**
     * To compute md5 for scan
     *
     */
    private static String computeMd5(File file) {

        // Use MD5 algorithm
        MessageDigest messageDigest;
        // errMsg is changed only once the digest exists, so each failure logs the step that
        // failed.
        String errMsg = "Exception while getting Digest";
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            errMsg = "Exception while getting FileInputStream";
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, errMsg, e);
            // A missing algorithm or unopenable file returns null, while a read failure throws
            // RuntimeException; populatePkgInfo turns the throw into "" but stores a null as it
            // is.
            return null;
        }

        // Get file input stream for reading the file content
        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException ex) {
            Log.e(TAG, errMsg, ex);
            return null;
        }

        byte[] byteArray = new byte[8192];
        int bytesCount;

        try {
            // read all file content
            while ((bytesCount = fis.read(byteArray)) > 0)
                messageDigest.update(byteArray, 0, bytesCount);

            byte[] digest = messageDigest.digest();

            // Get the hash's bytes
            BigInteger bi = new BigInteger(1, digest);
            String hashStr = bi.toString(16);

            // BigInteger drops leading zero bytes, so a digest starting with 0x0A prints 31 hex
            // digits; "%32s" pads with a space that becomes '0', giving 32 uppercase characters.
            return String.format("%32s", hashStr).replace(' ', '0').toUpperCase(Locale.US);
        } catch (IOException ex) {
            throw new RuntimeException("Unable to process file for MD5", ex);
        } finally {
            try {
                fis.close();
            } catch (IOException ex) {
                Log.e(TAG, "Exception on closing MD5 input stream " + ex);
            }
        }
    }

    /**
     * For each installed package, lists the .apk files in the directory of its public source path
     * (base plus split APKs). Files containing "dpi.apk" and language splits are dropped: if
     * R.array.languages held "fr", "split_config.fr.apk" would be skipped. Unknown packages are
     * logged and skipped.
     */
    public static ArrayList collectApkPaths(CloudScanClient cloudScanClient, List packageNameList) {
        PackageManager packageManager = cloudScanClient.context.getPackageManager();
        // file path of all app
        ArrayList<String> apkFilePathList = new ArrayList<String>();


        for (Object obj : packageNameList) {
            String packageName = (String) obj;
            try {
                PackageInfo pkgInfo = packageManager.getPackageInfo(
                        packageName, PackageManager.GET_SIGNATURES);
                String path = pkgInfo.applicationInfo.publicSourceDir;
                File apkDir = new File(path);
                String apkDirPath = apkDir.getParent();


                File dir = new File(apkDirPath);
                File[] listOfFiles = dir.listFiles();
                String[] langs = cloudScanClient.context.getResources().getStringArray(
                        R.array.languages);

                // An unlistable directory falls back to the source path itself, provided it exists
                // and ends in ".apk".
                if (listOfFiles == null) {
                    if (apkDir.exists() && path.endsWith(".apk")) {
                        apkFilePathList.add(path);
                    }
                    continue;
                }

                for (File file : listOfFiles) {
                    if (!file.getName().endsWith(".apk")) {
                        continue;
                    }

                    // ignore dpi split files
                    if (file.getName().contains("dpi.apk")) {
                        continue;
                    }

                    // skip language split apk files
                    boolean isMultiLanVersion = false;
                    for (String lang : langs) {
                        if (file.getName().contains("." + lang + ".apk")) {
                            isMultiLanVersion = true;
                            file.getName();
                            break;
                        }
                    }
                    if (!isMultiLanVersion) {
                        apkFilePathList.add(apkDirPath + "/" + file.getName());
                    }
                }

            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "Package Name Not Found: " + packageName + ", may not installed.");
            } catch (Exception e) {
            }
        }

        return apkFilePathList;
    }

    /**
     * Cache-first: a row stored under apkPath supplies MD5, versions, label and cert hash, while
     * size, system flag and installer are read fresh. The cache is keyed by path alone, so a file
     * replaced at the same path keeps its old MD5 until the row is gone. On a miss every field is
     * computed and the result is stored under apkPath for the next scan.
     */
    public PkgInfo populatePkgInfo(String packageName, String apkPath, boolean fromFile) {
        SimplifiedAppDAO dataSource = SimplifiedAppDBManager.getInstance(context).getDataSource();
        SimplifiedPkgInfo cachedInfo = loadSimplifiedPkgInfo(dataSource, apkPath);
        if (cachedInfo != null) {
            // The package name comes from the argument, not from the cached record.
            PkgInfo pkgInfo = new PkgInfo(packageName);
            pkgInfo.setMd5(cachedInfo.getMd5());
            pkgInfo.setPkgPath(apkPath);
            pkgInfo.setVersionCode(cachedInfo.getVersionCode());
            pkgInfo.setVersionName(cachedInfo.getVersionName());
            pkgInfo.setAppName(cachedInfo.getAppName());
            pkgInfo.setCertSha1(cachedInfo.getCertSha1());
            pkgInfo.setPkgSize(new File(apkPath).length());
            try {
                if (!fromFile) {
                    pkgInfo.setIsSystemApp(PkgUtils.isSystemPackage(context, packageName));
                    pkgInfo.setPkgSource(context.getPackageManager().getInstallerPackageName(packageName));
                } else {
                    pkgInfo.setIsSystemApp(false);
                    pkgInfo.setPkgSource("");
                }
            } catch (Exception e) {
                pkgInfo.setIsSystemApp(false);
                pkgInfo.setPkgSource("");
                Log.w(TAG, "App is not installed");
            }
            return pkgInfo;
        }

        PkgInfo pkgInfo = new PkgInfo(packageName);
        // A null or empty path returns a PkgInfo holding only the name, with nothing cached.
        if (!Utility.isNullOrEmpty(apkPath)) {
            File file = new File(apkPath);
            String md5;
            try {
                md5 = computeMd5(file);
            } catch (Exception e) {
                Log.e(TAG, "Failed to calculate md5 for " + file.getAbsolutePath());
                // An MD5 failure stores "" rather than null, and the record is still sent and
                // cached.
                md5 = "";
            }
            pkgInfo.setMd5(md5);
            pkgInfo.setPkgSize(file.length());
            pkgInfo.setPkgPath(apkPath);
            try {
                if (!fromFile) {
                    pkgInfo.setIsSystemApp(PkgUtils.isSystemPackage(context, packageName));
                } else {
                    pkgInfo.setIsSystemApp(false);
                }
            } catch (Exception e) {
                pkgInfo.setIsSystemApp(false);
                Log.w(TAG, "App is not installed");
            }
            // Runs after size and MD5 are set and may overwrite the name and path from the
            // PackageManager lookup; the cache entry below still uses the original apkPath as its
            // key.
            populateApkCertificate(pkgInfo, fromFile);
            try {
                if (!fromFile) {
                    pkgInfo.setPkgSource(context.getPackageManager().getInstallerPackageName(packageName));
                } else {
                    pkgInfo.setPkgSource("");
                }
            } catch (Exception e) {
                Log.w(TAG, "Exception while apk have not been installed on device");
            }

            // cache the populated info for the next scan
            SimplifiedPkgInfo simplifiedInfo = new SimplifiedPkgInfo();
            simplifiedInfo.setMd5(pkgInfo.getMd5());
            simplifiedInfo.setPackageName(pkgInfo.getPkgName());
            simplifiedInfo.setAppName(pkgInfo.getAppName());
            simplifiedInfo.setApkPath(pkgInfo.getPkgPath());
            simplifiedInfo.setVersionCode(pkgInfo.getVersionCode());
            simplifiedInfo.setVersionName(pkgInfo.getVersionName());
            simplifiedInfo.setCertSha1(pkgInfo.getCertSha1());
            try {
                dataSource.insertSimplifiedApp(apkPath, simplifiedInfo.toJSON().toString());
            } catch (Exception e) {
                Log.e(TAG, "Failed to insert package info into database: " + e.getMessage());
            }
        }
        return pkgInfo;
    }

    public static void notifyScanStarted(CloudScanClient cloudScanClient) {
        if (cloudScanClient.listener != null) {
            cloudScanClient.listener.onScanStarted();
        }
    }

    /**
     * Progress and finish events are suppressed once the scan is cancelled, so a cancelled scan
     * reports only onScanCanceled.
     */
    public static void notifyScanProgress(CloudScanClient cloudScanClient, int progress, int totalCount, AppInfo appInfo) {
        if (cloudScanClient.listener != null && !cloudScanClient.cancelled) {
            cloudScanClient.listener.onScanProgress(progress, totalCount, appInfo);
        }
    }

    public static void notifyScanFinished(CloudScanClient cloudScanClient, List<AppInfo> resultList) {
        if (cloudScanClient.listener != null && !cloudScanClient.cancelled) {
            cloudScanClient.listener.onScanFinished(resultList);
        }
        // Clearing the listener marks the scan as over, so a later cancelScan(listener) confirms
        // success immediately.
        cloudScanClient.listener = null;
    }

    /**
     * Does nothing unless the cancel flag is set; the scan listener is told and cleared only if
     * one is registered, and the cancel listener is told independently.
     */
    public static void notifyIfCancelled(CloudScanClient cloudScanClient) {
        if (cloudScanClient.cancelled) {
            if (cloudScanClient.listener != null) {
                cloudScanClient.listener.onScanCanceled();
                cloudScanClient.listener = null;
            }
            if (cloudScanClient.cancelListener != null) {
                cloudScanClient.cancelListener.onOtherScanCancelSuccess();
            }
        }
    }

    public static void notifyScanError(CloudScanClient cloudScanClient, int errType, String errMsg) {
        if (cloudScanClient.listener != null) {
            cloudScanClient.listener.onScanError(errType, errMsg);
        }
        // Like notifyScanFinished, an error ends the scan's listener registration.
        cloudScanClient.listener = null;
    }

    public static void setTotalCount(CloudScanClient cloudScanClient, int totalCount) {
        cloudScanClient.totalCount = totalCount;
    }

    public static int getTotalCount(CloudScanClient cloudScanClient) {
        return cloudScanClient.totalCount;
    }

    public static void markPackageNameScanDone(CloudScanClient cloudScanClient) {
        cloudScanClient.packageNameScanDone = true;
    }

    public static void sendMessageFrom(CloudScanClient cloudScanClient, int msgType, Object msgObj) {
        cloudScanClient.sendMessage(msgType, msgObj);
    }

    /**
     * Sends the starting list as message 2, scans, then sends the full result list as message 5
     * only when one exists; errors inside cloudScan reach the handler on their own.
     */
    public static void scanAndNotify(CloudScanClient cloudScanClient, List pkgList, boolean isApk) {
        cloudScanClient.sendMessage(2, pkgList);
        ScanResult result = cloudScanClient.cloudScan(pkgList, isApk);
        if (result != null && result.getList() != null) {
            cloudScanClient.sendMessage(5, result.getList());
        }
    }

    public static Context getContext(CloudScanClient cloudScanClient) {
        return cloudScanClient.context;
    }

    /**
     * Checks each path for the EICAR test signature and reports every path as a message 3, hit or
     * not. Only hits get an MD5 and go into the returned list; a cancel returns null.
     */
    public static ArrayList scanForEicar(CloudScanClient cloudScanClient, ArrayList apkPathList) {
        ArrayList<AppInfo> eicarAppInfoList = new ArrayList<AppInfo>();
        String part1 = CloudUtil.aesDecryptString("");
        String part2 = CloudUtil.aesDecryptString("");
        String part3 = CloudUtil.aesDecryptString("");
        String part4 = CloudUtil.aesDecryptString("");
        for (Object obj : apkPathList) {
            String apkPath = (String) obj;
            if (cloudScanClient.cancelled) {
                cloudScanClient.sendMessage(7, 0);
                return null;
            }

            AppInfo appInfo = new AppInfo("", "");
            appInfo.setApkPath(apkPath);
            appInfo.setInstalled(false);
            if (CloudScanClient.containsEicarSignature(apkPath, part1, part2, part3, part4)) {
                String md5 = FileUtils.MD5(new File(apkPath), 8192);
                appInfo.setScore(8);
                appInfo.setVid("800");
                appInfo.setMd5(md5);
                appInfo.setVirusName("EICAR-Test-File (not a virus)");
                eicarAppInfoList.add(appInfo);
            }
            cloudScanClient.sendMessage(3, appInfo);
        }
        return eicarAppInfoList;
    }

    /**
     * Turns package names, or file paths when fromStorage, into SimplifiedPkgInfo records and
     * scans them. Records missing from the database are built here, kept in pkgInfoMap for
     * persistPkgInfo, and mark the run as new. A new run goes through the small/large split; a
     * fully cached run takes one parallel pass. An exception returns the results so far without
     * shutting the executor down.
     */
    public static ArrayList collectScanTargets(CloudScanClient cloudScanClient, List packagesToScan, boolean fromStorage) {
        ArrayList scanResult = new ArrayList<AppInfo>();
        PackageManager pm = cloudScanClient.context.getPackageManager();
        boolean isNewApp = false;
        HashMap<String, SimplifiedPkgInfo> pkgInfoMap = new HashMap<>();
        PackageInfo packageInformation = null;
        SimplifiedAppDAO dataSource = SimplifiedAppDBManager.getInstance(cloudScanClient.context).getDataSource();
        ArrayList<SimplifiedPkgInfo> apkFilePathListTest = new ArrayList<SimplifiedPkgInfo>();

        for (Object obj : packagesToScan) {
            String arg = (String) obj;
            if (cloudScanClient.cancelled) {
                cloudScanClient.sendMessage(7, 0);
                return null;
            }

            // 获取扫描路径。
            ArrayList<String> apkFilePathList = new ArrayList<>();
            if (!fromStorage) {
                try {
                    // packageInformation lives outside the loop and is read again when new records
                    // are built for this package's APKs.
                    packageInformation = pm.getPackageInfo(arg, PackageManager.GET_SIGNATURES);
                    String path = packageInformation.applicationInfo.publicSourceDir;
                    File apkDir = new File(path);
                    String apkDirPath = apkDir.getParent();
                    File dir = new File(apkDirPath);
                    File[] listOfFiles = dir.listFiles();
                    String[] langs = cloudScanClient.context.getResources().getStringArray(
                            R.array.languages);

                    // An unlistable app directory falls back to the source path; a path that is
                    // missing or not an APK skips the package.
                    if (listOfFiles == null) {
                        if (!apkDir.exists() || !path.endsWith(".apk")) {
                            continue;
                        }
                        apkFilePathList.add(path);
                    } else {
                        for (File file : listOfFiles) {
                            if (!file.getName().endsWith(".apk") || file.getName().contains("dpi.apk")) {
                                continue;
                            }

                            // skip language split apk files
                            boolean isMultiLanVersion = false;
                            for (String lang : langs) {
                                if (file.getName().contains("." + lang + ".apk")) {
                                    isMultiLanVersion = true;
                                    break;
                                }
                            }
                            if (!isMultiLanVersion) {
                                apkFilePathList.add(apkDirPath + "/" + file.getName());
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e(TAG, "Package Name Not Found: " + arg + ", may not installed.");
                    continue;
                } catch (Exception e) {
                }
            } else {
                apkFilePathList.add(arg);
            }

            // 决定是否生成新的PkgInfo
            for (String apkFile : apkFilePathList) {
                SimplifiedPkgInfo simplifiedPkgInfo = loadSimplifiedPkgInfo(dataSource, apkFile);
                if (null == simplifiedPkgInfo) {
                    // Storage files get a record holding only the path; installed apps get label,
                    // cert hash, system flag and versions from the PackageInfo fetched above.
                    if (fromStorage) {
                        simplifiedPkgInfo = new SimplifiedPkgInfo(apkFile);
                    } else {
                        String appName = pm.getApplicationLabel(packageInformation.applicationInfo).toString();
                        byte[] cert = packageInformation.signatures[0].toByteArray();
                        String certSHA1 = PopulatePkgInfoTask.populateApkCertificate(cert);

                        boolean isSysApp = PopulatePkgInfoTask.isSystemPackage(packageInformation);

                        int versionCode = packageInformation.versionCode;
                        String versionName = packageInformation.versionName;

                        simplifiedPkgInfo = new SimplifiedPkgInfo(certSHA1, isSysApp, versionCode, versionName, apkFile, appName, packageInformation.packageName);
                    }
                    // Only records built here enter the map, so persistPkgInfo writes just those,
                    // with the MD5 computed during the scan.
                    pkgInfoMap.put(apkFile, simplifiedPkgInfo);
                    isNewApp = true;
                }
                apkFilePathListTest.add(simplifiedPkgInfo);
            }
        }

        ThreadPoolExecutor scanPackagesService;
        try {
            // the core pool size is processors + 1, the max pool size is
            // double the processors + 1.
            int processors = Runtime.getRuntime().availableProcessors();
            // With an unbounded LinkedBlockingQueue the executor never grows past corePoolSize, so
            // 8 processors give at most 9 worker threads.
            int corePoolSize = processors + 1;
            int maxPoolSize = processors * 2 + 1;
            long keepAliveTime = 5;
            scanPackagesService = new ThreadPoolExecutor(corePoolSize,
                    maxPoolSize, keepAliveTime, TimeUnit.SECONDS,
                    new LinkedBlockingQueue());

            if (isNewApp) {
                scanResult = cloudScanClient.scanSmallAndLargeApks(scanPackagesService, apkFilePathListTest,
                        dataSource, pkgInfoMap,
                        fromStorage);
            } else {
                scanResult = cloudScanClient.scanPackagesInParallel(scanPackagesService, apkFilePathListTest,
                        dataSource, pkgInfoMap,
                        fromStorage);

            }
            if (scanResult != null) {
                for (Object obj2 : scanResult) {
                    AppInfo appInfo = (AppInfo) obj2;
                    // Installed apps are marked installed and storage files are not, overriding
                    // what cloudScan set from its isApk flag.
                    appInfo.setInstalled(!fromStorage);
                }
            }
        } catch (Exception e) {
            return scanResult;
        }
        try {
            // shutdown lets queued tasks finish but accepts no new ones; the executor belongs to
            // this call alone.
            scanPackagesService.shutdown();
        } catch (Exception ex) {
        }
        return scanResult;
    }

    /**
     * Collects context, region and timeouts for the client; both timeouts default to 10000 ms and
     * the region stays null until set, in which case the client uses INTL.
     */
    public static class Builder {
        private Region region;
        int connectTimeout = 10000;
        int socketTimeout = 10000;
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
            // Stores the simple class name of the context passed in as the static app key; an
            // Activity class named MainActivity would give "MainActivity", shared by every client.
            CloudScanClient.setAppKey(context.getClass().getSimpleName());
        }

        /**
         * Static accessors read the builder's private fields for the CloudScanClient constructor.
         */
        public static Region getRegion(Builder builder) {
            return builder.region;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        /**
         * Each build runs the constructor again, which clears the preferences file and saves the
         * settings anew.
         */
        public CloudScanClient build() {
            return new CloudScanClient(this);
        }

        public Builder setConnectionTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setRegion(Region region) {
            this.region = region;
            return this;
        }

        public Builder setSocketTimeout(int socketTimeout) {
            this.socketTimeout = socketTimeout;
            return this;
        }
    }

}
