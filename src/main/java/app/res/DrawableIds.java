package app.res;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class DrawableIds {
	public static int infoIcon = gb.cydatra.pro.R.drawable.info_icon;
	public static int socialPlaceholder = gb.cydatra.pro.R.drawable.social_placeholder;
}
