/*
 * Each observer and SdpObserver callback here runs at once on the caller's thread, before the
 * calling method returns, whereas WebRTC makes these calls from its own threads.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for WebRTC (see VideoSink): a peer connection that writes SDP text for its local tracks, and reports
 * through its observers as the library does: a candidate once the local description is set, a remote video track for
 * a remote description that sends video, and CONNECTED once both descriptions are set. No media flows.
 */
public final class PeerConnection {
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    /** The events of a peer connection that the app listens to. */
    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onIceConnectionChange(IceConnectionState state);

        void onAddTrack(RtpReceiver receiver, MediaStream[] streams);
    }

    /** A STUN or TURN server. */
    public static final class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static final class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    /** The configuration of a peer connection: its ICE servers. */
    public static class RTCConfiguration {
        public final List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private final Observer observer;
    private final List<MediaStreamTrack> tracks = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription local;
    private SessionDescription remote;
    private IceConnectionState state = IceConnectionState.NEW;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    /**
     * Returns whether the track joined the list, where WebRTC returns an RtpSender; the stream ids
     * are ignored.
     */
    public boolean addTrack(MediaStreamTrack track, List<String> streamIds) {
        return tracks.add(track);
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp(true, true)));
    }

    /** An answer has the offer's media lines, each sending what this side has. */
    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remote == null || remote.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("No remote offer to answer");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER,
                sdp(remote.description.contains("m=audio"), remote.description.contains("m=video"))));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        if (state == IceConnectionState.CLOSED) {
            sdpObserver.onSetFailure("The connection is closed");
            return;
        }
        local = description;
        sdpObserver.onSetSuccess();
        // One fixed host candidate is reported at once, whereas WebRTC gathers candidates after
        // the local description is set and reports each as it is found.
        observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 host 9 typ host"));
        connectWhenNegotiated();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        if (state == IceConnectionState.CLOSED || !description.description.startsWith("v=0")) {
            sdpObserver.onSetFailure("Not a session description");
            return;
        }
        remote = description;
        sdpObserver.onSetSuccess();
        // Only the msid line this stub writes brings a remote track, so a real peer's SDP never
        // does, unlike in WebRTC.
        if (description.description.contains("a=msid:darkwave video")) {
            observer.onAddTrack(new RtpReceiver(new VideoTrack("remote-video")), new MediaStream[] {new MediaStream()});
        }
        connectWhenNegotiated();
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        return state != IceConnectionState.CLOSED && remoteCandidates.add(candidate);
    }

    public void close() {
        state = IceConnectionState.CLOSED;
    }

    private void connectWhenNegotiated() {
        if (local != null && remote != null && state == IceConnectionState.NEW) {
            state = IceConnectionState.CONNECTED;
            observer.onIceConnectionChange(state);
        }
    }

    private String sdp(boolean audio, boolean video) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + Math.abs(UUID.randomUUID().getMostSignificantBits())
                + " 2 IN IP4 0.0.0.0\r\ns=-\r\nt=0 0\r\n");
        int mid = 0;
        for (String kind : new String[] {"audio", "video"}) {
            if (!(kind.equals("audio") ? audio : video) && !has(kind)) continue;
            sdp.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:").append(mid++).append("\r\n");
            sdp.append(has(kind) ? "a=sendrecv\r\na=msid:darkwave " + kind + "\r\n" : "a=recvonly\r\n");
        }
        return sdp.toString();
    }

    private boolean has(String kind) {
        for (MediaStreamTrack track : tracks) {
            if (kind.equals("audio") ? track instanceof AudioTrack : track instanceof VideoTrack) return true;
        }
        return false;
    }
}
