/*
 * Exposes view ids from gb.cydatra.pro.R.id as static int fields that callers read at run time.
 * Each field copies its R.id value once, when the class is initialized. The fields are not final,
 * so Java does not inline them into callers as compile-time constants.
 */
package resources;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class ViewIds {
	/**
	 * Each field has the same name as the R.id entry it copies. Assigning to a field here changes
	 * only what later readers of that field see, and leaves R.id itself unchanged.
	 */
	public static int button = gb.cydatra.pro.R.id.button;
	public static int code_input = gb.cydatra.pro.R.id.code_input;
	public static int code_layout = gb.cydatra.pro.R.id.code_layout;
	public static int confirm_text = gb.cydatra.pro.R.id.confirm_text;
	public static int container = gb.cydatra.pro.R.id.container;
	public static int content_layout = gb.cydatra.pro.R.id.content_layout;
	public static int form_layout = gb.cydatra.pro.R.id.form_layout;
	public static int inn_layout = gb.cydatra.pro.R.id.inn_layout;
	public static int message_input = gb.cydatra.pro.R.id.message_input;
	public static int name_layout = gb.cydatra.pro.R.id.name_layout;
	public static int place_holder = gb.cydatra.pro.R.id.place_holder;
	public static int registration_confirm_text = gb.cydatra.pro.R.id.registration_confirm_text;
	public static int registration_title_text = gb.cydatra.pro.R.id.registration_title_text;
	public static int scroll_view = gb.cydatra.pro.R.id.scroll_view;
	public static int secret_tap_zone = gb.cydatra.pro.R.id.secret_tap_zone;
	public static int shop_code_layout = gb.cydatra.pro.R.id.shop_code_layout;
	public static int shop_data_title_text = gb.cydatra.pro.R.id.shop_data_title_text;
	public static int shop_name_layout = gb.cydatra.pro.R.id.shop_name_layout;
	public static int submit_button = gb.cydatra.pro.R.id.submit_button;
	public static int subtitle_text = gb.cydatra.pro.R.id.subtitle_text;
	public static int title_text = gb.cydatra.pro.R.id.title_text;
}
