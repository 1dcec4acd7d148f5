/*
 * Cleans up on dispose: it stops the recorder, releases it and deletes the recording file,
 * skipping each step whose delegate yields null.
 */
package pl.wellario.darkwave

import J.F_2
import J.G_2
import J.b0_2

class RecorderDisposable(
    private val disposableEffectScope: G_2,
    private val recorder: b0_2,
    private val recordingFile: b0_2,
) : F_2 {
    override fun dispose() {
        // Any throwable from stop() is caught and dropped, so release() and delete() still run
        // after a failed stop.
        try {
            MainActivityKt.`ConversationScreen$lambda$141`(recorder)?.stop()
        } catch (throwable: Throwable) {
        }

        MainActivityKt.`ConversationScreen$lambda$141`(recorder)
            ?.release()

        MainActivityKt.`ConversationScreen$lambda$144`(recordingFile)?.delete()
    }
}
