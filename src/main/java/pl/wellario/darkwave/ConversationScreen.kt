/*
 * Draws one open conversation: a header with back, title, call buttons and an options menu, a lazy
 * list of message bubbles, an optional emoji row and a composer row, plus theme and report dialogs
 * shown while their flags are set. UI state lives in remembered MutableStates; the draft and
 * report text are keyed on the conversation id, the menu and dialog flags are not. The composer's
 * last button sends while the draft has text and otherwise records a voice message, asking for
 * RECORD_AUDIO first if needed, with a second press stopping it and handing the file to the model.
 */
package pl.wellario.darkwave

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaRecorder
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AttachFile
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material.icons.rounded.Send
import androidx.compose.material.icons.rounded.Stop
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import java.io.File

/**
 * The open conversation: the header (back, title, call buttons, options), the messages, and the composer with quick
 * emoji, an attachment, a voice recording and the draft.
 */
@Composable
fun ConversationScreen(state: AppUiState, model: AppViewModel) {
    // Without a selected conversation the screen draws nothing and returns before any state is
    // remembered.
    val conversation = state.conversation ?: return
    val context = LocalContext.current
    // Keyed on the conversation id, so opening another conversation recomputes the draft state
    // instead of keeping the old text.
    val draft = remember(conversation.id, calculation = NoArgDispatcher(1).erasedCast<() -> MutableState<String>>())
    // These flags take no key, so unlike the draft they keep their value when the conversation id
    // changes.
    val optionsOpen = remember(calculation = NoArgDispatcher(0).erasedCast<() -> MutableState<Boolean>>())
    val themeOpen = remember(calculation = NoArgDispatcher(0).erasedCast<() -> MutableState<Boolean>>())
    val reportOpen = remember(calculation = NoArgDispatcher(0).erasedCast<() -> MutableState<Boolean>>())
    val reportDetails = remember(conversation.id, calculation = NoArgDispatcher(1).erasedCast<() -> MutableState<String>>())
    val emojiOpen = remember(calculation = NoArgDispatcher(0).erasedCast<() -> MutableState<Boolean>>())
    // A non-null recorder means a recording is running; the mic button and its icon both read
    // this.
    val recorder = remember { mutableStateOf<MediaRecorder?>(null) }
    val recordingFile = remember { mutableStateOf<File?>(null) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), ModelStateDispatcher(model, draft, 2).erasedCast())
    // Recording starts only when the permission is granted; a denial does nothing.
    val microphone = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startRecording(context, recorder, recordingFile)
    }
    // Keyed on the conversation id, the effect is disposed and re-run when the conversation
    // changes or the screen leaves composition, with access to the recorder and its file.
    DisposableEffect(conversation.id) { StateContextHandler(1, recorder, recordingFile).invoke(this) as DisposableEffectResult }
    val messages = state.messages
    Column(Modifier.fillMaxSize().background(Ink)) {
        Row(Modifier.fillMaxWidth().background(Panel).padding(horizontal = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { model.selectConversation(null) }) { CloseIconContent(state)(currentComposer, 0) }
            Text(conversation.title, Modifier.weight(1f), color = Bone, fontSize = 16.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            ScreenStateComposable(state, model, 0, CALL_BUTTONS)(currentComposer, 0)
            Box {
                IconButton(onClick = { setOptionsOpen(optionsOpen, true) }) {
                    Icon(Icons.Rounded.MoreVert, contentDescription = tr(state, "Options", "Opcje"), tint = Bone)
                }
                DropdownMenu(expanded = optionsOpen.value, onDismissRequest = { setOptionsOpen(optionsOpen, false) }) {
                    ConversationDropdownContent(optionsOpen, model, themeOpen, conversation, reportOpen, context, state)(this, currentComposer, 0)
                }
            }
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), contentPadding = PaddingValues(14.dp)) {
            // The placeholder is added before items; with an empty list items adds nothing, so the
            // placeholder is the only row.
            if (messages.isEmpty()) {
                item { ScreenComposable("✦", tr(state, "NO MESSAGES", "BRAK WIADOMOŚCI"), tr(state, "Say something.", "Napisz coś."), 0)(currentComposer, 0) }
            }
            items(messages.size, MessageItemKey(ObjectDispatcher(6).erasedCast(), messages).erasedCast(), MessageItemContentType(MessageItemsNoContentType, messages), MessageItemContent(messages, state, model).erasedCast())
        }
        AnimatedVisibility(emojiOpen.value) { ConversationEmojiRow(draft)(this, currentComposer, 0) }
        Row(Modifier.fillMaxWidth().background(Panel).padding(6.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { emojiOpen.value = !emojiOpen.value }) { Text("☺", color = SignalGold, fontSize = 20.sp) }
            IconButton(onClick = remember(picker) { ProfileActionDispatcher(2, picker) }.erasedCast()) {
                Icon(Icons.Rounded.AttachFile, contentDescription = tr(state, "Attach a file", "Dołącz plik"), tint = Bone)
            }
            OutlinedTextField(
                value = getDraft(draft),
                onValueChange = { setDraft(draft, it) },
                modifier = Modifier.weight(1f),
                placeholder = { Text(tr(state, "Message", "Wiadomość"), color = Muted) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(onSend = ModelStateDispatcher(model, draft, 1).erasedCast()),
                colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = SignalGold, unfocusedBorderColor = Line),
            )
            // A blank draft, empty or only whitespace, shows the recording button; any other text
            // shows send, so whitespace alone cannot be sent from here.
            if (getDraft(draft).isBlank()) {
                val recording = recorder.value != null
                IconButton(onClick = {
                    when {
                        // Checks run in order: a running recording is stopped and sent; with
                        // RECORD_AUDIO already granted recording starts at once; otherwise the
                        // permission request is launched and its callback starts the recording.
                        recording -> stopRecording(model, recorder, recordingFile)
                        context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED ->
                            startRecording(context, recorder, recordingFile)
                        else -> microphone.launch(Manifest.permission.RECORD_AUDIO)
                    }
                }) {
                    Icon(
                        if (recording) Icons.Rounded.Stop else Icons.Rounded.Mic,
                        contentDescription = if (recording) tr(state, "Send the recording", "Wyślij nagranie") else tr(state, "Record a voice message", "Nagraj wiadomość głosową"),
                        tint = if (recording) SignalRed else Bone,
                    )
                }
            } else {
                // Sends the current draft, then empties it; clearing first would send an empty
                // string.
                IconButton(onClick = { model.sendMessage(getDraft(draft)); setDraft(draft, "") }) {
                    Icon(Icons.Rounded.Send, contentDescription = tr(state, "Send", "Wyślij"), tint = SignalGold)
                }
            }
        }
    }
    // The theme dialog's confirm slot is empty; it closes on dismiss, and the theme content gets
    // themeOpen and the conversation.
    if (themeOpen.value) {
        AlertDialog(
            onDismissRequest = { setThemeOpen(themeOpen, false) },
            confirmButton = {},
            title = { Text(tr(state, "CHAT THEME", "MOTYW CZATU"), color = SignalGold, fontSize = 12.sp) },
            text = { ConversationScreenThemeLambda(state, model, themeOpen, conversation)(currentComposer, 0) },
            containerColor = Panel,
        )
    }
    // usePlatformDefaultWidth = false lets the report dialog fill the window less the 24dp
    // padding.
    if (reportOpen.value) {
        AlertDialog(
            onDismissRequest = { setReportOpen(reportOpen, false) },
            modifier = Modifier.padding(24.dp),
            properties = DialogProperties(usePlatformDefaultWidth = false),
            title = { Text(tr(state, "REPORT USER", "ZGŁOŚ UŻYTKOWNIKA"), color = SignalRed, fontSize = 12.sp) },
            text = { ReportDetailsField(reportDetails, state)(currentComposer, 0) },
            confirmButton = { ReportDialogContent(reportDetails, model, reportOpen, state)(currentComposer, 0) },
            dismissButton = { CloseReportDialogContent(reportOpen, state)(currentComposer, 0) },
            containerColor = Panel,
        )
    }
}

/** A message: its sender (when not mine), its text, attachments and reactions; a long press opens its menu. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageBubble(message: ChatMessage, state: AppUiState, model: AppViewModel) {
    val menuOpen = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // My messages align to the end with a gold border and raised panel; others align to the start.
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalAlignment = if (message.mine) Alignment.End else Alignment.Start) {
        Box {
            // The bubble is capped at 300dp wide; a plain tap does nothing and a long press sets
            // menuOpen.
            Column(
                Modifier.widthIn(max = 300.dp).border(1.dp, if (message.mine) SignalGold else Line)
                    .background(if (message.mine) PanelRaised else Panel)
                    .combinedClickable(onClick = {}, onLongClick = { menuOpen.value = true }).padding(10.dp),
            ) {
                // The sender name is shown only on other people's messages.
                if (!message.mine) Text(message.sender, color = SignalGold, fontSize = 9.sp, fontWeight = FontWeight.Bold)
                // An empty body draws no text, so an attachment-only message has no blank line.
                if (message.body.isNotEmpty()) Text(message.body, color = Bone, fontSize = 13.sp)
                for (attachment in message.attachments) {
                    // Voice attachments get a microphone glyph and any other kind a paperclip. The
                    // size is bytes / 1024 + 1, so 0 bytes shows 1 KB, 1500 shows 2 KB and 2048
                    // shows 3 KB. A tap opens the attachment's url with the app language.
                    Text(
                        (if (attachment.kind == "voice") "🎙 " else "📎 ") + "${attachment.name} · ${attachment.size / 1024 + 1} KB",
                        Modifier.padding(top = 4.dp).clickable { openWeb(context, attachment.url, state.language) },
                        color = SignalGold, fontSize = 11.sp,
                    )
                }
                if (message.reactions.isNotEmpty()) {
                    // Reactions are joined with spaces; a count above 1 is appended to its emoji,
                    // so a count of 3 shows the emoji then 3, while a count of 1 shows the emoji
                    // alone.
                    Text(message.reactions.entries.joinToString(" ") { (emoji, count) -> if (count > 1) "$emoji$count" else emoji }, fontSize = 13.sp)
                }
            }
            DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
                with(MessageBubbleMenuContent(menuOpen, model, message, state)) { invoke() }
            }
        }
    }
}

/**
 * Creates a temporary .m4a file in the cache directory and records the microphone into it as AAC
 * in MPEG-4.
 */
private fun startRecording(context: android.content.Context, recorder: MutableState<MediaRecorder?>, recordingFile: MutableState<File?>) {
    val file = File.createTempFile("voice", ".m4a", context.cacheDir)
    recorder.value = (if (android.os.Build.VERSION.SDK_INT >= 31) MediaRecorder(context) else MediaRecorder()).apply {
        // MediaRecorder requires this order: source, format, encoder and output file, then
        // prepare, then start.
        setAudioSource(MediaRecorder.AudioSource.MIC)
        setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        setOutputFile(file.path)
        prepare()
        start()
    }
    // Both states are set only after start returns, so a non-null recorder means a started one.
    recordingFile.value = file
}

private fun stopRecording(model: AppViewModel, recorder: MutableState<MediaRecorder?>, recordingFile: MutableState<File?>) {
    val file = recordingFile.value
    // stop() throws when nothing was recorded yet; that file holds no voice message.
    val stopped = recorder.value?.run { runCatching { stop() }.also { release() }.isSuccess } ?: false
    // Clearing both states turns the button back into the microphone.
    recorder.value = null
    recordingFile.value = null
    // A successful stop sends the file as a voice message; a failed one deletes it; with no file
    // nothing happens.
    if (file != null) if (stopped) model.sendVoice(file) else file.delete()
}

// The accessors of the conversation screen's states, under every name the app's code uses for them.
fun setOptionsOpen(state: MutableState<*>, value: Boolean) = set(state, value)
fun setThemeOpen(state: MutableState<*>, value: Boolean) = set(state, value)
fun `ConversationScreen$lambda$136`(state: MutableState<*>, value: Boolean) = setThemeOpen(state, value)
fun setReportOpen(state: MutableState<*>, value: Boolean) = set(state, value)
/**
 * Casts the value to String; a state holding anything else throws ClassCastException here.
 */
fun getReportDetails(state: MutableState<*>): String = state.value as String
fun setReportDetails(state: MutableState<*>, value: String) = set(state, value)
fun getDraft(state: MutableState<*>): String = state.value as String
fun setDraft(state: MutableState<*>, value: String) = set(state, value)

/**
 * The cast is unchecked under erasure, so a value of the wrong type is stored without error and
 * only fails when a getter casts it back.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> set(state: MutableState<*>, value: T) {
    (state as MutableState<T>).value = value
}
