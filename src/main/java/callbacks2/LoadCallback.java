/*
 * Reports whether a load succeeded or failed, with no result or error detail passed.
 */
package callbacks2;

public interface LoadCallback {
    void onSuccess();

    void onError();
}
