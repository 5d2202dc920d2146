package app.res;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class RString {
	public static int delete = gb.cydatra.pro.R.string.delete;
	public static int dialog_negative_button_default_title = gb.cydatra.pro.R.string.dialog_negative_button_default_title;
	public static int honest_sign_request_delete_dialog_message = gb.cydatra.pro.R.string.honest_sign_request_delete_dialog_message;
	public static int honest_sign_request_delete_dialog_title = gb.cydatra.pro.R.string.honest_sign_request_delete_dialog_title;
	public static int honest_sign_request_title = gb.cydatra.pro.R.string.honest_sign_request_title;
}
