/*
 * Holds two suppliers for a scroll value and its maximum. toString invokes both at the moment it
 * is called and prints them as floats, with reverseScrolling always printed as false. Both
 * suppliers must return Number values, or the casts throw ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScrollAxisRange {
    public final Function0 value;
    public final Function0 maxValue;

    public ScrollAxisRange(Function0 value, Function0 maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }

    @Override
    public final String toString() {
        Function0 valueRef;
        StringBuilder sb = new StringBuilder();
        valueRef = this.value;
        Object value1 = valueRef.invoke();
        valueRef = this.maxValue;
        Object value2 = valueRef.invoke();
        boolean reverse = false;
        sb.append("ScrollAxisRange(value=");
        sb.append(((Number) value1).floatValue());
        sb.append(", maxValue=");
        sb.append(((Number) value2).floatValue());
        sb.append(", reverseScrolling=");
        sb.append(reverse);
        sb.append(')');
        String r = sb.toString();
        return r;
    }
}
