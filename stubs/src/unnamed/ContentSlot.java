// Stand-in for the composable content SchemaAction's default kind restarts with one argument.
package unnamed;

public interface ContentSlot {
    void content(Object argument, Composer composer, int changed);
}
