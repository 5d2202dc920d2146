/*
 * Binds the cart bar's portrait-style layout, which uses a ConstraintLayout container. Each setter
 * records a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under a lock. From the taken bits it derives extra local bits for intermediate choices:
 * null versus non-null cart, empty versus not, selected versus not. It writes only the views whose
 * inputs changed. The cart supplies the text values and gift visibility. selected picks the
 * background colour, and highlighted with the cart's emptiness decides whether the background view
 * shows.
 */
package gb.cydatra.pro.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import gb.cydatra.pro.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.GoodsBindingAdapters;

import gb.cydatra.pro.model.dto.CartDTO;

public class CartBarLayoutBindingImpl extends CartBarLayoutBinding {

  /**
   * No included layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives the id-only views slots 8 to 12 of the bindings array; mapBindings fills the lower slots
   * from the views' binding tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(gb.cydatra.pro.R.id.total_text, 8);
    sViewsWithIds.put(gb.cydatra.pro.R.id.textView4, 9);
    sViewsWithIds.put(gb.cydatra.pro.R.id.gl_start_sum, 10);
    sViewsWithIds.put(gb.cydatra.pro.R.id.gl_start_economy, 11);
    sViewsWithIds.put(gb.cydatra.pro.R.id.barrier_gift, 12);
  }

  // Dirty flags: 0x1 dto, 0x2 selected, 0x4 highlighted, 0x8 invalidate all
  private long mDirtyFlags = -1L;

  public CartBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 13 is the bindings array length: highest slot 12 plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private CartBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in the superclass parameter order. null goes to countDelimiter, economyLabel
    // and openAction, which this layout does not contain.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (Barrier) bindings[12]
        , (View) bindings[6]
        , (View) bindings[0]
        , null
        , (TextView) bindings[5]
        , null
        , (Guideline) bindings[11]
        , (Guideline) bindings[10]
        , (TextView) bindings[3]
        , null
        , (TextView) bindings[9]
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (View) bindings[1]
        );
    // Clears the binding tags that mapBindings used to locate these views.
    this.bonusText.setTag(null);
    this.giftIcon.setTag(null);
    this.container.setTag(null);
    this.economyText.setTag(null);
    this.goodsText.setTag(null);
    this.costText.setTag(null);
    this.weightText.setTag(null);
    this.backgroundView.setTag(null);
    setRootTag(root);
    // Schedules the first full bind so every bound view gets its initial value.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock the setters and executeBindings use to change the flags.
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because 0x8 alone satisfies every mask executeBindings tests
        // (0xd, 0xb and 9), so every view is rewritten.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public void setDto(CartDTO Dto) {
    this.mDto = Dto;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // 3 is the property id setVariable maps to dto; the same pairing is used with 12 for
    // highlighted and 27 for selected.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setHighlighted(boolean Highlighted) {
    this.mHighlighted = Highlighted;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Takes and clears the flags in one locked step, so a setter that runs during this pass
      // re-marks its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    CartDTO dto = mDto;
    boolean selected = mSelected;
    boolean highlighted = mHighlighted;
    double dtoEconomy = 0.0;
    String goodsCountText = null;
    int giftVisibility;
    int dtoIsNull;
    double dtoTotalCost;
    double dtoTotalWeight;

    // 0xd means dto, highlighted or full refresh. Cart values are read only when mask 9 (dto or
    // full refresh) is set. A null cart yields zero totals, no bonus and the zero-count plural
    // string.
    if ((dirtyFlags & 0xdL) != 0L) {
        long dtoDirty = dirtyFlags & 9L;
        if (dtoDirty != 0L) {
            int dtoTotalCount;
            boolean dtoHasBonus;
            if (dto != null) {
                dtoEconomy = dto.getEconomy();
                dtoTotalCount = dto.getTotalCount();
                dtoTotalCost = dto.getTotalCost();
                dtoHasBonus = dto.isHasBonus();
                dtoTotalWeight = dto.getTotalWeight();
            }
            else {
                dtoTotalCost = 0.0;
                dtoTotalWeight = 0.0;
                dtoTotalCount = 0;
                dtoHasBonus = false;
            }
            if (dtoDirty != 0L) {
                dirtyFlags |= dtoHasBonus ? 32L : 16L;
            }
            this.goodsText.getResources()
                    .getQuantityString(gb.cydatra.pro.R.plurals.plurals_goods, dtoTotalCount,
                    Integer.valueOf(dtoTotalCount));
            goodsCountText = this.goodsText.getResources()
                    .getQuantityString(gb.cydatra.pro.R.plurals.plurals_goods, dtoTotalCount,
                    Integer.valueOf(dtoTotalCount));
            if (!dtoHasBonus) {
                // 8 is View.GONE and 0 is View.VISIBLE, so the gift icon collapses when the cart
                // has no bonus.
                giftVisibility = 8;
            }
            else {
                giftVisibility = 0;
            }
        }
        else {
            dtoTotalCost = 0.0;
            dtoTotalWeight = 0.0;
            giftVisibility = 0;
        }
        if (dto == null) {
            dtoIsNull = 1;
        }
        else {
            dtoIsNull = 0;
        }
        // 0x100 (non-null cart) and 0x10000 (non-null cart with dto dirty) later gate the
        // isEmpty-based colours and visibilities.
        if ((dirtyFlags & 0xdL) != 0L) {
            dirtyFlags |= dtoIsNull != 0 ? 512L : 256L;
        }
        if ((dirtyFlags & 9L) != 0L) {
            dirtyFlags |= dtoIsNull != 0 ? 131072L : 65536L;
        }
    }
    else {
        // When only selected changed, dtoIsNull stays 0 even for a null cart; nothing written in
        // that case depends on it.
        dtoEconomy = 0.0;
        dtoTotalCost = 0.0;
        dtoTotalWeight = 0.0;
        goodsCountText = null;
        giftVisibility = 0;
        dtoIsNull = 0;
    }

    // 0x2000 records selected and 0x1000 not selected, each only when dto, selected or full
    // refresh is dirty.
    long selectedDirty = dirtyFlags & 0xbL;
    if (selectedDirty != 0L && selectedDirty != 0L) {
        if (selected) {
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x1000L;
        }
    }

    boolean dtoEmpty;
    int containerColor;
    int backgroundColor;
    // isEmpty is called only when a later step needs it, and a null cart counts as not empty.
    if ((dirtyFlags & 0x12100L) != 0L) {
        if (dto != null) {
            dtoEmpty = dto.isEmpty();
        }
        else {
            dtoEmpty = false;
        }
        if ((dirtyFlags & 0x10000L) != 0L) {
            dirtyFlags |= dtoEmpty ? 128L : 64L;
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            if (dtoEmpty) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
        }
        if ((dirtyFlags & 0x2000L) != 0L) {
            dirtyFlags |= dtoEmpty ? 524288L : 262144L;
        }
        if ((dirtyFlags & 0x10000L) != 0L) {
            View containerView = this.container;
            // Container colour for a non-null cart: transparent when empty, white otherwise.
            containerColor = dtoEmpty ? ViewDataBinding.getColorFromResource(containerView, android.R.color.transparent)
                    : ViewDataBinding.getColorFromResource(containerView, gb.cydatra.pro.R.color.white);
        }
        else {
            containerColor = 0;
        }
        if ((dirtyFlags & 0x2000L) != 0L) {
            View view = this.backgroundView;
            // Selected background: white for an empty cart, silver_light otherwise; a null cart
            // counts as non-empty and gets silver_light.
            backgroundColor = dtoEmpty ? ViewDataBinding.getColorFromResource(view, gb.cydatra.pro.R.color.white)
                    : ViewDataBinding.getColorFromResource(view, gb.cydatra.pro.R.color.silver_light);
        }
        else {
            backgroundColor = 0;
        }
    }
    else {
        backgroundColor = 0;
        containerColor = 0;
        dtoEmpty = false;
    }

    if ((dirtyFlags & 0xbL) != 0L) {
        if (!selected) {
            // An unselected background is silver_light whatever the cart. Example: selected with
            // an empty cart gives white, and deselecting changes it to silver_light.
            backgroundColor = ViewDataBinding.getColorFromResource(this.backgroundView, gb.cydatra.pro.R.color.silver_light);
        }
    }
    else {
        backgroundColor = 0;
    }

    if ((dirtyFlags & 9L) != 0L) {
        if (dtoIsNull != 0) {
            // A null cart also gets a transparent container, so only a non-empty cart shows white.
            containerColor = ViewDataBinding.getColorFromResource(this.container, android.R.color.transparent);
        }
    }
    else {
        containerColor = 0;
    }

    // 4 is View.INVISIBLE, the value a null cart keeps.
    int backgroundVisibility = 4;
    int emptyVisibility;
    int filledVisibility;
    if ((dirtyFlags & 0xc000L) != 0L) {
        if ((dirtyFlags & 0x8000L) != 0L) {
            dirtyFlags |= highlighted ? 2048L : 1024L;
        }
        // Empty cart: the background view is INVISIBLE unless highlighted.
        emptyVisibility = (dirtyFlags & 0x8000L) != 0L && !highlighted ? 4 : 0;
        long filledDirty = dirtyFlags & 0x4000L;
        if (filledDirty != 0L) {
            boolean notHighlighted = !highlighted;
            if (filledDirty != 0L) {
                dirtyFlags |= notHighlighted ? 2097152L : 1048576L;
            }
            // Non-empty cart: the reverse, INVISIBLE while highlighted and VISIBLE otherwise.
            if (!notHighlighted) {
                filledVisibility = 4;
            }
            else {
                filledVisibility = 0;
            }
        }
        else {
            filledVisibility = 0;
        }
    }
    else {
        filledVisibility = 0;
        emptyVisibility = 0;
    }

    if ((dirtyFlags & 0x100L) != 0L) {
        if (dtoEmpty) {
            // Example: an empty cart with highlighted false gives emptyVisibility 4, which becomes
            // the result; with highlighted true it becomes 0.
            filledVisibility = emptyVisibility;
        }
    }
    else {
        filledVisibility = 0;
    }

    long visibilityDirty = dirtyFlags & 0xdL;
    if (visibilityDirty != 0L) {
        if (dtoIsNull == 0) {
            // A null cart skips this and keeps 4, so its background view stays invisible.
            backgroundVisibility = filledVisibility;
        }
    }
    else {
        backgroundVisibility = 0;
    }

    // Cart-driven views are written only when dto or full refresh is dirty. The casts require the
    // layout's container to be a ConstraintLayout and the gift icon an ImageView.
    if ((dirtyFlags & 9L) != 0L) {
        GoodsBindingAdapters.setCart(this.bonusText, dto);
        ((ImageView) this.giftIcon).setVisibility(giftVisibility);
        ViewBindingAdapter.setBackground((ConstraintLayout) this.container, Converters.convertColorToDrawable(containerColor));
        GoodsBindingAdapters.setPrice(this.economyText, dtoEconomy);
        TextViewBindingAdapter.setText(this.goodsText, goodsCountText);
        GoodsBindingAdapters.setPrice(this.costText, dtoTotalCost);
        GoodsBindingAdapters.setWeight(this.weightText, dtoTotalWeight);
    }
    if ((dirtyFlags & 0xbL) != 0L) {
        // Rewritten when dto, selected or full refresh is dirty.
        ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(backgroundColor));
    }
    if (visibilityDirty != 0L) {
        // Rewritten when dto, highlighted or full refresh is dirty.
        this.backgroundView.setVisibility(backgroundVisibility);
    }
  }

    /**
     * Returns false for an unknown id. A null value for highlighted or selected fails when
     * unboxed, with a NullPointerException, and a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids match those passed to notifyPropertyChanged: 3 dto, 12 highlighted, 27 selected.
        if (3 == variableId) {
            setDto((CartDTO) variable);
        }
        else if (12 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (27 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
