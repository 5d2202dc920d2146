package app.resources;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class Styles {
	public static int progressDialog = gb.cydatra.pro.R.style.progressDialog;
}
