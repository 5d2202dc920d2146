/*
 * Pairs a full photo with its preview, both declared non-null.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class PhotosContainer(
		@SerializedName("Фотография") val photo: String,
		@SerializedName("Превью") val preview: String
)
