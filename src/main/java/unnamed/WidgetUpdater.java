/*
 * Multipurpose helper in which a kind byte selects the logResult, logProfileStatus and toString
 * branches. Its static methods build typefaces, parse TLS and protocol names, and refresh the
 * home-screen status widgets. updateStatusWidgets reads the newest stored metrics sample and an
 * online flag, checks the VPN, and pushes one RemoteViews to every placed widget. The typeface
 * methods route through createTypeface, and the remaining interface methods return fixed values.
 */
package unnamed;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;
import androidx.compose.ui.text.font.FontWeight;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import site.pk187.foxpanel.MainActivity;
import site.pk187.foxpanel.R;
import site.pk187.foxpanel.StatusWidget;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class WidgetUpdater implements TypefaceFactory, InstallResultListener, VectorSelector, CountSource, TextCheck {

    public final byte kind;
    public static WidgetUpdater INSTANCE;

    public WidgetUpdater(CreationToken token) {
        // Instances built from a CreationToken get kind 22. That kind matches no special case, so
        // they log in both logging methods and use Object.toString.
        kind = 22;
    }

    public WidgetUpdater(byte kind) {
        this.kind = kind;
    }

    public static Typeface createTypeface(String str, FontWeight fontWeight, int fontStyle) {
        // Only style 0 with normal weight and no name gives DEFAULT; for example, bold weight with
        // a null name goes to defaultFromStyle instead.
        if (fontStyle == 0 && Intrinsics.areEqual(fontWeight, FontWeight.Companion.getNormal()) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT;
        }
        int typefaceStyle = TypefaceStyles.styleOf(fontWeight, fontStyle);
        // An empty name counts the same as null, so a named family is looked up only for a
        // non-empty string.
        return (str == null || str.length() == 0) ? Typeface.defaultFromStyle(typefaceStyle) : Typeface.create(str, typefaceStyle);
    }

    @Override
    public void logResult(int resultCode, Object data) {
        // Kind 2 suppresses all logging; any other kind maps the code to its constant name.
        switch (kind) {
            case 2:
                break;
            default:
                String str = "";
                switch (resultCode) {
                    case 1:
                        str = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        str = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        str = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        str = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        str = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        str = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                // Codes 6, 7 and 8 log as errors and cast data to Throwable, so data must be a
                // Throwable or null for them. Other codes log at debug level, and codes without a
                // case, such as 9, log the initial text.
                if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
                    Log.d("ProfileInstaller", str);
                    break;
                } else {
                    Log.e("ProfileInstaller", str, (Throwable) data);
                    break;
                }
        }
    }

    public boolean isEmpty(CharSequence charSequence) {
        return false;
    }

    @Override
    public Typeface createTypefaceFor(FontWeight fontWeight, int fontStyle) {
        return createTypeface(null, fontWeight, fontStyle);
    }

    @Override
    public int getDefault() {
        return 0;
    }

    @Override
    public int getZero() {
        return 0;
    }

    public void noop(RangeTarget target, int start, int end) {
    }

    @Override
    public void logProfileStatus() {
        // Kind 2 stays silent here too.
        switch (kind) {
            case 2:
                break;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                break;
        }
    }

    private final void reset() {
    }

    private final void ignore(int i, Object obj) {
    }

    @Override
    public String toString() {
        switch (kind) {
            case 8:
                // Kinds 8, 9, 10 and 29 build a key name from this object's identity hash in hex
                // and the simple name of one class. For example, hash 255 gives
                // CreationExtras.Key@ff<Bundle>, and a negative hash gets a leading minus sign.
                int hashCode = hashCode();
                ComposeHelpers.checkRadix(16);
                String num = Integer.toString(hashCode, 16);
                return "CreationExtras.Key@" + num + "<" + ClassRefs.of(SavedStateRegistryOwner.class).simpleName() + ">";
            case 9:
                int hashCode2 = hashCode();
                ComposeHelpers.checkRadix(16);
                String num2 = Integer.toString(hashCode2, 16);
                return "CreationExtras.Key@" + num2 + "<" + ClassRefs.of(ViewModelStoreOwner.class).simpleName() + ">";
            case 10:
                int hashCode3 = hashCode();
                ComposeHelpers.checkRadix(16);
                String num3 = Integer.toString(hashCode3, 16);
                return "CreationExtras.Key@" + num3 + "<" + ClassRefs.of(Bundle.class).simpleName() + ">";
            case 13:
                return "SharingStarted.Eagerly";
            case 14:
                return "SharingStarted.Lazily";
            case 17:
                return "ReusedSlotId";
            case 29:
                int hashCode4 = hashCode();
                ComposeHelpers.checkRadix(16);
                String num4 = Integer.toString(hashCode4, 16);
                return "CreationExtras.Key@" + num4 + "<" + ClassRefs.of(Application.class).simpleName() + ">";
            default:
                return super.toString();
        }
    }

    public static void updateStatusWidgets(Context context) {
        // reads a static of StatusWidget, which also initialises that class
        int marker = StatusWidget.marker;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, (Class<?>) StatusWidget.class));
        // With no widgets placed, the method returns before touching prefs, metrics or the VPN
        // check.
        if (appWidgetIds.length == 0) {
            return;
        }
        MetricsStore metricsStore = new MetricsStore(context);
        // firstOrNull takes the first loaded sample, or null if the history is empty. A null
        // sample gives an empty time and passes null to formatValue.
        MetricsSample metricsSample = (MetricsSample) CollectionsKt.firstOrNull(MetricsHistory.load(metricsStore));
        SharedPreferences sharedPreferences = metricsStore.prefs;
        // online has three states: null when the key was never stored, otherwise the stored
        // boolean.
        Boolean online = sharedPreferences.contains("online") ? Boolean.valueOf(sharedPreferences.getBoolean("online", false)) : null;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_status);
        boolean vpnActive = VpnCheck.isActive(context, metricsStore.baseUrl());
        String statusText;
        // With the VPN off the text ignores online entirely; with it on, true, false and null each
        // get their own text.
        if (vpnActive) {
            if (Intrinsics.areEqual(online, Boolean.TRUE)) {
                statusText = "\u25cf Burrow online";
            } else if (Intrinsics.areEqual(online, Boolean.FALSE)) {
                statusText = "\u25cf Burrow offline \u2013 nicht erreichbar";
            } else {
                if (online != null) {
                    Errors.noBranch();
                    return;
                }
                statusText = "\u25cf unbekannt \u2013 noch nicht gepr\u00fcft";
            }
        } else {
            statusText = "VPN aus \u2013 gesperrt";
        }
        remoteViews.setTextViewText(R.id.w_status, statusText);
        if (!vpnActive) {
            // Forcing false when the VPN is off gives the offline color even if the last stored
            // check said online.
            online = Boolean.FALSE;
        }
        // This starts with the color for an unknown state; online and offline each replace it with
        // their own color.
        int i = -6644316;
        if (Intrinsics.areEqual(online, Boolean.TRUE)) {
            i = -15084949;
        } else if (Intrinsics.areEqual(online, Boolean.FALSE)) {
            i = -1750963;
        } else if (online != null) {
            Errors.noBranch();
            return;
        }
        remoteViews.setTextColor(R.id.w_status, i);
        remoteViews.setTextViewText(R.id.w_cpu, "CPU ".concat(KtUtils.formatValue(metricsSample != null ? metricsSample.cpu : null)));
        remoteViews.setTextViewText(R.id.w_ram, "RAM ".concat(KtUtils.formatValue(metricsSample != null ? metricsSample.ram : null)));
        remoteViews.setTextViewText(R.id.w_disk, "Disk ".concat(KtUtils.formatValue(metricsSample != null ? metricsSample.disk : null)));
        // The timestamp is read as epoch milliseconds and shown as 24-hour HH:mm in the device's
        // default time zone; for example, a sample taken at 14:05 local time shows 14:05.
        String format = metricsSample != null ? new SimpleDateFormat("HH:mm", Locale.GERMANY).format(new Date(metricsSample.timestamp)) : null;
        if (format == null) {
            format = "";
        }
        remoteViews.setTextViewText(R.id.w_time, format);
        // Tapping the widget root opens MainActivity, and FLAG_IMMUTABLE stops the receiver from
        // changing the wrapped intent.
        remoteViews.setOnClickPendingIntent(R.id.w_root, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE));
        // One RemoteViews is applied to every widget ID at once, so all placed instances show the
        // same content.
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }

    public static TlsVersionType parseTlsVersion(String str) {
        // The hashCode switch narrows the input to one candidate, and equals then confirms it,
        // because different strings can share a hash.
        switch (str.hashCode()) {
            case -503070503:
                if (str.equals("TLSv1.1")) {
                    return TlsVersionType.TLS_1_1;
                }
                break;
            case -503070502:
                if (str.equals("TLSv1.2")) {
                    return TlsVersionType.TLS_1_2;
                }
                break;
            case -503070501:
                if (str.equals("TLSv1.3")) {
                    return TlsVersionType.TLS_1_3;
                }
                break;
            case 79201641:
                if (str.equals("SSLv3")) {
                    return TlsVersionType.SSL_3_0;
                }
                break;
            case 79923350:
                if (str.equals("TLSv1")) {
                    return TlsVersionType.TLS_1_0;
                }
                break;
        }
        // Any name that no case confirmed reaches Errors.illegalArgument, with the name included
        // in the message.
        Errors.illegalArgument("Unexpected TLS version: ".concat(str));
        return null;
    }

    /**
     * Matches are exact and case-sensitive, except that any name starting with h3, such as h3-29,
     * gives HTTP_3. h2 must match exactly, and h2_prior_knowledge is tested before it.
     */
    public static ProtocolType parseProtocol(String str) {
        if (str.equals("http/1.0")) {
            return ProtocolType.HTTP_1_0;
        }
        if (str.equals("http/1.1")) {
            return ProtocolType.HTTP_1_1;
        }
        if (str.equals("h2_prior_knowledge")) {
            return ProtocolType.H2_PRIOR_KNOWLEDGE;
        }
        if (str.equals("h2")) {
            return ProtocolType.HTTP_2;
        }
        if (str.equals("spdy/3.1")) {
            return ProtocolType.SPDY_3;
        }
        if (str.equals("quic")) {
            return ProtocolType.QUIC;
        }
        if (StringsKt.startsWith(str, "h3", false)) {
            return ProtocolType.HTTP_3;
        }
        Errors.ioFailure("Unexpected protocol: ".concat(str));
        return null;
    }

    @Override
    public AnimVector selectByTime(long j, AnimVector initial, AnimVector target, AnimVector velocity) {
        // A negative time keeps the initial vector; zero or any later time jumps straight to the
        // target, and velocity is ignored.
        return j < 0 ? initial : target;
    }

    @Override
    public AnimVector selectLast(long j, AnimVector initial, AnimVector target, AnimVector velocity) {
        return velocity;
    }

    @Override
    public Typeface createFamilyTypeface(NamedFontFamily family, FontWeight fontWeight, int fontStyle) {
        String str = family.name;
        // Integer division buckets the weight; for example, 350 gives 3, which falls to the -light
        // branch.
        int weightClass = fontWeight.getWeight() / 100;
        if (weightClass >= 0 && weightClass < 2) {
            str = str.concat("-thin");
        } else if (2 > weightClass || weightClass >= 4) {
            if (weightClass == 4) {
                // regular weight keeps the plain family name
            } else if (weightClass == 5) {
                str = str.concat("-medium");
            } else if (6 > weightClass || weightClass >= 8) {
                if (8 <= weightClass && weightClass < 11) {
                    str = str.concat("-black");
                }
            }
        } else {
            str = str.concat("-light");
        }
        Typeface typeface = null;
        // An empty family name skips the suffixed lookup and goes straight to the fallback.
        if (str.length() != 0) {
            Typeface createTypeface = createTypeface(str, fontWeight, fontStyle);
            // The suffixed face is kept only if it differs from both the styled default and the
            // unnamed style fallback. A match with either means the suffixed name gave no distinct
            // face, so the plain family name is used.
            if (!Intrinsics.areEqual(createTypeface, Typeface.create(Typeface.DEFAULT, TypefaceStyles.styleOf(fontWeight, fontStyle))) && !Intrinsics.areEqual(createTypeface, createTypeface(null, fontWeight, fontStyle))) {
                typeface = createTypeface;
            }
        }
        return typeface == null ? createTypeface(family.name, fontWeight, fontStyle) : typeface;
    }
}
