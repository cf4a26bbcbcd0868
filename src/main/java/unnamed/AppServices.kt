package unnamed

import android.content.Context
import site.pk187.foxpanel.MainActivity

// What the screens share: the activity, the settings and metrics store, and the server API.
class AppServices(@JvmField val activity: MainActivity) {
    val context: Context get() = activity
    val settings = MetricsStore(activity.applicationContext)
    val api = HttpApi(settings, activity.applicationContext)
}
