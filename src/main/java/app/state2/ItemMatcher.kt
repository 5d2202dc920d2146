/*
 * Abstract matcher that tests a WrappedSource and maps it to a value.
 */
package app.state2

internal abstract class ItemMatcher private constructor() {
    abstract fun map(wrappedSource: WrappedSource): Any?
    abstract fun matches(wrappedSource: WrappedSource): Boolean
}
