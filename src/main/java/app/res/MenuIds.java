package app.res;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class MenuIds {
	public static int orderTemplate = gb.cydatra.pro.R.menu.order_template;
}
