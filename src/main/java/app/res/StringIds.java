/*
 * Holds int resource ids in static, non-final fields: eleven literals, plus three copied from the
 * generated R class when it loads.
 */
package app.res;


public abstract class StringIds {
	public static int string_7f0e000a = 2131623946;
	public static int ok = 2131623947;
	public static int string_7f0e000c = 2131623948;
	public static int cancel = 2131623949;
	public static int close = 2131623950;
	public static int string_7f0e000f = 2131623951;
	public static int string_7f0e0010 = 2131623952;
	public static int string_7f0e0011 = 2131623953;
	public static int string_7f0e0013 = 2131623955;
	public static int ex3 = 2131623956;
	public static int exth = 2131623957;

	// Ids that the callers read, each pointing at its resource.
	public static int mainMenu = gb.cydatra.pro.R.menu.main_menu;
	public static int productDeletedFromTemplate = gb.cydatra.pro.R.string.productDeletedFromTemplate;
	public static int searchMenu = gb.cydatra.pro.R.menu.search_menu;
}
