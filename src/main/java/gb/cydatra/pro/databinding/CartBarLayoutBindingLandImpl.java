/*
 * Binds the cart bar's landscape-style layout, which uses a LinearLayout container. It has an
 * extra FrameLayout and RelativeLayout, economy text and label that hide at zero economy, and a
 * drawable background. Setters and the dirty-bit protocol match the portrait binding: each setter
 * marks a bit and requests a rebind. executeBindings takes the bits, derives local bits for null,
 * empty and selected states, and writes only the affected views. Colours now depend on both
 * selected and the cart's state. The container turns colorBackground only when the row is selected
 * and the cart is null or empty.
 */
package gb.cydatra.pro.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.appcompat.content.res.AppCompatResources;
import gb.cydatra.pro.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.GoodsBindingAdapters;


import gb.cydatra.pro.model.dto.CartDTO;

public class CartBarLayoutBindingLandImpl extends CartBarLayoutBinding {

  /**
   * No included layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only count_delimiter (slot 11) and open_action (slot 12) are located by id; the other slots
   * come from binding tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(gb.cydatra.pro.R.id.count_delimiter, 11);
    sViewsWithIds.put(gb.cydatra.pro.R.id.open_action, 12);
  }

  // Dirty flags: 0x1 dto, 0x2 selected, 0x4 highlighted, 0x8 invalidate all
  private long mDirtyFlags = -1L;

  /**
   * Frame whose background is transparent for a null or empty cart and white otherwise; it has no
   * public field.
   */
  private final FrameLayout mboundView2;

  /**
   * Hidden (INVISIBLE) for a null or empty cart and visible otherwise.
   */
  private final RelativeLayout mboundView3;

  public CartBarLayoutBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private CartBarLayoutBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // null goes to giftBarrier, both guidelines, textView4 and totalText, which this layout lacks.
    super(bindingComponent, root, 0
        , (TextView) bindings[10]
        , null
        , (View) bindings[9]
        , (View) bindings[0]
        , (TextView) bindings[11]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , null
        , null
        , (TextView) bindings[5]
        , (ImageView) bindings[12]
        , null
        , (TextView) bindings[4]
        , null
        , (TextView) bindings[6]
        , (View) bindings[1]
        );
    // Clears the binding tags that mapBindings used to locate these views, including the two
    // private ones.
    this.bonusText.setTag(null);
    this.giftIcon.setTag(null);
    this.container.setTag(null);
    this.economyText.setTag(null);
    this.economyLabel.setTag(null);
    this.goodsText.setTag(null);
    this.mboundView2 = (FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (RelativeLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.costText.setTag(null);
    this.weightText.setTag(null);
    this.backgroundView.setTag(null);
    setRootTag(root);
    // Schedules the first full bind so every bound view gets its initial value.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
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
        // 0x8 alone satisfies every mask tested in executeBindings, forcing a full rewrite.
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
      // Takes and clears the flags in one locked step, so a concurrent setter's bit survives for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    CartDTO dto = mDto;
    boolean selected = mSelected;
    boolean highlighted = mHighlighted;
    double dtoEconomy = 0.0;
    int nullVisibility = 4;
    int containerColor = 0;
    String goodsCountText;
    int giftVisibility;
    int economyVisibility;
    int dtoIsNull;
    double dtoTotalCost;
    double dtoTotalWeight;

    // Unlike the portrait binding, this block runs for any change, so dtoIsNull is accurate even
    // when only selected changed.
    if ((0xfL & dirtyFlags) != 0L) {
        long dtoDirty = dirtyFlags & 9L;
        if (dtoDirty != 0L) {
            boolean dtoHasBonus;
            int dtoTotalCount;
            if (dto != null) {
                dtoEconomy = dto.getEconomy();
                dtoTotalCount = dto.getTotalCount();
                dtoTotalCost = dto.getTotalCost();
                dtoHasBonus = dto.isHasBonus();
                dtoTotalWeight = dto.getTotalWeight();
            }
            else {
                dtoEconomy = 0.0;
                dtoTotalCost = 0.0;
                dtoTotalWeight = 0.0;
                dtoTotalCount = 0;
                dtoHasBonus = false;
            }
            if (dtoDirty != 0L) {
                dirtyFlags |= dtoHasBonus ? 32L : 16L;
            }
            int hasEconomy;
            // Only a strictly positive economy counts. For example, economy 0.0 or -3.0 gives
            // economyVisibility 4 (INVISIBLE) for both the economy text and its label, while 12.5
            // gives 0 (VISIBLE).
            if (dtoEconomy > 0.0) {
                hasEconomy = 1;
            }
            else {
                hasEconomy = 0;
            }
            this.goodsText.getResources()
                    .getQuantityString(gb.cydatra.pro.R.plurals.plurals_goods, dtoTotalCount,
                    Integer.valueOf(dtoTotalCount));
            goodsCountText = this.goodsText.getResources()
                    .getQuantityString(gb.cydatra.pro.R.plurals.plurals_goods, dtoTotalCount,
                    Integer.valueOf(dtoTotalCount));
            // 0 is View.VISIBLE and 8 is View.GONE, so the gift frame collapses when there is no
            // bonus.
            giftVisibility = dtoHasBonus ? 0 : 8;
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= hasEconomy != 0 ? 134217728L : 67108864L;
            }
            if (hasEconomy != 0) {
                economyVisibility = 0;
            }
            else {
                economyVisibility = 4;
            }
        }
        else {
            dtoTotalCost = 0.0;
            dtoTotalWeight = 0.0;
            goodsCountText = null;
            giftVisibility = 0;
            economyVisibility = 0;
        }
        if (dto == null) {
            dtoIsNull = 1;
        }
        else {
            dtoIsNull = 0;
        }
        // 0x40 and 0x1000000 mark a non-null cart with dto dirty. 0x400 marks a non-null cart with
        // dto or highlighted dirty. 0x1000 marks a non-null cart with dto or selected dirty. The
        // null-cart counterparts are 0x80, 0x2000000, 0x800 and 0x2000.
        if ((dirtyFlags & 9L) != 0L) {
            if (dtoIsNull != 0) {
                dirtyFlags = dirtyFlags | 0x80L | 0x2000000L;
            }
            else {
                dirtyFlags = dirtyFlags | 0x40L | 0x1000000L;
            }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            dirtyFlags |= dtoIsNull != 0 ? 2048L : 1024L;
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            if (dtoIsNull != 0) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
        }
    }
    else {
        dtoEconomy = 0.0;
        dtoTotalCost = 0.0;
        dtoTotalWeight = 0.0;
        dtoIsNull = 0;
        goodsCountText = null;
        giftVisibility = 0;
        economyVisibility = 0;
    }

    long selectedDirty = dirtyFlags & 0xbL;
    if (selectedDirty != 0L) {
        if (selectedDirty != 0L) {
            if (selected) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
        }
        if ((dirtyFlags & 0x22000L) != 0L) {
            if (selected) {
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x400000L;
            }
        }
    }

    int selectedColor;
    // 0x2000 marks a null cart with dto or selected dirty. Its container colour is colorBackground
    // when selected and transparent otherwise.
    if ((dirtyFlags & 0x2000L) != 0L) {
        if ((dirtyFlags & 0xbL) != 0L) {
            if (selected) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
        }
        if ((dirtyFlags & 0x22000L) != 0L) {
            if (selected) {
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x400000L;
            }
        }
        if (selected) {
            selectedColor = ViewDataBinding.getColorFromResource(this.container, gb.cydatra.pro.R.color.colorBackground);
        }
        else {
            selectedColor = ViewDataBinding.getColorFromResource(this.container, android.R.color.transparent);
        }
    }
    else {
        selectedColor = 0;
    }

    boolean dtoEmpty;
    int frameColor;
    int frameVisibility;
    // The mask combines the non-null-cart bits from above; isEmpty is read only when one of them
    // is set.
    if ((dirtyFlags & 0x1001440L) != 0L) {
        if (dto != null) {
            dtoEmpty = dto.isEmpty();
        }
        else {
            dtoEmpty = false;
        }
        if ((dirtyFlags & 0x1000000L) != 0L) {
            dirtyFlags |= dtoEmpty ? 512L : 256L;
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (dtoEmpty) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            dirtyFlags |= dtoEmpty ? 2097152L : 1048576L;
        }
        if ((dirtyFlags & 0x80000L) != 0L) {
            dirtyFlags |= dtoEmpty ? 536870912L : 268435456L;
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            if (dtoEmpty) {
                dirtyFlags |= 0x80000000L;
            }
            else {
                dirtyFlags |= 0x40000000L;
            }
        }
        if ((dirtyFlags & 0x1000000L) != 0L) {
            FrameLayout layout = this.mboundView2;
            // Frame colour for a non-null cart: transparent when empty, white otherwise.
            frameColor = dtoEmpty ? ViewDataBinding.getColorFromResource(layout, android.R.color.transparent)
                    : ViewDataBinding.getColorFromResource(layout, gb.cydatra.pro.R.color.white);
        }
        else {
            frameColor = 0;
        }
        // An empty non-null cart hides the RelativeLayout.
        frameVisibility = (dirtyFlags & 0x40L) != 0L && dtoEmpty ? 4 : 0;
    }
    else {
        frameColor = 0;
        frameVisibility = 0;
        dtoEmpty = false;
    }

    // A null cart also hides the RelativeLayout and clears the frame colour, matching the empty
    // case.
    if ((dirtyFlags & 9L) != 0L) {
        if (dtoIsNull != 0) {
            frameVisibility = 4;
        }
        if (dtoIsNull != 0) {
            frameColor = ViewDataBinding.getColorFromResource(this.mboundView2, android.R.color.transparent);
        }
    }
    else {
        frameColor = 0;
        frameVisibility = 0;
    }

    // 0x20000 marks an empty non-null cart with dto or selected dirty; it gets the same
    // selected-dependent colour as a null cart.
    if ((dirtyFlags & 0x20000L) != 0L) {
        if ((dirtyFlags & 0xbL) != 0L) {
            if (selected) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
        }
        if ((dirtyFlags & 0x22000L) != 0L) {
            if (selected) {
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x400000L;
            }
        }
        View containerView = this.container;
        if (selected) {
            selectedColor = ViewDataBinding.getColorFromResource(containerView, gb.cydatra.pro.R.color.colorBackground);
        }
        else {
            selectedColor = ViewDataBinding.getColorFromResource(containerView, android.R.color.transparent);
        }
    }

    Drawable backgroundDrawable;
    // 0x80000 records selected with dto, selected or full refresh dirty. For a null cart dtoEmpty
    // keeps its earlier false value, so a selected null cart gets dropshadow_top.
    if ((dirtyFlags & 0x80000L) != 0L) {
        if (dto != null) {
            dtoEmpty = dto.isEmpty();
        }
        if ((dirtyFlags & 0x1000000L) != 0L) {
            dirtyFlags |= dtoEmpty ? 512L : 256L;
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (dtoEmpty) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
        }
        if ((0x40L & dirtyFlags) != 0L) {
            dirtyFlags |= dtoEmpty ? 2097152L : 1048576L;
        }
        if ((dirtyFlags & 0x80000L) != 0L) {
            dirtyFlags |= dtoEmpty ? 536870912L : 268435456L;
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            if (dtoEmpty) {
                dirtyFlags |= 0x80000000L;
            }
            else {
                dirtyFlags |= 0x40000000L;
            }
        }
        if (dtoEmpty) {
            // Selected and empty: plain white background drawable.
            backgroundDrawable = AppCompatResources.getDrawable(this.backgroundView.getContext(), gb.cydatra.pro.R.drawable.bg_white);
        }
        else {
            backgroundDrawable = AppCompatResources.getDrawable(this.backgroundView.getContext(), gb.cydatra.pro.R.drawable.dropshadow_top);
        }
    }
    else {
        backgroundDrawable = null;
    }

    int emptyVisibility;
    int filledVisibility;
    // 0x80000000 marks an empty non-null cart and 0x40000000 a non-empty one, both with dto or
    // highlighted dirty.
    if ((dirtyFlags & 0xc0000000L) != 0L) {
        if ((dirtyFlags & 0x80000000L) != 0L) {
            dirtyFlags |= highlighted ? 32768L : 16384L;
        }
        // Empty cart: background view INVISIBLE unless highlighted.
        emptyVisibility = (dirtyFlags & 0x80000000L) != 0L && !highlighted ? 4 : 0;
        long filledDirty = dirtyFlags & 0x40000000L;
        if (filledDirty != 0L) {
            boolean notHighlighted = !highlighted;
            if (filledDirty != 0L) {
                dirtyFlags |= notHighlighted ? 8589934592L : 4294967296L;
            }
            // Non-empty cart: INVISIBLE while highlighted, VISIBLE otherwise.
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

    int emptyContainerColor;
    if ((dirtyFlags & 0x1000L) != 0L) {
        // An empty cart reuses selectedColor computed above, so it gets colorBackground when
        // selected; a non-empty cart's container stays transparent.
        if (dtoEmpty) {
            emptyContainerColor = selectedColor;
        }
        else {
            emptyContainerColor = ViewDataBinding.getColorFromResource(this.container, android.R.color.transparent);
        }
    }
    else {
        emptyContainerColor = 0;
    }

    long backgroundDirty = dirtyFlags & 0xbL;
    if (backgroundDirty != 0L) {
        // Unselected rows always use dropshadow_top, overriding the earlier choice. Example:
        // selected with an empty cart gives bg_white, and deselecting switches to dropshadow_top.
        if (!selected) {
            backgroundDrawable = AppCompatResources.getDrawable(this.backgroundView.getContext(), gb.cydatra.pro.R.drawable.dropshadow_top);
        }
    }
    else {
        backgroundDrawable = null;
    }

    long visibilityDirty = 0xdL & dirtyFlags;
    // Null cart: nullVisibility 4. Non-null cart: the empty or filled result above. The trailing 0
    // is used only when this value is not applied.
    int backgroundVisibility = visibilityDirty != 0L ? dtoIsNull == 0 ? (dirtyFlags & 0x400L) != 0L ? dtoEmpty ? emptyVisibility : filledVisibility : 0 : nullVisibility : 0;
    if (backgroundDirty != 0L) {
        // Example: selected with a null or empty cart gives colorBackground; every other
        // combination gives transparent.
        containerColor = dtoIsNull != 0 ? selectedColor : emptyContainerColor;
    }

    // The casts require the layout's gift icon to be a FrameLayout and, below, the container a
    // LinearLayout.
    if ((dirtyFlags & 9L) != 0L) {
        GoodsBindingAdapters.setCart(this.bonusText, dto);
        ((FrameLayout) this.giftIcon).setVisibility(giftVisibility);
        this.economyText.setVisibility(economyVisibility);
        GoodsBindingAdapters.setPrice(this.economyText, dtoEconomy);
        this.economyLabel.setVisibility(economyVisibility);
        TextViewBindingAdapter.setText(this.goodsText, goodsCountText);
        ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(frameColor));
        this.mboundView3.setVisibility(frameVisibility);
        GoodsBindingAdapters.setPrice(this.costText, dtoTotalCost);
        GoodsBindingAdapters.setWeight(this.weightText, dtoTotalWeight);
    }
    if (backgroundDirty != 0L) {
        // Written when dto, selected or full refresh is dirty.
        ViewBindingAdapter.setBackground((LinearLayout) this.container, Converters.convertColorToDrawable(containerColor));
        ViewBindingAdapter.setBackground(this.backgroundView, backgroundDrawable);
    }
    if (visibilityDirty != 0L) {
        // Written when dto, highlighted or full refresh is dirty.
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
