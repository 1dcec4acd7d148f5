/*
 * Click action that calls AppViewModel.refreshCaptcha each time it is invoked.
 */
package pl.wellario.darkwave

internal class RegisterRefreshCaptchaAction(private val model: AppViewModel) : () -> Unit {
    override fun invoke() {
        model.refreshCaptcha()
    }
}
