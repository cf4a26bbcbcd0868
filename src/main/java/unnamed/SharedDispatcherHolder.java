package unnamed;

public abstract class SharedDispatcherHolder {

    public static final ValueKey KEY;

    static {
        // KEY is built once, when the class loads, and every user of this holder shares it.
        ValueFactory valueFactory = new ValueFactory((byte) 9);
        ValueKey key = new ValueKey(valueFactory, (byte) 1);
        KEY = key;
    }
}
