/*
 * Wraps one hq0 fixed at construction and hands it back from g.
 */
package unnamed;

public final class HolderWrapper implements eq0 {

    public final hq0 holder;

    public HolderWrapper(hq0 holder) {
        this.holder = holder;
    }

    @Override
    public final hq0 g() {
        return this.holder;
    }
}
