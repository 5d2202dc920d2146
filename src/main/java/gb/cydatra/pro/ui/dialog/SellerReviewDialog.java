/*
 * Shows a dialog where the user rates a seller and writes a review. Listeners set in onViewCreated
 * route the send button to submitReview, which passes the rating and text to the presenter only if
 * it accepts the score. The presenter answers through showProgress, showError,
 * showMessageAndDismiss and onReviewSent. The ratingChanged flag records whether the stars were
 * touched and is kept across recreation.
 */
package gb.cydatra.pro.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.willy.ratingbar.BaseRatingBar;

import gb.cydatra.pro.App;
import gb.cydatra.pro.R;
import gb.cydatra.pro.databinding.DialogSellerReviewBinding;
import gb.cydatra.pro.presentation.presenter.SellerReviewDialogPresenter;

import extensions.NumberExtensionsKt;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import mvp.SellerReviewDialogView;

import app.di.ClientComponent;

import dialogs.BaseDialogFragment;

public class SellerReviewDialog extends BaseDialogFragment implements SellerReviewDialogView {
    @InjectPresenter
    SellerReviewDialogPresenter presenter;
    private ClientComponent presenterComponent;
    private DialogSellerReviewBinding binding;
    /**
     * Stays false until the first rating-bar callback, so getRatingValue can report -1 instead of
     * the bar's starting value.
     */
    private boolean ratingChanged = false;

    /**
     * On the first change only, the empty-star drawable switches to the yellow one. Every change
     * shows the rating cut to an int, so 3.5 displays as 3.
     */
    private void onRatingChanged(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        if(!ratingChanged) {
            ratingChanged = true;
            binding.sellerRatingBar.setEmptyDrawableRes(R.drawable.star_seller_rating_yellow);
        }

        binding.currentScoreView.setText(String.valueOf((int) rating));
    }

    private static void dismissAfterMessage(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private static void dismissAfterError(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void onCloseClick(View v) {
        hideKeyboard();
        dismiss();
    }

    private void onDismissClick(View view) {
        hideKeyboard();
    }

    /**
     * An untouched bar yields -1, and isScoreValid gets that like any other value. When it returns
     * false, nothing is sent.
     */
    private void submitReview(View v) {
        hideKeyboard();
        float ratingValue = getRatingValue();
        if(presenter.isScoreValid(ratingValue)) {
            presenter.sendReview(getPersonReference(), ratingValue, getReviewText());
        }
    }

    /**
     * The reference is kept in the fragment arguments under "person_reference" so it survives
     * recreation. getPersonReference reads it back and falls back to an empty string.
     */
    public static SellerReviewDialog newInstance(String uniqueValue) {
        final Bundle args = new Bundle();
        args.putString("person_reference", uniqueValue);
        SellerReviewDialog fragment = new SellerReviewDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private String getPersonReference() {
        return getArguments().getString("person_reference", "");
    }

    // -1 until the user has touched the rating bar
    private float getRatingValue() {
        if(!ratingChanged) {
            return -1;
        } else {
            return binding.sellerRatingBar.getRating();
        }
    }

    private String getReviewText() {
        return binding.reviewInput.getText().toString();
    }

    private void setUpListeners() {
        binding.cancelButton.setOnClickListener((v) -> onCloseClick(v));
        binding.sendButton.setOnClickListener((v) -> submitReview(v));
        binding.sellerRatingBar.setOnRatingChangeListener((ratingBar, rating, fromUser) -> onRatingChanged(ratingBar, rating, fromUser));
        binding.contentLayout.setOnClickListener((v) -> onDismissClick(v));
    }

    @Override
    public void injectDependencies() {
        // createPresenter reads presenterComponent, so this must have run before Moxy asks for the
        // presenter, or that call fails on a null component.
        presenterComponent = App.Companion.getInstance().getComponent().getClientComponent();
    }

    @Override
    public void showMessageAndDismiss(String message) {
        // Closes the review dialog first, then shows the message in a separate alert on the host
        // activity; its OK button only closes that alert.
        dismiss();

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, id) -> dismissAfterMessage(dialog, id));
        builder.show();
    }

    @Override
    public void showError(Throwable t) {
        handleError(t);

        // Undoes showProgress so the form is usable again before the error alert appears.
        binding.progressLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(t.getMessage()).setPositiveButton(R.string.ok, (dialog, id) -> dismissAfterError(dialog, id));
        builder.show();
    }

    @Override
    public void showProgress() {
        binding.progressLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onReviewSent(int messageId, boolean shouldShow) {
        if(shouldShow) {
            showMessage(messageId);
        }
    }

    @ProvidePresenter
    public SellerReviewDialogPresenter createPresenter() {
        return presenterComponent.sellerReviewDialogPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_seller_review, container, false);
    }

    public void onResume() {
        super.onResume();

        // On tablets only, the window is set to 540 dp wide, converted to pixels, with height
        // wrapping the content; other devices keep the default size.
        if(getResources().getBoolean(R.bool.is_tablet)) {
            Window mWindow = getDialog().getWindow();
            WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
            layoutParams.width = NumberExtensionsKt.dpToPx(540, getResources());
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(layoutParams);
        }
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved so a recreated dialog still treats the bar as touched.
        outState.putBoolean("KEY_RATING_CHANGED", ratingChanged);
        super.onSaveInstanceState(outState);
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // savedInstanceState is null on first creation, which leaves ratingChanged false.
        if(savedInstanceState != null) {
            ratingChanged = savedInstanceState.getBoolean("KEY_RATING_CHANGED", false);
        }

        // The binding must be set before setUpListeners, which uses it.
        binding = DialogSellerReviewBinding.bind(view);
        setUpListeners();
    }
}
