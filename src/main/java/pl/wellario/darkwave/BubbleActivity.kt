/*
 * Shows a bubble screen built with Compose. onCreate reads the text extra and builds a callback
 * that launches MainActivity. It then sets both as the activity's content. BubbleContent lays out
 * a fixed heading, the passed text and a button that calls the callback.
 */
package pl.wellario.darkwave

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Centres its children in a column that fills the screen, in the order heading, gap, text, gap,
 * button.
 */
@Composable
private fun BubbleContent(us: String, onOpen: () -> Unit) {
    // Both lines of text share the same font family
    val fontFamily = FontFamily.Monospace
    // The background is applied before the padding, so the Ink colour also fills the 24dp border.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Ink)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("DARKWAVE / LIVE", color = SignalGold, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
        Spacer(Modifier.height(18.dp))
        // If the extra was missing, us is empty and this Text draws nothing, but the spacers still
        // keep the heading and button apart.
        Text(us, color = Bone, fontWeight = FontWeight.Black, fontFamily = fontFamily)
        Spacer(Modifier.height(24.dp))
        Button(onClick = onOpen) {
            // The button label is a fixed Polish string, unlike AppUpdate, which carries notes in
            // both languages.
            Text("Otwórz")
        }
    }
}

/** BubbleContent's restart entry: index is the $changed of the call it repeats. */
fun invokeBubbleContent(text: String, onOpen: () -> Unit, @Suppress("UNUSED_PARAMETER") index: Int, composer: Composer,
                        @Suppress("UNUSED_PARAMETER") changed: Int): Any = composer.compose { BubbleContent(text, onOpen) }

/** The bubble that a message's notification offers: the text its intent carries; its button opens the app. */
class BubbleActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty turns a missing extra into an empty string, so the screen still opens with just
        // the heading and button.
        val text = intent.getStringExtra(TEXT).orEmpty()
        // FLAG_ACTIVITY_NEW_TASK starts MainActivity as a task of its own instead of stacking it
        // inside the bubble.
        val open = { startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        // Only text and open are handed to the content; no other part of the intent reaches the
        // screen.
        setContent(content = ComposableDispatcher(0, 2, ContentRenderer(0, 0, open, text)).erasedCast())
    }

    companion object {
        /** The intent's extra that holds the text. */
        const val TEXT = "text"
    }
}
