package gb.cydatra.pro.domain.model.exception

// Stack trace is not captured for this exception
open class AppException(message: String? = null) : RuntimeException(message, null, false, false) {
    /**
     * With suppression also disabled, addSuppressed calls on this exception are ignored.
     */
    override fun fillInStackTrace(): Throwable = this
}
