package app.resources;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class Drawables {
	public static int avatarPlaceholder = gb.cydatra.pro.R.drawable.avatar_placeholder;
	public static int fileDone = gb.cydatra.pro.R.drawable.file_done;
	public static int fileIcon = gb.cydatra.pro.R.drawable.file_icon;
}
