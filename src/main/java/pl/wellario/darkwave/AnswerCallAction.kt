/*
 * Wraps answering a call as a no-argument callback that passes the view model, permission
 * launcher, video flag and context on to nativeCallOverlayAnswer.
 */
package pl.wellario.darkwave

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher

internal class AnswerCallAction(
    private val model: AppViewModel,
    private val answerPermissions: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val video: Boolean,
    private val context: Context
) : Function0<Unit> {
    override fun invoke(): Unit = nativeCallOverlayAnswer(model, answerPermissions, video, context)
}
