package unnamed;

public abstract class ClickableSurfaceDefaults {
    /**
     * Built once during class initialization and shared by every caller.
     */
    public static final WrappedAction defaultShape;

    static {
        // Reading the field makes sure its class is initialized first.
        int level = ConfigValues.level;
        IndexedAction action = new IndexedAction((byte) 17);
        defaultShape = new WrappedAction(action, (byte) 14);
    }
}
