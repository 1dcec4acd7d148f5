/*
 * Click action that asks AppViewModel.refreshCaptcha for a new captcha on every call.
 */
package pl.wellario.darkwave

internal class SignInRefreshCaptchaAction(private val model: AppViewModel) : () -> Unit {
    override fun invoke() {
        model.refreshCaptcha()
    }
}
