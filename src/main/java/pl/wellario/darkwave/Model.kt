package pl.wellario.darkwave

import org.webrtc.EglBase
import org.webrtc.VideoTrack

/**
 * The single snapshot of the screen state that AppViewModel emits. language is "en" or "pl"; splash holds while a
 * kept session is checked with the server; profile is null until signed in; conversation is the open one.
 */
data class AppUiState(
    val language: String = "en",
    val splash: Boolean = false,
    val profile: Profile? = null,
    val notice: String? = null,
    val noticeError: Boolean = false,
    val appUpdate: AppUpdate? = null,
    val captcha: Captcha? = null,
    val forum: List<ForumThread> = emptyList(),
    val contacts: List<Profile> = emptyList(),
    val requests: List<FriendRequest> = emptyList(),
    val searchResults: List<Profile> = emptyList(),
    val conversations: List<Conversation> = emptyList(),
    val conversation: Conversation? = null,
    val messages: List<ChatMessage> = emptyList(),
)

/**
 * A member of the community: the signed-in user, a contact, a search result or the other side of a request.
 * relationship is the member's relation to the user: "friends", "outgoing" (a request sent), "incoming", "self" or none.
 */
data class Profile(
    val id: Long,
    val username: String,
    val tag: String,
    val role: String = "member",
    val level: Int = 1,
    val totalXp: Int = 0,
    val email: String = "",
    val avatar: String? = null,
    val relationship: String? = null,
    val isOnline: Boolean = false,
    val lastSeen: String? = null,
)

/** An incoming friend request. */
data class FriendRequest(val id: Long, val user: Profile)

/** A forum thread, titled and written in both languages. */
data class ForumThread(
    val id: Long,
    val category: String,
    val pinned: Boolean,
    val titleEn: String,
    val titlePl: String,
    val bodyEn: String,
    val bodyPl: String,
    val author: String,
    val createdAt: String,
)

/** A conversation: "direct" with one friend, or a "group". */
data class Conversation(
    val id: Long,
    val kind: String,
    val title: String,
    val lastMessage: String = "",
    val unread: Int = 0,
    val muted: Boolean = false,
    val restricted: Boolean = false,
    val theme: String = "nocturne",
    val friend: Profile? = null,
)

/** A message of the open conversation; reactions count each emoji. */
data class ChatMessage(
    val id: Long,
    val sender: String,
    val body: String,
    val createdAt: String,
    val mine: Boolean,
    val reactions: Map<String, Int> = emptyMap(),
    val attachments: List<Attachment> = emptyList(),
)

/**
 * The call overlay's state: the call being set up or running, the phase of this device in it ("idle", "starting",
 * "incoming", "answering", "connecting", "active"), the error to show, the video tracks and the three toggles.
 */
data class NativeCallState(
    val call: ChatCall? = null,
    val phase: String = "idle",
    val error: String? = null,
    val localVideo: VideoTrack? = null,
    val remoteVideo: VideoTrack? = null,
    val eglContext: EglBase.Context? = null,
    val microphone: Boolean = true,
    val camera: Boolean = true,
    val speaker: Boolean = false,
)
