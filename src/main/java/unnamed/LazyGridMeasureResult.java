/*
 * Holds the result of a measure pass. The wrapped wu0's layout values come through a to e
 * unchanged, and the extra fields describe the visible items, the viewport and the anchor.
 * scrolledBy applies a small scroll delta directly to the visible items' offsets and returns a
 * copy with the new anchor offset. It returns null when any check shows that a full measure pass
 * is needed instead.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import androidx.compose.ui.unit.Density;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class LazyGridMeasureResult implements wu0 {
    public final nn0 anchorItem;
    public final int anchorOffset;
    public final boolean canScrollForward;
    public final float consumedScroll;
    public final wu0 measureResult;
    public final float scrollBackAmount;
    public final boolean remeasureNeeded;
    public final CoroutineScope scope;
    public final Density density;
    public final int childConstraints;
    public final Function1 firstTransform;
    public final Function1 secondTransform;
    public final List visibleItems;
    public final int viewportStartOffset;
    public final int viewportEndOffset;
    public final int totalItemsCount;
    public final p31 orientation;
    public final int afterContentPadding;
    public final int itemSpacing;

    public LazyGridMeasureResult(nn0 anchorItem, int anchorOffset, boolean canScrollForward, float consumedScroll,
            wu0 measureResult, float scrollBackAmount, boolean remeasureNeeded, CoroutineScope scope, Density density,
            int childConstraints, Function1 firstTransform, Function1 secondTransform, List visibleItems, int viewportStartOffset,
            int viewportEndOffset, int totalItemsCount, p31 orientation, int afterContentPadding, int itemSpacing) {
        this.anchorItem = anchorItem;
        this.anchorOffset = anchorOffset;
        this.canScrollForward = canScrollForward;
        this.consumedScroll = consumedScroll;
        this.measureResult = measureResult;
        this.scrollBackAmount = scrollBackAmount;
        this.remeasureNeeded = remeasureNeeded;
        this.scope = scope;
        this.density = density;
        this.childConstraints = childConstraints;
        this.firstTransform = firstTransform;
        this.secondTransform = secondTransform;
        this.visibleItems = visibleItems;
        this.viewportStartOffset = viewportStartOffset;
        this.viewportEndOffset = viewportEndOffset;
        this.totalItemsCount = totalItemsCount;
        this.orientation = orientation;
        this.afterContentPadding = afterContentPadding;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public final Map a() {
        return this.measureResult.a();
    }

    @Override
    public final int e() {
        return this.measureResult.e();
    }

    @Override
    public final void b() {
        this.measureResult.b();
    }

    @Override
    public final int c() {
        return this.measureResult.c();
    }

    @Override
    public final Function1 d() {
        return this.measureResult.d();
    }

    /**
     * Packs e() into the high 32 bits and c() into the low 32; the mask stops a negative c() from
     * filling the high half with sign bits. For example, e()=100 and c()=50 give (100<<32)|50.
     */
    public final long packedSize() {
        wu0 result = this.measureResult;
        return ((long) result.e() << 32) | (result.c() & 4294967295L);
    }

    // Shifts the visible items by delta without a new measure pass, or returns null when that is not possible.
    public final LazyGridMeasureResult scrolledBy(int delta, boolean updateAnimations) {
        if (this.remeasureNeeded) {
            return null;
        }
        List list = this.visibleItems;
        if (list.isEmpty()) {
            return null;
        }
        nn0 anchor = this.anchorItem;
        if (anchor == null) {
            return null;
        }
        int itemSize = anchor.g;
        // The anchor must stay inside its own item. With anchorOffset 10 and item size 40, delta
        // may range from -29 to 10; delta 15 gives -5 and returns null.
        int newOffset = this.anchorOffset - delta;
        if (newOffset < 0 || newOffset >= itemSize) {
            return null;
        }
        mn0 firstItem = (mn0) CollectionsKt.first(list);
        mn0 lastItem = (mn0) CollectionsKt.last(list);
        // If the first or last item has r set, null is returned.
        if (firstItem.r || lastItem.r) {
            return null;
        }
        int endOffset = this.viewportEndOffset;
        int startOffset = this.viewportStartOffset;
        p31 orientation = this.orientation;
        // The shift must be strictly smaller than the margin at both viewport ends. For delta 5
        // with startOffset 0, first item at -20, endOffset 500 and last item at 480, both margins
        // are 20, and 20 > 5 passes; delta 20 returns null. For a negative delta, each margin adds
        // the item's l.
        if (delta < 0
                ? Math.min(on0.w(firstItem, orientation) + firstItem.l - startOffset,
                        on0.w(lastItem, orientation) + lastItem.l - endOffset) <= -delta
                : Math.min(startOffset - on0.w(firstItem, orientation),
                        endOffset - on0.w(lastItem, orientation)) <= delta) {
            return null;
        }
        int size = list.size();
        // Items are changed in place in the same list the new result reuses, so this result and
        // the returned one see the same offsets afterwards. Items with r set keep their offset.
        for (int index = 0; index < size; index++) {
            mn0 item = (mn0) list.get(index);
            if (!item.r) {
                long packedOffset = item.o;
                // orientation names the half that holds the main-axis offset: the high 32 bits (x)
                // in a horizontal grid, the low 32 bits (y) in a vertical one
                item.o = orientation == p31.Horizontal
                        ? ((long) ((int) (packedOffset >> 32) + delta) << 32) | (packedOffset & 0xffffffffL)
                        : ((long) (int) (packedOffset >> 32) << 32)
                        | (((int) (packedOffset & 0xffffffffL) + delta) & 0xffffffffL);
                // With updateAnimations, ItemAnimations.moveBy runs once per entry of item.e, each
                // time with the animator entry for the item's key and the placeable index.
                if (updateAnimations) {
                    int placeableCount = item.e.size();
                    for (int placeable = 0; placeable < placeableCount; placeable++) {
                        jo0 animator = item.h;
                        Object key = item.b;
                        ItemAnimations.moveBy(animator.a.get(key), placeable, orientation == p31.Horizontal, delta);
                    }
                }
            }
        }
        // canScrollForward turns true after a positive delta and otherwise keeps its value.
        // consumedScroll becomes exactly delta, and remeasureNeeded is known to be false here.
        boolean scrolledForward = this.canScrollForward || delta > 0;
        float consumed = delta;
        return new LazyGridMeasureResult(this.anchorItem, newOffset, scrolledForward, consumed, this.measureResult,
                this.scrollBackAmount, this.remeasureNeeded, this.scope, this.density, this.childConstraints,
                this.firstTransform, this.secondTransform, list, this.viewportStartOffset, this.viewportEndOffset,
                this.totalItemsCount, orientation, this.afterContentPadding, this.itemSpacing);
    }
}
