/*
 * Shows the Delete for me text, using tr with state, unless the low two bits of count are 2 and
 * y() is true.
 */
package pl.wellario.darkwave

import J.l_2
import J.q_2
import androidx.compose.material3.Text

internal class DeleteForMeContent(private val state: AppUiState)

: (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, count: Int) {
        if (count and 3 == 2 && (composer as q_2).y()) {
            composer.O()

            return
        }

        composer.compose { Text(tr(state, "Delete for me", "Usuń u mnie")) }
    }
}
