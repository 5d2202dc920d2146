/*
 * Implements ItemPersonalMessageBinding by showing a message's icon, formatted date and title.
 * setPersonalMessage and invalidateAll each set a bit in a dirty mask and request a rebind.
 * executeBindings takes and clears that mask under the object's lock. If either bit was set, it
 * reads the three fields, formats the date with DateUtils, and pushes all three values to the
 * views. The date view is kept only in this class, so code that works with the base type cannot
 * reach it.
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

public class ItemPersonalMessageBindingImpl extends ItemPersonalMessageBinding  {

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
    public ItemPersonalMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: 0 for the container, 1 for the icon, 2 for the date and 3 for the
        // title, as the constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPersonalMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // date is held here rather than in the base class, so only this class writes to it.
        this.date = (android.widget.TextView) bindings[2];
        // Clears the tags used to find each view once the lookup is done.
        this.date.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The initial refresh makes the first binding pass run even if no message has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces the whole mask to request a refresh of everything, and the 0x3
                // test in executeBindings fires on this bit alone.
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
        // The field is written before the bit is set, so the scheduled pass sees the new message.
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
            // Resetting the mask inside the lock lets a message set during binding raise a new bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personalMessageDate = null;
        java.lang.String personalMessageIconUrl = null;
        java.lang.String personalMessageTitle = null;
        PersonalMessage personalMessage = mPersonalMessage;
        // Despite its name, this holds the text that DateUtils.formatDottedDate returns.
        java.lang.String dateTimeUtils = null;

        // Either bit passes this test. For example, the initial 0x2 gives 0x2 & 0x3 = 2, so the
        // views are filled even while the message is still null.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message, all three values stay null.
                if (personalMessage != null) {
                    // read personalMessage.date
                    personalMessageDate = personalMessage.getDate();
                    // read personalMessage.iconUrl
                    personalMessageIconUrl = personalMessage.getIconUrl();
                    // read personalMessage.title
                    personalMessageTitle = personalMessage.getTitle();
                }

                // Runs even for a null message, in which case formatDottedDate is called with
                // null.
                dateTimeUtils = DateUtils.formatDottedDate(personalMessageDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written together whenever either bit is set, so the icon is
            // loaded again even when only the title changed.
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
