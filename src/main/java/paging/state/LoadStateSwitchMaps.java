/*
 * Builds three separate lookup tables over LoadState ordinals, one per switch. The first table
 * marks only DATA, with 1, and the other two both map EMPTY_PROGRESS to 1 and NEW_PAGE_PROGRESS to
 * 2.
 */
package paging.state;

// Ordinal lookup tables for switches over LoadState.
public abstract class LoadStateSwitchMaps {
    public static final int[] $SwitchMap$paging$state$LoadState = new int[LoadState.values().length];
    /**
     * Every state not set in a table keeps the array default of 0, so EMPTY, for instance, reads 0
     * in all three tables and matches no numbered case.
     */
    public static final int[] $SwitchMap$paging$state$LoadState$;
    public static final int[] $SwitchMap$paging$state$LoadState$$;

    static {
        $SwitchMap$paging$state$LoadState[LoadState.DATA.ordinal()] = 1;
        $SwitchMap$paging$state$LoadState$ = new int[LoadState.values().length];
        LoadState emptyProgress = LoadState.EMPTY_PROGRESS;
        $SwitchMap$paging$state$LoadState$[emptyProgress.ordinal()] = 1;
        LoadState newPageProgress = LoadState.NEW_PAGE_PROGRESS;
        $SwitchMap$paging$state$LoadState$[newPageProgress.ordinal()] = 2;
        $SwitchMap$paging$state$LoadState$$ = new int[LoadState.values().length];
        $SwitchMap$paging$state$LoadState$$[emptyProgress.ordinal()] = 1;
        $SwitchMap$paging$state$LoadState$$[newPageProgress.ordinal()] = 2;
    }
}
