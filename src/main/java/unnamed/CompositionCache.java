/*
 * Caches one ko0 entry per item key in a MutableScatterMap. a returns the entry's tn content and
 * reuses it while both index and content type match. b looks up the content type and falls back to
 * the item provider.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;

public final class CompositionCache {

    public final SaveableStateHolder stateHolder;
    public final Function0 itemProvider;
    public final MutableScatterMap cache;

    public CompositionCache(SaveableStateHolder stateHolder, Function0 itemProvider) {
        this.stateHolder = stateHolder;
        this.itemProvider = itemProvider;
        long[] emptyMetadata = ScatterMapKt.EmptyGroup;
        this.cache = new MutableScatterMap();
    }

    public final Function2 a(int index, Object key, Object contentType) {
        MutableScatterMap cache = this.cache;
        ko0 entry = (ko0) cache.get(key);
        // A hit needs the same index and an equal content type. If key k is cached at index 2, a
        // call for index 3 replaces the entry, so a new tn is built.
        if (entry != null && entry.c == index && Intrinsics.areEqual(entry.b, contentType)) {
            tn content = entry.d;
            // The tn content is built lazily, once per entry, and kept in entry.d for later calls.
            if (content == null) {
                CompositionCache owner = entry.e;
                yf body = new yf(owner, entry, (byte) 8);
                content = new tn(818252804, true, body);
                entry.d = content;
            }
            return content;
        }
        ko0 newEntry = new ko0(this, index, key, contentType);
        cache.set(key, newEntry);
        tn content = newEntry.d;
        if (content == null) {
            yf body = new yf(this, newEntry, (byte) 8);
            return newEntry.d = new tn(818252804, true, body);
        }
        return content;
    }

    /**
     * Returns the cached content type for the key. On a miss, provider.b is called when the key
     * has a position, and the content type it gives is returned.
     */
    public final Object b(Object key) {
        // A null key returns null without touching the cache or the provider.
        if (key != null) {
            ko0 entry = (ko0) this.cache.get(key);
            if (entry != null) {
                return entry.b;
            }
            // The provider is fetched through itemProvider on each miss rather than held.
            LazyItemProvider provider = (LazyItemProvider) this.itemProvider.invoke();
            int position = provider.c.b(key);
            if (position != -1) {
                return provider.b(position);
            }
        }
        return null;
    }
}
