/*
 * Lists a path of catalog groups as breadcrumbs. It builds each holder with the shared click
 * callback and binds the group found at the row's position in the live list.
 */
package ui.breadcrumb

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.domain.model.catalog.Group

/**
 * The caller changes the crumbs by editing [items] and notifying the adapter.
 */
internal class BreadcrumbAdapter(
    val items: MutableList<Group>,
    private val itemClick: (Group) -> Unit
) : RecyclerView.Adapter<BreadcrumbViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreadcrumbViewHolder {
        return BreadcrumbViewHolder.create(parent, itemClick)
    }

    override fun onBindViewHolder(holder: BreadcrumbViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
