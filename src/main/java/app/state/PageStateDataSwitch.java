/*
 * Three tables, each sized by PageState.values().length and filled in the static block. The first
 * gives only DATA a case index, 1. The second and third both map EMPTY_PROGRESS to 1 and
 * NEW_PAGE_PROGRESS to 2. Every other constant keeps the int default 0, which matches no case.
 */
package app.state;

// Switch tables mapping PageState ordinals to case indices.
public abstract class PageStateDataSwitch {
    public static final int[] $SwitchMap$app$state$PageState = new int[PageState.values().length];
    public static final int[] $SwitchMap$app$state$PageState$;
    public static final int[] $SwitchMap$app$state$PageState$$;

    static {
        $SwitchMap$app$state$PageState[PageState.DATA.ordinal()] = 1;
        $SwitchMap$app$state$PageState$ = new int[PageState.values().length];
        // These locals feed both the second and the third table, so those two tables get identical
        // contents.
        PageState emptyProgress = PageState.EMPTY_PROGRESS;
        $SwitchMap$app$state$PageState$[emptyProgress.ordinal()] = 1;
        PageState newPageProgress = PageState.NEW_PAGE_PROGRESS;
        $SwitchMap$app$state$PageState$[newPageProgress.ordinal()] = 2;
        $SwitchMap$app$state$PageState$$ = new int[PageState.values().length];
        $SwitchMap$app$state$PageState$$[emptyProgress.ordinal()] = 1;
        $SwitchMap$app$state$PageState$$[newPageProgress.ordinal()] = 2;
    }
}
