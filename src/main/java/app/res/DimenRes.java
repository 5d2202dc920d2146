package app.res;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class DimenRes {
	public static int chipStartPadding = gb.cydatra.pro.R.dimen.chipStartPadding;
	public static int chipStartPaddingWithIcon = gb.cydatra.pro.R.dimen.chipStartPaddingWithIcon;
	public static int gridSpacing = gb.cydatra.pro.R.dimen.gridSpacing;
	public static int grid_item_spacing = gb.cydatra.pro.R.dimen.grid_item_spacing;
}
