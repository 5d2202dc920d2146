package gb.cydatra.pro.domain.model.filters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so FilterValue() builds an empty, unselected entry.
 */
@Parcelize
data class FilterValue(
    val name: String = "",
    val value: Int = 0,
    val valueString: String = "",
    val meta: String = "",
    val isSelected: Boolean = false,
    val nameRes: Int? = null
) : Parcelable
