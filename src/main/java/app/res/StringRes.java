package app.res;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class StringRes {
	public static int deleteDescription = gb.cydatra.pro.R.string.deleteDescription;
	public static int imageMessage = gb.cydatra.pro.R.string.imageMessage;
	public static int networkError = gb.cydatra.pro.R.string.networkError;
	public static int noAppForFile = gb.cydatra.pro.R.string.noAppForFile;
	public static int unknownError = gb.cydatra.pro.R.string.unknownError;
}
