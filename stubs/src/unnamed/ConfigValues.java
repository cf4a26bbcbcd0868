// Stand-in for the class ClickableSurfaceDefaults initialises first by reading ConfigValues.level.
package unnamed;

public final class ConfigValues {
    public static int level;
}
