package proto;

/** Stand-in for Firebase Performance's PerfSession proto: a session id and its sampled flag. */
public final class SessionMessage {
    public String sessionId = "";
    public boolean sampled;

    public static com.google.protobuf.s_2 newBuilder() {
        return new com.google.protobuf.s_2(SessionMessage::new) {
            @Override
            protected Object copy(Object message) {
                SessionMessage source = (SessionMessage) message;
                SessionMessage copy = new SessionMessage();
                copy.sessionId = source.sessionId;
                copy.sampled = source.sampled;
                return copy;
            }
        };
    }

    public static void setSessionId(SessionMessage message, String sessionId) {
        message.sessionId = sessionId;
    }

    public static void setSampled(SessionMessage message) {
        message.sampled = true;
    }
}
