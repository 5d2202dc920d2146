/*
 * A single function object that ignores its argument and always returns null.
 */
package app.main2

object NullKeyFunction : (Any?) -> Nothing? {

        override fun invoke(it: Any?): Nothing? = null
    }
