/*
 * Unchecked Error that always carries the fixed message "Unregistered client".
 */
package gb.cydatra.pro.model.api.exception;

public class UnregisteredClientException extends Error {

    public UnregisteredClientException() {
        super("Unregistered client");
    }
}
