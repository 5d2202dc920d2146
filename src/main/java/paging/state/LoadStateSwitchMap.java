/*
 * Maps each LoadState ordinal to a case number from 1 to 6 in declaration order, so a switch over
 * the table's value does not depend on the enum's ordinals; for example, DATA maps to 4.
 */
package paging.state;

// Ordinal lookup table for switches over LoadState.
public abstract class LoadStateSwitchMap {
    public static final int[] $SwitchMap$paging$state$LoadState = new int[LoadState.values().length];

    static {
        $SwitchMap$paging$state$LoadState[LoadState.EMPTY.ordinal()] = 1;
        $SwitchMap$paging$state$LoadState[LoadState.EMPTY_PROGRESS.ordinal()] = 2;
        $SwitchMap$paging$state$LoadState[LoadState.EMPTY_ERROR.ordinal()] = 3;
        $SwitchMap$paging$state$LoadState[LoadState.DATA.ordinal()] = 4;
        $SwitchMap$paging$state$LoadState[LoadState.NEW_PAGE_PROGRESS.ordinal()] = 5;
        $SwitchMap$paging$state$LoadState[LoadState.FULL_DATA.ordinal()] = 6;
    }
}
