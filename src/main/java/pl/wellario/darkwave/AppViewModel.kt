/*
 * Holds the app's screen state and call state as two state flows and fills them from the server's
 * JSON API. Each user action runs through work(), which launches on the IO dispatcher and turns a
 * failure into an error notice, and every server request goes through api(), which adds the
 * language and the bearer token. Once signed in, signedIn() starts one loop that runs five loaders
 * in turn, pausing POLL_MILLIS after each round. loadCall() and handleSignals() move a call
 * between phases under callLock, while a NativeCallManager opened by open() carries the media. At
 * start a stored token is resumed; without one, a captcha is fetched for the sign-in form.
 */
package pl.wellario.darkwave

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.webrtc.VideoTrack

/**
 * The app's state and its client of the Darkwave server (HTTP and JSON). The server's address is the setting
 * [SERVER] of [prefs], the production host by default; the session token and the language are kept there too.
 * While signed in it polls the server: contacts and requests, conversations, the open conversation's messages and
 * the current call.
 */
class AppViewModel(private val context: Context, private val prefs: SharedPreferences) : ViewModel() {
    /**
     * splash starts true only when a token is stored, so the splash shows while resumeSession
     * checks it; resumeSession sets it false on success and on failure.
     */
    private val mutableState = MutableStateFlow(
        AppUiState(language = prefs.getString(LANGUAGE, "en") ?: "en", splash = prefs.getString(TOKEN, null) != null),
    )
    val state: StateFlow<AppUiState> = mutableState.asStateFlow()
    /**
     * The call overlay's state. Its phase goes idle → starting → ringing for an outgoing call and
     * idle → incoming → answering → connecting for an incoming one, both reach active through
     * onConnected, and endCallHere puts it back to a fresh idle state.
     */
    private val mutableCallState = MutableStateFlow(NativeCallState())
    val callState: StateFlow<NativeCallState> = mutableCallState.asStateFlow()

    /**
     * Read from prefs on every request, so a changed setting applies to the next call of api()
     * without a new model.
     */
    private val server: String get() = prefs.getString(SERVER, PRODUCTION_SERVER) ?: PRODUCTION_SERVER
    @Volatile private var token: String? = prefs.getString(TOKEN, null)
    /**
     * The polling job; signedIn() cancels any old one before starting a new one, and logout()
     * cancels it.
     */
    private var poll: Job? = null
    /**
     * The latest search text; loadSearch drops an answer whose query no longer matches it, so a
     * slow reply to an older query cannot replace newer results.
     */
    @Volatile private var query = ""
    private val notifications = Notifications(context)
    /**
     * Held while loadCall decides on the server's call and while answerCall applies the first
     * signals, so handledSignals and the call state are not changed by both at once.
     */
    private val callLock = Mutex()
    /**
     * The live media manager, null while no call is open; open() replaces it and endCallHere()
     * closes it.
     */
    private var calls: NativeCallManager? = null
    /**
     * Ids of signals already fed to the manager; the call fetched on each poll may list signals
     * seen before, and without this set each offer or candidate would be applied again.
     */
    private val handledSignals = mutableSetOf<Long>()

    /**
     * Two independent jobs: the update check runs whether or not a session is kept, and a failure
     * of one does not stop the other.
     */
    init {
        work { checkUpdate() }
        work { if (token != null) resumeSession() else loadCaptcha() }
    }

    /**
     * The choice is saved first, then pushed to the state, where tr() and the Accept-Language
     * header of api() both read it.
     */
    fun setLanguage(language: String) {
        prefs.edit().putString(LANGUAGE, language).apply()
        update { copy(language = language) }
    }

    fun clearNotice() = update { copy(notice = null, noticeError = false) }

    fun refreshCaptcha() = work { loadCaptcha() }

    /**
     * Blank fields give an error notice without a request; with no captcha loaded yet, one is
     * fetched and nothing is sent.
     */
    fun login(login: String, password: String, answer: String) = work {
        if (listOf(login, password, answer).any { it.isBlank() }) return@work notice(fillEverything(), true)
        val captcha = mutableState.value.captcha ?: return@work loadCaptcha()
        val reply = try {
            api("POST", "/api/login", JSONObject().put("login", login.trim()).put("password", password)
                .put("captchaId", captcha.id).put("captchaAnswer", answer.trim()))
        } catch (e: ApiException) {
            // A refused sign-in fetches a new captcha before rethrowing, so the next attempt has a
            // fresh question and work() still shows the server's error.
            loadCaptcha()
            throw e
        }
        // The token is set in memory and in prefs before signedIn(), so the first poll already
        // carries it.
        token = reply.getString("token")
        prefs.edit().putString(TOKEN, token).apply()
        update { copy(profile = reply.getJSONObject("profile").toProfile(), captcha = null, notice = null, noticeError = false) }
        signedIn()
        // Signing in checks for an update again; a kept session was checked at start.
        checkUpdate()
    }

    fun register(username: String, email: String, password: String, answer: String) = work {
        if (listOf(username, email, password, answer).any { it.isBlank() }) return@work notice(fillEverything(), true)
        val captcha = mutableState.value.captcha ?: return@work loadCaptcha()
        // finally fetches a new captcha after success and after failure alike; on failure the
        // exception skips the success notice below.
        try {
            api("POST", "/api/register", JSONObject().put("username", username.trim()).put("email", email.trim())
                .put("password", password).put("captchaId", captcha.id).put("captchaAnswer", answer.trim()))
        } finally {
            loadCaptcha()
        }
        notice(tr("Account created. You can sign in now.", "Konto utworzone. Możesz się zalogować."), false)
    }

    /** Ends the session here and on the server. */
    fun logout() = work {
        // Polling stops before the session is torn down, so no poll round runs while the token is
        // cleared.
        poll?.cancel()
        endCallHere()
        try {
            api("POST", "/api/logout")
        } catch (_: Exception) {
            // The session is dropped here all the same; the server forgets it when it expires.
        }
        token = null
        prefs.edit().remove(TOKEN).apply()
        // Everything but the language goes back to the defaults, which leaves splash off and no
        // profile.
        mutableState.value = AppUiState(language = mutableState.value.language)
        loadCaptcha()
    }

    /** Changes the password; [onDone] learns on the main thread whether the server took it. */
    fun changePassword(oldPassword: String, newPassword: String, onDone: (Boolean) -> Unit) = work {
        // On failure onDone(false) runs on the main thread before the rethrow, so work() still
        // shows the error notice; on success the notice is set, then onDone(true).
        val done = try {
            api("POST", "/api/password", JSONObject().put("oldPassword", oldPassword).put("newPassword", newPassword))
            notice(tr("Password changed.", "Hasło zmienione."), false)
            true
        } catch (e: Exception) {
            onMain { onDone(false) }
            throw e
        }
        onMain { onDone(done) }
    }

    /** Searches the member directory by username or #tag; an empty query clears the results. */
    fun search(query: String) {
        // The query is stored before the blank check, so clearing the field also makes any search
        // still in flight drop its answer.
        this.query = query
        if (query.isBlank()) return update { copy(searchResults = emptyList()) }
        work { loadSearch(query) }
    }

    /** "send-request", "accept-request" or "reject-request" for [user]. */
    fun social(action: String, user: Profile, requestId: Long? = null) = work {
        // A missing requestId is sent as 0; afterwards the contacts and, while a search is active,
        // its results are loaded again so they show the new relationship.
        api("POST", "/api/social", JSONObject().put("action", action).put("userId", user.id).put("requestId", requestId ?: 0))
        loadSocial()
        if (query.isNotBlank()) loadSearch(query)
    }

    fun addFriend(profile: Profile) = social("send-request", profile)

    /** Opens [conversation] (or, with null, goes back to the chats). */
    fun selectConversation(conversation: Conversation?) {
        // Messages are cleared at once so the previous conversation's messages are not shown under
        // the new one until loadMessages answers.
        update { copy(conversation = conversation, messages = emptyList()) }
        if (conversation != null) work { loadMessages() }
    }

    fun sendMessage(text: String) {
        if (text.isBlank()) return
        post(JSONObject().put("body", text.trim()))
    }

    /** Sends the file behind [uri] as an attachment of the conversation open now, not of the one open once it is read. */
    @JvmOverloads
    fun sendAttachment(uri: Uri, conversation: Conversation? = mutableState.value.conversation) = work {
        val resolver = context.contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "file"
        val mime = resolver.getType(uri) ?: "application/octet-stream"
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return@work
        sendFile(name, mime, if (mime.startsWith("image/")) "image" else "file", bytes, conversation)
    }

    /** Sends a recorded voice message to the conversation open now. */
    fun sendVoice(file: File, conversation: Conversation? = mutableState.value.conversation) = work {
        // The recording is deleted as soon as its bytes are in memory, whether or not the upload
        // then succeeds.
        val bytes = file.readBytes()
        file.delete()
        sendFile(file.name, "audio/mp4", "voice", bytes, conversation)
    }

    /**
     * An action on the open conversation: "react" (reaction), "delete-message" and "recall-message" (messageId),
     * "toggle-mute", "set-theme" (theme), "toggle-restrict", "delete-conversation", "remove-friend", "block", "report"
     * (detail).
     */
    fun chatAction(action: String, messageId: Long? = null, reaction: String? = null, theme: String? = null, detail: String? = null) {
        // The conversation is captured before the job starts; absent arguments are sent as 0 or an
        // empty string.
        val conversation = mutableState.value.conversation ?: return
        work {
            api("POST", "/api/conversations/${conversation.id}/actions", JSONObject().put("action", action)
                .put("messageId", messageId ?: 0).put("reaction", reaction ?: "").put("theme", theme ?: "").put("detail", detail ?: ""))
            when (action) {
                "report" -> notice(tr("Report sent.", "Zgłoszenie wysłane."), false)
                "delete-conversation" -> update { copy(conversation = null, messages = emptyList()) }
            }
            // After deleting a conversation it is no longer open, so only the list is reloaded;
            // contacts are reloaded only for remove-friend and block.
            loadConversations()
            if (mutableState.value.conversation != null) loadMessages()
            if (action == "remove-friend" || action == "block") loadSocial()
        }
    }

    fun dismissUpdate() = update { copy(appUpdate = null) }

    fun startCall(video: Boolean) {
        val conversation = mutableState.value.conversation ?: return
        // The phase is set to starting before any request, so a second tap sees a non-idle phase
        // and returns.
        if (mutableCallState.value.phase != "idle") return
        mutableCallState.value = NativeCallState(phase = "starting", camera = video)
        calling {
            val call = api("POST", "/api/calls", JSONObject().put("conversationId", conversation.id)
                .put("mode", if (video) "video" else "audio")).getJSONObject("call").toCall()
            val manager = open(call, video)
            // The offer goes out after the phase is ringing; a failure while still starting is
            // caught by calling(), which ends the call and shows a notice.
            mutableCallState.update { it.copy(call = call, phase = "ringing") }
            manager.offer()
        }
    }

    /** Answers the ringing call, once the permissions it needs are granted. */
    fun answerCall(video: Boolean) {
        val call = mutableCallState.value.call ?: return
        // ANSWER stays on screen while answering; a second tap must not answer again.
        if (mutableCallState.value.phase != "incoming") return
        mutableCallState.update { it.copy(phase = "answering", camera = video, error = null) }
        calling {
            val answered = api("POST", "/api/calls/${call.id}/answer").getJSONObject("call").toCall()
            open(answered, video)
            mutableCallState.update { it.copy(call = answered, phase = "connecting") }
            // Answering applies, under callLock, the signals the server already holds for the
            // call, such as the caller's offer.
            callLock.withLock { handleSignals(answered) }
        }
    }

    /** Shows an error on the call overlay. */
    fun callError(message: String) = mutableCallState.update { it.copy(error = message, phase = if (it.phase == "answering") "incoming" else it.phase) }

    fun declineCall() = finishCall("decline")

    fun endCall() = finishCall("end")

    /**
     * Each toggle flips the state first and then tells the manager; with no manager open the
     * change stays in the state, and open() copies the microphone and speaker settings from it.
     */
    fun toggleCallMicrophone() = mutableCallState.update { it.copy(microphone = !it.microphone).also { s -> calls?.setMicrophone(s.microphone) } }

    fun toggleCallCamera() = mutableCallState.update { it.copy(camera = !it.camera).also { s -> calls?.setCamera(s.camera) } }

    fun toggleCallSpeaker() = mutableCallState.update { it.copy(speaker = !it.speaker).also { s -> calls?.setSpeaker(s.speaker) } }

    override fun onCleared() {
        calls?.close()
    }

    /**
     * The call is read before endCallHere() resets the state; the local teardown happens at once,
     * and the server is told only when there was a call.
     */
    private fun finishCall(verb: String) {
        val call = mutableCallState.value.call
        endCallHere()
        if (call != null) work { api("POST", "/api/calls/${call.id}/$verb") }
    }

    /**
     * Clearing handledSignals here lets the next call's signal ids start fresh.
     */
    private fun endCallHere() {
        calls?.close()
        calls = null
        handledSignals.clear()
        mutableCallState.value = NativeCallState()
        notifications.endCall()
    }

    private fun open(call: ChatCall, video: Boolean): NativeCallManager {
        // An earlier manager is closed before the new one takes its place.
        calls?.close()
        val manager = NativeCallManager(context, call, video, object : NativeCallManager.Listener {
            // Local signals are posted through calling(), so a failed post shows on the overlay
            // once the call is past starting or answering.
            override fun onSignal(type: String, payload: JSONObject) = calling {
                api("POST", "/api/calls/${call.id}/signals", JSONObject().put("type", type).put("payload", payload))
            }

            // Connection only marks the call active while a call is still held; a call ended
            // meanwhile stays idle.
            override fun onConnected() = mutableCallState.update { if (it.call != null) it.copy(phase = "active") else it }

            override fun onRemoteVideo(track: VideoTrack) = mutableCallState.update { it.copy(remoteVideo = track) }
        })
        calls = manager
        // The new manager takes the microphone and speaker settings already in the state.
        manager.setMicrophone(mutableCallState.value.microphone)
        manager.setSpeaker(mutableCallState.value.speaker)
        mutableCallState.update { it.copy(localVideo = manager.localVideo, eglContext = manager.eglContext) }
        return manager
    }

    /**
     * The call as the server has it now: a new incoming call, the other side's signals, or its end. A call that rings
     * here ends here too once it is answered elsewhere or a newer call takes its place.
     */
    private suspend fun loadCall() {
        // The first branch ends any local call when the server has none, has ended or declined it,
        // holds a different call, or no longer rings one shown as incoming. Example: id 7 rings
        // here and the server now reports id 8; 7 ends here, and on the next poll the idle phase
        // lets 8 show as incoming. A ringing call started by this user itself never shows as
        // incoming.
        val call = CallEnvelope(api("GET", "/api/call").optJSONObject("call")?.toCall()).call
        callLock.withLock {
            val current = mutableCallState.value
            when {
                call == null || call.status == "ended" || call.status == "declined" || current.call != null && current.call.id != call.id ||
                    current.phase == "incoming" && call.status != "ringing" -> {
                    if (current.call != null) endCallHere()
                }
                current.phase == "idle" && call.status == "ringing" && call.initiatorUserId != call.viewerUserId -> {
                    mutableCallState.value = NativeCallState(call = call, phase = "incoming", camera = call.mode == "video")
                    notifications.incomingCall(call.conversationTitle)
                }
                current.call?.id == call.id -> {
                    mutableCallState.update { it.copy(call = call) }
                    // Signals are applied only once a manager is open, that is after starting or
                    // answering the call.
                    if (calls != null) handleSignals(call)
                }
            }
        }
    }

    private suspend fun handleSignals(call: ChatCall) {
        val manager = calls ?: return
        // Signals run in id order, and each id is recorded before it is applied, so one that
        // throws in the manager is not tried again.
        for (signal in call.signals.filter { it.id !in handledSignals }.sortedBy { it.id }) {
            handledSignals += signal.id
            when (signal.type) {
                "offer" -> manager.answer(signal.payload.getString("sdp"))
                "answer" -> manager.accept(signal.payload.getString("sdp"))
                "candidate" -> manager.addCandidate(signal.payload)
            }
        }
    }

    private fun calling(block: suspend () -> Unit) = work {
        try {
            block()
        } catch (e: Exception) {
            // A server refusal shows the server's message; any other failure shows a general call
            // error.
            val message = (e as? ApiException)?.message ?: tr("The call failed.", "Połączenie nie powiodło się.")
            // A call that never got going leaves no overlay behind, so its error is the screen's notice.
            if (mutableCallState.value.phase in listOf("starting", "answering")) { endCallHere(); notice(message, true) }
            else mutableCallState.update { it.copy(error = message) }
        }
    }

    private suspend fun resumeSession() {
        try {
            val profile = api("GET", "/api/me").getJSONObject("profile").toProfile()
            update { copy(profile = profile, splash = false) }
            signedIn()
        } catch (e: Exception) {
            // Only a 401 drops the stored token; other failures keep it, show the sign-in form
            // with a captcha and rethrow for work()'s notice.
            if (e is ApiException && e.status == 401) {
                token = null
                prefs.edit().remove(TOKEN).apply()
            }
            update { copy(splash = false) }
            loadCaptcha()
            throw e
        }
    }

    /** Polls what a signed-in user sees, until signing out. */
    private fun signedIn() {
        // One loop per session. Each round runs social, conversations, forum, call and messages in
        // that order; a failure of one loader does not stop the others, and any 401 logs out,
        // which ends this loop.
        poll?.cancel()
        poll = viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                for (load in listOf(::loadSocial, ::loadConversations, ::loadForum, ::loadCall, ::loadMessages)) {
                    try {
                        load()
                    } catch (e: ApiException) {
                        if (e.status == 401) return@launch logout()
                    } catch (_: Exception) {
                        // A missed poll is made good by the next one.
                    }
                }
                // The pause comes after a round, so rounds are POLL_MILLIS apart plus the time
                // their requests take.
                delay(POLL_MILLIS)
            }
        }
    }

    private suspend fun checkUpdate() {
        val json = api("GET", "/api/update")
        // Without versionCode there is no update to offer; only a strictly newer code than the
        // installed one is shown.
        if (!json.has("versionCode")) return
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        if (json.getLong("versionCode") <= installed) return
        // The APK path is made absolute with the server's address, and blank notes fall back to
        // AppUpdate's default notes.
        val update = AppUpdate(
            versionCode = json.getInt("versionCode"),
            versionName = json.getString("versionName"),
            apkUrl = server + json.getString("apkUrl"),
            sha256 = json.optString("sha256"),
            notesEn = json.optString("notesEn").ifBlank { AppUpdate(0, "", "").notesEn },
            notesPl = json.optString("notesPl").ifBlank { AppUpdate(0, "", "").notesPl },
            required = json.optBoolean("required"),
        )
        update { copy(appUpdate = update) }
    }

    private suspend fun loadCaptcha() {
        val captcha = api("GET", "/api/captcha")
        update { copy(captcha = Captcha(captcha.getString("id"), captcha.getString("question"))) }
    }

    private suspend fun loadForum() {
        // A missing threads array gives an empty forum.
        val threads = api("GET", "/api/forum").optJSONArray("threads").mapObjects {
            ForumThread(it.getLong("id"), it.getString("category"), it.getBoolean("pinned"), it.getString("titleEn"),
                it.getString("titlePl"), it.getString("bodyEn"), it.getString("bodyPl"), it.getString("author"), it.getString("createdAt"))
        }
        update { copy(forum = threads) }
    }

    private suspend fun loadSearch(query: String) {
        // The query is URL-encoded; the answer is kept only if it is still the latest query.
        val users = api("GET", "/api/users?q=" + URLEncoder.encode(query, "UTF-8")).optJSONArray("users").mapObjects { it.toProfile() }
        if (query == this.query) update { copy(searchResults = users) }
    }

    private suspend fun loadSocial() {
        val json = api("GET", "/api/social")
        val contacts = json.optJSONArray("friends").mapObjects { it.toProfile() }
        val requests = json.optJSONArray("requests").mapObjects { FriendRequest(it.getLong("id"), it.getJSONObject("user").toProfile()) }
        update { copy(contacts = contacts, requests = requests) }
    }

    private suspend fun loadConversations() {
        // The unread counts before this load are kept to spot new messages below.
        val before = mutableState.value.conversations.associateBy { it.id }
        val conversations = api("GET", "/api/conversations").optJSONArray("conversations").mapObjects {
            Conversation(it.getLong("id"), it.getString("kind"), it.getString("title"), it.optString("lastMessage"),
                it.optInt("unread"), it.optBoolean("muted"), it.optBoolean("restricted"), it.optString("theme", "nocturne"),
                it.optJSONObject("friend")?.toProfile())
        }
        update {
            // The open conversation is replaced by its fresh copy, or kept as it is when the list
            // no longer has it.
            copy(conversations = conversations, conversation = conversation?.let { open -> conversations.firstOrNull { it.id == open.id } ?: open })
        }
        // A new message in a conversation that is not open, once the first list is known, offers the bubble.
        if (before.isNotEmpty()) {
            for (conversation in conversations) {
                val was = before[conversation.id]?.unread ?: 0
                // Example: unread goes from 2 to 3 in a conversation that is not muted and not
                // open, so one notification is posted. Nothing is posted on the first load, since
                // before is empty then.
                if (conversation.unread > was && !conversation.muted && conversation.id != mutableState.value.conversation?.id) {
                    notifications.newMessage(conversation.title, conversation.lastMessage)
                }
            }
        }
    }

    private suspend fun loadMessages() {
        // The conversation is captured so an answer that comes after switching to another one can
        // be recognised and dropped.
        val open = mutableState.value.conversation ?: return
        // With no profile loaded, me is null and no message counts as mine.
        val me = mutableState.value.profile?.id
        val messages = api("GET", "/api/conversations/${open.id}/messages").optJSONArray("messages").mapObjects { json ->
            ChatMessage(
                id = json.getLong("id"),
                sender = json.getString("sender"),
                body = json.optString("body"),
                createdAt = json.getString("createdAt"),
                mine = json.getLong("senderId") == me,
                reactions = json.optJSONObject("reactions")?.let { r -> r.keys().asSequence().associateWith { r.getInt(it) } } ?: emptyMap(),
                attachments = json.optJSONArray("attachments").mapObjects {
                    // Attachment URLs come relative and are made absolute with the server's
                    // address.
                    Attachment(it.getLong("id"), it.getString("kind"), it.getString("name"), it.getString("mime"), it.getLong("size"), server + it.getString("url"))
                },
            )
        }
        if (mutableState.value.conversation?.id == open.id) update { copy(messages = messages) }
    }

    /**
     * The default conversation is the one open when this is called; after sending, messages and
     * then the conversation list are reloaded.
     */
    private fun post(message: JSONObject, open: Conversation? = mutableState.value.conversation) {
        val conversation = open ?: return
        work {
            api("POST", "/api/conversations/${conversation.id}/messages", message)
            loadMessages()
            loadConversations()
        }
    }

    /**
     * The whole file goes inside the JSON as Base64 without line breaks, with an empty body text.
     */
    private fun sendFile(name: String, mime: String, kind: String, bytes: ByteArray, conversation: Conversation?) = post(
        JSONObject().put("body", "").put("attachment", JSONObject().put("name", name).put("mime", mime).put("kind", kind)
            .put("data", Base64.encodeToString(bytes, Base64.NO_WRAP))),
        conversation,
    )

    private fun update(change: AppUiState.() -> AppUiState) = mutableState.update(change)

    private fun notice(text: String, error: Boolean) = update { copy(notice = text, noticeError = error) }

    private fun tr(en: String, pl: String) = tr(mutableState.value, en, pl)

    private fun fillEverything() = tr("Fill in every field.", "Wypełnij wszystkie pola.")

    /**
     * Switches to the main dispatcher for callbacks that must run there.
     */
    private suspend fun onMain(block: () -> Unit) = withContext(Dispatchers.Main) { block() }

    /** Runs [block] off the main thread; a refusal or a failure ends in an error notice. */
    private fun work(block: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: ApiException) {
                // The server's own message is shown as it is.
                notice(e.message ?: "", true)
            } catch (e: Exception) {
                notice(tr("The server cannot be reached.", "Brak połączenia z serwerem."), true)
            }
        }
    }

    /** One call of the server's API; an answer of 400 or above throws [ApiException] with the server's message. */
    private fun api(method: String, path: String, body: JSONObject? = null): JSONObject {
        // Blocking I/O, so it is only called from coroutines on Dispatchers.IO.
        val connection = URL(server + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = 10_000
            connection.readTimeout = 20_000
            connection.setRequestProperty("Accept-Language", mutableState.value.language)
            token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                // The body is sent as UTF-8, matching the Content-Type.
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val status = connection.responseCode
            // An answer of 400 or above is read from errorStream; a missing or empty body becomes
            // an empty JSON object, so the error text falls back to "HTTP 401" and the like.
            val text = (if (status < 400) connection.inputStream else connection.errorStream)
                ?.bufferedReader()?.use { it.readText() }.orEmpty()
            val json = if (text.isBlank()) JSONObject() else JSONObject(text)
            // A body that is not JSON fails in the parser instead, which work() shows as an
            // unreachable server.
            if (status >= 400) throw ApiException(status, json.optString("error", "HTTP $status"))
            return json
        } finally {
            connection.disconnect()
        }
    }

    /**
     * The status lets callers react to 401 by dropping the session.
     */
    private class ApiException(val status: Int, message: String) : Exception(message)

    companion object {
        /** The setting that holds the server's address. */
        const val SERVER = "server"
        const val PRODUCTION_SERVER = "https://community.example"
        private const val TOKEN = "token"
        private const val LANGUAGE = "language"
        /**
         * The pause between poll rounds.
         */
        private const val POLL_MILLIS = 1_000L

        /** The compiled form of the bound reference `model::setLanguage`. */
        @JvmStatic
        fun handleTextInput(model: AppViewModel, text: String): Any {
            model.setLanguage(text)
            return Unit
        }
    }
}

/**
 * id, username and tag are required and throw when missing; empty avatar, relationship and
 * lastSeen become null, and role and level default to member and 1.
 */
private fun JSONObject.toProfile() = Profile(
    id = getLong("id"),
    username = getString("username"),
    tag = getString("tag"),
    role = optString("role", "member"),
    level = optInt("level", 1),
    totalXp = optInt("totalXp", 0),
    email = optString("email", ""),
    avatar = optString("avatar", "").ifEmpty { null },
    relationship = optString("relationship", "").ifEmpty { null },
    isOnline = optBoolean("online"),
    lastSeen = optString("lastSeen", "").ifEmpty { null },
)

/**
 * Missing participants, signals or ICE servers become empty lists; empty answeredAt and endedAt
 * become null.
 */
private fun JSONObject.toCall() = ChatCall(
    id = getLong("id"),
    conversationId = getLong("conversationId"),
    conversationTitle = getString("conversationTitle"),
    mode = getString("mode"),
    status = getString("status"),
    initiatorUserId = getLong("initiatorUserId"),
    viewerUserId = getLong("viewerUserId"),
    createdAt = getString("createdAt"),
    answeredAt = optString("answeredAt", "").ifEmpty { null },
    endedAt = optString("endedAt", "").ifEmpty { null },
    participants = optJSONArray("participants").mapObjects {
        CallParticipant(it.getLong("userId"), it.getString("username"), it.optString("avatarUrl", "").ifEmpty { null }, it.getString("status"))
    },
    signals = optJSONArray("signals").mapObjects { CallSignal(it.getLong("id"), it.getLong("fromUserId"), it.getString("type"), it.getJSONObject("payload")) },
    iceServers = optJSONArray("iceServers").mapObjects { server ->
        CallIceServer(server.getJSONArray("urls").let { urls -> List(urls.length()) { urls.getString(it) } },
            server.optString("username"), server.optString("credential"))
    },
)

/**
 * A null array gives an empty list; each element must be a JSON object, or getJSONObject throws.
 */
private fun <T> JSONArray?.mapObjects(convert: (JSONObject) -> T): List<T> =
    if (this == null) emptyList() else List(length()) { convert(getJSONObject(it)) }
