package pl.wellario.darkwave

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

// The shrunk member names of androidx.compose.runtime.Composer (J.l_2, J.q_2) and of kotlin's Pair (f3.h_2) and Unit
// (f3.n_2), as the app's code calls them; each hands on to the real member.
fun Composer.y() = skipping
fun Composer.O() = skipToGroupEnd()
val Composer.O get() = inserting
@OptIn(InternalComposeApi::class)
val Composer.P get() = compoundKeyHash
val Composer.a get() = applier
fun Composer.m() = currentCompositionLocalMap
fun Composer.T(key: Int) = startReplaceGroup(key)
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.I() = rememberedValue()
fun Composer.e0(value: Any?) = updateRememberedValue(value)
fun Composer.g(value: Any?) = changed(value)
fun Composer.i(value: Any?) = changedInstance(value)
fun Composer.e(value: Int) = changed(value)
// shouldExecute(parametersChanged, flags), which runtime 1.7 doesn't have yet: its answer there.
fun Composer.L(@Suppress("UNUSED_PARAMETER") flags: Int, parametersChanged: Boolean) = parametersChanged || !skipping
fun Composer.X() = startReusableNode()
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.h0() = useNode()
val <A> Pair<A, *>.d: A get() = first
val <B> Pair<*, B>.e: B get() = second
val Unit.a: Unit get() = Unit
