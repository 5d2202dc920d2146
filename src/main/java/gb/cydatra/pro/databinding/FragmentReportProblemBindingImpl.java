/*
 * Binds the default report-problem layout and sets its one expression, the hint of the comment
 * input. The constructor maps the tree into 13 slots. The comment TextInputLayout sits in slot 1
 * and, like the root, has its tag cleared, while the other views come from the ids listed in
 * sViewsWithIds. invalidateAll raises bit 0. When executeBindings later finds that bit, it formats
 * the input_comment string, renders it as HTML and sets the result as the hint.
 */
package gb.cydatra.pro.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.FixedTextInputEditText;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import org.apmem.tools.layouts.FlowLayout;

public class FragmentReportProblemBindingImpl extends FragmentReportProblemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 hold the root and the comment input, so the listed ids start at 2.
        // comment_input is not in this list.
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.phone_input, 3);
        sViewsWithIds.put(R.id.phone_number, 4);
        sViewsWithIds.put(R.id.email_input, 5);
        sViewsWithIds.put(R.id.email, 6);
        sViewsWithIds.put(R.id.comment, 7);
        sViewsWithIds.put(R.id.photo_container, 8);
        sViewsWithIds.put(R.id.add_photo_button, 9);
        sViewsWithIds.put(R.id.report_problem_button, 10);
        sViewsWithIds.put(R.id.place_holder, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentReportProblemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentReportProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers differ from the landscape variant. For example, content comes from slot 2
        // here but from slot 1 there.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (FixedTextInputEditText) bindings[7]
            , (TextInputLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (FixedTextInputEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[3]
            , (FixedTextInputEditText) bindings[4]
            , (FlowLayout) bindings[8]
            , (ScreenPlaceHolder) bindings[11]
            , (ProgressBar) bindings[12]
            , (Button) bindings[10]
            );
        // The comment input carries an expression, so its layout tag is cleared here just as the
        // root's is.
        this.commentInput.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This schedules the first pass, which sets the hint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This holds a snapshot of the flags taken under the lock, so a rebind requested during
        // this pass sets a fresh bit instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is the only flag in use. It is set by invalidateAll and by the all-ones starting
        // value, and the hint is set once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            // comment hint from @string/input_comment, rendered as HTML
                    commentInput.setHint(Html.fromHtml(String.format(commentInput.getResources().getString(R.string.input_comment))));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
