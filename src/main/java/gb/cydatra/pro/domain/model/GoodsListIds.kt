/*
 * Carries up to four optional group ids as one Parcelable value that Compose treats as immutable.
 * Each companion factory sets exactly one id and leaves the rest null, and empty() sets none.
 */
package gb.cydatra.pro.domain.model

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class GoodsListIds(
    val parentGroupId: String? = null,
    val subGroupId: String? = null,
    val categoryGroupId: String? = null,
    val categorySubGroupId: String? = null,
): Parcelable {
    companion object {

        @JvmStatic
        fun parentGroupId(id: String): GoodsListIds {
            // categoryGroupId is not passed here and falls back to its null default, so only
            // parentGroupId is set.
            return GoodsListIds(
                parentGroupId = id, subGroupId = null, categorySubGroupId = null,
            )
        }

        @JvmStatic
        fun subGroupId(id: String): GoodsListIds {
            return GoodsListIds(
                parentGroupId = null, subGroupId = id, categorySubGroupId = null,
            )
        }

        @JvmStatic
        fun categoryGroupId(id: String): GoodsListIds {
            return GoodsListIds(
                parentGroupId = null, subGroupId = null, categorySubGroupId = null,
                categoryGroupId = id
            )
        }

        @JvmStatic
        fun categorySubGroupId(id: String): GoodsListIds {
            return GoodsListIds(
                parentGroupId = null, subGroupId = null, categoryGroupId = null,
                categorySubGroupId = id
            )
        }

        /**
         * Equal to GoodsListIds() under data-class equality, because every constructor default is
         * also null.
         */
        @JvmStatic
        @Stable
        fun empty() = GoodsListIds(
            parentGroupId = null, subGroupId = null, categorySubGroupId = null, categoryGroupId = null
        )
    }
}
