package resources;

/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class Layouts {
	public static int shop_code_info_popup = gb.cydatra.pro.R.layout.shop_code_info_popup;
}
