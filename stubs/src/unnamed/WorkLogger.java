// Stand-in for WorkManager's androidx.work.Logger (Logger.get().info/error): android.util.Log, or stderr on a plain JVM.
package unnamed;

import android.util.Log;

/**
 * Logs with no minimum-level filter, unlike WorkManager's Logger, and prints to stderr where
 * android.util.Log fails.
 */
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    /** Info level. */
    public void log(String tag, String message, Throwable t) {
        try {
            Log.i(tag, message, t);
        } catch (LinkageError | RuntimeException noAndroid) {
            System.err.println("I/" + tag + ": " + message + (t == null ? "" : " (" + t + ")"));
        }
    }

    public void error(String tag, String message, Throwable t) {
        try {
            Log.e(tag, message, t);
        } catch (LinkageError | RuntimeException noAndroid) {
            System.err.println("E/" + tag + ": " + message + (t == null ? "" : " (" + t + ")"));
        }
    }
}
