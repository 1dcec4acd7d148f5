/*
 * Renders the app's root as a composable lambda. It reads the UI state through stateDelegate and
 * picks one of three screen keys, "splash", "auth" or "home". That key goes to an animated content
 * call, which maps it back to Splash, AuthScreen or HomeScreen and animates changes with the
 * transform built in the companion. After that it draws UpdatePrompt when appUpdate is set. It
 * draws NativeCallOverlay when the call state from callStateDelegate has a call or a "starting" or
 * "answering" phase. Each T(...) group is closed by a p(false) before the next one opens, and the
 * final p(true) comes last.
 */
package pl.wellario.darkwave

import J.V0_2
import J.b_2
import J.k_2
import J.l_2
import J.q_2
import R.j_2
import l.A_2
import l.W_2
import l.Y_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/**
 * Implements the (l_2, Int) -> Unit function type, so an instance can be passed wherever that
 * lambda shape is expected; stateDelegate supplies the app state and callStateDelegate the call
 * state.
 */
internal class DarkwaveAppContent(
    private val model: AppViewModel,
    private val stateDelegate: V0_2,
    private val callStateDelegate: V0_2,
) : (l_2, Int) -> Unit {

    companion object {
        /**
         * Integer division truncates toward zero: 800 gives 100, 803 gives 100, and any value from
         * 0 to 7 gives 0.
         */
        fun slideInOffset(it: Int): Int {
            return it / 8
        }

        /**
         * Negates before dividing, so 800 gives -100; the exit slide moves the opposite way to the
         * enter slide.
         */
        fun slideOutOffset(it: Int): Int {
            return -it / 8
        }

        /**
         * Enter is a fade-in plus a slide using slideInOffset, and exit is a fade-out plus a slide
         * using slideOutOffset; the scope argument is not read.
         */
        fun createContentTransform(contentTransformScope: l.l_2): A_2 {
            val fadeIn = l.G_2.a(null, 3)
            val slideInOffsetLambda = { it: Int -> slideInOffset(it) }
            val one = 1L
            // Packs (1, 1) as an offset threshold
            val packedOffset = (one and 0xffffffffL) or (one shl 32)
            // Both slide specs are built from the same packedOffset value, so enter and exit get
            // identical settings apart from direction.
            val slideInSpec = m.e_2.j(1, R0.j_2(packedOffset))
            val slideIn = T.c_2(slideInOffsetLambda, 5)
            val enter = fadeIn.a(l.L_2(Y_2(null, W_2(slideIn, slideInSpec), null, null, null, 61)))
            val fadeOut = l.G_2.b(null, 3)
            val slideOutOffsetLambda = { it: Int -> slideOutOffset(it) }
            val slideOutSpec = m.e_2.j(1, R0.j_2(packedOffset))
            val slideOut = T.c_2(slideOutOffsetLambda, 6)
            val exit = fadeOut.a(l.M_2(Y_2(null, W_2(slideOut, slideOutSpec), null, null, null, 61)))
            return A_2(enter, exit)
        }
    }

    override fun invoke(
        composer: l_2,
        changed: Int,
    ) {
        val composerImpl = composer as q_2
        // Only when (changed and 3) equals 2 and y() returns true does the body stop here after
        // O(); every other changed value runs the full body.
        if ((changed and 3) == 2) {
            if (composerImpl.y()) {
                composerImpl.O()
                return
            }
        }
        val fillMaxSize = Modifier.fillMaxSize()
        val measurePolicy = s.n_2.d(Alignment.TopStart, false)
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val modifier = composer.materialize(fillMaxSize)
        val constructor = u0.i_2.b
        val applier = composerImpl.a
        composerImpl.X()
        // When O is set, the node is created with l(constructor); otherwise h0() is called
        // instead.
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.h0()
        }
        b_2.r(composer, measurePolicy, u0.i_2.e)
        b_2.r(composer, localMap, u0.i_2.d)
        val setCompositeKeyHash = u0.i_2.f
        // t(...) runs when O is set or when I() differs from the compoundKeyHash read at the start
        // of this call.
        if (composerImpl.O || composerImpl.I() != compoundKeyHash) {
            C.e_2.t(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
        }
        b_2.r(composer, modifier, u0.i_2.c)

        // Order decides ties: splash true always wins, even with a null profile, and "home" needs
        // splash false and a non-null profile.
        val screen = when {
            MainActivityKt.`DarkwaveApp$lambda$0`(stateDelegate).splash -> "splash"
            MainActivityKt.`DarkwaveApp$lambda$0`(stateDelegate).profile == null -> "auth"
            else -> "home"
        }

        // The transition lambda is built once: only while I() still returns the k_2.a sentinel is
        // a new one created and stored with e0, so later passes reuse it.
        composerImpl.T(1849434622)
        var transitionSpec = composerImpl.I()
        val empty = k_2.a
        if (transitionSpec === empty) {
            transitionSpec = { scope: l.l_2 -> createContentTransform(scope) }
            composerImpl.e0(transitionSpec)
        }
        composerImpl.p(false)

        androidx.compose.animation.a_2.a(
            screen,
            null,
            transitionSpec as (l.l_2) -> A_2,
            null,
            "darkwave-screen",
            null,
            j_2.d(
                -1893566948,
                { _: l.j_2, page: String, pageComposer: l_2, _: Int ->
                    val pageComposerImpl = pageComposer as q_2
                    // Each page branch opens its own T group with a distinct key and closes it
                    // with p(false), so the three screens never share a group.
                    if (page == "splash") {
                        pageComposerImpl.T(1348298802)
                        MainActivityKt.Splash(
                            MainActivityKt.`DarkwaveApp$lambda$0`(stateDelegate).language,
                            pageComposer,
                            0,
                        )
                        pageComposerImpl.p(false)
                    } else if (page == "auth") {
                        pageComposerImpl.T(1348300500)
                        MainActivityKt.AuthScreen(
                            MainActivityKt.`DarkwaveApp$lambda$0`(stateDelegate),
                            model,
                            pageComposer,
                            0,
                        )
                        pageComposerImpl.p(false)
                    } else {
                        pageComposerImpl.T(1348302196)
                        MainActivityKt.HomeScreen(
                            MainActivityKt.`DarkwaveApp$lambda$0`(stateDelegate),
                            model,
                            pageComposer,
                            0,
                        )
                        pageComposerImpl.p(false)
                    }
                },
                composer,
            ),
            composer,
            1597824,
            42,
        )

        val appUpdate = MainActivityKt.`DarkwaveApp$lambda$0`(stateDelegate).appUpdate
        // This T/p(false) pair wraps the update prompt whether or not it is drawn, so the group
        // structure stays the same.
        composerImpl.T(-1750941776)
        if (appUpdate != null) {
            val language = MainActivityKt.`DarkwaveApp$lambda$0`(stateDelegate).language
            composerImpl.T(5004770)
            // The dismiss handler is a bound reference to model.dismissUpdate; it is rebuilt only
            // when i(model) reports true or nothing is stored yet.
            val modelChanged = composerImpl.i(model)
            var onDismiss = composerImpl.I()
            if (modelChanged || onDismiss === empty) {
                onDismiss = model::dismissUpdate
                composerImpl.e0(onDismiss)
            }
            composerImpl.p(false)
            MainActivityKt.UpdatePrompt(appUpdate, language, onDismiss as () -> Unit, composer, 0)
        }
        composerImpl.p(false)

        composerImpl.T(-1750939273)
        // A non-null call shows the overlay whatever the phase, and a phase of "starting" or
        // "answering" shows it even while call is null.
        if (MainActivityKt.`DarkwaveApp$lambda$1`(callStateDelegate).call != null ||
            listOf("starting", "answering").contains(MainActivityKt.`DarkwaveApp$lambda$1`(callStateDelegate).phase)
        ) {
            MainActivityKt.NativeCallOverlay(
                MainActivityKt.`DarkwaveApp$lambda$1`(callStateDelegate),
                MainActivityKt.`DarkwaveApp$lambda$0`(stateDelegate).language,
                model,
                composer,
                0,
            )
        }
        composerImpl.p(false)
        // Comes after the two optional groups have been closed with p(false).
        composerImpl.p(true)
    }
}
