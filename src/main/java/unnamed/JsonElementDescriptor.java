/*
 * Holds one DescriptorImpl for the sealed kind under the serial name
 * kotlinx.serialization.json.JsonElement, built once in the static initializer. getDescriptor
 * returns that same instance every time. The initializer calls Preconditions.fail for a blank name
 * or for StructureKinds.CLASS.
 */
package unnamed;

public final class JsonElementDescriptor implements DescriptorProvider {
    public static final JsonElementDescriptor INSTANCE = new JsonElementDescriptor();
    public static final DescriptorImpl descriptor;

    @Override
    public final ao1 getDescriptor() {
        return descriptor;
    }

    static {
        SerialKinds kinds = SerialKinds.SEALED;

        ao1[] serialDescriptorArray = new ao1[0];
        ClassBuilder classBuilder = new ClassBuilder((byte) 22);

        String name = "kotlinx.serialization.json.JsonElement";
        boolean isBlank = Strings.isBlank(name);

        DescriptorImpl descriptorImpl;

        if (!isBlank) {
            if (!kinds.equals(StructureKinds.CLASS)) {
                ElementsBuilder elementsBuilder = new ElementsBuilder(name);
                classBuilder.element(elementsBuilder);
                int size = elementsBuilder.elementNames.size();

                // The element count is the number of names in elementsBuilder after
                // classBuilder.element has filled it. The type-parameter array passed with it is
                // empty.
                DescriptorImpl localDescriptorImpl = new DescriptorImpl(name, kinds, size, DescriptorUtils.toArray(serialDescriptorArray), elementsBuilder);
                descriptorImpl = localDescriptorImpl;
            } else {
                Preconditions.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                descriptorImpl = null;
            }
        } else {
            Preconditions.fail("Blank serial names are prohibited");
            descriptorImpl = null;
        }

        descriptor = descriptorImpl;
    }
}
