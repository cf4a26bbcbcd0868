// Stand-in for kotlinx.serialization's KSerializer as CharSerializer offers it (descriptor only).
package unnamed;

public interface ValueSerializer {
    TypeDescriptor getDescriptor();
}
