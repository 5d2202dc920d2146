/*
 * Binds one SellerDTO onto a seller row through Android data binding. The constructor maps the
 * row's views into the base class's fields, marks everything dirty and asks for a rebind.
 * setSeller stores the seller and sets its own dirty bit. executeBindings later takes and clears
 * the dirty flags under the object's lock and writes five of the seller's values into TextViews.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.dto.SellerDTO;

/**
 * Binding of item_seller (the oldest version's seller row): the seller's name, description,
 * rating, review count and phone.
 */
public class ItemSellerBindingImpl extends ItemSellerBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.followers_text, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.rating_text, 6);
        sViewsWithIds.put(R.id.sales_text, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.desc_text, 9);
        sViewsWithIds.put(R.id.location_text, 10);
        sViewsWithIds.put(R.id.badge, 11);
        sViewsWithIds.put(R.id.price_text, 12);
        sViewsWithIds.put(R.id.count_text, 13);
        sViewsWithIds.put(R.id.time_text, 14);
        sViewsWithIds.put(R.id.tag_text, 15);
        sViewsWithIds.put(R.id.extra_text, 16);
        sViewsWithIds.put(R.id.footer_text, 17);
        sViewsWithIds.put(R.id.seller_contact, 18);
        sViewsWithIds.put(R.id.seller_phone, 19);
        sViewsWithIds.put(R.id.send_review, 20);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll then sets it to 0x2: bit 0x1
     * means a new seller, and bit 0x2 means rebind everything.
     */
    private long mDirtyFlags = -1L;

    public ItemSellerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots, one more than the highest slot index (20) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ItemSellerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (gb.cydatra.pro.ui.view.RoundedImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it drops a pending 0x1, but 0x2 alone still passes
            // the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setSeller(@Nullable SellerDTO seller) {
        // Only the flags are guarded by the lock; the seller field is written outside it.
        this.mSeller = seller;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, so a seller reaches this binding only through a direct setSeller
        // call.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside a SellerDTO show only after another
        // setSeller or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a setSeller arriving during binding sets a fresh
            // bit and so gets a later pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After setSeller alone the flags are 0x1, and 0x1 & 0x3 = 1, so the binding runs; with no
        // bits set it returns at once.
        if ((dirtyFlags & 0x3L) == 0) return;
        SellerDTO seller = mSeller;
        TextViewBindingAdapter.setText(nameText, seller != null ? seller.getFullName() : null);
        TextViewBindingAdapter.setText(descText, seller != null ? seller.getDescription() : null);
        // The rating and review count are null-checked objects turned into text by String.valueOf.
        // A null seller or a null value passes null to the view.
        TextViewBindingAdapter.setText(ratingText, seller != null && seller.getRating() != null ? String.valueOf(seller.getRating()) : null);
        TextViewBindingAdapter.setText(countText, seller != null && seller.getReviewCount() != null ? String.valueOf(seller.getReviewCount()) : null);
        TextViewBindingAdapter.setText(sellerPhone, seller != null ? seller.getPhone() : null);
    }
}
