package app.resources;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class ResourceIds {
	public static int memberMenuAction = gb.cydatra.pro.R.id.memberMenuAction;
}
