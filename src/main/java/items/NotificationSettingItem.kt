package items

import android.view.View
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.ItemNotificationSettingsBinding
import gb.cydatra.pro.model.dto.NotificationSettingDTO
import gb.cydatra.pro.model.dto.NotificationVariants

/**
 * One row of the old notification settings: the setting's name, its variant (push, SMS or none)
 * in the spinner and whether it is also sent by e-mail, drawn by ItemNotificationSettingsBinding.
 */
class NotificationSettingItem(val model: NotificationSettingDTO) : AbstractItem<NotificationSettingItem.ViewHolder>() {
    override val type: Int get() = R.layout.item_notification_settings
    override val layoutRes: Int get() = R.layout.item_notification_settings

    override fun getViewHolder(v: View) = ViewHolder(ItemNotificationSettingsBinding.bind(v))

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val binding = holder.binding
        val context = binding.root.context
        binding.setSetting(model)
        binding.executePendingBindings()
        val variants = NotificationVariants.values()
        binding.variantSelector.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, variants.map { it.getFullName(context) })
        val selected = variants.indexOf(NotificationVariants.getByAbbreviated(model.notificationSetting?.notificationVariant))
        if (selected >= 0) binding.variantSelector.setSelection(selected)
        binding.sendToEmailCheck.isChecked = model.notificationSetting?.sendOnEmail() == true
    }

    class ViewHolder(@JvmField val binding: ItemNotificationSettingsBinding) : RecyclerView.ViewHolder(binding.root)
}
