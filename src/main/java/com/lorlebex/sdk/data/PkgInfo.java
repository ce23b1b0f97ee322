/*
 * Holds the per-package data sent to the cloud scan and turns it into either an AppInfo or the
 * JSON object used in a query. toJSON writes the fields under short keys. When no certificate SHA1
 * is stored yet, toJSON fills it in by reading the signing certificates through PackageManager,
 * either for an installed package or for the APK file at pkgPath. That lookup is skipped for APKs
 * above the size limit in Constants, and its result is kept on the object, so later toJSON calls
 * reuse it. Most other members are plain getters and setters.
 */
package com.lorlebex.sdk.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import com.lorlebex.sdk.Constants;
import com.lorlebex.sdk.cloudscan.PkgUtils;
import com.lorlebex.sdk.cloudscan.ErrorLogger;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The information of PackageInfo data structure.
 */

public class PkgInfo {

    private String pkgName;
    private String pkgPath;
    private String md5;
    /**
     * Size in bytes, as toJSON's megabyte check assumes; sent as sz.
     */
    private long pkgSize;
    private String pkgSource;
    private int versionCode;
    private String versionName;
    /**
     * Set by both setIsSystemApp and setSystemApp.
     */
    private boolean systemApp;
    /**
     * When null or empty, toJSON tries to compute it before sending cs1.
     */
    private String certSha1;
    private String appName;
    private String appPermissions;
    /**
     * When true, toJSON adds the c key; false leaves that key out entirely.
     */
    private boolean cache;
    private String vect;
    private String providers;
    private String features;
    private String intents;
    private String networks;
    private String hmc;
    private int deepScan;
    private int deepScanFinished;

    public PkgInfo(String packageName) {
        this.pkgName = packageName;
    }

    /**
     * Reads the signing certificates of the installed package (or of the apk file when isApk is set)
     * and stores the comma-delimited hex SHA1 of the certificate in pkgInfo.
     */
    private static void populateCertSha1(Context context, PkgInfo pkgInfo, boolean isApk) {
        String packageName = pkgInfo.getPkgName();
        List<AppCertificate> certList = new ArrayList<>();
        try {
            PackageInfo packageInfo;
            // The factory is created before the lookup, so a platform without X509 support fails
            // into the CertificateException branch.
            CertificateFactory cf = CertificateFactory.getInstance("X509");

            PackageManager pm = context.getPackageManager();

            // Installed packages are read by name. With isApk, the APK file at pkgPath is parsed
            // instead, and a file that cannot be parsed yields null and leaves certSha1 untouched.
            if (!isApk) packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            else
                packageInfo = pm.getPackageArchiveInfo(pkgInfo.getPkgPath(), PackageManager.GET_SIGNATURES);

            if (packageInfo != null) {
                Signature[] sigArray = packageInfo.signatures;
                for (Signature sig : sigArray) {
                    byte[] signCert = sig.toByteArray();
                    InputStream input = new ByteArrayInputStream(signCert);
                    // Each signature holds the encoded bytes of an X.509 certificate, which the
                    // factory decodes to read issuer, validity and serial number.
                    X509Certificate c = (X509Certificate) cf.generateCertificate(input);

                    AppCertificate pemCert = new AppCertificate();
                    pemCert.setPemIssuer(c.getIssuerDN().toString());
                    // Validity dates are stored in seconds, e.g. 90000 ms becomes 90.
                    pemCert.setPemStartDate(c.getNotBefore().getTime() / 1000);
                    pemCert.setPemExpiredDate(c.getNotAfter().getTime() / 1000);
                    // The serial number is stored in lowercase hex without leading zeros, as
                    // BigInteger.toString(16) gives it.
                    pemCert.setPemSerialNumber(c.getSerialNumber().toString(16));
                    certList.add(pemCert);

                    MessageDigest md = MessageDigest.getInstance("SHA1");
                    md.update(c.getEncoded());

                    // The SHA1 is taken over the full encoded certificate and overwritten on each
                    // pass, so with several signers the last one is kept.
                    pkgInfo.setCertSha1(PkgUtils.formatHexComma(md.digest()));

                    input.close();
                    input = null;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Failures are only logged, so certSha1 keeps its earlier value and toJSON carries on.
            Log.e("TL", "Package name not found");
        } catch (CertificateException e) {
            Log.e("TL", "certificate error");
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("populateSha1 Exception: "), "TL");
        }
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPermissions() {
        return appPermissions;
    }

    public String getCertSha1() {
        return certSha1;
    }

    public int getDeepScan() {
        return deepScan;
    }

    public int getDeepScanFinished() {
        return deepScanFinished;
    }

    public String getFeatures() {
        return features;
    }

    public String getHmc() {
        return hmc;
    }

    public String getIntents() {
        return intents;
    }

    public String getMd5() {
        return md5;
    }

    public String getNetworks() {
        return networks;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getPkgPath() {
        return pkgPath;
    }

    public long getPkgSize() {
        return pkgSize;
    }

    public String getPkgSource() {
        return pkgSource;
    }

    public String getProviders() {
        return providers;
    }

    public String getVect() {
        return vect;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isCache() {
        return cache;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPermissions(String appPermissions) {
        this.appPermissions = appPermissions;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public void setCertSha1(String certSha1) {
        this.certSha1 = certSha1;
    }

    public void setDeepScan(int deepscan) {
        deepScan = deepscan;
    }

    public void setDeepScanFinished(int deepscanfinished) {
        deepScanFinished = deepscanfinished;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public void setHmc(String hmc) {
        this.hmc = hmc;
    }

    public void setIntents(String intents) {
        this.intents = intents;
    }

    public void setIsSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setNetworks(String networks) {
        this.networks = networks;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setPkgPath(String pkgPath) {
        this.pkgPath = pkgPath;
    }

    public void setPkgSize(long pkgSize) {
        this.pkgSize = pkgSize;
    }

    public void setPkgSource(String source) {
        pkgSource = source;
    }

    public void setProviders(String providers) {
        this.providers = providers;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public void setVect(String vect) {
        this.vect = vect;
    }

    public void setVersionCode(int code) {
        versionCode = code;
    }

    public void setVersionName(String name) {
        versionName = name;
    }

    /**
     * Copies name, MD5, path, size, system flag, certificate SHA1 and app name; version, source,
     * permissions and the scan fields are not carried over.
     */
    public AppInfo toAppInfo() {
        AppInfo appInfo = new AppInfo(pkgName, md5);
        appInfo.setApkPath(pkgPath);
        appInfo.setSizeInBytes(pkgSize);
        appInfo.setSystemApp(systemApp);
        appInfo.setCertSha1(certSha1);
        appInfo.setAppName(appName);
        return appInfo;
    }


    public JSONObject toJSON(Context context, boolean from_apk) {


        JSONObject jObj = new JSONObject();
        try {
            // org.json removes a key whose value is null, so a missing name, MD5, source or
            // version name simply does not appear.
            jObj.put("nm", pkgName);
            jObj.put("md5", md5);
            jObj.put("sz", pkgSize);
            jObj.put("src", pkgSource);
            jObj.put("vc", versionCode);
            jObj.put("vn", versionName);

            // only query the cert when the apk is not larger than GIGANTIC_APK_MB
            if (certSha1 == null || "".equals(certSha1)) {
                // pkgSize is converted to MiB as a float, e.g. 52428800 bytes gives 50.0, and the
                // certificate is read only at or under the limit. Above the limit an empty string
                // is stored, which still counts as unset, so the check runs again on the next
                // call.
                if (pkgSize / 1024.0f / 1024.0f <= Constants.GIGANTIC_APK_MB)
                    populateCertSha1(context, this, from_apk);
                else certSha1 = "";
            }
            // If the lookup failed, certSha1 is still null and cs1 is omitted.
            jObj.put("cs1", certSha1);

            if (cache) {
                jObj.put("c", cache);
            }
        } catch (JSONException e) {
            // On a JSONException the object built so far is returned, without the keys after the
            // failing put.
            Log.e("TL", "toJSON JSONException: " + e.getMessage());
        }

        return jObj;
    }

    @Override
    public String toString() {
        // Only name, path, MD5, size, source and app name are shown.
        return "PkgInfo{" +
                "pkgName='" + pkgName + '\'' +
                ", pkgPath='" + pkgPath + '\'' +
                ", md5='" + md5 + '\'' +
                ", pkgSize=" + pkgSize +
                ", pkgSource='" + pkgSource + '\'' +
                ", appName='" + appName + '\'' +
                '}';
    }

}
