// Stand-in for kotlinx.serialization's SerialDescriptorImpl: name, kind, element names and type parameters.
package unnamed;

import java.util.List;

public final class DescriptorImpl implements ao1 {
    public final String serialName;
    public final SerialKinds kind;
    public final int elementsCount;
    public final List typeParameters;
    public final List elementNames;

    public DescriptorImpl(String serialName, SerialKinds kind, int elementsCount, List typeParameters, ElementsBuilder builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        this.typeParameters = typeParameters;
        this.elementNames = builder.elementNames;
    }

    @Override
    public String toString() {
        // This gives the serial name followed by the bracketed name list, not
        // kotlinx.serialization's name(element: type, ...) form.
        return serialName + elementNames;
    }
}
