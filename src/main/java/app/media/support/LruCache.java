/*
 * Size-limited map that evicts least recently used entries. The LinkedHashMap keeps access order,
 * so its first entry is the one read or written longest ago. put counts entries in size and
 * removes entries from the front until size is back within maxSize.
 */
package app.media.support;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
    public final LinkedHashMap<T, Y> linkedHashMap;
    public int maxSize;
    public int size;

    public LruCache(int maxSize) {
        // Capacity 100 and load factor 0.75 only tune the hash table. The true flag selects access
        // order, which the eviction loop depends on.
        LinkedHashMap<T, Y> newLinkedHashMap = new LinkedHashMap<>(100, 0.75f, true);
        this.linkedHashMap = newLinkedHashMap;
        this.size = 0;
        this.maxSize = maxSize;
    }

    public Y put(T key, Y value) {
        Y previous;
        // A limit of one or less disables caching
        if (1 >= this.maxSize) {
            return null;
        }
        previous = this.linkedHashMap.put(key, value);
        // size grows only for new keys: replacing a key's value returns the old value and leaves
        // the count unchanged. Example: with maxSize 3 holding a, b and c, put(d) raises size to
        // 4, the loop evicts a, and size is back to 3.
        this.size++;
        if (previous != null) {
           size--;
        }
        int limit = this.maxSize;
        // Evicts the least recently accessed entries until the limit is met
        while (this.size > limit) {
            Iterator<Map.Entry<T, Y>> iterator = this.linkedHashMap.entrySet().iterator();
            Map.Entry<T, Y> eldest = iterator.next();
            Y eldestValue = eldest.getValue();
            size--;
            T eldestKey = eldest.getKey();
            this.linkedHashMap.remove(eldestKey);
        }
        return previous;
    }
}
