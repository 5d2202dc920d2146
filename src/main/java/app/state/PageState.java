/*
 * Six list states; their declaration order fixes the ordinals that the switch tables in this
 * package index by.
 */
package app.state;

public enum PageState {
    EMPTY,
    EMPTY_PROGRESS,
    EMPTY_ERROR,
    DATA,
    NEW_PAGE_PROGRESS,
    FULL_DATA
}
