/*
 * Holds color resource ids as static int fields, each copied from the generated R class when
 * ColorRes is first initialized. Because the fields are not final, readers fetch them at run time
 * rather than having the value folded in, and any assignment changes what every later reader gets.
 * The class is abstract and has no instance members, so it serves only as a namespace.
 */
package app.res;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class ColorRes {
	public static int accent = gb.cydatra.pro.R.color.accent;
	public static int actionChipBackground = gb.cydatra.pro.R.color.actionChipBackground;
	public static int background = gb.cydatra.pro.R.color.background;
	public static int closedContractBackground = gb.cydatra.pro.R.color.closedContractBackground;
	public static int closedContractText = gb.cydatra.pro.R.color.closedContractText;
	public static int contractPrimaryColor = gb.cydatra.pro.R.color.contractPrimaryColor;
	public static int contractSecondaryColor = gb.cydatra.pro.R.color.contractSecondaryColor;
	public static int contractType1TextColor = gb.cydatra.pro.R.color.contractType1TextColor;
	public static int contractType2BackgroundColor = gb.cydatra.pro.R.color.contractType2BackgroundColor;
	public static int contractType2TextColor = gb.cydatra.pro.R.color.contractType2TextColor;
	public static int contractType3BackgroundColor = gb.cydatra.pro.R.color.contractType3BackgroundColor;
	public static int contractType4BackgroundColor = gb.cydatra.pro.R.color.contractType4BackgroundColor;
	public static int darkBrown = gb.cydatra.pro.R.color.darkBrown;
	public static int emptyCommentText = gb.cydatra.pro.R.color.emptyCommentText;
	public static int fulfilled = gb.cydatra.pro.R.color.fulfilled;
	public static int fulfilledLabel = gb.cydatra.pro.R.color.fulfilledLabel;
	public static int navigationBar = gb.cydatra.pro.R.color.navigationBar;
	/**
	 * These two fields point at two different resources, R.color.refreshIndicatorColor and
	 * R.color.refresh_indicator, so the choice between them matters.
	 */
	public static int refreshIndicatorColor = gb.cydatra.pro.R.color.refreshIndicatorColor;
	public static int refresh_indicator = gb.cydatra.pro.R.color.refresh_indicator;
	public static int shortage = gb.cydatra.pro.R.color.shortage;
	/**
	 * Cancelled and ordered have their own text colors, while collected, shipped and shipping have
	 * only backgrounds here. statusText is a separate field.
	 */
	public static int statusCancelledBackground = gb.cydatra.pro.R.color.statusCancelledBackground;
	public static int statusCancelledText = gb.cydatra.pro.R.color.statusCancelledText;
	public static int statusCollectedBackground = gb.cydatra.pro.R.color.statusCollectedBackground;
	public static int statusOrderedBackground = gb.cydatra.pro.R.color.statusOrderedBackground;
	public static int statusOrderedText = gb.cydatra.pro.R.color.statusOrderedText;
	public static int statusShippedBackground = gb.cydatra.pro.R.color.statusShippedBackground;
	public static int statusShippingBackground = gb.cydatra.pro.R.color.statusShippingBackground;
	public static int statusText = gb.cydatra.pro.R.color.statusText;
}
