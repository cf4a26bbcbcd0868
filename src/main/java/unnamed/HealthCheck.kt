package unnamed

import android.content.Context
import kotlinx.coroutines.runBlocking

// The background "health" check: while the background switch is on, it asks the server every 15 minutes whether
// it answers, stores that as `online` and redraws the home-screen widget.
object HealthCheck {
    private const val INTERVAL = 15 * 60_000L

    fun schedule(context: Context, on: Boolean) {
        val manager = ib2.getInstance(context)
        if (on) manager.enqueueUniquePeriodicWork("health", INTERVAL) { check(context.applicationContext) }
        else PruneOrCancelTask(manager, 0).invoke()
    }

    fun check(context: Context) {
        val store = MetricsStore(context)
        record(context, store, runCatching { runBlocking { HttpApi(store, context).get("/api/session") } }.isSuccess)
    }

    // Stores whether the server answered and redraws the home-screen widget with it.
    fun record(context: Context, store: MetricsStore, online: Boolean) {
        store.prefs.edit().putBoolean("online", online).apply()
        WidgetUpdater.updateStatusWidgets(context)
    }
}
