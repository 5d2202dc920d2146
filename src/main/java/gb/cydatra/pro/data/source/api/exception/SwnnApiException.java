/*
 * Error carrying a message plus an optional caption and numeric code. The shorter constructors
 * pass null for the parts they omit, and isErrorCode tests the stored code.
 */
package gb.cydatra.pro.data.source.api.exception;

import extensions.NumberExtensionsKt;

public class SwnnApiException extends Error {
    private final int code;
    private final String caption;

    public SwnnApiException(String message) {
        this(message, null);
    }

    public SwnnApiException(String message, String caption) {
        this(message, caption, null);
    }

    public SwnnApiException(String message, String caption, Integer errorCode) {
        super(message);
        this.code = NumberExtensionsKt.orZero(errorCode);
        // A null caption becomes the empty string, so getCaption never returns null.
        this.caption = caption == null ? "" : caption;
    }

    public final String getCaption() {
        return caption;
    }

    public final int getCode() {
        return code;
    }

    public final boolean isErrorCode() {
        // Codes of 400 and above count, so 404 gives true and 399 gives false.
        return code >= 400;
    }
}
