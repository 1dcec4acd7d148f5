/*
 * Holds one chat call that may be absent, since call is nullable.
 */
package pl.wellario.darkwave

data class CallEnvelope(val call: ChatCall?)
