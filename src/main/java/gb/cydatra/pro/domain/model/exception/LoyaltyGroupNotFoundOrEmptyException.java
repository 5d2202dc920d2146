/*
 * An AppException that is always raised with a null message and carries no other data.
 */
package gb.cydatra.pro.domain.model.exception;

public final class LoyaltyGroupNotFoundOrEmptyException extends AppException {
    public static final int $stable = 8;

    public LoyaltyGroupNotFoundOrEmptyException() {
        super(null);
    }
}
