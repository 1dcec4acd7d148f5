/*
 * Builds a destructive settings row whose click calls logout on the given AppViewModel.
 */
package pl.wellario.darkwave

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun LazyItemScope.ProfileSignOutItem(
    state: AppUiState,
    model: AppViewModel,
) {
    val label = tr(state, "SIGN OUT", "WYLOGUJ SIĘ")
    val subtitle = tr(state, "Close this private channel", "Zamknij prywatny kanał")
    // Keyed only on model, since the action uses neither state nor context.
    val action = remember(model) { { signOut(model) } }
    SettingsRow("×", label, subtitle, destructive = true, onClick = action)
}

private fun signOut(model: AppViewModel) {
    model.logout()
}
