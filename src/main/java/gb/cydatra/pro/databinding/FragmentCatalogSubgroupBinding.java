/*
 * Binds the fragmentCatalogSubgroup layout: a ConstraintLayout root plus ten required children,
 * among them two FrameLayouts and two RecyclerViews. Either inflate overload inflates the layout
 * and forwards its root to bind. bind resolves the children one at a time and builds the instance
 * only when all are present. The first absent child stops the lookup and raises a
 * NullPointerException carrying that child's resource name.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.pro.ui.view.CatalogErrorView;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentCatalogSubgroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final CatalogErrorView errorView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Comes from the shared ViewIds.frameLayout ID, while secondFrameLayout comes from
   * ViewIds.subgroupFrame. Both are FrameLayouts, so swapping the IDs in bind would compile and
   * quietly swap which container each field points to.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  private FragmentCatalogSubgroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull CatalogErrorView errorView,
      @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout secondFrameLayout, @NonNull ScreenPlaceHolder placeHolder,
      @NonNull ProgressBar progressBar, @NonNull Button button,
      @NonNull RecyclerView firstRecycler, @NonNull RecyclerView secondRecycler) {
    // Only bind calls this constructor, and only once every child has been found.
    this.root = rootView;
    this.composeView = composeView;
    this.errorView = errorView;
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.placeHolder = placeHolder;
    this.progressBar = progressBar;
    this.button = button;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCatalogSubgroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is left unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogSubgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so LayoutInflater returns the layout root itself; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(LayoutIds.fragmentCatalogSubgroup, parent, false);
    // A true flag needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogSubgroupBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Lookups run in field order, starting with composeView. If both composeView and subgroupError
    // are absent, the error therefore names composeView.
    missingId: {
      id = ViewIds.composeView;
      // ViewIds.composeView, frameLayout, placeHolder and progressBar are the same constants
      // FragmentCatalogNewBinding looks up. Each binding searches only under its own rootView, so
      // the shared IDs resolve independently per layout.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewIds.subgroupError;
      CatalogErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.subgroupLinear;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.subgroupFrame;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = ViewIds.placeHolder;
      ScreenPlaceHolder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.subgroupButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.subgroupRecyclerFirst;
      RecyclerView firstRecycler = ViewBindings.findChildViewById(rootView, id);
      if (firstRecycler == null) {
        break missingId;
      }

      id = ViewIds.subgroupRecyclerSecond;
      RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondRecycler == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root and happens only after all ten children resolved.
      return new FragmentCatalogSubgroupBinding((ConstraintLayout) rootView, composeView,
          errorView, linearLayout, frameLayout, secondFrameLayout, placeHolder, progressBar,
          button, firstRecycler, secondRecycler);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
