/*
 * Error whose message is always the fixed text Unregistered client, with no other state.
 */
package gb.cydatra.pro.data.source.api.exception;

public class UnregisteredClientException extends Error {
    public UnregisteredClientException() {
        super("Unregistered client");
    }
}
