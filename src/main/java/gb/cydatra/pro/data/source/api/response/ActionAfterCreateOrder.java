package gb.cydatra.pro.data.source.api.response;

import Ha.a_2;
import Ha.b_2;

import com.google.gson.annotations.SerializedName;

public enum ActionAfterCreateOrder
{
	/**
	 * Gson matches these server strings, not the constant names.
	 */
	@SerializedName("ОценитьПриложение")
	ACTION_REVIEW,
	@SerializedName("ПоделитьсяПриложением")
	ACTION_SHARE;

	private static final a_2 $ENTRIES = b_2.a(values());

	public static a_2 getEntries() {
		return $ENTRIES;
	}
}
