/*
 * A cart bar built on LinearLayout that inflates either a full or a mini layout, chosen by the
 * miniMode XML attribute. The presenter is injected through a child Moxy delegate, which exists
 * only after attachMvpDelegate has been given a parent delegate. A gift click reads the cart bound
 * into the active layout and forwards its bonus count to the presenter. It then calls the gifts
 * listener. setCartDTO pushes data into whichever binding was inflated; most styling setters act
 * only on the full layout.
 */
package gb.cydatra.pro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import gb.cydatra.pro.App;
import gb.cydatra.pro.R;
import gb.cydatra.pro.databinding.CartBarLayoutBinding;
import gb.cydatra.pro.databinding.CartBarLayoutMiniBinding;
import gb.cydatra.pro.model.dto.CartDTO;
import gb.cydatra.pro.presentation.presenter.CartBarPresenter;

import moxy.MvpDelegate;
import moxy.MvpView;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class CartBarView extends LinearLayout implements MvpView {

    /**
     * Package-private so CartBarView$$PresentersBinder can assign it; it stays null until
     * attachMvpDelegate runs.
     */
    @InjectPresenter
    CartBarPresenter presenter;
    /**
     * Stays null until attachMvpDelegate; while it is null, getMvpDelegate returns null.
     */
    private MvpDelegate parentDelegate;
    private MvpDelegate<CartBarView> mvpDelegate;
    private CartBarLayoutBinding binding;
    private CartBarLayoutMiniBinding miniBinding;
    private OnOpenGiftsClickListener onOpenGiftsClickListener;
    private OnOpenActionClickListener onOpenActionClickListener;
    /**
     * Both attributes default to 0; a miniMode of 1 selects the mini layout and any other value
     * selects the full one.
     */
    private int actionType;
    private int miniMode;

    public CartBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(context, attributeSet);
    }

    /**
     * Does nothing unless a gifts listener is set and the cart is non-null. The bonus count
     * reaches the presenter before the listener is called, so the listener can rely on the updated
     * count.
     */
    private void applyCart(CartDTO dto) {
        if (onOpenGiftsClickListener != null && dto != null) {
            presenter.updateBonusCount(dto.getCurrentBonusCount());
            onOpenGiftsClickListener.onGiftsClick();
        }
    }

    /**
     * Attributes must be read before inflation because miniMode decides which layout is inflated.
     * With no attribute set, both values stay 0 and the full layout is used.
     */
    private void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.CartBarView);
            try {
                actionType = ta.getInt(R.styleable.CartBarView_actionType, 0);
                miniMode = ta.getInt(R.styleable.CartBarView_miniMode, 0);
            } finally {
                // Recycled in finally so the TypedArray is returned even if a read throws.
                ta.recycle();
            }
        }
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // The layout editor preview inflates without a data binding, so binding and miniBinding
        // both stay null here.
        if (isInEditMode()) {
            inflate(context, R.layout.cart_bar_layout, this);
            findViewById(R.id.button_gift).setOnClickListener(this::onGiftClick);
            return;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (miniMode == 1) {
            miniBinding = CartBarLayoutMiniBinding.inflate(inflater, this, true);
            // The mini layout exposes its cart through getCart, while the full layout uses getDto.
            miniBinding.cartIcon.setOnClickListener(this::onMiniGiftClick);
        } else {
            binding = CartBarLayoutBinding.inflate(inflater, this, true);
            findViewById(R.id.button_gift).setOnClickListener(this::onFullGiftClick);
        }
    }

    private void onGiftClick(View view) {
        applyCart(binding.getDto());
    }

    private void onMiniGiftClick(View view) {
        applyCart(miniBinding.getCart());
    }

    private void onFullGiftClick(View view) {
        applyCart(binding.getDto());
    }

    /**
     * Installed by setActionType in place of the full gift handler, and it does the same work.
     */
    private void onActionButtonClick(View view) {
        applyCart(binding.getDto());
    }

    /**
     * The parent must be stored first because getMvpDelegate creates the child delegate from it.
     * onCreate comes before onAttach so the presenter exists before the view attaches to it.
     */
    public void attachMvpDelegate(MvpDelegate parentDelegate) {
        this.parentDelegate = parentDelegate;
        getMvpDelegate().onCreate();
        getMvpDelegate().onAttach();
    }

    public int getActionType() {
        return actionType;
    }

    public CartBarPresenter getCartBarPresenter() {
        return presenter;
    }

    /**
     * Creates the delegate lazily, only once, and registers it under the parent with the
     * "CartBarView" key.
     */
    public MvpDelegate<CartBarView> getMvpDelegate() {
        if (mvpDelegate == null && parentDelegate != null) {
            mvpDelegate = new MvpDelegate(this);
            mvpDelegate.setParentDelegate(parentDelegate, "CartBarView");
        }
        return mvpDelegate;
    }

    /**
     * This is a no-op for a view that was never attached, because the delegate is then null.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getMvpDelegate() != null) {
            getMvpDelegate().onDetach();
        }
    }

    /**
     * The factory that the binder's providePresenter calls. It takes the presenter from the
     * application's client component.
     */
    @ProvidePresenter
    public CartBarPresenter createPresenter() {
        return App.Companion.getInstance().getComponent().getClientComponent().cartBarPresenter();
    }

    /**
     * Acts only when the value changes. For example, going from 0 to 2 swaps the gift button
     * handler, while setting 2 a second time does nothing.
     */
    public void setActionType(int actionType) {
        if (this.actionType != actionType) {
            this.actionType = actionType;
            findViewById(R.id.button_gift).setOnClickListener(this::onActionButtonClick);
        }
    }

    /**
     * Has no effect in mini mode, where binding is null.
     */
    public void setBonusCountText(String text) {
        if (binding != null) {
            binding.totalText.setText(text);
        }
    }

    public void setCartDTO(CartDTO dto) {
        View view;
        if (miniMode == 1) {
            miniBinding.setCart(dto);
            view = miniBinding.cartBarLayout;
        } else {
            binding.setDto(dto);
            view = binding.container;
        }
        // A null cart or an empty cart makes the bar non-clickable.
        if (dto != null) {
            view.setClickable(!dto.isEmpty());
        } else {
            view.setClickable(false);
        }
    }

    /**
     * Maps to the full binding's selected variable; in mini mode it is ignored.
     */
    public void setIsShowBorder(boolean showBorder) {
        CartBarLayoutBinding cartBarLayoutBinding = binding;
        if (cartBarLayoutBinding != null) {
            cartBarLayoutBinding.setSelected(showBorder);
        }
    }

    public void setOnOpenActionClickListener(OnOpenActionClickListener onOpenActionClickListener) {
        this.onOpenActionClickListener = onOpenActionClickListener;
    }

    public void setOnOpenGiftsClickListener(OnOpenGiftsClickListener onOpenGiftsClickListener) {
        this.onOpenGiftsClickListener = onOpenGiftsClickListener;
    }

    /**
     * Maps to the full binding's highlighted variable; in mini mode it is ignored.
     */
    public void setWithBackground(boolean withBackground) {
        CartBarLayoutBinding cartBarLayoutBinding = binding;
        if (cartBarLayoutBinding != null) {
            cartBarLayoutBinding.setHighlighted(withBackground);
        }
    }

    /**
     * Asks the presenter to schedule a cart sync, and does nothing if no presenter was injected
     * yet.
     */
    public void releasePresenter() {
        CartBarPresenter cartBarPresenter = presenter;
        if (cartBarPresenter != null) {
            cartBarPresenter.scheduleCartSync();
        }
    }

    public interface OnOpenActionClickListener {
        void onOpenActionClick(View view);
    }

    /**
     * Called by applyCart after the bonus count has been forwarded to the presenter.
     */
    public interface OnOpenGiftsClickListener {
        void onGiftsClick();
    }
}
