package pl.wellario.darkwave

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File

// Downloads the update and hands the file to the installer; a failed download shows an error message.
internal suspend fun downloadUpdate(
  downloading: MutableState<Boolean>,
  error: MutableState<String?>,
  context: Context,
  update: AppUpdate,
  pl: Boolean,
) {
  downloading.value = true

  // Clears any earlier message so a retry does not keep showing a stale error.
  error.value = null

  val result: Result<File> = runCatching {
      UpdateInstaller.download(context, update)
  }

  result.onSuccess { file ->
      UpdateInstaller.install(context, file)
  }

  result.onFailure {
      error.value = if (pl) "Nie udało się pobrać aktualizacji. Spróbuj ponownie." else "The update could not be downloaded. Try again."
  }

  // Re-enables both prompt buttons, which stay disabled while this is true.
  downloading.value = false
}
