package org.webrtc;

/** Stand-in for WebRTC (see VideoSink): an offer or an answer, as SDP text. */
public final class SessionDescription {
    public enum Type {
        OFFER, ANSWER;

        public String canonicalForm() {
            return name().toLowerCase();
        }
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
