/*
 * Shows the current notice from AppUiState as a full-width monospace block, and noticeError
 * switches both its background and its text colour.
 */
package pl.wellario.darkwave

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class AuthNoticeContent(private val state: AppUiState) {
    @Composable
    operator fun invoke() {
        // A null notice still draws the coloured block, only with empty text. The first padding is
        // a 14dp gap outside the background; the second comes after it, so the 12dp inset is
        // coloured.
        Text(
            text = state.notice.orEmpty(),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp)
                    .background(Color(if (state.noticeError) 0xFF2B100C else 0xFF102116))
                    .padding(12.dp),
            color = if (state.noticeError) Color(0xFFFF8B79) else Success,
            fontSize = 9.sp,
            fontFamily = FontFamily.Monospace,
            lineHeight = 14.sp
        )
    }
}
