package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

// The app's settings and its stored metrics history, kept in one SharedPreferences file.
class MetricsStore(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("foxpanel", Context.MODE_PRIVATE)

    fun baseUrl(): String = prefs.getString("url", "")!!.trim().trimEnd('/')

    fun token(): String? = prefs.getString("token", null)
}

class MetricsSample(
    @JvmField val timestamp: Long,
    @JvmField val cpu: Float?,
    @JvmField val ram: Float?,
    @JvmField val disk: Float?,
)

object MetricsHistory {
    // The stored samples, newest first.
    @JvmStatic
    fun load(store: MetricsStore): List<MetricsSample> = runCatching {
        Json.parseToJsonElement(store.prefs.getString("metrics", "[]")!!).jsonArray.map {
            val o = it.jsonObject
            MetricsSample(o["t"]!!.jsonPrimitive.longOrNull ?: 0L, o.percent("c"), o.percent("r"), o.percent("d"))
        }
    }.getOrDefault(emptyList())

    private fun JsonObject.percent(key: String) = this[key]?.jsonPrimitive?.floatOrNull
}

object MetricsWriter {
    const val CAP = 120

    // Puts the sample in front of the stored history and keeps the newest CAP.
    fun write(store: MetricsStore, sample: MetricsSample) {
        val samples = (listOf(sample) + MetricsHistory.load(store)).take(CAP)
        val json = JsonArray(samples.map { jsonObjectOf("t" to it.timestamp, "c" to it.cpu, "r" to it.ram, "d" to it.disk) })
        store.prefs.edit().putString("metrics", json.toString()).apply()
    }
}

// The stored history for the chart, oldest first, as (CPU, RAM, Disk).
fun loadHistory(store: MetricsStore): List<Triple<Float?, Float?, Float?>> =
    MetricsHistory.load(store).reversed().map { Triple(it.cpu, it.ram, it.disk) }

// The number before "%" ("12,5 %" -> 12.5), else the first number in the text; null without a number.
fun parsePercent(text: String): Float? {
    val number = Regex("""(\d+(?:[.,]\d+)?)\s*%""").find(text)?.groupValues?.get(1)
        ?: Regex("""\d+(?:[.,]\d+)?""").find(text)?.value
    return number?.replace(',', '.')?.toFloatOrNull()
}

object KtUtils {
    // A metric as "12 %", or "–" when it is unknown.
    @JvmStatic
    fun formatValue(value: Float?): String = if (value != null) "${value.toInt()} %" else "–"
}

object VpnCheck {
    // True while the device has an active network that runs over a VPN; the app sends nothing otherwise.
    @JvmStatic
    fun isActive(context: Context, url: String): Boolean {
        val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }
}
