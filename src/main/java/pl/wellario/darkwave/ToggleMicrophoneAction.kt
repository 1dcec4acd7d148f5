/*
 * A no-argument callback that calls the view model's toggleCallMicrophone.
 */
package pl.wellario.darkwave

internal class ToggleMicrophoneAction(
    private val receiver: AppViewModel
) : Function0<Unit> {
    override fun invoke(): Unit = receiver.toggleCallMicrophone()
}
