/*
 * Declares a map type with a builder that produces it and a removeKey returning the same type.
 */
package app.collect;

import java.util.Map;

public interface ImmutableBiMap extends ImmutableMap2 {

    interface ImmutableBiMapBuilder extends Map, Pa.e_2 {
        ImmutableBiMap build();
    }

    ImmutableBiMapBuilder builder();

    ImmutableBiMap removeKey(Object key);
}
