/*
 * Builds a row that shows the public profile path for profile.username. Clicking it opens that
 * same path as a full web address through openWeb.
 */
package pl.wellario.darkwave

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun LazyItemScope.ProfilePublicProfileItem(
    state: AppUiState,
    profile: Profile,
    context: Context,
) {
    val label = tr(state, "PUBLIC PROFILE", "PROFIL PUBLICZNY")
    val value = "vendor.example/u/${profile.username}"
    // profile is also a key because the opened address embeds its username. Without it, the
    // remembered lambda would keep opening an earlier profile.
    val action = remember(context, profile, state) { { openProfilePage(context, profile, state) } }
    SettingsRow("◎", label, value, onClick = action)
}

private fun openProfilePage(context: Context, profile: Profile, state: AppUiState) {
    openWeb(context, "https://vendor.example/u/${profile.username}", state.language)
}
