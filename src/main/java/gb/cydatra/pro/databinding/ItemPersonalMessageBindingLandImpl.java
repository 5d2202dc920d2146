/*
 * A second implementation of ItemPersonalMessageBinding, with the same view slots and binding
 * steps as ItemPersonalMessageBindingImpl. setPersonalMessage and invalidateAll mark bits in a
 * dirty mask and request a rebind. executeBindings clears the mask under the lock. When either bit
 * was set, it copies the icon URL, the formatted date and the title into their views. The date
 * view is private here and cannot be reached through the base type.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.date.DateUtils;

import gb.cydatra.pro.model.database.dbo.PersonalMessage;
import gb.cydatra.pro.utils.ImageLoader;

public class ItemPersonalMessageBindingLandImpl extends ItemPersonalMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView date;
    // variables
    private long mDirtyFlags = -1L;
    public ItemPersonalMessageBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four slots, read as 0 container, 1 icon, 2 date and 3 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPersonalMessageBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // The date view belongs to this class only, and the base class holds no field for it.
        this.date = (android.widget.TextView) bindings[2];
        // Removes the lookup tags from the views after they have been found.
        this.date.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Requests a full refresh, so the views are bound once even before a message is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing marks a refresh of everything, and
                // executeBindings acts on it through the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPersonalMessage(@Nullable PersonalMessage PersonalMessage) {
        // The message is stored before its bit is set, so the pending rebind reads the new value.
        this.mPersonalMessage = PersonalMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is taken and reset atomically, so a change made while binding runs raises a
            // new bit for the following pass.
            mDirtyFlags = 0;
        }
        java.lang.String personalMessageDate = null;
        java.lang.String personalMessageIconUrl = null;
        java.lang.String personalMessageTitle = null;
        PersonalMessage personalMessage = mPersonalMessage;
        // Holds the formatted date string, whatever its name suggests.
        java.lang.String dateTimeUtils = null;

        // Passes for 0x1, 0x2 or both. After setPersonalMessage alone, 0x1 & 0x3 = 1 and all
        // fields are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null message leaves the date, icon URL and title null.
                if (personalMessage != null) {
                    // read personalMessage.date
                    personalMessageDate = personalMessage.getDate();
                    // read personalMessage.iconUrl
                    personalMessageIconUrl = personalMessage.getIconUrl();
                    // read personalMessage.title
                    personalMessageTitle = personalMessage.getTitle();
                }

                // Called on every pass that passes the mask test, including with a null date.
                dateTimeUtils = DateUtils.formatDottedDate(personalMessageDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon, date and title are written as one group, never one at a time.
            ImageLoader.loadImage(this.icon, personalMessageIconUrl);
            TextViewBindingAdapter.setText(this.date, dateTimeUtils);
            TextViewBindingAdapter.setText(this.title, personalMessageTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): personalMessage
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
