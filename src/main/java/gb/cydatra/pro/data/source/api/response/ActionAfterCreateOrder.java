/*
 * Lists the follow-up actions Gson maps from the two serialized names, and keeps an EnumEntries
 * view built once from values() instead of on each call.
 */
package gb.cydatra.pro.data.source.api.response;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

public enum ActionAfterCreateOrder
{
	@SerializedName("ОценитьПриложение")
	ACTION_REVIEW,
	@SerializedName("ПоделитьсяПриложением")
	ACTION_SHARE;

	private static final EnumEntries<ActionAfterCreateOrder> ENTRIES = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<ActionAfterCreateOrder> getEntries() {
		return ENTRIES;
	}
}
