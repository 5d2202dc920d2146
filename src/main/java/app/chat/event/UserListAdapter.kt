/*
 * Keeps a list of User rows for a RecyclerView and gives the click callback to every holder it
 * creates. submitUsers swaps in the new list and lets DiffUtil work out and send the smallest set
 * of change events. Each bind tells the holder whether its row is first and last, so the diff
 * callback also counts a row as changed when that position flag moves.
 */
package app.chat.event

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.chat.ui.MentionViewHolder
import gb.smartchat.library.entity.User

class UserListAdapter(
    private val clickListener: (User) -> Unit
) : RecyclerView.Adapter<MentionViewHolder>() {

    private val items = mutableListOf<User>()

    fun submitUsers(data: List<User>) {
        // A snapshot copy is needed because items is cleared next; without it the diff would
        // compare the new data against itself and report no changes.
        val oldList = items.toList()
        items.clear()
        items.addAll(data)
        // The diff runs on the calling thread, so its cost grows with both list sizes.
        DiffUtil.calculateDiff(UserDiffCallback(oldList, items)).dispatchUpdatesTo(this)
    }

    class UserDiffCallback(
        private val oldList: List<User>,
        private val newList: List<User>
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows match by id alone; the same id with changed fields is then checked by
            // areContentsTheSame.
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Example: appending C to [A, B] leaves B equal but no longer last (1 == 1 against 1
            // == 2), so B is rebound with its last flag cleared.
            return oldList[oldItemPosition] == newList[newItemPosition] &&
                (oldItemPosition == 0) == (newItemPosition == 0) &&
                (oldItemPosition == oldList.size - 1) == (newItemPosition == newList.size - 1)
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MentionViewHolder {
        return MentionViewHolder.Factory.create(parent, clickListener)
    }

    override fun onBindViewHolder(holder: MentionViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position == 0, position == itemCount - 1)
    }
}
