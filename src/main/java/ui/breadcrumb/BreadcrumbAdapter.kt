package ui.breadcrumb

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.domain.model.catalog.Group

/**
 * The list is fixed at construction. Changing the crumbs means creating a new adapter.
 */
internal class BreadcrumbAdapter(
    val list: List<Group>,
    private val itemClick: (Group) -> Unit
) : RecyclerView.Adapter<BreadcrumbViewHolder>() {

    /**
     * The holder reads this count to find the last crumb, which it treats as the current group.
     */
    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreadcrumbViewHolder {
        return BreadcrumbViewHolder.create(parent, itemClick)
    }

    override fun onBindViewHolder(holder: BreadcrumbViewHolder, position: Int) {
        holder.bind(list[position])
    }
}
