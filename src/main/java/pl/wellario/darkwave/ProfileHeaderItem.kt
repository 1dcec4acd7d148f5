/*
 * Renders the profile card for a lazy list: the avatar, the role in upper case, the username, tag
 * and level, then an XP bar and the total XP. The text comes from profile, and state supplies only
 * the language for the role name. The companion's xpProgress computes how full the bar is.
 */
package pl.wellario.darkwave

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

internal class ProfileHeaderItem(
    private val profile: Profile,
    private val state: AppUiState
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The border, gradient and 20dp padding are chained in that order, so the content sits
        // 20dp inside the cut-corner border. The gradient fades from dark red to Panel over the
        // first 700px.
        Column(
            modifier = Modifier.fillMaxWidth()
                .border(1.dp, SignalGold, CutCornerShape(topEnd = 28.dp, bottomStart = 28.dp))
                .background(Brush.verticalGradient(listOf(Color(0xFF42170F), Panel), endY = 700f))
                .padding(20.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Avatar(profile, large = true)
                // weight(1f) gives this column the width left beside the avatar. A long username
                // then ellipsizes on one line instead of pushing past the card.
                Column(modifier = Modifier.weight(1f).padding(start = 18.dp)) {
                    // Locale.ROOT makes the upper-casing the same whatever the device locale is.
                    Text(roleName(profile.role, state.language).uppercase(Locale.ROOT), color = SignalGold, fontSize = 8.sp, fontFamily = FontFamily.Monospace)
                    Text(profile.username, color = Bone, fontSize = 27.sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1)
                    Text("#${profile.tag} · LVL ${profile.level}", color = Muted, fontSize = 9.sp)
                }
            }
            Spacer(Modifier.height(18.dp))
            // The lambda form reads xpProgress while the bar is drawn.
            LinearProgressIndicator(
                progress = { xpProgress(profile) },
                modifier = Modifier.fillMaxWidth().height(5.dp),
                color = SignalGold,
                trackColor = Ink
            )
            Text("${profile.totalXp} XP", modifier = Modifier.align(Alignment.End).padding(top = 6.dp), color = SignalGold, fontSize = 8.sp)
        }
    }

    /**
     * For example, totalXp 2350 gives 350 / 1000f = 0.35. Any exact multiple of 1000 gives 0, an
     * empty bar. A negative totalXp leaves a negative remainder, which coerceIn raises to 0.
     */
    companion object {
        // Progress within the current block of 1000 XP.
        fun xpProgress(profile: Profile): Float = (profile.totalXp % 1000 / 1000f).coerceIn(0f, 1f)
    }
}
