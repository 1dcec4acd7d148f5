/*
 * Draws the full-screen call view from a NativeCallState and turns presses into AppViewModel
 * calls. The phase decides which row is shown: answer and decline buttons, or the toggles with an
 * end button. Answering goes through nativeCallOverlayAnswer, which either answers at once or
 * launches a permission request. onPermissionResults turns such a result map into an answer or an
 * error. VideoView and createVideoRenderer work as a pair: the renderer subscribes to the track
 * when it is created and unsubscribes just before it is released.
 */
package pl.wellario.darkwave

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CallEnd
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import org.webrtc.EglBase
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

/**
 * The call over the whole screen: an incoming call with answer and decline; a running one with the video, the
 * microphone, camera and speaker toggles, and end; the error banner while there is an error.
 */
@Composable
fun NativeCallOverlay(callState: NativeCallState, language: String, model: AppViewModel) {
    val context = LocalContext.current
    val call = callState.call
    // video follows the camera toggle, not call.mode. With the state's default of true, answering
    // asks for the camera unless the toggle was switched off.
    val video = callState.camera
    // The launcher keeps one registration across recompositions. Its result handler is built from
    // video, model and context.
    val answerPermissions = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), ContextMapHandler(video, model, context).erasedCast(),
    )
    // Any language other than "pl" gives the English text.
    fun t(en: String, pl: String) = if (language == "pl") pl else en
    Box(Modifier.fillMaxSize().background(Ink).systemBarsPadding()) {
        val remote = callState.remoteVideo
        // Box stacks children in order, so the remote video drawn first stays beneath every
        // control.
        if (remote != null) ComposableFactory(remote, callState.eglContext, false, Modifier.fillMaxSize(), 0)(currentComposer, 0)
        // The hang-up icon shows in every phase, incoming included.
        IconButton(onClick = remember(model) { EndCallFromOverlayAction(model) }, modifier = Modifier.align(Alignment.TopEnd)) {
            Icon(Icons.Rounded.CallEnd, contentDescription = t("Hang up", "Rozłącz"), tint = SignalRed)
        }
        Column(Modifier.fillMaxWidth().align(Alignment.Center).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // With no call, the title reads VOICE CALL and the name shows "…".
            Text(if (call?.mode == "video") t("VIDEO CALL", "ROZMOWA WIDEO") else t("VOICE CALL", "ROZMOWA GŁOSOWA"),
                color = SignalGold, fontSize = 9.sp, fontFamily = FontFamily.Monospace)
            Text(call?.conversationTitle ?: "…", color = Bone, fontSize = 28.sp, fontWeight = FontWeight.Black)
            // "idle", "active" and any unknown phase all fall to "Connected". For example, phase
            // "idle" with no call shows "Connected".
            Text(
                when (callState.phase) {
                    "starting", "ringing" -> t("Calling…", "Dzwonię…")
                    "incoming" -> t("Incoming call", "Połączenie przychodzące")
                    "answering", "connecting" -> t("Connecting…", "Łączenie…")
                    else -> t("Connected", "Połączono")
                },
                color = Muted, fontSize = 11.sp,
            )
            // AnimatedVisibility animates the error content in and out as error becomes non-null
            // or null.
            AnimatedVisibility(callState.error != null) { with(NativeCallOverlayErrorContent(callState.error)) { invoke() } }
            // "answering" keeps the answer buttons visible, so ANSWER can be pressed again while
            // the answer is in progress.
            if (callState.phase == "incoming" || callState.phase == "answering") {
                Row(Modifier.padding(top = 28.dp), horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                    // video is a remember key, so toggling the camera rebuilds the action with the
                    // new permission set.
                    Button(
                        onClick = remember(model, answerPermissions, video) { AnswerCallAction(model, answerPermissions, video, context) },
                        colors = ButtonDefaults.buttonColors(containerColor = Success, contentColor = Ink),
                    ) { Text(t("ANSWER", "ODBIERZ"), fontWeight = FontWeight.Bold) }
                    Button(
                        onClick = remember(model) { DeclineCallAction(model) },
                        colors = ButtonDefaults.buttonColors(containerColor = SignalRed, contentColor = Bone),
                    ) { Text(t("DECLINE", "ODRZUĆ"), fontWeight = FontWeight.Bold) }
                }
            } else {
                Row(Modifier.padding(top = 28.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // The microphone and speaker toggles always show. The camera toggle shows only
                    // when the call's mode is "video".
                    ComposableFactory(t("MIC", "MIKROFON"), callState.microphone, "🎙", remember(model) { ToggleMicrophoneAction(model) }, 0)(currentComposer, 0)
                    if (call?.mode == "video") {
                        ComposableFactory(this, t("CAMERA", "KAMERA"), callState.camera, remember(model) { ToggleCameraAction(model) }, 0)(currentComposer, 0)
                    }
                    ComposableFactory(t("SPEAKER", "GŁOŚNIK"), callState.speaker, "🔊", remember(model) { ToggleSpeakerAction(model) }, 0)(currentComposer, 0)
                }
                Button(
                    onClick = remember(model) { EndCallFromControlsAction(model) },
                    modifier = Modifier.padding(top = 20.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = SignalRed, contentColor = Bone),
                ) { Text(t("END CALL", "ZAKOŃCZ"), fontWeight = FontWeight.Bold) }
            }
        }
        // The local preview is drawn last, so it sits on top at the bottom-right. It disappears
        // while the camera is off.
        val local = callState.localVideo
        if (local != null && callState.camera) {
            ComposableFactory(local, callState.eglContext, true, Modifier.align(Alignment.BottomEnd).padding(16.dp).size(96.dp, 128.dp), 0)(currentComposer, 0)
        }
    }
}

/** A call control: its glyph and label, gold while on. */
@Composable
fun CallToggle(label: String, active: Boolean, glyph: String, onClick: () -> Unit) {
    // When active, the border, glyph and label turn gold. When inactive, the label gains " ✕", so
    // "MIC" shows as "MIC ✕".
    Column(
        Modifier.border(1.dp, if (active) SignalGold else Line).clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(glyph, fontSize = 18.sp, color = if (active) SignalGold else Muted)
        Text(label + if (active) "" else " ✕", fontSize = 8.sp, color = if (active) SignalGold else Muted, fontWeight = FontWeight.Bold)
    }
}

/** The camera's control, in the controls' row. */
@Composable
fun RowScope.CameraToggle(label: String, active: Boolean, onClick: () -> Unit) = CallToggle(label, active, "◉", onClick)

/** A call's video track in a renderer view. */
@Composable
fun VideoView(track: VideoTrack, eglContext: EglBase.Context?, mirror: Boolean, modifier: Modifier) {
    // factory builds the renderer once and update runs on recomposition. onRelease removes the
    // sink before releasing, so the track stops sending frames to a released view.
    AndroidView(
        factory = ContextMapHandler(eglContext, mirror, track).erasedCast(),
        modifier = modifier,
        update = ViewModelCallback(2, track).erasedCast(),
        onRelease = { renderer: SurfaceViewRenderer ->
            track.removeSink(renderer)
            renderer.release()
        },
    )
}

/** The renderer view of a track, as AndroidView makes it. */
fun createVideoRenderer(eglContext: EglBase.Context?, mirror: Boolean, track: VideoTrack, context: Context) =
    SurfaceViewRenderer(context).apply {
        // The renderer is initialised before the sink is added, so the first frame already meets a
        // ready renderer. Passing null gives no renderer events.
        init(eglContext, null)
        setMirror(mirror)
        track.addSink(this)
    }

/** Answers at once when the permissions are there (the camera too for video); otherwise asks for them first. */
fun nativeCallOverlayAnswer(
    model: AppViewModel,
    answerPermissions: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    video: Boolean,
    context: Context,
) {
    // takeIf yields null for a voice answer, and listOfNotNull drops it. Voice needs
    // [RECORD_AUDIO]; video needs [RECORD_AUDIO, CAMERA].
    val needed = listOfNotNull(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA.takeIf { video })
    // If any permission is missing, the whole list is requested, including those already granted.
    if (needed.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) model.answerCall(video)
    else answerPermissions.launch(needed.toTypedArray())
}

/** The answer's permission results: without the microphone the call can't be answered; without the camera it is voice. */
fun onPermissionResults(video: Boolean, model: AppViewModel, context: Context, results: Map<String, Boolean>) {
    // A permission absent from the results falls back to its current grant, so an earlier camera
    // grant still counts.
    val granted = { permission: String -> results[permission] ?: (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) }
    // Example: video true, microphone granted, camera denied gives answerCall(false). A denied
    // microphone gives an error in the state's language instead.
    if (granted(Manifest.permission.RECORD_AUDIO)) model.answerCall(video && granted(Manifest.permission.CAMERA))
    else model.callError(
        if (model.state.value.language == "pl") "Zezwól na mikrofon, aby odebrać połączenie." else "Allow the microphone to answer the call.",
    )
}
