package res;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class Colors {
	public static int defaultText = gb.cydatra.pro.R.color.defaultText;
	public static int linkColor = gb.cydatra.pro.R.color.linkColor;
	public static int selectedText = gb.cydatra.pro.R.color.selectedText;
}
