package app.res;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class AttrRes {
	public static int colorAction = gb.cydatra.pro.R.attr.colorAction;
	public static int colorFavorite = gb.cydatra.pro.R.attr.colorFavorite;
	public static int colorGroup = gb.cydatra.pro.R.attr.colorGroup;
	public static int colorNews = gb.cydatra.pro.R.attr.colorNews;
	public static int discountColor = gb.cydatra.pro.R.attr.discountColor;
	public static int historyChipBackgroundColor = gb.cydatra.pro.R.attr.historyChipBackgroundColor;
	public static int historyChipTextColor = gb.cydatra.pro.R.attr.historyChipTextColor;
	public static int placeholderEmptyTextColor = gb.cydatra.pro.R.attr.placeholderEmptyTextColor;
	public static int placeholderInitTextColor = gb.cydatra.pro.R.attr.placeholderInitTextColor;
	public static int regularColor = gb.cydatra.pro.R.attr.regularColor;
	public static int shippedChipBackgroundColor = gb.cydatra.pro.R.attr.shippedChipBackgroundColor;
	public static int shippedChipTextColor = gb.cydatra.pro.R.attr.shippedChipTextColor;
	public static int strokeColorActive = gb.cydatra.pro.R.attr.strokeColorActive;
	public static int strokeColorInactive = gb.cydatra.pro.R.attr.strokeColorInactive;
	/** The tappable rows' background (ViewOrderParameter): the platform's selectable item background. */
	public static int backgroundAttr = android.R.attr.selectableItemBackground;
}
