/*
 * Maps a list index to a content type by passing items[index] to contentType; an index outside
 * items throws.
 */
package pl.wellario.darkwave

import kotlin.jvm.internal.Lambda

class MessageItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : Lambda<Any?>(
    1,
),
    (Int) -> Any? {

    override fun invoke(
        index: Int,
    ): Any? {
        return contentType(items[index])
    }
}
