/*
 * Carries one call signal, keeping its payload as unparsed org.json JSONObject.
 */
package pl.wellario.darkwave

import org.json.JSONObject

data class CallSignal(val id: Long, val fromUserId: Long, val type: String, val payload: JSONObject)
