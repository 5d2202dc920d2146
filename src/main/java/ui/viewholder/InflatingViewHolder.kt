/*
 * Abstract holder that inflates the given layout with the parent's context as its root view,
 * leaving attachment to RecyclerView.
 */
package ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

abstract class InflatingViewHolder(
    @LayoutRes
    layoutRes: Int,
    parent: ViewGroup,
    private val listener: ((Any?) -> Unit)?,
) : ContainerViewHolder(containerView = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))
