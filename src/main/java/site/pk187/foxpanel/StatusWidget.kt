/*
 * Answers each system update request by calling WidgetUpdater.updateStatusWidgets with only the
 * context; the requested appWidgetIds are not passed on.
 */
package site.pk187.foxpanel

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import unnamed.WidgetUpdater

// The home-screen status widget; WidgetUpdater draws it.
class StatusWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) =
        WidgetUpdater.updateStatusWidgets(context)

    companion object {
        @JvmField
        var marker = 0
    }
}
