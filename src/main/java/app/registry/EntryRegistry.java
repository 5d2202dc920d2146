/*
 * Groups encoder entries into named categories and answers lookups by data and resource class.
 * Lookups scan categories in the order kept in keys, and each category's entries in registration
 * order. register adds to a category and creates it at the end of that order on first use, while
 * reorderKeys moves chosen categories to the front. All public methods are synchronized on the
 * registry, so a lookup and a change never interleave.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import codec.ResourceEncoder;

public class EntryRegistry {
    private final List keys = new ArrayList<>();
    private final Map buckets = new HashMap<>();

    /**
     * Creates the bucket on first use. A key placed in keys by reorderKeys but never registered
     * also gets its bucket here.
     */
    private synchronized List getBucket(String str) {
        if (!keys.contains(str)) {
            keys.add(str);
        }
        List list = (List) buckets.get(str);
        if (list == null) {
            list = new ArrayList();
            buckets.put(str, list);
        }
        return list;
    }

    public synchronized void register(String category, ResourceEncoder encoder, Class dataClass, Class resourceClass) {
        getBucket(category).add(new RegistryEntry(dataClass, resourceClass, encoder));
    }

    /**
     * Results follow category order, then registration order. An encoder registered twice appears
     * twice, and no match gives an empty list.
     */
    public synchronized List getMatchingEncoders(Class dataClass, Class resourceClass) {
        ArrayList resultEncoders;
        resultEncoders = new ArrayList();
        Iterator keysIterator = keys.iterator();

        while (keysIterator.hasNext()) {
            String key = (String) keysIterator.next();
            List bucket = (List) buckets.get(key);
            // A key can have no bucket when reorderKeys named a category that was never
            // registered.
            if (bucket != null) {
                Iterator bucketIterator = bucket.iterator();

                while (bucketIterator.hasNext()) {
                    RegistryEntry registryEntry = (RegistryEntry) bucketIterator.next();
                    if (registryEntry.matches(dataClass, resourceClass)) {
                        resultEncoders.add(registryEntry.encoder);
                    }
                }
            }
        }

        return resultEncoders;
    }

    /**
     * Unlike getMatchingEncoders, a repeated resource class is dropped and only its first position
     * is kept.
     */
    public synchronized List getResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList resultResourceClasses;
        resultResourceClasses = new ArrayList();
        Iterator keysIterator = keys.iterator();

        while (keysIterator.hasNext()) {
            String key = (String) keysIterator.next();
            List bucket = (List) buckets.get(key);
            if (bucket != null) {
                Iterator entryIterator = bucket.iterator();

                while (entryIterator.hasNext()) {
                    RegistryEntry registryEntry = (RegistryEntry) entryIterator.next();
                    if (registryEntry.matches(dataClass, resourceClass)
                            && !resultResourceClasses.contains(registryEntry.resourceClass)) {
                        resultResourceClasses.add(registryEntry.resourceClass);
                    }
                }
            }
        }

        return resultResourceClasses;
    }

    // Puts the given keys first, followed by any previously known keys not in the list.
    public synchronized void reorderKeys(List keyOrder) {
        // Copied before clearing so the old order can still be walked. Example: keys [a, b, c]
        // with keyOrder [c, x] become [c, x, a, b].
        List keysCopy = new ArrayList(keys);
        keys.clear();

        Iterator orderIterator = keyOrder.iterator();
        while (orderIterator.hasNext()) {
            String key = (String) orderIterator.next();
            keys.add(key);
        }

        for (Object o : keysCopy) {
            String key = (String) o;
            if (!keyOrder.contains(key)) {
                keys.add(key);
            }
        }
    }

    private static class RegistryEntry {
        private final Class
                dataClass;
        final ResourceEncoder encoder;
        final Class resourceClass;

        public RegistryEntry(Class dataClass, Class resourceClass, ResourceEncoder encoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }

        /**
         * The two checks run in opposite directions. Example: an entry for Object data and a
         * String resource matches a request for Integer data and a CharSequence resource, because
         * Integer is an Object and String is a CharSequence.
         */
        public boolean matches(Class dataClass, Class resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
