/*
 * Gives a group's display name, falling back to a localized string picked by its flags.
 */
package gb.cydatra.pro.ui.model.mappers

import android.content.Context
import gb.cydatra.pro.domain.model.catalog.Group
import resources.Strings

fun Group.getName(context: Context): String = name.takeIf { it.isNotEmpty() } ?: context.getString(
    when {
        // The first matching flag wins; with no flag set the result is an empty string.
        isNews -> Strings.group_news
        isAction -> Strings.group_action
        isFavorite -> Strings.group_favorite
        isAllProducts -> Strings.group_all_products
        isAllProductsOfCategory -> Strings.group_all_products_of_category
        else -> return ""
    }
)
