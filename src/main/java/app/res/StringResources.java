package app.res;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class StringResources {
	public static int cart_empty_message = gb.cydatra.pro.R.string.cart_empty_message;
	public static int cart_open_catalog = gb.cydatra.pro.R.string.cart_open_catalog;
	public static int cart_orders_history = gb.cydatra.pro.R.string.cart_orders_history;
	public static int cart_rules_link = gb.cydatra.pro.R.string.cart_rules_link;
	public static int cart_scan_code = gb.cydatra.pro.R.string.cart_scan_code;
}
