/*
 * Six states used by the paging code and looked up in switches through LoadStateSwitchMap and
 * LoadStateSwitchMaps.
 */
package paging.state;

public enum LoadState {
    EMPTY,
    EMPTY_PROGRESS,
    EMPTY_ERROR,
    DATA,
    NEW_PAGE_PROGRESS,
    FULL_DATA
}
