/*
 * Describes the JSON body of a partner-contacts reply so that Gson can build it. The top-level
 * Data object nests the partner's details, a list of contact people, a list of social links and
 * one official site. @SerializedName maps each Cyrillic JSON key to its property. Every property
 * is nullable, so absent keys come back as null and callers must check each level.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class GetPartnerContactsResponse(
    @SerializedName("Data") val data: Data?
) : BaseResponse() {

    data class Data(
        @SerializedName("ИнформацияПартнер") val partnerInfo: PartnerInfo?,
        @SerializedName("Контакты") val contacts: List<Contact>?,
        @SerializedName("СоциальныеСети") val socials: List<Social>?,
        @SerializedName("ОфициальныйСайт") val site: Site?
    )

    data class PartnerInfo(
        @SerializedName("Наименование") val name: String?,
        @SerializedName("ЛоготипУРЛ") val logo: String?,
        @SerializedName("Описание") val description: String?
    )

    /**
     * One person's entry in the contacts list; name, mail, phone or position may each be missing
     * on its own.
     */
    data class Contact(
        @SerializedName("ФИО") val fio: String?,
        @SerializedName("ЭлектроннаяПочта") val mail: String?,
        @SerializedName("Телефон") val phone: String?,
        @SerializedName("Должность") val position: String?
    )

    /**
     * Has the same four keys as Site, but socials arrive as a list while the site is a single
     * object.
     */
    data class Social(
        @SerializedName("УРЛ") val url: String?,
        @SerializedName("Представление") val representation: String?,
        @SerializedName("ОтображатьВсегда") val showAlways: Boolean?,
        @SerializedName("УРЛКартинки") val imageUrl: String?
    )

    data class Site(
        @SerializedName("УРЛ") val url: String?,
        @SerializedName("Представление") val representation: String?,
        @SerializedName("ОтображатьВсегда") val showAlways: Boolean?,
        @SerializedName("УРЛКартинки") val imageUrl: String?
    )
}
