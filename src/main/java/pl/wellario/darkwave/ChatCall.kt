/*
 * Gathers one call's state, its timestamps kept as strings, with related collections.
 */
package pl.wellario.darkwave

/**
 * answeredAt and endedAt stay null unless given; participants, signals and iceServers default to
 * empty lists.
 */
data class ChatCall(
    val id: Long,
    val conversationId: Long,
    val conversationTitle: String,
    val mode: String,
    val status: String,
    val initiatorUserId: Long,
    val viewerUserId: Long,
    val createdAt: String,
    val answeredAt: String? = null,
    val endedAt: String? = null,
    val participants: List<CallParticipant> = emptyList(),
    val signals: List<CallSignal> = emptyList(),
    val iceServers: List<CallIceServer> = emptyList()
)
