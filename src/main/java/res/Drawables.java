package res;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class Drawables {
	public static int input_icon = gb.cydatra.pro.R.drawable.input_icon;
}
