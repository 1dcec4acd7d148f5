/*
 * Describes one WebRTC ICE server; username and credential default when omitted.
 */
package pl.wellario.darkwave

data class CallIceServer(val urls: List<String>, val username: String = "", val credential: String = "")
