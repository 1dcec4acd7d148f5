/*
 * Sets up one WebRTC peer connection and runs its SDP offer and answer exchange, handing every
 * outgoing signal to the listener. The constructor does all setup: it initialises the factory,
 * builds the connection from the call's ICE servers, adds the local tracks under one stream id and
 * switches the audio manager to communication mode. The calling side runs offer() and later
 * accept() with the received answer. The answering side runs answer() with the received offer.
 * Both feed remote candidates to addCandidate. Only close() puts the audio manager back and
 * releases the EGL context.
 */
package pl.wellario.darkwave

import android.content.Context
import android.media.AudioManager
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONObject
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack

/**
 * The peer connection of one call, made with the call's ICE servers: the local audio track (and video for a video
 * call), the offer and answer through NativeCallManagerKt's suspending SDP calls, the candidates, and the toggles.
 * What must reach the other side goes to [listener] as a signal.
 */
class NativeCallManager(context: Context, call: ChatCall, video: Boolean, private val listener: Listener) {
    /**
     * onSignal receives "candidate", "offer" or "answer" with a JSON payload that the other side's
     * manager reads back.
     */
    interface Listener {
        fun onSignal(type: String, payload: JSONObject)
        fun onConnected()
        fun onRemoteVideo(track: VideoTrack)
    }

    /**
     * The EGL context is created per call and exposed as eglContext so renderers can share it. It
     * is released only in close().
     */
    private val egl = EglBase.create()
    val eglContext: EglBase.Context = egl.eglBaseContext
    private val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val peer: PeerConnection
    private val localAudio: org.webrtc.AudioTrack
    val localVideo: VideoTrack?

    init {
        // Initialisation has to come before the factory is built. It runs on every construction.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions())
        val factory = PeerConnectionFactory.builder().createPeerConnectionFactory()
        // Each ICE server's urls, username and credential become one IceServer. An empty list
        // gives a configuration with no servers.
        val servers = call.iceServers.map {
            PeerConnection.IceServer.builder(it.urls).setUsername(it.username).setPassword(it.credential).createIceServer()
        }
        peer = factory.createPeerConnection(PeerConnection.RTCConfiguration(servers), object : PeerConnection.Observer {
            // These JSON keys are the ones addCandidate reads, so candidates pass between two
            // managers unchanged.
            override fun onIceCandidate(candidate: IceCandidate) = listener.onSignal(
                "candidate",
                JSONObject().put("sdpMid", candidate.sdpMid).put("sdpMLineIndex", candidate.sdpMLineIndex).put("candidate", candidate.sdp),
            )

            // Only CONNECTED is acted on. States such as disconnected or failed reach no callback
            // here.
            override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {
                if (state == PeerConnection.IceConnectionState.CONNECTED) listener.onConnected()
            }

            // Remote audio tracks are ignored here; only a video track reaches onRemoteVideo.
            override fun onAddTrack(receiver: RtpReceiver, streams: Array<MediaStream>) {
                (receiver.track() as? VideoTrack)?.let(listener::onRemoteVideo)
            }
        })
        localAudio = factory.createAudioTrack("audio", factory.createAudioSource(MediaConstraints()))
        peer.addTrack(localAudio, listOf(STREAM))
        // When video is false, localVideo stays null, so setCamera has no effect.
        localVideo = if (video) factory.createVideoTrack("video", factory.createVideoSource(false)).also { peer.addTrack(it, listOf(STREAM)) } else null
        // Communication mode holds from construction until close() restores MODE_NORMAL.
        audio.mode = AudioManager.MODE_IN_COMMUNICATION
    }

    /** The caller's side: the offer, sent once it is the local description. */
    suspend fun offer() {
        // This suspends until createOfferSuspend resumes the continuation. Candidate signals may
        // start once the local description is set, which can be before the "offer" signal goes
        // out.
        val offer = suspendCoroutineUninterceptedOrReturn<SessionDescription> { NativeCallManagerKt.createOfferSuspend(peer, it) }
        setLocal(offer)
        listener.onSignal("offer", JSONObject().put("sdp", offer.description))
    }

    /** The answering side: the caller's offer, then the answer, sent once it is the local description. */
    suspend fun answer(offer: String) {
        // The remote offer has to be set before an answer can be created.
        setRemote(SessionDescription(SessionDescription.Type.OFFER, offer))
        val answer = suspendCoroutineUninterceptedOrReturn<SessionDescription> { NativeCallManagerKt.createAnswerSuspend(peer, it) }
        setLocal(answer)
        listener.onSignal("answer", JSONObject().put("sdp", answer.description))
    }

    /** The caller's side: the other side's answer. */
    suspend fun accept(answer: String) = setRemote(SessionDescription(SessionDescription.Type.ANSWER, answer))

    /**
     * getString and getInt throw JSONException if a key is missing from the payload.
     */
    fun addCandidate(candidate: JSONObject) =
        peer.addIceCandidate(IceCandidate(candidate.getString("sdpMid"), candidate.getInt("sdpMLineIndex"), candidate.getString("candidate")))

    /**
     * Muting acts twice: the track is disabled, and the system microphone is muted too.
     */
    fun setMicrophone(on: Boolean) {
        localAudio.setEnabled(on)
        audio.isMicrophoneMute = !on
    }

    fun setCamera(on: Boolean) {
        localVideo?.setEnabled(on)
    }

    fun setSpeaker(on: Boolean) {
        audio.isSpeakerphoneOn = on
    }

    /**
     * If a manager is never closed, the device stays in communication mode with its mute and
     * speaker settings.
     */
    fun close() {
        peer.close()
        audio.mode = AudioManager.MODE_NORMAL
        audio.isSpeakerphoneOn = false
        audio.isMicrophoneMute = false
        egl.release()
    }

    /**
     * The callback-style SDP call is wrapped so the caller suspends until it finishes.
     */
    private suspend fun setLocal(description: SessionDescription) =
        suspendCoroutineUninterceptedOrReturn<Unit> { NativeCallManagerKt.setLocal(peer, description, it) }

    private suspend fun setRemote(description: SessionDescription) =
        suspendCoroutineUninterceptedOrReturn<Unit> { NativeCallManagerKt.setRemote(peer, description, it) }

    private companion object {
        const val STREAM = "darkwave"
    }
}
