/*
 * Extends g_2 with one method, matches, that tests any object and returns a boolean.
 */
package app.queue;

import ba.g_2;

public interface Matcher2 extends g_2 {
    boolean matches(Object obj);
}
