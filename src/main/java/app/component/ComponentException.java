/*
 * Checked exception with a message; ComponentHolder throws it when its builder is null.
 */
package app.component;

public class ComponentException extends Exception {
    public ComponentException(String message) {
        super(message);
    }
}
