/*
 * Represents one session as an id string, a sampled flag and a SessionDetails object, and moves it
 * across Parcels and into SessionMessage protos. create() mints the id and decides sampling once,
 * by drawing a random number and comparing it with a rate resolved from configuration. toProto
 * copies the id and the flag into a message, and toProtoArray converts a whole list while
 * reordering it. The Parcel constructor and writeToParcel must stay in step, field by field.
 */
package session;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import config.ConfigManager;
import config.ConfigReader;

import util.ConfigResult;
import util.SessionDetails;

import proto.SessionMessage;

import java.util.List;
import java.util.UUID;

import time.TimerSource;

public final class SessionInfo implements Parcelable {
    public static final Parcelable.Creator<SessionInfo> CREATOR = new ParcelCreator(6);
    public final SessionDetails details;
    public final String sessionId;
    /**
     * Stays false unless create() samples the session or a parcel carries a non-zero byte.
     */
    public boolean sampled = false;

    /**
     * Reads the string, then the byte, then the parcelable, which is the order writeToParcel
     * writes them; a change on one side must be mirrored on the other.
     */
    public SessionInfo(Parcel parcel) {
        this.sessionId = parcel.readString();
        this.sampled = parcel.readByte() != 0;
        this.details = (SessionDetails) parcel.readParcelable(SessionDetails.class.getClassLoader());
    }

    // The first sampled session after the head is moved to the front; the head takes its slot.
    public static SessionMessage[] toProtoArray(List list) {
        // An empty list yields null rather than an empty array, so callers must handle null.
        if (list.isEmpty()) {
            return null;
        }
        SessionMessage[] protos = new SessionMessage[list.size()];
        // The head is converted before the loop because it can end up at index 0 or in the slot of
        // the swapped entry.
        SessionMessage headProto = ((SessionInfo) list.get(0)).toProto();
        boolean swapped = false;
        // The scan starts at index 1, so the head's own flag is never checked. Example: [A, B,
        // C(sampled), D(sampled)] becomes [C, B, A, D], and only the first sampled entry is
        // swapped.
        for (int i = 1; i < list.size(); i++) {
            SessionMessage proto = ((SessionInfo) list.get(i)).toProto();
            if (!swapped && ((SessionInfo) list.get(i)).sampled) {
                protos[0] = proto;
                protos[i] = headProto;
                swapped = true;
            } else {
                protos[i] = proto;
            }
        }
        // With no sampled entry after the head, including a one-element list, the head keeps index
        // 0.
        if (!swapped) {
            protos[0] = headProto;
        }
        return protos;
    }

    public static SessionInfo create() {
        // Removing the dashes from a random UUID leaves 32 hex characters.
        String id = UUID.randomUUID().toString().replace("-", "");
        SessionInfo sessionInfo = new SessionInfo(id, new TimerSource(15));
        boolean sampled = false;
        ConfigReader configReader = ConfigReader.getInstance();
        // When the reader is disabled, no random number is drawn and the session stays unsampled.
        if (configReader.isEnabled()) {
            // The draw is uniform in [0, 1) and is taken before the rate is known.
            double random = Math.random();
            ConfigManager configManager;
            // The shared ConfigManager is created lazily under the class lock, so concurrent
            // callers get the same instance.
            synchronized (ConfigManager.class) {
                if (ConfigManager.instance == null) {
                    ConfigManager.instance = new ConfigManager();
                }
                configManager = ConfigManager.instance;
            }
            // The sampling rate comes from three sources in turn before falling back to 1%.
            ConfigResult configResultFetchRemote = configReader.fetchRemote(configManager);
            float samplingRate;
            // The fetched value is treated as a percentage and validated after scaling, so 5.0
            // becomes a rate of 0.05.
            if (configResultFetchRemote.isAvailable() && ConfigReader.isValid(((Float) configResultFetchRemote.get()).floatValue() / 100.0f)) {
                samplingRate = ((Float) configResultFetchRemote.get()).floatValue() / 100.0f;
            } else {
                ConfigResult sessionSamplingRate = configReader.remoteConfig.getFloat("fpr_vc_session_sampling_rate");
                // This remote value is used as a fraction, without scaling, and is also cached in
                // the store under the given key.
                if (sessionSamplingRate.isAvailable() && ConfigReader.isValid(((Float) sessionSamplingRate.get()).floatValue())) {
                    configReader.store.put("com.google.firebase.perf.SessionSamplingRate", (Float) sessionSamplingRate.get());
                    samplingRate = ((Float) sessionSamplingRate.get()).floatValue();
                } else {
                    ConfigResult config = configReader.getConfig(configManager);
                    if (config.isAvailable() && ConfigReader.isValid(((Float) config.get()).floatValue())) {
                        samplingRate = ((Float) config.get()).floatValue();
                    } else {
                        samplingRate = 0.01f;
                    }
                }
            }
            // The comparison is strict, so a rate of 0 never samples, a rate of 1.0 always does,
            // and 0.01 samples about one session in a hundred.
            if (random < samplingRate) {
                sampled = true;
            }
        }
        sessionInfo.sampled = sampled;
        return sessionInfo;
    }

    /**
     * Builds a message with the session id, and sets the sampled field only when the flag is true,
     * so an unsampled session leaves that field at its default.
     */
    public final SessionMessage toProto() {
        com.google.protobuf.s_2 builder = SessionMessage.newBuilder();
        builder.i();
        SessionMessage.setSessionId((SessionMessage) builder.b, this.sessionId);
        if (this.sampled) {
            builder.i();
            SessionMessage.setSampled((SessionMessage) builder.b);
        }
        return (SessionMessage) builder.g();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order (string, byte, parcelable) is the order the Parcel constructor reads
        // back.
        parcel.writeString(this.sessionId);
        // The boolean goes out as 1 or 0 because the reader treats any non-zero byte as true.
        parcel.writeByte(this.sampled ? (byte) 1 : (byte) 0);
        parcel.writeParcelable(this.details, 0);
    }

    /**
     * Starts with empty SessionDetails and an unsampled flag; create() sets the flag afterwards.
     */
    public SessionInfo(String sessionId, TimerSource timerSource) {
        this.sessionId = sessionId;
        this.details = new SessionDetails();
    }
}
