package app.resources;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class StringRes {
	public static int blocked = gb.cydatra.pro.R.string.blocked;
	public static int unblocked = gb.cydatra.pro.R.string.unblocked;
}
