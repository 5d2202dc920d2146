package orderdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.databinding.ItemOrderTagBinding
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import gb.cydatra.pro.ui.model.orderdetails.ProductTag

class OrderTagAdapter(
    private val itemClick: (position: Int, tag: ProductTag) -> Unit
) : RecyclerView.Adapter<OrderTagAdapter.TagViewHolder>() {

    // тут храним список заголовков с тегами
    private var items = listOf<OrderProductUiModel.Header>()

    /**
     * Starts at 0, so the first tag is selected at first. setItems does not reset it.
     */
    private var selectedPosition = 0

    /**
     * Находит позицию тега в списке.
     *
     * @param tag Тег, позицию которого нужно найти.
     * @return Позиция тега в списке или null, если тег не найден.
     */
    fun findTagPosition(tag: ProductTag): Int? {
        // Matches by identity (===), not by equals.
        val position = items.indexOfFirst {
            it.tag === tag
        }
        if (position >= 0) {
            // Finding a tag also moves the selection to it. No change is notified when it is
            // already selected.
            if (selectedPosition != position)
                updateSelection(position)
            return position
        }
        return null
    }


    // обновление данных
    fun setItems(newList: List<OrderProductUiModel.Header>) {
        items = newList
        // Full refresh. The selection stays at the same index.
        notifyDataSetChanged()
    }

    // создание вью - только для видимых элементов
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding = ItemOrderTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TagViewHolder(binding)
    }

    // базовый бинд
    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        bindItem(holder, position)
    }

    // бинд с payloads
    override fun onBindViewHolder(
        holder: TagViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindItemPartial(holder, position, payloads)
    }

    private fun bindItem(
        holder: TagViewHolder,
        position: Int,
    ) {
        holder.bindTag(items[position])

        // обработка на целый item, так как надо обновлять selection
        holder.setOnItemClickListener { clickedPosition ->
            handleTagSelected(position, clickedPosition)
        }

        holder.setSelectedState(selectedPosition == position)
    }

    private fun bindItemPartial(
        holder: TagViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            bindItem(holder, position)
        } else {
            // Reads only the latest payload. Anything that is not a Boolean counts as not selected.
            val selected = payloads.last() as? Boolean ?: false
            holder.setSelectedState(selected)
        }
    }

    /**
     * Обрабатывает нажатие на тег.
     *
     * @param clickedTagPosition Позиция нажатого тега.
     * @param position позиция тега в массиве
     */
    private fun handleTagSelected(position: Int, clickedTagPosition: Int) {
        if (clickedTagPosition != RecyclerView.NO_POSITION)
            updateSelection(clickedTagPosition)
        // Reports the header's stored position field, not the adapter index.
        itemClick(items[position].position, items[position].tag)
    }

    /**
     * Обновляет выделение тега.
     *
     *
     * @param clickedTagPosition Позиция нажатого тега.
     * метод сначала снимает выбор с текущего тега обр with payloads
     * ввыбирает новый тег  с payloads
     *
     */
    private fun updateSelection(clickedTagPosition: Int) {
        // Clears the old item first, then selects the new one, both through Boolean payloads so
        // only the selected state is rebound.
        notifyItemChanged(selectedPosition, false)
        notifyItemChanged(clickedTagPosition, true)
        selectedPosition = clickedTagPosition
    }


    override fun getItemCount() = items.size


    /**
     * ViewHolder для элементов
     */
    class TagViewHolder(private val binding: ItemOrderTagBinding) :

        RecyclerView.ViewHolder(binding.root) {

        /**
         * Назначает данные для отображения в теге.
         *
         * @param item Данные для отображения.
         */
        fun bindTag(
            item: OrderProductUiModel.Header,
        ) {
            binding.tagText.setText(item.tag.stringResId)
        }

        /**
         * Устанавливает состояние выбора тега.
         *
         * @param isSelected Признак выбора тега.
         */
        fun setSelectedState(
            isSelected: Boolean
        ) {
            binding.tagText.isSelected = isSelected
        }

        /**
         * Устанавливает обработчик нажатия на тег.
         *
         * @param selector Функция, которая будет вызываться при нажатии на тег.
         */
        fun setOnItemClickListener(
            selector: (Int) -> Unit
        ) {
            itemView.setOnClickListener { onItemClicked(selector) }
        }


        /**
         * Вызывается при нажатии на тег.
         * @param selector Функция, которая будет вызываться при нажатии на тег.
         */
        private fun onItemClicked(
            selector: (Int) -> Unit
        ) {
            // The position is read at click time. It can be RecyclerView.NO_POSITION while the
            // adapter is updating.
            selector(bindingAdapterPosition)
        }
    }
}
