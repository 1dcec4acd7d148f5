package pl.wellario.darkwave

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs [content] in this composer: a composable call made from plain code that holds the composer, as compiled code does. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.compose(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 1)

/** The same object as another function type, for a compiled lambda handed where a composable function type is taken. */
@Suppress("UNCHECKED_CAST")
fun <T> Any.erasedCast(): T = this as T
