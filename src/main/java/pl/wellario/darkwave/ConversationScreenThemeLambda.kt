/*
 * Lays out five full-width theme buttons under Arrangement.Top and Alignment.Start, each labelled
 * through ConversationLabelButtonContent with its label, the conversation and its theme id. Each
 * button holds a remembered ThemeOptionClick built from model, the id and themeOpen. In the
 * companion, selectTheme forwards to applyTheme, which sends a "set-theme" chat action with the id
 * and then passes themeOpen and false to ConversationScreen$lambda$136.
 */
package pl.wellario.darkwave

import G.U0_2
import J.b0_2
import J.b_2
import R.j_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import u0.i_2

internal class ConversationScreenThemeLambda(
    private val state: AppUiState,
    private val model: AppViewModel,
    private val themeOpen: b0_2,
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
        val modifier = Modifier
        val measurePolicy = s.q_2.a(Arrangement.Top, Alignment.Start, composer, 0)
        val composerImpl = composer as J.q_2
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = composer.materialize(modifier)
        val nodeFactory = i_2.b
        // Emit the column layout node
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        b_2.r(composer, measurePolicy, i_2.e)
        b_2.r(composer, localMap, i_2.d)
        val setCompositeKeyHash = i_2.f
        // The hash is written when O is true or when I() differs from the hash read earlier; for
        // example, a stored 5 against a current 7 triggers the write.
        if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
            C.e_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        b_2.r(composer, materializedModifier, i_2.c)
        composerImpl.T(-1087373283)
        // Each pair holds a fixed theme id and its translated label, so only labels go through tr,
        // and the buttons are emitted in list order.
        val themes = listOf(
            f3.h_2("nocturne", tr(state, "Nocturne Archive", "Archiwum Nocturne")),
            f3.h_2("inferno", tr(state, "Inferno Relay", "Piekielny Przekaźnik")),
            f3.h_2("cold-signal", tr(state, "Cold Signal", "Zimny Sygnał")),
            f3.h_2("violet-void", tr(state, "Violet Void", "Fioletowa Pustka")),
            f3.h_2("ember-tape", tr(state, "Ember Tape", "Taśma Żaru")),
        ) as List<f3.h_2<*, *>>
        for (item in themes) {
            val theme = item.d as String
            val label = item.e as String
            composerImpl.T(-1746271574)
            // Remembered click handler, recreated when its inputs change
            val inputsChanged = composerImpl.i(model) or composerImpl.g(theme) or composerImpl.g(themeOpen)
            var onClick = composerImpl.I()
            // A new handler is also built when I() yields the very object J.k_2.a, compared by
            // identity.
            if (inputsChanged || onClick === J.k_2.a) {
                onClick = ThemeOptionClick(model, theme, themeOpen, 0)
                composerImpl.e0(onClick)
            }
            composerImpl.p(false)
            U0_2.f(
                onClick as () -> Unit,
                Modifier.fillMaxWidth(),
                false,
                null,
                null,
                null,
                j_2.d(368801237, ConversationLabelButtonContent(label, conversation, theme), composer),
                composer,
                805306416,
                508,
            )
        }
        composerImpl.p(false)
        composerImpl.p(true)
    }

    companion object {
        /**
         * Only reorders its arguments into applyTheme's order, theme before themeOpen, and returns
         * applyTheme's result.
         */
        @JvmStatic
        fun selectTheme(model: AppViewModel, themeOpen: b0_2, theme: String): f3.n_2 {
            return applyTheme(model, theme, themeOpen)
        }

        @JvmStatic
        private fun applyTheme(model: AppViewModel, theme: String, themeOpen: b0_2): f3.n_2 {
            // The chat action is sent first, so it always precedes the call that receives
            // themeOpen and false.
            model.chatAction("set-theme", theme = theme)
            `ConversationScreen$lambda$136`(themeOpen, false)
            return Unit
        }
    }
}
