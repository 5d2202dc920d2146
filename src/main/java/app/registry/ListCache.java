/*
 * Caches lists under a key of three classes, and reuses one MultiClassKey across lookups so that
 * repeated gets can skip allocating a key.
 */
package app.registry;

import keys.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ListCache {
    private final AtomicReference keyRef = new AtomicReference<>();
    private final androidx.collection.a_2 cache = new androidx.collection.a_2();

    public List get(Class dataClass, Class resourceClass, Class transcodeClass) {
        // getAndSet(null) hands the spare key to one caller only; a concurrent caller builds its
        // own key.
        MultiClassKey multiClassKey = (MultiClassKey) keyRef.getAndSet(null);
        if (multiClassKey == null) {
            multiClassKey = new MultiClassKey(dataClass, resourceClass, transcodeClass);
        } else {
            multiClassKey.set(dataClass, resourceClass, transcodeClass);
        }
        List list;
        synchronized (cache) {
            list = (List) cache.get(multiClassKey);
        }
        keyRef.set(multiClassKey);
        return list;
    }

    public void put(Class dataClass, Class resourceClass, Class transcodeClass, List resTranscodePaths) {
        synchronized (cache) {
            // Always a new key, because the reused lookup key is changed by later gets and must
            // not be stored.
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), resTranscodePaths);
        }
    }
}
