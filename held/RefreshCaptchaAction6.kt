package pl.wellario.darkwave

/**
 * Same behaviour as the other refresh action: it only calls refreshCaptcha.
 */
private class RefreshCaptchaAction6(private val model: AppViewModel) : () -> Unit {
    override fun invoke() {
        model.refreshCaptcha()
    }
}
