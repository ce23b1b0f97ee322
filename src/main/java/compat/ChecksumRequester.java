/*
 * Keeps the API 31 types Checksum and OnChecksumsReadyListener referenced only inside this class.
 * Callers must guard the call with an SDK check.
 */
package compat;

import android.content.pm.Checksum;
import android.content.pm.PackageManager;

import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.List;

/**
 * PackageManager.requestChecksums (API 31) for the whole-file MD5 (checksum type 2) of a
 * package's base APK. The listener is called once the checksums are ready.
 */
public final class ChecksumRequester {

    public static void requestChecksums(PackageManager packageManager, String packageName,
                                        List<Certificate> trustedInstallers,
                                        PackageManager.OnChecksumsReadyListener listener)
            throws CertificateEncodingException, PackageManager.NameNotFoundException {
        // The false argument is includeSplits, so only the base APK is checksummed. This throws
        // NameNotFoundException for an unknown package, and the listener is called later, not
        // before this returns.
        packageManager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_MD5, trustedInstallers, listener);
    }
}
