/*
 * Maps a list index to an item key by passing items[index] to key; an index outside items throws.
 */
package pl.wellario.darkwave

import kotlin.jvm.internal.Lambda

class MessageItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : Lambda<Any?>(
    1,
),
    (Int) -> Any? {

    override fun invoke(
        index: Int,
    ): Any? {
        return key(items[index])
    }
}
