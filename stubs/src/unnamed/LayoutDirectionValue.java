// Stand-in for Compose's LayoutDirection as the LayoutNode setter in om case 8 receives it.
package unnamed;

public enum LayoutDirectionValue {
    Ltr,
    Rtl
}
