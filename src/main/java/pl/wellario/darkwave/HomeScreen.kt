package pl.wellario.darkwave

import androidx.activity.compose.BackHandler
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
import androidx.compose.material.icons.rounded.Call
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The app's root: DarkwaveAppContent picks the splash, sign-in or home, with the update prompt and the call overlay over them. */
@Composable
fun DarkwaveApp(model: AppViewModel) {
    val state = model.state.collectAsState()
    val callState = model.callState.collectAsState()
    DarkwaveAppContent(model, state, callState)(currentComposer, 0)
}

/** Shown while a kept session is checked with the server. */
@Composable
fun Splash(language: String) {
    Column(
        Modifier.fillMaxSize().background(Ink),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BrandMark(Modifier.size(72.dp))
        Text("DARKWAVE", modifier = Modifier.padding(top = 18.dp), color = Bone, fontSize = 28.sp, fontWeight = FontWeight.Black)
        Text(if (language == "pl") "ŁĄCZENIE…" else "CONNECTING…", color = SignalGold, fontSize = 9.sp, fontFamily = FontFamily.Monospace)
    }
}

/** Signed in: the open conversation, or the tab chosen below (chats, friends, forum, profile), each a screen by its kind. */
@Composable
fun HomeScreen(state: AppUiState, model: AppViewModel) {
    var tab by rememberSaveable { mutableIntStateOf(CHATS) }
    val open = state.conversation != null
    BackHandler(enabled = open) { model.selectConversation(null) }
    Column(Modifier.fillMaxSize().background(Ink).systemBarsPadding()) {
        if (state.notice != null) {
            Box(Modifier.clickable(onClick = ClearNoticeAction(model))) { ComposableDispatcher(0, 0, state)(currentComposer, 0) }
        }
        Box(Modifier.weight(1f)) {
            ScreenStateComposable(state, model, 0, if (open) CONVERSATION else tab)(currentComposer, 0)
        }
        if (!open) {
            Row(Modifier.fillMaxWidth().background(Panel).border(1.dp, Line)) {
                for ((kind, glyph, label) in listOf(
                    Triple(CHATS, "✉", tr(state, "CHATS", "CZATY")),
                    Triple(FRIENDS, "☍", tr(state, "FRIENDS", "ZNAJOMI")),
                    Triple(FORUM, "≡", "FORUM"),
                    Triple(PROFILE, "◉", tr(state, "PROFILE", "PROFIL")),
                )) {
                    ComposableLambda(this, glyph, label, tab == kind, 0, { tab = kind }, 0)(currentComposer, 0)
                }
            }
        }
    }
}

/** One tab of the home screen's bar. */
@Composable
fun RowScope.TabItem(icon: String, label: String, selected: Boolean, onClick: () -> Unit) {
    Column(
        Modifier.weight(1f).clickable(onClick = onClick).padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(icon, color = if (selected) SignalGold else Muted, fontSize = 18.sp)
        Text(label, color = if (selected) SignalGold else Muted, fontSize = 8.sp, fontWeight = FontWeight.Bold)
    }
}

/** The notice on a signed-in screen. */
@Composable
fun Notice(state: AppUiState) {
    Box(Modifier.padding(horizontal = 18.dp)) { AuthNoticeContent(state)() }
}

/** The conversation header's buttons that start an audio or a video call. */
@Composable
fun CallButtons(state: AppUiState, model: AppViewModel) {
    Row {
        IconButton(onClick = { model.startCall(false) }) {
            Icon(Icons.Rounded.Call, contentDescription = tr(state, "Voice call", "Połączenie głosowe"), tint = SignalGold)
        }
        IconButton(onClick = { model.startCall(true) }) {
            Icon(Icons.Rounded.Videocam, contentDescription = tr(state, "Video call", "Połączenie wideo"), tint = SignalGold)
        }
    }
}

// The kinds of ScreenStateComposable: each is a screen or part of the app that takes (state, model).
const val AUTH = 0
const val HOME = 1
const val CHATS = 2
const val CONVERSATION = 3
const val FRIENDS = 4
const val FORUM = 5
const val PROFILE = 6
const val SIGN_IN = 7
const val REGISTER = 8
const val CALL_BUTTONS = 9
