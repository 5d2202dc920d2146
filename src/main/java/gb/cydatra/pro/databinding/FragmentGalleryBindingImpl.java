/*
 * Holds the views of the gallery fragment layout for the data-binding runtime. The public
 * constructor maps the inflated tree into seven slots. The private one casts those slots into the
 * superclass fields and the root, then marks everything dirty. With no variables or observed
 * fields, a rebind only toggles dirtyFlags: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.ui.view.ScreenPlaceHolder;
import gb.cydatra.pro.ui.view.ViewPagerCustomDuration;

import app.res.ViewIds;

public class FragmentGalleryBindingImpl extends FragmentGalleryBinding {
  /**
   * Null because the layout has no included layouts for mapBindings to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  
  private final FrameLayout frameRoot;
  
  /**
   * Starts as -1 so every bit is set and hasPendingBindings() reports pending changes until executeBindings() clears the flags to
   * zero.
   */
  private long dirtyFlags = -1L;
  
  // Maps view ids to their slot in the bindings array.
  static {
    viewsWithIds.put(ViewIds.gallery_container, 1);
    viewsWithIds.put(ViewIds.gallery_pager, 2);
    viewsWithIds.put(ViewIds.gallery_panel, 3);
    viewsWithIds.put(ViewIds.placeholder, 4);
    viewsWithIds.put(ViewIds.progress_bar, 5);
    viewsWithIds.put(ViewIds.gallery_image, 6);
  }
  
  public FragmentGalleryBindingImpl(DataBindingComponent bindingComponent, View view) {
    // Seven slots: slot 0 is the root, and slots 1 to 6 come from viewsWithIds.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includedLayouts, viewsWithIds));
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is written to the views, so clearing the flags is the whole rebind.
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value counts as pending, so setting one bit is enough.
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  private FragmentGalleryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The 0 is the count of observed local fields, which matches onFieldChange returning false.
    super(bindingComponent, view, 0, (ImageView)bindings[6], (LinearLayout)bindings[1], (ViewPagerCustomDuration)bindings[2], (LinearLayout)bindings[3], (ScreenPlaceHolder)bindings[4], (ProgressBar)bindings[5]);
    this.frameRoot = (FrameLayout)bindings[0];
    // Clears the tag left on the root by the layout, and setRootTag then ties the root view to
    // this binding.
    this.frameRoot.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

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
