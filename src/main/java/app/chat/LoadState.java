/*
 * Lists seven loading states as plain constants that carry no fields or behavior.
 */
package app.chat;

public enum LoadState {
    EMPTY,
    EMPTY_PROGRESS,
    EMPTY_ERROR,
    DATA,
    REFRESH,
    NEW_PAGE_PROGRESS,
    FULL_DATA;

}
