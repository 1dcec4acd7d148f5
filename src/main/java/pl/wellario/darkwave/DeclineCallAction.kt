/*
 * A no-argument callback that calls the view model's declineCall.
 */
package pl.wellario.darkwave

internal class DeclineCallAction(
    private val receiver: AppViewModel
) : Function0<Unit> {
    override fun invoke(): Unit = receiver.declineCall()
}
