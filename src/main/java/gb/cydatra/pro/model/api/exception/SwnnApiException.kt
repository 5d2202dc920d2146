/*
 * Error subclass with an optional caption, which only the two-argument constructor sets, and an
 * integer code that starts at 0.
 */
package gb.cydatra.pro.model.api.exception

open class SwnnApiException: Error {
    private var caption: String? = null
    private var code = 0

    constructor(message: String?) : super(message)
    constructor(message: String?, caption: String?): super(message) {
       this.caption = caption
    }

    private fun setCaption(caption: String?): SwnnApiException {
        this.caption = caption
        return this
    }

    fun getCaption(): String? {
        return caption
    }

    fun getCode(): Int {
        return code
    }

    /**
     * Returns the same instance, so the code can be set in the same expression that builds the
     * error to throw.
     */
    fun setCode(code: Int): SwnnApiException {
        this.code = code
        return this
    }
}
