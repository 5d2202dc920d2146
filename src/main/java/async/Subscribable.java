/*
 * Attaches an Observer to a source of events through a single subscribe call.
 */
package async;

public interface Subscribable {
    void subscribe(Observer observer);
}
