/*
 * Combines Set, ImmutableCollection and Pa.a_2 without adding any methods.
 */
package app.collect;

import java.util.Set;

public interface ImmutableSet extends Set, ImmutableCollection, Pa.a_2 {
}
