package app.res;

import gb.cydatra.pro.R;

/**
 * Bool resource ids. isTablet is true on screens of at least 600dp (values-sw600dp), where the
 * tablet home and landscape layouts are used.
 */
public abstract class BoolRes {

	public static int isTablet = R.bool.is_tablet;
}
