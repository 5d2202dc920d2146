/*
 * Gives view ids from the generated R.id class under these names; since the fields are not
 * constant expressions, they are read at run time and a Java switch can't use them as case labels.
 */
package res;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class Ids {
	/**
	 * button and submit_button are separate ids, so a lookup by one never finds the view that
	 * carries the other.
	 */
	public static int button = gb.cydatra.pro.R.id.button;
	public static int code_input = gb.cydatra.pro.R.id.code_input;
	public static int code_layout = gb.cydatra.pro.R.id.code_layout;
	public static int constraint_layout = gb.cydatra.pro.R.id.constraint_layout;
	public static int container = gb.cydatra.pro.R.id.container;
	public static int divider = gb.cydatra.pro.R.id.divider;
	/**
	 * firstGuideline, secondGuideline and thirdGuideline are three separate ids, one for each
	 * guideline view.
	 */
	public static int firstGuideline = gb.cydatra.pro.R.id.firstGuideline;
	public static int fragmentContainer = gb.cydatra.pro.R.id.fragmentContainer;
	public static int icon = gb.cydatra.pro.R.id.icon;
	public static int image = gb.cydatra.pro.R.id.image;
	public static int imageButton = gb.cydatra.pro.R.id.imageButton;
	/**
	 * inn_input and inn_layout are separate ids, as are code_input and code_layout; in each pair,
	 * the input id and the layout id name different views.
	 */
	public static int inn_input = gb.cydatra.pro.R.id.inn_input;
	public static int inn_layout = gb.cydatra.pro.R.id.inn_layout;
	public static int input_layout = gb.cydatra.pro.R.id.input_layout;
	public static int login_layout = gb.cydatra.pro.R.id.login_layout;
	public static int login_text = gb.cydatra.pro.R.id.login_text;
	public static int name_input = gb.cydatra.pro.R.id.name_input;
	public static int placeholder = gb.cydatra.pro.R.id.placeholder;
	/**
	 * progress and progressBar are separate ids; a screen finds its view only through the id that
	 * its layout uses.
	 */
	public static int progress = gb.cydatra.pro.R.id.progress;
	public static int progressBar = gb.cydatra.pro.R.id.progressBar;
	public static int recyclerView = gb.cydatra.pro.R.id.recyclerView;
	public static int requestCodeButton = gb.cydatra.pro.R.id.requestCodeButton;
	public static int scroll_view = gb.cydatra.pro.R.id.scroll_view;
	public static int secondGuideline = gb.cydatra.pro.R.id.secondGuideline;
	/**
	 * Holds the view id named secret_tap_zone, taken as it stands from R.id.
	 */
	public static int secret_tap_zone = gb.cydatra.pro.R.id.secret_tap_zone;
	public static int status_text = gb.cydatra.pro.R.id.status_text;
	public static int submit_button = gb.cydatra.pro.R.id.submit_button;
	public static int text_input_layout = gb.cydatra.pro.R.id.text_input_layout;
	public static int text_view = gb.cydatra.pro.R.id.text_view;
	public static int thirdGuideline = gb.cydatra.pro.R.id.thirdGuideline;
	public static int title = gb.cydatra.pro.R.id.title;
	/**
	 * The last entry; each id added here needs a matching R.id entry, or the class won't compile.
	 */
	public static int webView = gb.cydatra.pro.R.id.webView;
}
