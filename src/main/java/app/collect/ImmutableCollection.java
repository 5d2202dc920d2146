/*
 * Combines java.util.Collection with Pa.a_2 and declares no methods of its own.
 */
package app.collect;

import java.util.Collection;

public interface ImmutableCollection extends Collection, Pa.a_2 {
}
