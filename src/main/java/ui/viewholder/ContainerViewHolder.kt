/*
 * Abstract RecyclerView holder that just hands its root view to the superclass.
 */
package ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ContainerViewHolder(
    containerView: View,
) : RecyclerView.ViewHolder(containerView)
