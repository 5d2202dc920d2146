/*
 * Holds typed references to the views of the fragment_main layout, found once by id so callers
 * skip repeated lookups. inflate builds the layout and hands its root to bind. bind looks up each
 * required view in a fixed order and, at the first one absent, throws with that view's resource
 * name. Three entries, shimmer and the two avocado parameter views, are wrapped by passing the
 * found view to their own binding's bind method. The finished object only stores references and
 * keeps no other state.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.CatalogErrorView;
import gb.cydatra.pro.ui.view.CatalogSyncView;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;
import gb.cydatra.pro.ui.view.products.BrandsView;
import gb.cydatra.pro.ui.view.products.ProductsView;

/**
 * getRoot is the only ViewBinding method; every other view is reached through the public final
 * fields.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final BrandsView brandsView;

  @NonNull
  public final MaterialButton btnConnectUs;

  @NonNull
  public final MaterialButton btnCooperate;

  @NonNull
  public final MaterialCardView clWidget;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout cooperateBtnContainer;

  @NonNull
  public final ImageView ivAvocado;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ProductsView newProducts;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProductsView promoProducts;

  /**
   * Three separate lists. This binding sets no adapter or layout manager on them, so callers must.
   */
  @NonNull
  public final RecyclerView rvContracts;

  @NonNull
  public final RecyclerView rvShops;

  @NonNull
  public final RecyclerView rvStories;

  /**
   * A nested binding rather than a view: its own fields reach the views inside the included
   * shimmer layout.
   */
  @NonNull
  public final ShimmerMainBinding shimmer;

  /**
   * Unlike the nested shimmer binding, these two are ShimmerFrameLayout views found directly by
   * id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContracts;

  @NonNull
  public final ShimmerFrameLayout shimmerWidget;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ProductsView trendProducts;

  @NonNull
  public final TextView tvWidgetTitle;

  /**
   * Typed only as View, so this field gives callers no subtype-specific methods.
   */
  @NonNull
  public final View viewAvocadoClick;

  /**
   * Both avocado entries share one binding type, but each is built from its own included root, so
   * their child views are distinct objects.
   */
  @NonNull
  public final ViewAvocadoParamBinding viewAvocadoParam1;

  @NonNull
  public final ViewAvocadoParamBinding viewAvocadoParam2;

  @NonNull
  public final CatalogSyncView viewCatalogSync;

  @NonNull
  public final CatalogErrorView viewErrorCatalog;

  @NonNull
  public final View viewTitleClick;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierTitle,
      @NonNull BrandsView brandsView, @NonNull MaterialButton btnConnectUs,
      @NonNull MaterialButton btnCooperate, @NonNull MaterialCardView clWidget,
      @NonNull ConstraintLayout content, @NonNull FrameLayout cooperateBtnContainer,
      @NonNull ImageView ivAvocado, @NonNull ImageView ivMore, @NonNull ProductsView newProducts,
      @NonNull ScreenPlaceHolder placeHolder, @NonNull ProductsView promoProducts,
      @NonNull RecyclerView rvContracts, @NonNull RecyclerView rvShops,
      @NonNull RecyclerView rvStories, @NonNull ShimmerMainBinding shimmer,
      @NonNull ShimmerFrameLayout shimmerContracts, @NonNull ShimmerFrameLayout shimmerWidget,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ProductsView trendProducts,
      @NonNull TextView tvWidgetTitle, @NonNull View viewAvocadoClick,
      @NonNull ViewAvocadoParamBinding viewAvocadoParam1,
      @NonNull ViewAvocadoParamBinding viewAvocadoParam2, @NonNull CatalogSyncView viewCatalogSync,
      @NonNull CatalogErrorView viewErrorCatalog, @NonNull View viewTitleClick) {
    this.rootView = rootView;
    this.barrierTitle = barrierTitle;
    this.brandsView = brandsView;
    this.btnConnectUs = btnConnectUs;
    this.btnCooperate = btnCooperate;
    this.clWidget = clWidget;
    this.content = content;
    this.cooperateBtnContainer = cooperateBtnContainer;
    this.ivAvocado = ivAvocado;
    this.ivMore = ivMore;
    this.newProducts = newProducts;
    this.placeHolder = placeHolder;
    this.promoProducts = promoProducts;
    this.rvContracts = rvContracts;
    this.rvShops = rvShops;
    this.rvStories = rvStories;
    this.shimmer = shimmer;
    this.shimmerContracts = shimmerContracts;
    this.shimmerWidget = shimmerWidget;
    this.swipeRefresh = swipeRefresh;
    this.trendProducts = trendProducts;
    this.tvWidgetTitle = tvWidgetTitle;
    this.viewAvocadoClick = viewAvocadoClick;
    this.viewAvocadoParam1 = viewAvocadoParam1;
    this.viewAvocadoParam2 = viewAvocadoParam2;
    this.viewCatalogSync = viewCatalogSync;
    this.viewErrorCatalog = viewErrorCatalog;
    this.viewTitleClick = viewTitleClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so layout params can be derived, but never attaches here. Attaching is
    // left to the single addView below, which runs only when the flag asks for it.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id so the error can name it.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.barrierTitle;
      // The lookup covers views below rootView. The result is cast by generic inference, so a view
      // of another type under this id fails with ClassCastException rather than returning null.
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = R.id.brandsView;
      BrandsView brandsView = ViewBindings.findChildViewById(rootView, id);
      if (brandsView == null) {
        break missingId;
      }

      id = R.id.btnConnectUs;
      MaterialButton btnConnectUs = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectUs == null) {
        break missingId;
      }

      id = R.id.btnCooperate;
      MaterialButton btnCooperate = ViewBindings.findChildViewById(rootView, id);
      if (btnCooperate == null) {
        break missingId;
      }

      id = R.id.clWidget;
      MaterialCardView clWidget = ViewBindings.findChildViewById(rootView, id);
      if (clWidget == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cooperateBtnContainer;
      FrameLayout cooperateBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (cooperateBtnContainer == null) {
        break missingId;
      }

      id = R.id.ivAvocado;
      ImageView ivAvocado = ViewBindings.findChildViewById(rootView, id);
      if (ivAvocado == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.newProducts;
      ProductsView newProducts = ViewBindings.findChildViewById(rootView, id);
      if (newProducts == null) {
        break missingId;
      }

      // Several resource ids here use underscores (place_holder, rv_shops, swipe_refresh) while
      // the fields are camelCase; the R.id names are what must match the layout.
      id = R.id.place_holder;
      ScreenPlaceHolder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.promoProducts;
      ProductsView promoProducts = ViewBindings.findChildViewById(rootView, id);
      if (promoProducts == null) {
        break missingId;
      }

      id = R.id.rvContracts;
      RecyclerView rvContracts = ViewBindings.findChildViewById(rootView, id);
      if (rvContracts == null) {
        break missingId;
      }

      id = R.id.rv_shops;
      RecyclerView rvShops = ViewBindings.findChildViewById(rootView, id);
      if (rvShops == null) {
        break missingId;
      }

      id = R.id.rv_stories;
      RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // The field stores this nested binding, not the found View itself.
      ShimmerMainBinding shimmerBinding = ShimmerMainBinding.bind(shimmer);

      id = R.id.shimmerContracts;
      ShimmerFrameLayout shimmerContracts = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContracts == null) {
        break missingId;
      }

      id = R.id.shimmerWidget;
      ShimmerFrameLayout shimmerWidget = ViewBindings.findChildViewById(rootView, id);
      if (shimmerWidget == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.trendProducts;
      ProductsView trendProducts = ViewBindings.findChildViewById(rootView, id);
      if (trendProducts == null) {
        break missingId;
      }

      id = R.id.tvWidgetTitle;
      TextView tvWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTitle == null) {
        break missingId;
      }

      id = R.id.viewAvocadoClick;
      View viewAvocadoClick = ViewBindings.findChildViewById(rootView, id);
      if (viewAvocadoClick == null) {
        break missingId;
      }

      id = R.id.viewAvocadoParam1;
      View viewAvocadoParam1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAvocadoParam1 == null) {
        break missingId;
      }
      // Each included avocado view gets its own ViewAvocadoParamBinding, so the two bindings are
      // separate objects over separate subtrees.
      ViewAvocadoParamBinding viewAvocadoParam1Binding = ViewAvocadoParamBinding.bind(viewAvocadoParam1);

      id = R.id.viewAvocadoParam2;
      View viewAvocadoParam2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAvocadoParam2 == null) {
        break missingId;
      }
      ViewAvocadoParamBinding viewAvocadoParam2Binding = ViewAvocadoParamBinding.bind(viewAvocadoParam2);

      id = R.id.view_catalog_sync;
      CatalogSyncView viewCatalogSync = ViewBindings.findChildViewById(rootView, id);
      if (viewCatalogSync == null) {
        break missingId;
      }

      id = R.id.view_error_catalog;
      CatalogErrorView viewErrorCatalog = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorCatalog == null) {
        break missingId;
      }

      id = R.id.viewTitleClick;
      View viewTitleClick = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleClick == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to ConstraintLayout, so binding
      // a root of another type fails here with ClassCastException.
      return new FragmentMainBinding((ConstraintLayout) rootView, barrierTitle, brandsView,
          btnConnectUs, btnCooperate, clWidget, content, cooperateBtnContainer, ivAvocado, ivMore,
          newProducts, placeHolder, promoProducts, rvContracts, rvShops, rvStories, shimmerBinding,
          shimmerContracts, shimmerWidget, swipeRefresh, trendProducts, tvWidgetTitle,
          viewAvocadoClick, viewAvocadoParam1Binding, viewAvocadoParam2Binding, viewCatalogSync,
          viewErrorCatalog, viewTitleClick);
    }
    // After a break, id names the first missing view in lookup order. Example: if both ivMore and
    // rv_shops are absent, the message names ivMore's resource, because ivMore is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller can hold a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
