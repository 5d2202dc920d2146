package app.resources;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class Attrs {
	public static int headerBackground = gb.cydatra.pro.R.attr.headerBackground;
}
