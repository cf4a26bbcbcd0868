// Stand-in for Compose foundation's ClickableElement: the clickable's settings as one modifier element.
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * This stub only holds the settings; foundation's ClickableElement creates a node that handles
 * taps and calls onClick.
 */
public final class ClickableElement implements Modifier.Element {
    public final zw0 interactionSource;
    public final Object indicationNodeFactory;
    public final boolean useLocalIndication;
    public final boolean enabled;
    public final Object onClickLabel;
    public final Object role;
    public final Function0 onClick;

    public ClickableElement(zw0 interactionSource, Object indicationNodeFactory, boolean useLocalIndication, boolean enabled, Object onClickLabel, Object role, Function0 onClick) {
        this.interactionSource = interactionSource;
        this.indicationNodeFactory = indicationNodeFactory;
        this.useLocalIndication = useLocalIndication;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }
}
