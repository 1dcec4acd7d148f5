/*
 * Shows the notification state of a conversation as an Icon with no content description, choosing
 * between two vectors from conversation.muted. The muted branch draws on notificationsActiveIcon,
 * a file-level cache shared by every instance of this class, so the custom vector is assembled
 * once and then reused by all later muted renders. The untyped invoke only casts its two arguments
 * and forwards them to the typed one.
 */
package pl.wellario.darkwave

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.NotificationsOff
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The NotificationsActive icon, built on first use. */
private var notificationsActiveIcon: ImageVector? = null

/**
 * The icon follows the mute flag. A muted conversation shows the NotificationsActive vector built
 * below, and an unmuted one shows Icons.Rounded.NotificationsOff.
 */
internal class ConversationNotificationsIcon(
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
        // Every branch assigns icon before the Icon call, so a non-null vector always reaches it.
        var icon: ImageVector?
        if (conversation.muted) {
            // Cached vector, built on first use
            icon = notificationsActiveIcon
            if (icon == null) {
                // The vector is 24 by 24 dp over a 24 by 24 viewport, so each path coordinate unit
                // maps to one dp.
                val iconBuilder = ImageVector.Builder("Rounded.NotificationsActive", 24.dp, 24.dp, 24f, 24f)
                val fill = SolidColor(Color.Black)
                // The calls below fall into four runs, each ending with d(), and all of them feed
                // this one path object that is later passed to addPath.
                val path = L3.n_2(1)
                path.k(18.0f, 16.0f)
                path.p(-5.0f)
                path.f(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f)
                path.i(13.5f, 4.0f)
                path.f(0.0f, -0.83f, -0.68f, -1.5f, -1.51f, -1.5f)
                path.l(10.5f, 3.17f, 10.5f, 4.0f)
                path.p(0.68f)
                path.e(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f)
                path.p(5.0f)
                path.j(-1.3f, 1.29f)
                path.f(-0.63f, 0.63f, -0.19f, 1.71f, 0.7f, 1.71f)
                path.h(13.17f)
                path.f(0.89f, 0.0f, 1.34f, -1.08f, 0.71f, -1.71f)
                path.i(18.0f, 16.0f)
                path.d()
                path.k(11.99f, 22.0f)
                path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.h(-4.0f)
                path.f(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                path.d()
                path.k(6.77f, 4.73f)
                path.f(0.42f, -0.38f, 0.43f, -1.03f, 0.03f, -1.43f)
                path.f(-0.38f, -0.38f, -1.0f, -0.39f, -1.39f, -0.02f)
                path.e(3.7f, 4.84f, 2.52f, 6.96f, 2.14f, 9.34f)
                path.f(-0.09f, 0.61f, 0.38f, 1.16f, 1.0f, 1.16f)
                path.f(0.48f, 0.0f, 0.9f, -0.35f, 0.98f, -0.83f)
                path.f(0.3f, -1.94f, 1.26f, -3.67f, 2.65f, -4.94f)
                path.d()
                path.k(18.6f, 3.28f)
                path.f(-0.4f, -0.37f, -1.02f, -0.36f, -1.4f, 0.02f)
                path.f(-0.4f, 0.4f, -0.38f, 1.04f, 0.03f, 1.42f)
                path.f(1.38f, 1.27f, 2.35f, 3.0f, 2.65f, 4.94f)
                path.f(0.07f, 0.48f, 0.49f, 0.83f, 0.98f, 0.83f)
                path.f(0.61f, 0.0f, 1.09f, -0.55f, 0.99f, -1.16f)
                path.f(-0.38f, -2.37f, -1.55f, -4.48f, -3.25f, -6.05f)
                path.d()
                // path.a is read only after the last run, so every segment above ends up in the
                // single added path with the black fill.
                iconBuilder.addPath(path.a, fill = fill)
                icon = iconBuilder.build()
                // Storing the built vector means the builder above runs only while the cache is
                // still null.
                notificationsActiveIcon = icon
            }
        } else {
            // Unmuted conversations use the library's rounded NotificationsOff icon and never
            // touch the cache.
            icon = Icons.Rounded.NotificationsOff
        }
        composer.compose { Icon(icon, null) }
    }
}
