// Stand-in for Compose ui-text's GenericFontFamily (a platform family name such as "sans-serif").
package unnamed;

public final class NamedFontFamily {
    public final String name;

    public NamedFontFamily(String name) {
        this.name = name;
    }
}
