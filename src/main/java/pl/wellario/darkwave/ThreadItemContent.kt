/*
 * Renders one forum thread as a card in a lazy list. The index picks the thread from items, then a
 * bordered gradient column shows the category and status, the title, a body cut to five lines, a
 * divider and an author and date footer. Thread text is chosen by state.language, and tr gets
 * paired English and Polish labels.
 */
package pl.wellario.darkwave

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyItemScope
import java.util.Locale

internal class ThreadItemContent(private val items: List<ForumThread>, private val state: AppUiState) : (LazyItemScope, Int, Composer?, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, index: Int, p3: Composer?, p4: Int) = p3!!.compose {
        // An index outside items throws IndexOutOfBoundsException, so the list's item count must
        // match items.size.
        val thread = items[index]
        // The gradient ends at Offset.Infinite, so it runs from the card's top-left corner to its
        // bottom-right corner.
        Column(
            Modifier
                .fillMaxWidth()
                .border(1.dp, Line, CutCornerShape(topEnd = 18.dp))
                .background(Brush.linearGradient(listOf(PanelRaised, Ink), start = Offset.Zero, end = Offset.Infinite))
                .padding(15.dp),
        ) {
            // Locale.ROOT keeps the uppercasing independent of the device locale. A pinned thread
            // gets a red PINNED badge and any other thread a muted LIVE one.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) { Text(forumCategory(thread.category, state.language).uppercase(Locale.ROOT), color = SignalGold, fontSize = 8.sp, fontFamily = FontFamily.Monospace); Text(if (thread.pinned) tr(state, "PINNED", "PRZYPIĘTY") else tr(state, "LIVE", "AKTYWNY"), color = if (thread.pinned) SignalRed else Muted, fontSize = 7.sp) }
            // Localized title and body, falling back to the other language when blank.
            Text(if (state.language == "pl") thread.titlePl.ifBlank { thread.titleEn } else thread.titleEn.ifBlank { thread.titlePl }, Modifier.padding(vertical = 10.dp), color = Bone, fontSize = 23.sp, fontWeight = FontWeight.Black, lineHeight = 24.sp)
            // Uses the same fallback as the title: any language other than "pl" reads the English
            // body first, and long bodies end in an ellipsis after five lines.
            Text(if (state.language == "pl") thread.bodyPl.ifBlank { thread.bodyEn } else thread.bodyEn.ifBlank { thread.bodyPl }, color = Muted, fontSize = 12.sp, lineHeight = 18.sp, overflow = TextOverflow.Ellipsis, maxLines = 5)
            HorizontalDivider(Modifier.padding(vertical = 11.dp), color = Line)
            // take(10) keeps the first ten characters of createdAt, or the whole string if it is
            // shorter.
            Text("${thread.author} / ${thread.createdAt.take(10)}", color = SignalGold.copy(alpha = .7f), fontSize = 7.sp, fontFamily = FontFamily.Monospace)
        }
    }
}
