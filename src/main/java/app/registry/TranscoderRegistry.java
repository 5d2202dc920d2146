/*
 * Keeps transcoders in registration order and returns the first one whose registered class covers
 * the requested type.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import codec.Transcoder;

public class TranscoderRegistry {
    private final List entries = new ArrayList<>();

    public synchronized void register(Class dataType, Transcoder transcoder) {
        entries.add(new TranscoderEntry(dataType, transcoder));
    }

    /**
     * First match wins: after register(Object, t1) and register(String, t2), find(String) returns
     * t1. Returns null when nothing matches.
     */
    public synchronized Transcoder find(Class resourceType) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            TranscoderEntry entry = (TranscoderEntry) entries.get(i);
            if (entry.handles(resourceType)) {
                return entry.transcoder;
            }
        }
        return null;
    }

    private static final class TranscoderEntry {
        private final Class dataClass;
        final Transcoder
                transcoder;

        TranscoderEntry(Class dataClass, Transcoder transcoder) {
            this.dataClass = dataClass;
            this.transcoder = transcoder;
        }

        /**
         * True when the given class is the registered class or a subtype of it.
         */
        boolean handles(Class dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
