/*
 * Holds five literal int resource ids in static, non-final fields that any code may read or
 * reassign.
 */
package app.res;

public abstract class DimenIds {
	
	public static int drawer_divider = 2131820544;
	public static int grid_spacing = 2131820545;
	public static int poloJr = 2131820549;
	public static int prontoJr = 2131820550;
	public static int dimen_7f110007 = 2131820551;
}
