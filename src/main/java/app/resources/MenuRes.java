package app.resources;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class MenuRes {
	public static int memberMenu = gb.cydatra.pro.R.menu.member_menu;
}
