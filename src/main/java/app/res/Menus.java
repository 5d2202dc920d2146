package app.res;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class Menus {
	public static int groupMuteMenu = gb.cydatra.pro.R.menu.group_mute_menu;
	public static int muteMenu = gb.cydatra.pro.R.menu.mute_menu;
	public static int pinMenu = gb.cydatra.pro.R.menu.pin_menu;
	public static int unpinMenu = gb.cydatra.pro.R.menu.unpin_menu;
}
