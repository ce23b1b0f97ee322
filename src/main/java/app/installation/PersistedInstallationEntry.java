/*
 * Holds one installation's persisted state as an immutable value: its id, a c_2 registration
 * status, auth and refresh tokens, the token's lifetime and creation time in seconds, and an error
 * string. To change an entry, callers take toBuilder, set fields on the b4_2 and build a new one;
 * the fields stay final. equals and hashCode cover all seven fields, so two entries with the same
 * contents act as the same key. The string fields may be null, but registrationStatus is
 * dereferenced in both equals and hashCode and so must be non-null.
 */
package app.installation;

import app.events.g0_2;

import app.installation.c_2;

import f0.b4_2;

public final class PersistedInstallationEntry {
    public final String firebaseInstallationId;
    public final c_2 registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    static {
        // Builds a default entry; the result is not kept.
        b4_2 builder = new b4_2(12);
        // By the mapping in toBuilder, builder field f is tokenCreationEpochInSecs and e is
        // expiresInSecs, so this default has both times at zero.
        builder.f = 0L;
        builder.c(c_2.ATTEMPT_MIGRATION);
        builder.e = 0L;
        builder.a();
    }

    /**
     * Stores every argument as given, with no checks, so null strings are kept as null.
     */
    public PersistedInstallationEntry(String firebaseInstallationId, c_2 registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    /**
     * Copies the fields into builder slots a to g, in declaration order.
     */
    public final b4_2 toBuilder() {
        b4_2 builder = new b4_2();
        builder.a = this.firebaseInstallationId;
        builder.b = this.registrationStatus;
        builder.c = this.authToken;
        builder.d = this.refreshToken;
        builder.e = this.expiresInSecs;
        builder.f = this.tokenCreationEpochInSecs;
        builder.g = this.fisError;
        return builder;
    }

    /**
     * Checks the fields in declaration order and stops at the first mismatch. Strings count as
     * equal when both are null or equals holds.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PersistedInstallationEntry) {
            PersistedInstallationEntry other = (PersistedInstallationEntry) obj;
            String installationId = this.firebaseInstallationId;
            if (installationId == null ? other.firebaseInstallationId == null : installationId.equals(other.firebaseInstallationId)) {
                // Throws NullPointerException if this entry's registrationStatus is null.
                if (this.registrationStatus.equals(other.registrationStatus)) {
                    String otherAuthToken = other.authToken;
                    String ownAuthToken = this.authToken;
                    if (ownAuthToken == null ? otherAuthToken == null : ownAuthToken.equals(otherAuthToken)) {
                        String otherRefreshToken = other.refreshToken;
                        String ownRefreshToken = this.refreshToken;
                        if (ownRefreshToken == null ? otherRefreshToken == null : ownRefreshToken.equals(otherRefreshToken)) {
                            // Both longs must match exactly; one second of difference in either
                            // one makes the entries unequal.
                            if (this.expiresInSecs == other.expiresInSecs && this.tokenCreationEpochInSecs == other.tokenCreationEpochInSecs) {
                                String otherFisError = other.fisError;
                                String ownFisError = this.fisError;
                                if (ownFisError == null ? otherFisError == null : ownFisError.equals(otherFisError)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        int fisErrorHash = 0;
        String str = this.firebaseInstallationId;
        // Each field is folded in as hash = (hash ^ fieldHash) * 1000003, with null strings
        // counted as 0. For a null id the start is (0 ^ 1000003) * 1000003, and int overflow just
        // wraps.
        int hash = ((((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003) ^ this.registrationStatus.hashCode()) * 1000003;
        str = this.authToken;
        hash = (hash ^ (str == null ? 0 : str.hashCode())) * 1000003;
        str = this.refreshToken;
        hash = (hash ^ (str == null ? 0 : str.hashCode())) * 1000003;
        long j = this.expiresInSecs;
        // Folds the 64-bit value into 32 bits by XORing its high half into its low half; for
        // expiresInSecs = 3600 the high half is zero, so 3600 goes in unchanged.
        hash = (hash ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        j = this.tokenCreationEpochInSecs;
        hash = (hash ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        str = this.fisError;
        if (str != null) {
            fisErrorHash = str.hashCode();
        }
        // The last field is XORed in without a final multiply, matching the equals fields so that
        // equal entries hash the same.
        return hash ^ fisErrorHash;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=");
        stringBuilder.append(this.firebaseInstallationId);
        stringBuilder.append(", registrationStatus=");
        stringBuilder.append(this.registrationStatus);
        stringBuilder.append(", authToken=");
        stringBuilder.append(this.authToken);
        stringBuilder.append(", refreshToken=");
        stringBuilder.append(this.refreshToken);
        stringBuilder.append(", expiresInSecs=");
        stringBuilder.append(this.expiresInSecs);
        stringBuilder.append(", tokenCreationEpochInSecs=");
        stringBuilder.append(this.tokenCreationEpochInSecs);
        stringBuilder.append(", fisError=");
        // g0_2.u receives the builder, the fisError value and the closing brace, and its result is
        // the returned string.
        return g0_2.u(stringBuilder, this.fisError, "}");
    }
}
