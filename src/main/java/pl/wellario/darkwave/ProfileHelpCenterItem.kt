/*
 * Builds a help row with a fixed support caption. Clicking it opens a fixed help page through
 * openWeb, passing the state's language.
 */
package pl.wellario.darkwave

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun LazyItemScope.ProfileHelpCenterItem(
    state: AppUiState,
    context: Context,
) {
    val label = tr(state, "HELP CENTER", "CENTRUM POMOCY")
    val value = tr(state, "DARKWAVE SUPPORT", "POMOC DARKWAVE")
    // The lambda is rebuilt only when context or state changes.
    val action = remember(context, state) { { openHelpPage(context, state) } }
    SettingsRow("?", label, value, onClick = action)
}

private fun openHelpPage(context: Context, state: AppUiState) {
    openWeb(context, "https://vendor.example/pomoc", state.language)
}
