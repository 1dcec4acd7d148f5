/*
 * Wraps an AppViewModel receiver as a no-argument function whose invoke calls clearNotice() on it.
 */
package pl.wellario.darkwave

import kotlin.jvm.internal.j_2

internal class ClearNoticeAction(receiver: Any?) : j_2(0, 0, AppViewModel::class.java, receiver, "clearNotice", "clearNotice()V"), () -> Unit {
    override fun invoke() {
        (receiver as AppViewModel).clearNotice()
    }
}
