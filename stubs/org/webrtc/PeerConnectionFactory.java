/*
 * Sources and tracks are plain objects, and the configuration, constraints and screencast flag are
 * ignored; initialize only records a non-null context, where WebRTC loads its native library.
 */
package org.webrtc;

import android.content.Context;

/** Stand-in for WebRTC (see VideoSink): makes peer connections, sources and tracks. */
public final class PeerConnectionFactory {
    private static boolean initialised;

    /** The options that initialize takes: only the application context. */
    public static final class InitializationOptions {
        final Context context;

        private InitializationOptions(Context context) {
            this.context = context;
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }

        public static final class Builder {
            private final Context context;

            Builder(Context context) {
                this.context = context;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(context.getApplicationContext());
            }
        }
    }

    /** The factory's builder. */
    public static final class Builder {
        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialised) throw new IllegalStateException("PeerConnectionFactory.initialize was not called");
            return new PeerConnectionFactory();
        }
    }

    public static void initialize(InitializationOptions options) {
        initialised = options.context != null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration configuration, PeerConnection.Observer observer) {
        return new PeerConnection(observer);
    }

    public MediaSource createAudioSource(MediaConstraints constraints) {
        return new MediaSource();
    }

    public AudioTrack createAudioTrack(String id, MediaSource source) {
        return new AudioTrack(id);
    }

    public MediaSource createVideoSource(boolean isScreencast) {
        return new MediaSource();
    }

    public VideoTrack createVideoTrack(String id, MediaSource source) {
        return new VideoTrack(id);
    }
}
