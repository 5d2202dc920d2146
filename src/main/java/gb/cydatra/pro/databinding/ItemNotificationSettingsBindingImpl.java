/*
 * Completes ItemNotificationSettingsBinding by recording changed inputs in a bit mask and writing
 * the setting's name into the name TextView when a rebind runs. setSetting and invalidateAll each
 * set a bit and request a rebind. executeBindings later reads and clears the mask under the
 * object's lock, and it writes the view only if either bit was set. setVariable sends variable id
 * 17 to setSetting, so both entry points mark the same dirty bit. Among the views this class
 * holds, only name is written; the others are located and left as they are.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.dto.NotificationSettingDTO;

public class ItemNotificationSettingsBindingImpl extends ItemNotificationSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by resource id, and each number is the slot
        // in the bindings array that receives the view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_setting_info, 2);
        sViewsWithIds.put(R.id.notificationVariantSelector, 3);
        sViewsWithIds.put(R.id.sendToEmailCheck, 4);
    }
    // variables
    private long mDirtyFlags = -1L;
    public ItemNotificationSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five slots with the layout's views. The private
        // constructor then casts each slot to the type of its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (android.widget.CheckedTextView) bindings[4]
            );
        this.name.setTag(null);
        this.info.setTag(null);
        setRootTag(root);
        // Ends construction with a full refresh, so the first binding pass runs even before any
        // setting is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything. It replaces the mask instead of OR-ing into
                // it, because the 0x3 test in executeBindings fires on this bit alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any invalidateAll or setSetting call until executeBindings resets
            // the mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSetting(@Nullable NotificationSettingDTO Setting) {
        // The field is assigned before the bit is set, so the rebind that follows reads the new
        // value.
        this.mSetting = Setting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 17, the same id that setVariable accepts for this setting.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a setSetting call made during binding
        // sets a fresh bit, and the next pass picks it up instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingName = null;
        NotificationSettingDTO setting = mSetting;

        // The mask 0x3 covers both bits. After setSetting alone the mask is 0x1, and 0x1 & 0x3 =
        // 1, so the name is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null setting, settingName stays null and the text view is cleared.
                if (setting != null) {
                    // read setting.name
                    settingName = setting.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.name, settingName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): setting
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares one variable: setting.
        if (17 == variableId) {
            // Throws ClassCastException if a non-null value of another type arrives under id 17.
            setSetting((NotificationSettingDTO) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
