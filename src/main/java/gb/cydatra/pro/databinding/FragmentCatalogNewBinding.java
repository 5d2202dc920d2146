/*
 * Holds typed references to the root ConstraintLayout and eleven required child views of the
 * fragmentCatalogNew layout. Either inflate overload inflates that layout and passes its root to
 * bind. bind looks up each child by ID in a fixed order and calls the private constructor only
 * after every lookup succeeds, so each field of a returned instance is non-null. A missing child
 * ends bind with a NullPointerException, and no instance is created. All fields are final, so a
 * binding always points at the views it was built with.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.pro.ui.view.CatalogErrorView;
import gb.cydatra.pro.ui.view.CatalogSyncView;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentCatalogNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView catalogImage;

  /**
   * Resolved from ViewIds.catalogContainer, not from an ID matching the field name.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CatalogSyncView syncView;

  @NonNull
  public final CatalogErrorView errorView;

  private FragmentCatalogNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView catalogImage, @NonNull ConstraintLayout constraintLayout,
      @NonNull ComposeView composeView, @NonNull FrameLayout frameLayout,
      @NonNull ScreenPlaceHolder placeHolder, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView firstRecycler, @NonNull RecyclerView secondRecycler,
      @NonNull TextView textView, @NonNull CatalogSyncView syncView,
      @NonNull CatalogErrorView errorView) {
    // Called only from bind, after all eleven lookups have succeeded, so it does no checking of
    // its own.
    this.root = rootView;
    this.catalogImage = catalogImage;
    this.constraintLayout = constraintLayout;
    this.composeView = composeView;
    this.frameLayout = frameLayout;
    this.placeHolder = placeHolder;
    this.progressBar = progressBar;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.textView = textView;
    this.syncView = syncView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCatalogNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent still
    // supplies layout params, and LayoutInflater then returns the inflated root rather than the
    // parent, which is what bind must receive.
    View root = inflater.inflate(LayoutIds.fragmentCatalogNew, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is attached before binding, not after.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogNewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Each step stores its ID in id before searching, so after a break id holds exactly the ID
    // that failed. For example, if catalogImage is found but catalogContainer is not, the second
    // break leaves id equal to ViewIds.catalogContainer.
    missingId: {
      id = ViewIds.catalogImage;
      // ViewBindings.findChildViewById searches beneath rootView's children rather than rootView
      // itself, and returns null when nothing matches.
      ImageView catalogImage = ViewBindings.findChildViewById(rootView, id);
      if (catalogImage == null) {
        break missingId;
      }

      id = ViewIds.catalogContainer;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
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

      id = ViewIds.catalogRecyclerFirst;
      RecyclerView firstRecycler = ViewBindings.findChildViewById(rootView, id);
      if (firstRecycler == null) {
        break missingId;
      }

      id = ViewIds.catalogRecyclerSecond;
      RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondRecycler == null) {
        break missingId;
      }

      id = ViewIds.catalogText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.catalogSync;
      CatalogSyncView syncView = ViewBindings.findChildViewById(rootView, id);
      if (syncView == null) {
        break missingId;
      }

      id = ViewIds.catalogError;
      CatalogErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. It runs only after every child
      // lookup has passed.
      return new FragmentCatalogNewBinding((ConstraintLayout) rootView, catalogImage,
          constraintLayout, composeView, frameLayout, placeHolder, progressBar, firstRecycler,
          secondRecycler, textView, syncView, errorView);
    }
    // Reached only through a break. getResourceName turns the failing int ID into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
