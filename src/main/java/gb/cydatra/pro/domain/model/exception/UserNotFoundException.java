/*
 * An AppException that carries a separate caption string next to its message; callers read the
 * caption back through getCaption.
 */
package gb.cydatra.pro.domain.model.exception;

public final class UserNotFoundException extends AppException {
    public static final int $stable = 8;
    private final String caption;

    public final String getCaption() {
        return this.caption;
    }

    public UserNotFoundException(String message, String caption) {
        super(message);
        this.caption = caption;
    }
}
