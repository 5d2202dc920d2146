package resources;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class Strings {
	public static int group_action = gb.cydatra.pro.R.string.group_action;
	public static int group_all_products = gb.cydatra.pro.R.string.group_all_products;
	public static int group_all_products_of_category = gb.cydatra.pro.R.string.group_all_products_of_category;
	public static int group_favorite = gb.cydatra.pro.R.string.group_favorite;
	public static int group_news = gb.cydatra.pro.R.string.group_news;
	public static int products_added_all = gb.cydatra.pro.R.string.products_added_all;
	public static int products_added_none = gb.cydatra.pro.R.string.products_added_none;
	public static int products_added_partially = gb.cydatra.pro.R.string.products_added_partially;
}
