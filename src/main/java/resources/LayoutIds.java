package resources;

/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class LayoutIds {
	public static int dialog_request_unknown_goods_list = gb.cydatra.pro.R.layout.dialog_request_unknown_goods_list;
	public static int fragment_confirm_shop_registration = gb.cydatra.pro.R.layout.fragment_confirm_shop_registration;
	public static int fragment_input_shop_data = gb.cydatra.pro.R.layout.fragment_input_shop_data;
}
