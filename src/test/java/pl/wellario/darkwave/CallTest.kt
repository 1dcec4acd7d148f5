package pl.wellario.darkwave

import android.Manifest
import android.app.Application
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
    }

    @Test
    fun declineEndsARingingCall() {
        val (nyx, vex) = ringing(video = false)
        assertNotNull(nyx.callState.value.call)
        click("DECLINE")
        waitFor { listOf(nyx, vex).all { it.callState.value.call == null } }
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
