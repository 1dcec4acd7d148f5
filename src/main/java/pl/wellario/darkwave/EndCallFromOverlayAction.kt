/*
 * A no-argument callback that calls endCall, the same as EndCallFromControlsAction.
 */
package pl.wellario.darkwave

internal class EndCallFromOverlayAction(
    private val receiver: AppViewModel
) : Function0<Unit> {
    override fun invoke(): Unit = receiver.endCall()
}
