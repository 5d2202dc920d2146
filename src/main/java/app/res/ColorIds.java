/*
 * Holds int resource ids in static, non-final fields: five are literal numbers, and four are
 * copied from the generated R.plurals class when the class loads.
 */
package app.res;


public abstract class ColorIds {
	
	/**
	 * These fields are not final, so an assignment anywhere changes the value that every later
	 * reader gets.
	 */
	public static int allerdings = 2131755009;
	public static int apollin = 2131755010;
	public static int huskys = 2131755011;
	public static int lilaPause = 2131755012;
	public static int transparent = 2131755013;

	// Ids that the callers read, each pointing at its resource.
	public static int bonusPrice = gb.cydatra.pro.R.plurals.bonusPrice;
	public static int bonusesTotal = gb.cydatra.pro.R.plurals.bonusesTotal;
	public static int cart_count_value = gb.cydatra.pro.R.plurals.cart_count_value;
	public static int goodsTotal = gb.cydatra.pro.R.plurals.goodsTotal;
}
