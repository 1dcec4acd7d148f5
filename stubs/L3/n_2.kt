/*
 * Each call goes straight to one PathBuilder; classId is ignored.
 */
package L3

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** Shrunk name of androidx.compose.ui.graphics.vector.PathBuilder; the shrinker's merged classes take a class id. */
class n_2(@Suppress("UNUSED_PARAMETER") classId: Int) {
    private val builder = PathBuilder()
    val a: List<PathNode> get() = builder.nodes

    fun k(x: Float, y: Float) { builder.moveTo(x, y) }
    fun i(x: Float, y: Float) { builder.lineTo(x, y) }
    fun j(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }
    fun h(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun p(dy: Float) { builder.verticalLineToRelative(dy) }
    fun e(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun f(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun l(x1: Float, y1: Float, x2: Float, y2: Float) { builder.reflectiveCurveTo(x1, y1, x2, y2) }
    fun m(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun d() { builder.close() }
}
