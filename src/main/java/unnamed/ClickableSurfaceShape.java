/*
 * Immutable value holder for five outline shapes, one for each surface state: normal, focused,
 * pressed, disabled and focused while disabled. Equality, hashing and toString all cover the same
 * five fields, so two holders with equal shapes are interchangeable as map keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableSurfaceShape {
    public final OutlineShape disabledShape;
    public final OutlineShape focusedDisabledShape;
    public final OutlineShape focusedShape;
    public final OutlineShape pressedShape;
    public final OutlineShape shape;

    /**
     * The base shape must be a CornerOutlineShape even though the field is stored under the wider
     * OutlineShape type.
     */
    public ClickableSurfaceShape(CornerOutlineShape shape, OutlineShape focusedShape, OutlineShape pressedShape, OutlineShape disabledShape, OutlineShape focusedDisabledShape) {
        this.shape = shape;
        this.focusedShape = focusedShape;
        this.pressedShape = pressedShape;
        this.disabledShape = disabledShape;
        this.focusedDisabledShape = focusedDisabledShape;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ClickableSurfaceShape.class != obj.getClass()) {
            return false;
        }
        ClickableSurfaceShape clickableSurfaceShape = (ClickableSurfaceShape) obj;
        if (!Intrinsics.areEqual(this.shape, clickableSurfaceShape.shape) || !Intrinsics.areEqual(this.focusedShape, clickableSurfaceShape.focusedShape) || !Intrinsics.areEqual(this.pressedShape, clickableSurfaceShape.pressedShape) || !Intrinsics.areEqual(this.disabledShape, clickableSurfaceShape.disabledShape) || !Intrinsics.areEqual(this.focusedDisabledShape, clickableSurfaceShape.focusedDisabledShape)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order shape, focused, pressed, disabled,
        // focusedDisabled: ((((s*31+f)*31+p)*31+d)*31+fd). Unlike equals, which tolerates nulls,
        // this calls hashCode on each field and so needs all five non-null.
        return this.focusedDisabledShape.hashCode() + ((this.disabledShape.hashCode() + ((this.pressedShape.hashCode() + ((this.focusedShape.hashCode() + (this.shape.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ClickableSurfaceShape(shape=" + this.shape + ", focusedShape=" + this.focusedShape + ", pressedShape=" + this.pressedShape + ", disabledShape=" + this.disabledShape + ", focusedDisabledShape=" + this.focusedDisabledShape + ')';
    }
}
