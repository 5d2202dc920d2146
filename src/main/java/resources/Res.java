package resources;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class Res {
	public static int later = gb.cydatra.pro.R.string.later;
	public static int update = gb.cydatra.pro.R.string.update;
	public static int updateRequired = gb.cydatra.pro.R.string.updateRequired;
}
