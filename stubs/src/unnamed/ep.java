// Stand-in for Compose UI's delegating-node marker (R8 name ep).
package unnamed;

public interface ep {
}
