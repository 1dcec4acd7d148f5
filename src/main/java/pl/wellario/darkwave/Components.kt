/*
 * Holds small stateless building blocks shared by the app's screens: the logo, the language
 * switch, section headings, the empty state, settings rows and member avatars. Each takes plain
 * values and callbacks and keeps nothing of its own, so the caller owns the chosen language, what
 * a click does and which profile is shown. They draw with the app's palette colours, with gold
 * marking the active or highlighted part.
 */
package pl.wellario.darkwave

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The Darkwave logo. */
@Composable
fun BrandMark(modifier: Modifier = Modifier) {
    Image(painterResource(R.drawable.app_icon_brand), contentDescription = "Darkwave", modifier = modifier)
}

/** The EN/PL switch; the chosen language is gold. */
@Composable
fun LanguageToggle(language: String, onLanguageChange: (String) -> Unit) {
    Row {
        // Only these two codes are offered; a language outside the list leaves both buttons muted.
        for (code in listOf("en", "pl")) {
            // A click only reports the code; the highlight changes when the caller passes the new
            // language back in.
            TextButton(onClick = { onLanguageChange(code) }) {
                Text(
                    code.uppercase(),
                    color = if (code == language) SignalGold else Muted,
                    fontSize = 10.sp,
                    fontWeight = if (code == language) FontWeight.Bold else FontWeight.Normal,
                    fontFamily = FontFamily.Monospace,
                )
            }
        }
    }
}

/** A section's heading: a small kicker line over a big title. */
@Composable
fun SectionTitle(kicker: String, title: String) {
    Column(Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 18.dp)) {
        Text(kicker, color = SignalGold, fontSize = 8.sp, fontFamily = FontFamily.Monospace, letterSpacing = 1.sp)
        Text(title, color = Bone, fontSize = 30.sp, fontWeight = FontWeight.Black)
    }
}

/** What a list shows when it has nothing: a glyph, a heading and a hint. */
@Composable
fun EmptyState(glyph: String, title: String, message: String) {
    Column(Modifier.fillMaxWidth().padding(vertical = 40.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(glyph, color = SignalGold, fontSize = 34.sp)
        Text(title, modifier = Modifier.padding(top = 12.dp), color = Bone, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Text(message, modifier = Modifier.padding(top = 6.dp), color = Muted, fontSize = 11.sp, textAlign = TextAlign.Center)
    }
}

/** A settings row: a glyph, the label over its value; red when it ends something. */
@Composable
fun SettingsRow(icon: String, label: String, value: String, destructive: Boolean = false, onClick: () -> Unit) {
    // The top padding sits outside the border to space rows apart, while the inner 14dp padding
    // comes after clickable, so the whole padded panel is the touch target.
    Row(
        Modifier.fillMaxWidth().padding(top = 10.dp).border(1.dp, Line).background(Panel).clickable(onClick = onClick).padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The glyph gets a fixed 28dp box so labels line up across rows whatever the glyph's
        // width.
        Text(icon, modifier = Modifier.size(28.dp), color = if (destructive) SignalRed else SignalGold, fontSize = 18.sp)
        // weight(1f) takes the leftover width, pushing the chevron to the end and letting a long
        // value ellipsize on one line.
        Column(Modifier.weight(1f)) {
            Text(label, color = if (destructive) SignalRed else Bone, fontSize = 11.sp, fontWeight = FontWeight.Bold)
            Text(value, color = Muted, fontSize = 9.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        Text("›", color = Muted, fontSize = 16.sp)
    }
}

/** A member's avatar: the first letter of the name on a disc (avatars are not fetched). */
@Composable
fun Avatar(profile: Profile, large: Boolean = false) {
    // Large avatars are 64dp with 26sp text, normal ones 40dp with 16sp.
    val size = if (large) 64.dp else 40.dp
    Box(Modifier.size(size).background(PanelRaised, CircleShape).border(1.dp, SignalGold, CircleShape), contentAlignment = Alignment.Center) {
        // The first character, upper-cased: "alice" gives "A"; an empty username gives an empty
        // string, leaving a bare disc.
        Text(profile.username.take(1).uppercase(), color = SignalGold, fontSize = if (large) 26.sp else 16.sp, fontWeight = FontWeight.Bold)
    }
}
