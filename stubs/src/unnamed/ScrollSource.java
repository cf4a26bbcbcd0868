// Stand-in for Compose UI's SemanticsConfiguration: its property map, keyed by ScrollKey.
package unnamed;

import java.util.Map;

public final class ScrollSource {
    public final Map properties;

    public ScrollSource(Map properties) {
        this.properties = properties;
    }
}
