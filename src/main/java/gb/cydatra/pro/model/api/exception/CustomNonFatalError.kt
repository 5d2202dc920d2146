/*
 * Error subclass whose message falls back to "Manual Error"; being an Error, a catch for Exception
 * does not catch it.
 */
package gb.cydatra.pro.model.api.exception

class CustomNonFatalError(override val message: String = "Manual Error") : Error(message)
