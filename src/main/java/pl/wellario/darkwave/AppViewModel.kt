package pl.wellario.darkwave

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's state and its client of the Darkwave server (HTTP and JSON). The server's address is the setting
 * [SERVER] of [prefs], the production host by default; the session token and the language are kept there too.
 */
class AppViewModel(private val context: Context, private val prefs: SharedPreferences) : ViewModel() {
    private val mutableState = MutableStateFlow(
        AppUiState(language = prefs.getString(LANGUAGE, "en") ?: "en", splash = prefs.getString(TOKEN, null) != null),
    )
    val state: StateFlow<AppUiState> = mutableState.asStateFlow()
    private val mutableCallState = MutableStateFlow(NativeCallState())
    val callState: StateFlow<NativeCallState> = mutableCallState.asStateFlow()

    private val server: String get() = prefs.getString(SERVER, PRODUCTION_SERVER) ?: PRODUCTION_SERVER
    @Volatile private var token: String? = prefs.getString(TOKEN, null)

    init {
        work { if (token != null) resumeSession() else loadCaptcha() }
    }

    fun setLanguage(language: String) {
        prefs.edit().putString(LANGUAGE, language).apply()
        update { copy(language = language) }
    }

    fun clearNotice() = update { copy(notice = null, noticeError = false) }

    fun refreshCaptcha() = work { loadCaptcha() }

    fun login(login: String, password: String, answer: String) = work {
        if (listOf(login, password, answer).any { it.isBlank() }) return@work notice(fillEverything(), true)
        val captcha = mutableState.value.captcha ?: return@work loadCaptcha()
        val reply = try {
            api("POST", "/api/login", JSONObject().put("login", login.trim()).put("password", password)
                .put("captchaId", captcha.id).put("captchaAnswer", answer.trim()))
        } catch (e: ApiException) {
            loadCaptcha()
            throw e
        }
        token = reply.getString("token")
        prefs.edit().putString(TOKEN, token).apply()
        update { copy(profile = reply.getJSONObject("profile").toProfile(), captcha = null, notice = null, noticeError = false) }
        signedIn()
    }

    fun register(username: String, email: String, password: String, answer: String) = work {
        if (listOf(username, email, password, answer).any { it.isBlank() }) return@work notice(fillEverything(), true)
        val captcha = mutableState.value.captcha ?: return@work loadCaptcha()
        try {
            api("POST", "/api/register", JSONObject().put("username", username.trim()).put("email", email.trim())
                .put("password", password).put("captchaId", captcha.id).put("captchaAnswer", answer.trim()))
        } finally {
            loadCaptcha()
        }
        notice(tr("Account created. You can sign in now.", "Konto utworzone. Możesz się zalogować."), false)
    }

    fun logout() = work {
        try {
            api("POST", "/api/logout")
        } catch (_: IOException) {
            // The session is dropped here all the same; the server forgets it when it expires.
        }
        token = null
        prefs.edit().remove(TOKEN).apply()
        mutableState.value = AppUiState(language = mutableState.value.language)
        loadCaptcha()
    }

    private suspend fun resumeSession() {
        try {
            val profile = api("GET", "/api/me").getJSONObject("profile").toProfile()
            update { copy(profile = profile, splash = false) }
            signedIn()
        } catch (e: Exception) {
            if (e is ApiException && e.status == 401) {
                token = null
                prefs.edit().remove(TOKEN).apply()
            }
            update { copy(splash = false) }
            loadCaptcha()
            throw e
        }
    }

    /** Starts what a signed-in user needs. */
    private fun signedIn() {
    }

    private suspend fun loadCaptcha() {
        val captcha = api("GET", "/api/captcha")
        update { copy(captcha = Captcha(captcha.getString("id"), captcha.getString("question"))) }
    }

    private fun update(change: AppUiState.() -> AppUiState) = mutableState.update(change)

    private fun notice(text: String, error: Boolean) = update { copy(notice = text, noticeError = error) }

    private fun tr(en: String, pl: String) = if (mutableState.value.language == "pl") pl else en

    private fun fillEverything() = tr("Fill in every field.", "Wypełnij wszystkie pola.")

    /** Runs [block] off the main thread; a refusal or a failure ends in an error notice. */
    private fun work(block: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: ApiException) {
                notice(e.message ?: "", true)
            } catch (e: Exception) {
                notice(tr("The server cannot be reached.", "Brak połączenia z serwerem."), true)
            }
        }
    }

    /** One call of the server's API; an answer of 400 or above throws [ApiException] with the server's message. */
    private fun api(method: String, path: String, body: JSONObject? = null): JSONObject {
        val connection = URL(server + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = 10_000
            connection.readTimeout = 20_000
            connection.setRequestProperty("Accept-Language", mutableState.value.language)
            token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val status = connection.responseCode
            val text = (if (status < 400) connection.inputStream else connection.errorStream)
                ?.bufferedReader()?.use { it.readText() }.orEmpty()
            val json = if (text.isBlank()) JSONObject() else JSONObject(text)
            if (status >= 400) throw ApiException(status, json.optString("error", "HTTP $status"))
            return json
        } finally {
            connection.disconnect()
        }
    }

    private class ApiException(val status: Int, message: String) : Exception(message)

    companion object {
        /** The setting that holds the server's address. */
        const val SERVER = "server"
        const val PRODUCTION_SERVER = "https://community.example"
        private const val TOKEN = "token"
        private const val LANGUAGE = "language"

        /** The compiled form of the bound reference `model::setLanguage`. */
        @JvmStatic
        fun handleTextInput(model: AppViewModel, text: String): Any {
            model.setLanguage(text)
            return Unit
        }
    }
}

private fun JSONObject.toProfile() = Profile(
    id = getLong("id"),
    username = getString("username"),
    tag = getString("tag"),
    role = optString("role", "member"),
    level = optInt("level", 1),
    totalXp = optInt("totalXp", 0),
    email = optString("email", ""),
    avatar = optString("avatar", "").ifEmpty { null },
)

internal fun <T> JSONArray?.mapObjects(convert: (JSONObject) -> T): List<T> =
    if (this == null) emptyList() else List(length()) { convert(getJSONObject(it)) }
