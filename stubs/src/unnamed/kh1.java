// Stand-in for Compose's saveable.SaveableStateHolder (R8 name kh1); only stored.
package unnamed;

public interface kh1 {
}
