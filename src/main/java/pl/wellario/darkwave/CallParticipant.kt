/*
 * Describes one call member; avatarUrl is optional, while status is required.
 */
package pl.wellario.darkwave

data class CallParticipant(
    val userId: Long,
    val username: String,
    val avatarUrl: String? = null,
    val status: String
)
