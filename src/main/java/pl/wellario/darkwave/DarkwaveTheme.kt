package pl.wellario.darkwave

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

/** The app's MaterialTheme: gold on ink. */
@Composable
fun DarkwaveTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = SignalGold,
            onPrimary = Ink,
            secondary = SignalGold,
            background = Ink,
            onBackground = Bone,
            surface = Panel,
            onSurface = Bone,
            surfaceVariant = PanelRaised,
            onSurfaceVariant = Muted,
            outline = Line,
            error = SignalRed,
        ),
        content = content,
    )
}
