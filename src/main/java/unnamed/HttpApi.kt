/*
 * Sends every server request through open and check. open refuses to connect unless VpnCheck
 * reports an active VPN for the base URL, and sets the timeouts, Accept and bearer token. check
 * turns any non-2xx status into an ApiException carrying the server's error field or raw body. get
 * and post parse the reply as a JSON object, getText returns it raw and download streams it into a
 * file, all on Dispatchers.IO. describe turns these failures into the short German texts the
 * screens show.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException

// The exact text WireGuardUiKt.VpnUnreachableMessage answers with its "WireGuard öffnen" button.
const val VPN_REQUIRED = "Nur über VPN erreichbar: Bitte zuerst WireGuard verbinden."

/**
 * Keeps the HTTP status beside the message, so describe can render, for instance, "Fehler 404: not
 * found".
 */
class ApiException(val statusCode: Int, message: String?) : IOException(message)

/**
 * The home server's HTTP API: JSON and text under settings.baseUrl(), with the stored token as a bearer token.
 * Nothing is sent while no VPN is up.
 */
class HttpApi(private val settings: MetricsStore, private val context: Context) {

    /**
     * Only checks that a non-blank token is stored; no request is made.
     */
    fun isLoggedIn(): Boolean = !settings.token().isNullOrBlank()

    suspend fun get(path: String): JsonObject = Json.parseToJsonElement(request("GET", path, null, JSON)).jsonObject

    suspend fun post(path: String, body: JsonObject): JsonObject =
        Json.parseToJsonElement(request("POST", path, body.toString(), JSON)).jsonObject

    // The raw text of GET /api/<name>, such as "12 %" for "cpu".
    suspend fun getText(name: String?): String = request("GET", "/api/$name", null, "text/plain")

    // Downloads url into file, reporting the share received so far (0..1) after each block.
    suspend fun download(url: String, file: File, progress: (Float) -> Unit) = withContext(Dispatchers.IO) {
        val connection = open("GET", url, "*/*")
        check(connection)
        val total = connection.contentLengthLong
        file.parentFile?.mkdirs()
        connection.inputStream.use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(16 * 1024)
                var received = 0L
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    received += n
                    // Progress is reported only when the server sent a length, since
                    // contentLengthLong is -1 otherwise. After four full 16 384-byte blocks of a 1
                    // 000 000-byte file, 65 536 bytes give 0.065536.
                    if (total > 0) progress(received.toFloat() / total)
                }
            }
        }
    }

    private suspend fun request(method: String, path: String, body: String?, accept: String): String =
        withContext(Dispatchers.IO) {
            val connection = open(method, settings.baseUrl() + path, accept)
            if (body != null) {
                // The body is written before check reads responseCode, because reading the status
                // sends the request and no body can follow it.
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            check(connection)
            // Decoded as UTF-8 whatever charset the response declares.
            connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
        }

    private fun open(method: String, url: String, accept: String): HttpURLConnection {
        // The VPN test runs before any connection exists, so without a VPN nothing leaves the
        // device, and callers get VPN_REQUIRED, which describe passes on unchanged.
        if (!VpnCheck.isActive(context, settings.baseUrl())) throw IOException(VPN_REQUIRED)
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.connectTimeout = 10_000
        connection.readTimeout = 20_000
        connection.setRequestProperty("Accept", accept)
        // A blank token counts as none, so no empty Authorization header is sent.
        settings.token()?.takeIf { it.isNotBlank() }?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        return connection
    }

    private fun check(connection: HttpURLConnection) {
        val code = connection.responseCode
        if (code !in 200..299) {
            val text = connection.errorStream?.use { String(it.readBytes(), Charsets.UTF_8) }
            // A JSON object with an error field yields that field. A body that is not a JSON
            // object, or lacks the field, yields the raw text. A missing error stream yields null.
            val message = text?.let { runCatching { jsonString(Json.parseToJsonElement(it).jsonObject, "error") }.getOrNull() ?: it }
            throw ApiException(code, message)
        }
    }

    private companion object {
        const val JSON = "application/json"
    }
}

// A short German text for a failed request; the VPN notice is passed on unchanged.
fun describe(e: Throwable): String = when (e) {
    is ApiException -> "Fehler ${e.statusCode}" + (e.message?.takeIf { it.isNotBlank() }?.let { ": $it" } ?: "")
    is ConnectException, is SocketTimeoutException, is UnknownHostException -> "Server nicht erreichbar"
    else -> e.message ?: e.javaClass.simpleName
}
