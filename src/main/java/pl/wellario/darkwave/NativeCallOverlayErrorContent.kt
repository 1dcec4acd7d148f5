/*
 * Draws the call overlay's error banner, a full-width row with a dark red fill and red border that
 * holds an error icon and the message. It extends AnimatedVisibilityScope, so it can be invoked
 * only inside AnimatedVisibility content, which shows and hides it with animation.
 */
package pl.wellario.darkwave

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class NativeCallOverlayErrorContent(
    private val error: String?
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The order of the modifiers matters here. The first padding leaves a 16dp gap above the
        // banner, outside its fill and border. The last padding insets the icon and text 12dp
        // inside them.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 16.dp)
                .background(Color(0xFF32110C))
                .border(1.dp, SignalRed)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Rounded.ErrorOutline, null, modifier = Modifier.size(18.dp), tint = SignalRed)
            // A null error is shown as empty text, so the banner keeps its layout.
            Text(error ?: "", modifier = Modifier.padding(start = 9.dp), color = Bone, fontSize = 9.sp, lineHeight = 14.sp)
        }
    }
}
