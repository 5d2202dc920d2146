/*
 * Array is sized by PageState.values().length, so it has a slot for each of the six constants, and
 * each gets case index 1 to 6 in declaration order; e.g. DATA, ordinal 3, maps to 4.
 */
package app.state;

// Switch table mapping every PageState ordinal to its case index.
public abstract class PageStateAllSwitch {
    /**
     * A constant not set in the static block would keep the int default 0, which matches no case.
     */
    public static final int[] $SwitchMap$app$state$PageState = new int[PageState.values().length];

    static {
        $SwitchMap$app$state$PageState[PageState.EMPTY.ordinal()] = 1;
        $SwitchMap$app$state$PageState[PageState.EMPTY_PROGRESS.ordinal()] = 2;
        $SwitchMap$app$state$PageState[PageState.EMPTY_ERROR.ordinal()] = 3;
        $SwitchMap$app$state$PageState[PageState.DATA.ordinal()] = 4;
        $SwitchMap$app$state$PageState[PageState.NEW_PAGE_PROGRESS.ordinal()] = 5;
        $SwitchMap$app$state$PageState[PageState.FULL_DATA.ordinal()] = 6;
    }
}
