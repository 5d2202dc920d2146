/*
 * Gives string resource ids from the generated R.string class; a field holds the id, and the text
 * comes from resolving it against the resources.
 */
package res;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class Strings {
	/**
	 * agreementText holds an id, not text, so showing it means resolving it first.
	 */
	public static int agreementText = gb.cydatra.pro.R.string.agreementText;
	public static int defaultShopName = gb.cydatra.pro.R.string.defaultShopName;
	public static int innError = gb.cydatra.pro.R.string.innError;
	public static int inputShopDataTitle = gb.cydatra.pro.R.string.inputShopDataTitle;
	public static int phoneError = gb.cydatra.pro.R.string.phoneError;
	public static int shopCodeError = gb.cydatra.pro.R.string.shopCodeError;
	/**
	 * shopCodeMask is a string resource like the others; its contents live in the resources.
	 */
	public static int shopCodeMask = gb.cydatra.pro.R.string.shopCodeMask;
	public static int shopNameError = gb.cydatra.pro.R.string.shopNameError;
	/**
	 * The three unknownGood entries are separate string ids, one for each text about unknown
	 * goods.
	 */
	public static int unknownGoodCount = gb.cydatra.pro.R.string.unknownGoodCount;
	public static int unknownGoodInfo = gb.cydatra.pro.R.string.unknownGoodInfo;
	public static int unknownGoodQuantity = gb.cydatra.pro.R.string.unknownGoodQuantity;
}
