/*
 * Wraps a value-producing lambda; the private constructor restricts subclassing to inside the
 * class.
 */
package app.state2

abstract class WrappedSource private constructor(private val source: () -> Any?)
