package resources;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class DrawableIds {
	public static int logo_placeholder = gb.cydatra.pro.R.drawable.logo_placeholder;
}
