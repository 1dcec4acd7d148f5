/*
 * A content-type function that returns null for any item, whatever argument it gets.
 */
package pl.wellario.darkwave

import kotlin.jvm.internal.Lambda

object MessageItemsNoContentType : Lambda<Nothing?>(
    1,
),
    (Any?) -> Nothing? {

    override fun invoke(
        p1: Any?,
    ): Nothing? {
        return null
    }
}
