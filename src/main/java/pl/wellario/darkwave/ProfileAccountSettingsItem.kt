/*
 * Builds a settings row whose value is the profile's email. Clicking it opens a fixed web panel
 * page through openWeb, passing the state's language.
 */
package pl.wellario.darkwave

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun LazyItemScope.ProfileAccountSettingsItem(
    state: AppUiState,
    profile: Profile,
    context: Context,
) {
    val label = tr(state, "ACCOUNT SETTINGS", "USTAWIENIA KONTA")
    val value = profile.email
    // Keyed on context and state, so the click lambda is rebuilt only when one of them changes and
    // stays the same across other recompositions.
    val action = remember(context, state) { { openPanelPage(context, state) } }
    SettingsRow("⚙", label, value, onClick = action)
}

private fun openPanelPage(context: Context, state: AppUiState) {
    openWeb(context, "https://vendor.example/panel", state.language)
}
