// Stand-in for kotlinx.serialization's KSerializer as JsonElementDescriptor offers it (descriptor only).
package unnamed;

public interface DescriptorProvider extends ValueSerializer {
    @Override
    ao1 getDescriptor();
}
