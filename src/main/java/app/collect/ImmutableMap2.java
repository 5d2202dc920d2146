/*
 * Combines java.util.Map with Pa.a_2 and declares nothing else.
 */
package app.collect;

import java.util.Map;

public interface ImmutableMap2 extends Map, Pa.a_2 {
}
