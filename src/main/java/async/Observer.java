/*
 * Receives a subscription handle, pushed values of any type, and a completion or error signal.
 */
package async;

public interface Observer {
    void onSubscribe(Subscription subscription);

    void onNext(Object value);

    void onComplete();

    void onError(Throwable throwable);
}
