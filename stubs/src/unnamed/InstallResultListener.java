// Stand-in for the profile installer's DiagnosticsCallback, the interface WidgetUpdater implements.
package unnamed;

public interface InstallResultListener {
    void logResult(int resultCode, Object data);

    void logProfileStatus();
}
