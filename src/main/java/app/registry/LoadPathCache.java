/*
 * Caches the load path found for each combination of data, resource and transcode class, and
 * caches misses as well. get reuses a single lookup key held in keyRef, while put stores a fresh
 * key with each entry.
 */
package app.registry;

import keys.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import load.DecodePath;
import load.LoadPath;

import app.image3.DefaultDecodeFactory;

public class LoadPathCache {
    // Stored in place of a missing load path so that misses are cached too.
    private static final LoadPath emptyPath = new LoadPath(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(),
                    new DefaultDecodeFactory(), null)),
            null);

    private final androidx.collection.a_2 cache = new androidx.collection.a_2();
    private final AtomicReference keyRef = new AtomicReference<>();

    // Reuses a previously released lookup key when one is available.
    private MultiClassKey acquireKey(Class dataClass, Class resourceClass, Class transcodeClass) {
        // Taking the key with getAndSet(null) means two threads never change the same key; a
        // caller that finds none creates one.
        MultiClassKey key = (MultiClassKey) keyRef.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public LoadPath get(Class dataClass, Class resourceClass, Class transcodeClass) {
        MultiClassKey key = acquireKey(dataClass, resourceClass, transcodeClass);
        LoadPath loadPath;
        synchronized (cache) {
            loadPath = (LoadPath) cache.get(key);
        }
        // The key is handed back for reuse only after the lookup, since the cache never keeps this
        // key.
        keyRef.set(key);
        return loadPath;
    }

    /**
     * A null from get means nothing was cached, while a result that passes this check means a
     * cached miss, so callers test both.
     */
    public boolean isEmptyPath(LoadPath loadPath) {
        return emptyPath.equals(loadPath);
    }

    public void put(Class dataClass, Class resourceClass, Class transcodeClass, LoadPath loadPath) {
        synchronized (cache) {
            MultiClassKey multiClassKey = new MultiClassKey(dataClass, resourceClass, transcodeClass);
            androidx.collection.a_2 map = cache;
            // Null becomes emptyPath so that a later get returns it instead of null.
            if (loadPath == null) {
                loadPath = emptyPath;
            }
            map.put(multiClassKey, loadPath);
        }
    }
}
