// Stand-in for Compose runtime's CompositionLocalMap.read (internal): the value a map holds for a local.
package unnamed;

public final class LocalReader {
    public static Object get(CompositionLocals map, ValueKey key) {
        return map.get(key);
    }
}
