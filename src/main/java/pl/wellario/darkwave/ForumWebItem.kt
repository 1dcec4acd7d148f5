/*
 * Draws a full-width button that opens the forum in a browser through MainActivityKt.openWeb. The
 * button's click lambda is remembered and rebuilt only when context or state changes. Its content
 * is a forum icon, an 8 dp gap and a translated label. The icon is a vector built from path
 * commands on first use and kept in a companion cache shared by all instances.
 */
package pl.wellario.darkwave

import G.U0_2
import G.j1_2
import J.k_2
import J.l_2
import J.q_2
import R.j_2
import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Implements the item-lambda shape (u.c_2, l_2, Int) -> Unit, so it can be handed to a list as one
 * item; context is needed to launch the browser.
 */
class ForumWebItem(
    private val context: Context,
    private val state: AppUiState,
) : (u.c_2, l_2, Int) -> Unit {

    private companion object {
        /**
         * Opens a fixed forum address and passes the state's language to openWeb along with it.
         */
        private fun openForumWeb(context: Context, state: AppUiState) {
            MainActivityKt.openWeb(context, "https://community.example/forum", state.language)
        }

        /**
         * Lives in the companion, so one icon is shared by every ForumWebItem; it stays null until
         * forumIcon is first read.
         */
        private var forumIconCache: ImageVector? = null

        // Built once and cached in forumIconCache
        private val forumIcon: ImageVector
            get() {
                var icon = forumIconCache
                if (icon == null) {
                    // The size is 24 dp square and the viewport is 24 by 24, so one path unit maps
                    // to one dp.
                    val builder = ImageVector.Builder("Rounded.Forum", 24.dp, 24.dp, 24f, 24f)
                    val fill = SolidColor(Color.Black)
                    // The commands below form two runs, each ending in d(); path.a, holding both
                    // runs, is added as one path with a solid black fill.
                    val path = L3.n_2(1)
                    path.k(20.0f, 6.0f)
                    path.h(-1.0f)
                    path.p(8.0f)
                    path.f(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                    path.i(6.0f, 15.0f)
                    path.p(1.0f)
                    path.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.h(10.0f)
                    path.j(4.0f, 4.0f)
                    path.i(22.0f, 8.0f)
                    path.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.d()
                    path.k(17.0f, 11.0f)
                    path.i(17.0f, 4.0f)
                    path.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.i(4.0f, 2.0f)
                    path.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.p(13.0f)
                    path.j(4.0f, -4.0f)
                    path.h(9.0f)
                    path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.d()
                    builder.addPath(path.a, fill = fill)
                    icon = builder.build()
                    forumIconCache = icon
                }

                return icon
            }
    }

    override fun invoke(
        itemScope: u.c_2,
        composer: l_2,
        changed: Int,
    ) {
        // When (changed and 0x11) equals 16 and y() is true, O() is called and the button is not
        // drawn.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.y()) {
                composerImpl.O()
                return
            }
        }
        val modifier = Modifier.fillMaxWidth().height(48.dp)
        val colors = composer.compose { ButtonDefaults.buttonColors(containerColor = SignalGold, contentColor = Ink) }
        val shape = CutCornerShape(topEnd = 14.dp)
        val composerImpl = composer as q_2
        composerImpl.T(-1633490746)
        // Uses or rather than ||, so i() runs for both context and state on every pass; the lambda
        // is rebuilt if either reports true or none is stored yet.
        val inputsChanged = composerImpl.i(context) or composerImpl.i(state)
        var onClick = composerImpl.I()
        if (inputsChanged || onClick === k_2.a) {
            onClick = { openForumWeb(context, state) }
            composerImpl.e0(onClick)
        }
        composerImpl.p(false)

        // Receives the remembered onClick, a modifier of full width and 48 dp height, a shape with
        // only the top-end corner cut by 14 dp, and SignalGold/Ink colors.
        U0_2.b(
            onClick as () -> Unit,
            modifier,
            false,
            shape,
            colors,
            null,
            null,
            null,
            j_2.d(
                38623657,
                { _: s.P_2, contentComposer: l_2, contentChanged: Int ->
                    if ((contentChanged and 0x11) == 16) {
                        val contentComposerImpl = contentComposer as q_2
                        if (contentComposerImpl.y()) {
                            contentComposerImpl.O()
                            return@d
                        }
                    }
                    contentComposer.compose { Icon(forumIcon, null) }
                    contentComposer.compose { Spacer(Modifier.width(8.dp)) }
                    // The label is chosen by tr from state and drawn in FontWeight.Black.
                    val label = MainActivityKt.tr(state, "OPEN FULL FORUM TOOLS", "OTWÓRZ PEŁNE FORUM")
                    val fontWeight = FontWeight.Black
                    j1_2.b(
                        label,
                        null,
                        0L,
                        a.a_2.x(9),
                        fontWeight,
                        null,
                        0L,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        contentComposer,
                        199680,
                        0,
                        131030,
                    )
                },
                composerImpl,
            ),
            composerImpl,
            805306416,
            484,
        )
    }
}
