// Stand-in for Compose UI's node class (R8 name ro); the Java only null-checks ro.b, ComposeUiNode's companion.
package unnamed;

public class ro {
    public static final Object b = androidx.compose.ui.node.ComposeUiNode.Companion;
}
