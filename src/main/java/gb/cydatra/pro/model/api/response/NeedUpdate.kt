/*
 * Carries one server flag as a primitive boolean field, so it reads false when the key is missing.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class NeedUpdate(
    @SerializedName("НужноОчиститьКэш")
    private val needUpdate: Boolean
) {

    fun getNeedUpdate(): Boolean {
        return needUpdate
    }
}
