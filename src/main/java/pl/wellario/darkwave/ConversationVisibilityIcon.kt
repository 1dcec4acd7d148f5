/*
 * Shows the restriction state of a conversation as an Icon with no content description, choosing
 * its vector from conversation.restricted. visibilityIcon is a file-level cache shared by all
 * instances, so the custom vector is assembled by the first restricted render and reused
 * afterwards. The untyped invoke casts its arguments and forwards them to the typed one.
 */
package pl.wellario.darkwave

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The Visibility icon, built on first use. */
private var visibilityIcon: ImageVector? = null

/**
 * Restricted conversations show the Visibility vector built below. All other conversations show
 * Icons.Rounded.VisibilityOff.
 */
internal class ConversationVisibilityIcon(
    private val conversation: Conversation,
) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as J.l_2, (o1 as Number).toInt())
        return Unit
    }

    fun invoke(composer: J.l_2, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 3) == 2) {
            val composerImpl = composer as J.q_2
            if (composerImpl.y()) {
                composerImpl.O()
                return
            }
        }
        var icon: ImageVector?
        if (conversation.restricted) {
            // Cached vector, built on first use
            icon = visibilityIcon
            if (icon == null) {
                // The vector is a 24 dp square over a 24 by 24 viewport, so one path unit equals
                // one dp.
                val iconBuilder = ImageVector.Builder("Rounded.Visibility", 24.dp, 24.dp, 24f, 24f)
                val fill = SolidColor(Color.Black)
                // Three runs of calls follow, each ending with d(), and all are written into this
                // one path, whose a field is added below.
                val path = L3.n_2(1)
                path.k(12.0f, 4.0f)
                path.e(7.0f, 4.0f, 2.73f, 7.11f, 1.0f, 11.5f)
                path.e(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f)
                path.m(9.27f, -3.11f, 11.0f, -7.5f)
                path.e(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f)
                path.d()
                path.k(12.0f, 16.5f)
                path.f(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                path.m(2.24f, -5.0f, 5.0f, -5.0f)
                path.m(5.0f, 2.24f, 5.0f, 5.0f)
                path.m(-2.24f, 5.0f, -5.0f, 5.0f)
                path.d()
                path.k(12.0f, 8.5f)
                path.f(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                path.m(1.34f, 3.0f, 3.0f, 3.0f)
                path.m(3.0f, -1.34f, 3.0f, -3.0f)
                path.m(-1.34f, -3.0f, -3.0f, -3.0f)
                path.d()
                iconBuilder.addPath(path.a, fill = fill)
                icon = iconBuilder.build()
                // After this store, later restricted renders skip the builder because the cache is
                // no longer null.
                visibilityIcon = icon
            }
        } else {
            // Non-restricted conversations never read or write the cache.
            icon = Icons.Rounded.VisibilityOff
        }
        composer.compose { Icon(icon, null) }
    }
}
