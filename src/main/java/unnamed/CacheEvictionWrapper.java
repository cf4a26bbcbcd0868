/*
 * Wraps one wu0 result so that a, c, d and e come straight from delegate, whatever kind holds. b
 * first writes count into the shared qm0 state and then runs inner.b(). For kind 0, count goes to
 * state.i, and after inner.b() each entry of the scatter map state.p whose key state.q places at a
 * negative position, or at state.i or beyond, is removed before state.f(state.h) runs. For any
 * other kind, count goes to state.h, and state.f(state.h) runs only when state.e.m is null.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import androidx.collection.MutableScatterMap;

public final class CacheEvictionWrapper implements wu0 {
    public final byte kind;
    public final qm0 state;
    public final int count;
    public final wu0 inner;
    public final wu0 delegate;

    /**
     * kind picks the branch of b; the other four methods ignore it.
     */
    public CacheEvictionWrapper(wu0 delegate, qm0 state, int count, wu0 inner, byte kind) {
        this.kind = kind;
        this.state = state;
        this.count = count;
        this.inner = inner;
        this.delegate = delegate;
    }

    @Override
    public final Map a() {
        switch (this.kind) {
            case 0:
                return this.delegate.a();
            default:
                return this.delegate.a();
        }
    }

    @Override
    public final void b() {
        switch (this.kind) {
            case 0:
                qm0 owner = this.state;
                // The new limit is stored before inner.b() and before the scan, and the scan
                // compares each key's position against it.
                owner.i = this.count;
                this.inner.b();
                xx0 active = owner.q;
                MutableScatterMap slots = owner.p;
                long[] metadata = slots.metadata;
                // Each long of metadata carries eight one-byte slot markers. lastGroup is the
                // index of the last long scanned, so a metadata array shorter than 2 skips the
                // scan.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // a group without any occupied slot is skipped
                        if ((((~word) << 7) & word & (-9187201950435737472L)) == -9187201950435737472L) {
                            if (group != lastGroup) {
                                group++;
                            } else {
                                break;
                            }
                        } else {
                            // Inner groups get 8 slots and the last group 7. For group 3 with
                            // lastGroup 5, ~(3-5)=1 and 1>>>31=0, giving 8; for group 5, ~0=-1 and
                            // -1>>>31=1, giving 7.
                            int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A low byte below 128 marks an occupied slot; the shift by 8 at
                                // the end of each pass brings the next slot's byte down.
                                if ((255 & word) < 128) {
                                    int entry = (group << 3) + slot;
                                    Object key = slots.keys[entry];
                                    SlotHandle value = (SlotHandle) slots.values[entry];
                                    // With owner.i = 3, a key at position 5 is evicted and one at
                                    // position 2 is kept.
                                    int position = active.i(key);
                                    // entries outside the kept range are evicted
                                    if (position < 0 || position >= owner.i) {
                                        if (position >= 0) {
                                            Object[] entries = active.e;
                                            Object previous = entries[position];
                                            entries[position] = nt1.b;
                                        }
                                        // value.a() runs only when owner.n.b(key) returns true,
                                        // but the map entry is removed either way.
                                        if (owner.n.b(key)) {
                                            value.a();
                                        }
                                        // word is a local copy read before the slot loop, so
                                        // removing here does not change which slots of this group
                                        // are visited.
                                        slots.removeValueAt(entry);
                                    }
                                }
                                word >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                            if (group != lastGroup) {
                                group++;
                            } else {
                                break;
                            }
                        }
                    }
                }
                owner.f(owner.h);
                return;
            default:
                qm0 owner2 = this.state;
                owner2.h = this.count;
                this.inner.b();
                // Unlike kind 0, which always calls state.f, this kind calls it only when
                // state.e.m is null, and it evicts nothing.
                if (owner2.e.m == null) {
                    owner2.f(owner2.h);
                }
                return;
        }
    }

    @Override
    public final int c() {
        switch (this.kind) {
            case 0:
                return this.delegate.c();
            default:
                return this.delegate.c();
        }
    }

    @Override
    public final Function1 d() {
        switch (this.kind) {
            case 0:
                return this.delegate.d();
            default:
                return this.delegate.d();
        }
    }

    @Override
    public final int e() {
        switch (this.kind) {
            case 0:
                return this.delegate.e();
            default:
                return this.delegate.e();
        }
    }
}
