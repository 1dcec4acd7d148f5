/*
 * Shows the profile section title, passing tr an English and a Polish version of each string.
 */
package pl.wellario.darkwave

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ProfileTitleItem(
    private val state: AppUiState
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        SectionTitle(tr(state, "DW_IDENTITY / PRIVATE", "DW_TOŻSAMOŚĆ / PRYWATNA"), tr(state, "YOUR PROFILE", "TWÓJ PROFIL"))
    }
}
