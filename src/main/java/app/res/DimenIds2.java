/*
 * Holds two integer resource ids as static fields that stay reassignable.
 */
package app.res;

public abstract class DimenIds2
{
	public static int defaultMargin = 2131951937;
	public static int defaultPadding = 2131952077;
}
