/*
 * Gson model for a partner contacts response: Data nests partner info, a contact list, a list of
 * social links and one official site, with Cyrillic JSON keys mapped by SerializedName to nullable
 * properties. Callers must null-check each level, since any absent key yields null.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class GetPartnerContactsResponse(
    @SerializedName("Data")
    val data: Data?
) : BaseResponse(){
    data class Contact(
        @SerializedName("ФИО")
        val fio: String?,
        @SerializedName("ЭлектроннаяПочта")
        val mail: String?,
        @SerializedName("Телефон")
        val phone: String?,
        @SerializedName("Должность")
        val position: String?
    )

    /**
     * The site is a single object while the socials are a list, though Site and Social share the
     * same four keys.
     */
    data class Data(
        @SerializedName("ИнформацияПартнер")
        val partnerInfo: PartnerInfo?,
        @SerializedName("Контакты")
        val contacts: List<Contact>?,
        @SerializedName("СоциальныеСети")
        val socials: List<Social>?,
        @SerializedName("ОфициальныйСайт")
        val site: Site?
    )

    data class PartnerInfo(
        @SerializedName("Наименование")
        val name: String?,
        @SerializedName("ЛоготипУРЛ")
        val logo: String?,
        @SerializedName("Описание")
        val description: String?
    )

    /**
     * showAlways is a nullable Boolean, so an absent key gives null rather than false.
     */
    data class Site(
        @SerializedName("УРЛ")
        val url: String?,
        @SerializedName("Представление")
        val representation: String?,
        @SerializedName("ОтображатьВсегда")
        val showAlways: Boolean?,
        @SerializedName("УРЛКартинки")
        val imageUrl: String?
    )

    data class Social(
        @SerializedName("УРЛ")
        val url: String?,
        @SerializedName("Представление")
        val representation: String?,
        @SerializedName("ОтображатьВсегда")
        val showAlways: Boolean?,
        @SerializedName("УРЛКартинки")
        val imageUrl: String?
    )

}
