/*
 * Four states declared as CLEARED, RUNNING, SUCCEEDED, FAILED, which fixes their ordinals at 0 to
 * 3.
 */
package app.status;

public enum RequestState {
    CLEARED,
    RUNNING,
    SUCCEEDED,
    FAILED
}
