package items;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import gb.cydatra.pro.R;
import gb.cydatra.pro.databinding.ItemPersonalMessageBinding;
import gb.cydatra.pro.model.database.dbo.PersonalMessage;

/**
 * A stored personal message for the list, with the code of the shop that was current when it was
 * read (-1 when none was); a row of the old personal messages list, drawn by ItemPersonalMessageBinding.
 */
public class PersonalMessageItem extends AbstractItem<PersonalMessageItem.ViewHolder> {
    private final PersonalMessage message;
    private final int shopCode;

    public PersonalMessageItem(PersonalMessage message, int shopCode) {
        this.message = message;
        this.shopCode = shopCode;
    }

    public PersonalMessage getPersonalMessage() {
        return message;
    }

    @Override
    public int getType() {
        return R.layout.item_personal_message;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_personal_message;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(@NonNull View v) {
        return new ViewHolder(ItemPersonalMessageBinding.bind(v));
    }

    @Override
    public void bindView(@NonNull ViewHolder holder, @NonNull List<?> payloads) {
        super.bindView(holder, payloads);
        holder.binding.setPersonalMessage(message);
        holder.binding.executePendingBindings();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemPersonalMessageBinding binding;

        ViewHolder(ItemPersonalMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
