/*
 * A no-argument callback that calls the view model's toggleCallSpeaker.
 */
package pl.wellario.darkwave

internal class ToggleSpeakerAction(
    private val receiver: AppViewModel
) : Function0<Unit> {
    override fun invoke(): Unit = receiver.toggleCallSpeaker()
}
