/*
 * Builds three int tables, each indexed by PageState ordinal and sized to the enum's constant
 * count, that turn a state into a small case number; any state not set reads 0.
 */
package app.chatsearch;

// Ordinal lookup tables for switching over PageState.
public abstract class PageStateOrdinalMap {
    /**
     * Only DATA is mapped here, to 1; EMPTY, for example, reads 0.
     */
    public static final int[] $SwitchMap$paging$PageState = new int[PageState.values().length];
    public static final int[] $SwitchMap$paging$PageState$;
    public static final int[] $SwitchMap$paging$PageState$$;

    static {
        $SwitchMap$paging$PageState[PageState.DATA.ordinal()] = 1;
        $SwitchMap$paging$PageState$ = new int[PageState.values().length];
        PageState emptyProgress = PageState.EMPTY_PROGRESS;
        $SwitchMap$paging$PageState$[emptyProgress.ordinal()] = 1;
        PageState newPageProgress = PageState.NEW_PAGE_PROGRESS;
        $SwitchMap$paging$PageState$[newPageProgress.ordinal()] = 2;
        // Same mapping as the previous table: EMPTY_PROGRESS gives 1, NEW_PAGE_PROGRESS gives 2,
        // and every other state gives 0.
        $SwitchMap$paging$PageState$$ = new int[PageState.values().length];
        $SwitchMap$paging$PageState$$[emptyProgress.ordinal()] = 1;
        $SwitchMap$paging$PageState$$[newPageProgress.ordinal()] = 2;
    }
}
