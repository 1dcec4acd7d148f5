package pl.wellario.darkwave

import androidx.compose.runtime.MutableState

/** The click of a theme in the picker (kind 0): it sets the theme and closes the picker. */
internal class ThemeOptionClick(
    private val model: AppViewModel,
    private val theme: String,
    private val themeOpen: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) ConversationScreenThemeLambda.selectTheme(model, themeOpen, theme)
    }
}
