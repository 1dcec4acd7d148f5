package pl.wellario.darkwave

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.media.AudioManager
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallTest : ServerTest() {
    /** Two friends in their conversation; the second one's screen shows the call overlay as DarkwaveApp does. */
    private fun ringing(video: Boolean): Pair<AppViewModel, AppViewModel> {
        val (nyx, vex) = friends("nyx", "vex")
        listOf(nyx, vex).forEach { it.selectConversation(it.state.value.conversations[0]) }
        show(vex) { state ->
            val call by vex.callState.collectAsState()
            if (call.call != null || call.phase in listOf("starting", "answering")) NativeCallOverlay(call, state.language, vex)
        }
        nyx.startCall(video)
        waitForText("Incoming call")
        return nyx to vex
    }

    @Test
    fun videoCallIsAnsweredRunsAndEndsForBoth() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val (nyx, vex) = ringing(video = true)
        click("ANSWER")
        waitFor { listOf(nyx, vex).all { it.callState.value.phase == "active" && it.callState.value.remoteVideo != null } }
        click("MIC")
        click("CAMERA")
        click("SPEAKER ✕")
        val toggles = vex.callState.value.run { listOf(microphone, camera, speaker) }
        assertEquals(listOf(false, false, true), toggles)
        assertEquals(true, context.getSystemService(AudioManager::class.java)!!.isSpeakerphoneOn)
        click("END CALL")
        waitFor { listOf(nyx, vex).all { it.callState.value == NativeCallState() } }
        assertEquals(false, context.getSystemService(AudioManager::class.java)!!.isMicrophoneMute)
    }

    @Test
    fun declineEndsARingingCall() {
        val (nyx, vex) = ringing(video = false)
        assertNotNull(nyx.callState.value.call)
        click("DECLINE")
        waitFor { listOf(nyx, vex).all { it.callState.value.call == null } }
        assertEquals(emptyList<Any>(), shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications)
    }

    @Test
    fun aRefusedCallShowsTheServersReason() {
        val (nyx, _) = friends("nyx", "vex")
        nyx.selectConversation(nyx.state.value.conversations[0])
        waitFor { nyx.state.value.contacts.isNotEmpty() }
        nyx.chatAction("remove-friend")
        waitFor { nyx.state.value.contacts.isEmpty() }
        nyx.startCall(video = false)
        waitFor { nyx.state.value.notice == "You cannot call this member." }
        prefs("nyx").edit().putString(AppViewModel.SERVER, "http://127.0.0.1:1").commit()
        nyx.startCall(video = false)
        waitFor { nyx.state.value.notice == "The call failed." }
    }

    @Test
    fun aGroupCallAnsweredOnceStopsRingingForTheOthers() {
        val (nyx, vex, ash) = listOf("nyx", "vex", "ash").map { signedIn(it) }
        server.addGroup("Coven", "nyx", "vex", "ash")
        waitFor { nyx.state.value.conversations.isNotEmpty() }
        nyx.selectConversation(nyx.state.value.conversations[0])
        nyx.startCall(video = false)
        waitFor { listOf(vex, ash).all { it.callState.value.phase == "incoming" } }
        vex.answerCall(video = false)
        vex.answerCall(video = false)
        waitFor { vex.callState.value.phase == "active" && ash.callState.value.phase == "idle" }
        assertEquals(null to null, vex.callState.value.error to vex.state.value.notice)
    }

    @Test
    fun answeringWithTheMicrophoneRefusedShowsTheError() {
        ringing(video = false)
        click("ANSWER")
        val request = shadowOf(rule.activity).lastRequestedPermission
        rule.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitForText("Allow the microphone to answer the call.")
    }
}
