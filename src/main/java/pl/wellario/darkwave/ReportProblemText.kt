/*
 * Renders the prompt asking the user to describe the problem, taking its text from tr with English
 * and Polish strings.
 */
package pl.wellario.darkwave

import androidx.compose.material3.Text

internal class ReportProblemText(private val state: AppUiState) : (J.l_2, Int) -> Unit {

    override fun invoke(p1: J.l_2, p2: Int) {
        if ((p2 and 3) == 2 && (p1 as J.q_2).y()) {
            p1.O()
            return
        }
        p1.compose { Text(tr(state, "Describe the problem", "Opisz problem")) }
    }
}
