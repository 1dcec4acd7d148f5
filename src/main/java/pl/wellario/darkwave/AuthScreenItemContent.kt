/*
 * Draws the top item of a lazy list: a row with the brand mark, the DARKWAVE title and a subtitle,
 * and a language toggle, followed by a 22dp spacer. The language comes from AppUiState, and toggle
 * changes go to AppViewModel.setLanguage. The subtitle goes through t as an English and a Polish
 * text.
 */
package pl.wellario.darkwave

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class AuthScreenItemContent(
    private val state: AppUiState,
    private val model: AppViewModel,
    private val t: (String, String) -> String
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Caps the header at 520dp wide while still filling narrower screens.
        Row(
            modifier =
                Modifier
                    .widthIn(max = 520.dp)
                    .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BrandMark(
                modifier =
                    Modifier
                        .size(46.dp)
            )
            // weight(1f) gives the title column all the width left beside the fixed 46dp mark and
            // the toggle.
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(start = 11.dp)
            ) {
                Text("DARKWAVE", color = Bone, fontSize = 24.sp, fontWeight = FontWeight.Black)
                Text(
                    t("MOBILE ACCESS / 02:17", "DOST\u0118P MOBILNY / 02:17"),
                    color = SignalGold,
                    fontSize = 8.sp,
                    fontFamily = FontFamily.Monospace
                )
            }
            val language = state.language
            // Remembered per model so that LanguageToggle receives the same bound reference across
            // recompositions.
            val onLanguageChange = remember(model) { model::setLanguage }
            LanguageToggle(language, onLanguageChange)
        }
        Spacer(modifier = Modifier.height(22.dp))
    }
}
