/*
 * Builds image URLs for promotion banners and catalog groups from one base URL read from the app's
 * config repository. The public catalog method picks the normal or the demo variant, and both add
 * the phone stored by setPhone as the "number" parameter. That phone must be set before a catalog
 * URL is built to be included in it.
 */
package gb.cydatra.pro.model.database.dbo

import android.net.Uri
import gb.cydatra.pro.App

object ImageUrlHelper {

    /**
     * Resolved once, on first access to the object; a null anywhere in this chain throws, and the
     * helper cannot be used.
     */
    private val baseUrl = App.getInstance()?.component?.second?.configRepository?.getSwnnBaseUrl()
            ?: throw IllegalStateException("App instance is null")

    private var phone: String? = null

    @JvmStatic
    fun getActionImageUrl(actionId: String?, storeId: String?) =
            Uri.parse(baseUrl + "exchange/getPromotionBanner/").buildUpon()
                    .appendPath(actionId)
                    .appendQueryParameter("storeId", storeId)
                    .build().toString()

    @JvmStatic
    fun getGoodsCatalogImageUrl(code: String, storeId: String?, isDemo: Boolean, isOld: Boolean) =
            if (isDemo) {
                getGoodsDemoCatalogImageUrl(code, storeId, isOld)
            } else {
                getGoodsCatalogImageUrl(code, storeId, isOld)
            }


    /**
     * Slashes in ref become underscores so it stays one path segment, e.g. "12/3" becomes "12_3";
     * isOld selects group photo type "2", otherwise "1".
     */
    private fun getGoodsCatalogImageUrl(ref: String, storeId: String?, isOld: Boolean) =
            Uri.parse(baseUrl + "exchange/getPhotoOfGroup/").buildUpon()
                    .appendPath(ref.replace('/', '_'))
                    .appendQueryParameter("groupPhotoType", if (isOld) "2" else "1")
                    .appendQueryParameter("storeId", storeId)
                    .appendQueryParameter("number", phone)
                    .build().toString()

    /**
     * Same URL as the normal catalog variant plus demo=true.
     */
    private fun getGoodsDemoCatalogImageUrl(ref: String, storeId: String?, isOld: Boolean) =
            Uri.parse(baseUrl + "exchange/getPhotoOfGroup/").buildUpon()
                    .appendPath(ref.replace('/', '_'))
                    .appendQueryParameter("groupPhotoType", if (isOld) "2" else "1")
                    .appendQueryParameter("storeId", storeId)
                    .appendQueryParameter("number", phone)
                    .appendQueryParameter("demo", "true")
                    .build().toString()

    @JvmStatic
    fun setPhone(phone: String?) {
        this.phone = phone
    }

}
