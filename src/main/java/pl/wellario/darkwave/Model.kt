package pl.wellario.darkwave

/**
 * The single snapshot of the screen state that AppViewModel emits. language is "en" or "pl"; splash holds while a
 * kept session is checked with the server; profile is null until signed in.
 */
data class AppUiState(
    val language: String = "en",
    val splash: Boolean = false,
    val profile: Profile? = null,
    val notice: String? = null,
    val noticeError: Boolean = false,
    val appUpdate: AppUpdate? = null,
    val captcha: Captcha? = null,
)

/** A member of the community: the signed-in user, a contact, a search result or the other side of a request. */
data class Profile(
    val id: Long,
    val username: String,
    val tag: String,
    val role: String = "member",
    val level: Int = 1,
    val totalXp: Int = 0,
    val email: String = "",
    val avatar: String? = null,
)

/** The call overlay's state: the call being set up or running, and the phase of this device in it. */
data class NativeCallState(
    val call: ChatCall? = null,
    val phase: String = "idle",
)
