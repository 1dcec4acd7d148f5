/*
 * A no-argument callback that calls the view model's toggleCallCamera.
 */
package pl.wellario.darkwave

internal class ToggleCameraAction(
    private val receiver: AppViewModel
) : Function0<Unit> {
    override fun invoke(): Unit = receiver.toggleCallCamera()
}
