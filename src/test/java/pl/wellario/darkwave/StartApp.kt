package pl.wellario.darkwave

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README), not a test: the stand-in server, the app's server setting pointed at it, MainActivity launched
 * under Robolectric; once it settles, the texts on screen are printed and target/screen.png is written.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : ServerTest() {
    @Test
    fun start() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitForText("I HAVE AN ACCOUNT")
            rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
                .flatMap { it.config[SemanticsProperties.Text] }.forEach { println("screen: $it") }
            scenario.onActivity {
                val view = it.window.decorView
                val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { bitmap -> view.draw(Canvas(bitmap)) }
                File("target/screen.png").outputStream().use { out -> shot.compress(Bitmap.CompressFormat.PNG, 100, out) }
            }
        }
    }
}
