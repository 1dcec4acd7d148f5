/*
 * A no-argument callback that calls the view model's endCall.
 */
package pl.wellario.darkwave

internal class EndCallFromControlsAction(
    private val receiver: AppViewModel
) : Function0<Unit> {
    override fun invoke(): Unit = receiver.endCall()
}
