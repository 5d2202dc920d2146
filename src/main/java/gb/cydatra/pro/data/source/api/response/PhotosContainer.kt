/*
 * Pairs a photo with its preview, both as non-null strings.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class PhotosContainer(
    @SerializedName("Фотография") val photo: String,
    @SerializedName("Превью") val preview: String
)
