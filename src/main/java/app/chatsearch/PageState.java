/*
 * Six page states whose declaration order fixes their ordinals, 0 to 5.
 */
package app.chatsearch;

public enum PageState {
    EMPTY,
    EMPTY_PROGRESS,
    EMPTY_ERROR,
    DATA,
    NEW_PAGE_PROGRESS,
    FULL_DATA
}
