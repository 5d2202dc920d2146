/*
 * Another drawable id holder built the same way as DrawableRes, with static non-final fields set
 * from R, and none of its ids overlap those in DrawableRes.
 */
package app.res;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class Drawables {
	public static int arrow_right_down = gb.cydatra.pro.R.drawable.arrow_right_down;
	public static int chatAvatarPlaceholder = gb.cydatra.pro.R.drawable.chat_avatar_placeholder;
	public static int contactActionIcon = gb.cydatra.pro.R.drawable.contact_action_icon;
	public static int contactAvatarPlaceholder = gb.cydatra.pro.R.drawable.contact_avatar_placeholder;
	public static int defaultAvatar = gb.cydatra.pro.R.drawable.default_avatar;
	public static int deleteIcon = gb.cydatra.pro.R.drawable.delete_icon;
	public static int fileIcon = gb.cydatra.pro.R.drawable.file_icon;
	public static int imageIcon = gb.cydatra.pro.R.drawable.image_icon;
	/**
	 * Read and unread states are two separate drawables, status_read and status_unread.
	 */
	public static int statusRead = gb.cydatra.pro.R.drawable.status_read;
	public static int statusUnread = gb.cydatra.pro.R.drawable.status_unread;
}
