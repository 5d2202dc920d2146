/*
 * Models the widget reply, which Gson builds from Cyrillic-keyed JSON. The "Data" object holds a
 * flag, a list of ContractLimit entries and one Avocado block, each read through getters because
 * the fields are private. Every field is nullable, so callers must handle any key the server
 * leaves out.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class GetWidgetResponse(
    @SerializedName("Data")
    private val data: Data?
) : BaseResponse() {

    /**
     * Gson skips JSON keys that have no matching field here instead of failing.
     */
    data class Data(
        @SerializedName("Авокадо")
        private val isAvocado: Boolean?,
        @SerializedName("ЛимитыДоговоров")
        private val contractLimits: List<ContractLimit>?,
        @SerializedName("ВыборкаАвокадо")
        private val avocado: Avocado?
    ) {

        fun isAvocado(): Boolean? {
            return isAvocado
        }

        fun getContractLimits(): List<ContractLimit>? {
            return contractLimits
        }

        fun getAvocado(): Avocado? {
            return avocado
        }
    }

    /**
     * Plan and fact are whole numbers, so a fractional JSON value such as 3.5 makes Gson throw
     * rather than round.
     */
    data class Avocado(
        @SerializedName("План")
        private val plan: Int?,
        @SerializedName("Факт")
        private val fact: Int?,
        @SerializedName("ЗаголовокПроцент")
        private val titlePercent: String?,
        @SerializedName("Заголовок")
        private val title: String?
    ) {
        fun getPlan(): Int? {
            return plan
        }

        fun getFact(): Int? {
            return fact
        }

        fun getTitlePercent(): String? {
            return titlePercent
        }

        fun getTitle(): String? {
            return title
        }
    }

    /**
     * Only the percent is numeric, while limit and available sum stay strings, so any formatting
     * the server puts on them reaches the caller unchanged.
     */
    data class ContractLimit(
        @SerializedName("Договор")
        private val name: String?,
        @SerializedName("Процент")
        private val percent: Double?,
        @SerializedName("ЛимитДоговора")
        private val limit: String?,
        @SerializedName("ДоступнаяСумма")
        private val availableSum: String?
    ) {

        fun getName(): String? {
            return name
        }

        fun getPercent(): Double? {
            return percent
        }

        fun getLimit(): String? {
            return limit
        }

        fun getAvailableSum(): String? {
            return availableSum
        }
    }

    fun getData(): Data? {
        return data
    }
}
