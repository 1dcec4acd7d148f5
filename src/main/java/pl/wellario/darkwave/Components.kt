package pl.wellario.darkwave

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
        for (code in listOf("en", "pl")) {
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
