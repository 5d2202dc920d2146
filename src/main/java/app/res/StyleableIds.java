/*
 * Keeps attribute id arrays beside integer index fields that select entries from them. Every field
 * is static and non-final, so callers can reassign arrays or indexes at runtime.
 */
package app.res;

public abstract class StyleableIds
{
	public static int b = 0;
	public static int c = 1;
	public static int d = 2;
	public static int e = 3;
	public static int f = 4;
	public static int i = 0;
	public static int j = 1;
	public static int k = 2;
	public static int q;
	public static int themeAttrs[] = new int[]{
		2130903663, 2130903890, 2130903902, 2130904035, 2130904429      };
	public static int viewAttrs[] = new int[]{
		2130903218, 2130903396, 2130903408, 2130904027, 2130904392      };
	public static int menuAttrs[] = new int[]{
		2130903672, 2130903695, 2130903887      };
	public static int dialogAttrs[] = new int[]{
		2130903885      };
	public static int listAttrs[] = new int[]{
		2130904340      };
	/**
	 * Thirty-one ids: seven smaller ones come first, and the whole list is in ascending order.
	 */
	public static int layoutAttrs[] = new int[]{
		16842804, 16842970, 16843039, 16843087, 16843088,
		16843296, 16843364, 2130903093, 2130903094, 2130903107,
		2130903114, 2130903124, 2130903271, 2130903362, 2130903430,
		2130903594, 2130903609, 2130903617, 2130903637, 2130903638,
		2130903706, 2130904036, 2130904037, 2130904066, 2130904067,
		2130904068, 2130904069, 2130904195, 2130904204, 2130904395,
		2130904406      };
	public static int tabAttrs[] = new int[]{
		2130904031      };
	public static int toolbarAttrs[] = new int[]{
		2130903993      };

	// Indexes into the arrays above, as the custom views read them (attrs in ascending id order).
	public static int themeAttrs_alwaysOpen = 0;
	/**
	 * Indexes 0 through 4 span all five themeAttrs entries, so quantum picks the last.
	 */
	public static int themeAttrs_expandDistance = 1;
	public static int themeAttrs_maxValue = 2;
	public static int themeAttrs_minValue = 3;
	public static int themeAttrs_quantum = 4;
	/**
	 * These three indexes cover menuAttrs completely; MaxCount, at 2, selects its final id.
	 */
	public static int menuAttrsItemSpacing = 0;
	public static int menuAttrsItemWidth = 1;
	public static int menuAttrsMaxCount = 2;
	/**
	 * toolbarAttrs holds one id, so 0 is the only index that reads without throwing.
	 */
	public static int toolbarAttrsLabel = 0;
}
