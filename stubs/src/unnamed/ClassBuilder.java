// Stand-in for the builder lambda of JsonElementSerializer's descriptor (R8-merged, kind 22): its five elements.
package unnamed;

public final class ClassBuilder {
    public final byte kind;

    public ClassBuilder(byte kind) {
        this.kind = kind;
    }

    public void element(ElementsBuilder builder) {
        builder.elementNames.add("JsonPrimitive");
        builder.elementNames.add("JsonNull");
        builder.elementNames.add("JsonLiteral");
        builder.elementNames.add("JsonObject");
        builder.elementNames.add("JsonArray");
    }
}
