/*
 * Placeholder text for the member search field, in Muted colour, with English and Polish wording
 * passed through tr.
 */
package pl.wellario.darkwave

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class FriendsScreenSearchPlaceholder(private val state: AppUiState) : (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) = p1!!.compose {
        Text(tr(state, "Search username or #tag", "Szukaj nicku lub #tagu"), color = Muted)
    }
}
