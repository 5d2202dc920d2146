/*
 * Gson data models for the loyalty assignments reply: the root holds an Assignments wrapper, which
 * holds a list of Assignment records. Each record may nest its own sub-assignments and a list of
 * progress targets. The JSON keys are Cyrillic, and each @SerializedName must match the server key
 * exactly, or that field stays null.
 */
package gb.cydatra.pro.data.source.api.response.loyaltysystem

import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.data.source.api.response.BaseResponse

data class GetLoyaltyAssignmentsResponse(
    @SerializedName("Data")
    val data: Assignments?
) : BaseResponse() {

    /**
     * Extra wrapper level, because the task list sits under its own key inside "Data" and not
     * directly in it.
     */
    data class Assignments(
        @SerializedName("Задания")
        val assignments: List<Assignment>?
    ) {
        /**
         * Recursive: subAssignments uses this same type, so a task tree can go to whatever depth
         * the JSON has. Any level may be null or empty.
         */
        data class Assignment(
            @SerializedName("Ссылка")
            val id: String?,
            @SerializedName("Заголовок")
            val title: String?,
            @SerializedName("ОписаниеЗадания")
            val description: String?,
            @SerializedName("ТекстМаксимальноБонусов")
            val bonusesLabel: String?,
            @SerializedName("ЦветФона")
            val backgroundColorHex: String?,
            @SerializedName("ПроцентВыполнения")
            val completionPercent: Float?,
            @SerializedName("ПредставлениеСрок")
            val completionTerm: String?,
            @SerializedName("ПредставлениеПлан")
            val total: String?,
            @SerializedName("ПредставлениеФакт")
            val completed: String?,
            @SerializedName("ДействиеПриПереходе")
            val actionType: ActionType?,
            @SerializedName("URLОтчета")
            val url: String?,
            @SerializedName("Подзадания")
            val subAssignments: List<Assignment>?,
            @SerializedName("ШкалаВыполнения")
            val progressBar: List<ProgressBarTarget>?
        ) {

            enum class ActionType {
                @SerializedName("0")
                OPEN_REPORT,
                @SerializedName("1")
                OPEN_PRODUCTS_LIST,
                @SerializedName("2")
                OPEN_GROUP
            }

            /**
             * One step on a task's progress scale, whose percentage is read as a whole number.
             */
            data class ProgressBarTarget(
                @SerializedName("Заголовок")
                val reward: String?,
                @SerializedName("Описание")
                val target: String?,
                @SerializedName("ПроцентВыполнения")
                val completionPercent: Int?
            )
        }
    }
}
