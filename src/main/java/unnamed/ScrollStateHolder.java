package unnamed;

public final class ScrollStateHolder implements z80 {
    public final ScrollableSource source;
    public final boolean reverse;
    public final ValueSupplier onChange;

    public ScrollStateHolder(ScrollableSource source, boolean reverse, ValueSupplier onChange) {
        this.source = source;
        this.reverse = reverse;
        this.onChange = onChange;
    }

    @Override
    public final Object e(Object object, Object object2, Object object3) {
        nv0 modifier = (nv0) object;
        q90 composer = (q90) object2;
        ((Number) object3).intValue();

        // The zw0 instance is remembered at this position on its first composition and reused
        // afterwards, so the same state object drives the scrollable modifier each time.
        composer.W(-1525724089);
        Object remembered = composer.L();
        if (remembered == ComposerDefaults.EMPTY) {
            zw0 created = new zw0();
            composer.g0(created);
            remembered = created;
        }

        zw0 state = (zw0) remembered;
        ScrollableSource scrollSource = source;

        nv0 scrollable = bf0.a(ModifierCompanion.INSTANCE, state, scrollSource);
        ValueSupplier onChange = this.onChange;
        boolean reverse = this.reverse;

        // ScrollNode is chained after the bf0.a modifier and shares its zw0 state. Its reverse
        // flag and onChange callback come from this holder.
        nv0 result = scrollable.c(new ScrollNode(state, null, false, reverse, null, null, onChange));
        composer.p(false);
        return result;
    }
}
