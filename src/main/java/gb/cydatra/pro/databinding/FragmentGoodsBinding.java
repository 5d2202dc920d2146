/*
 * Binds the goods fragment layout. bind walks twenty child ids under the ConstraintLayout root in
 * a fixed order, stopping at the first one not found, and otherwise builds one holder of all of
 * them. Two entries are not plain views: the progress include is wrapped in LayoutProgressBinding,
 * and goods_view is kept as an untyped View. The inflate overloads inflate detached, optionally
 * attach, then delegate to bind, so the same checks apply however the binding is made.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import gb.cydatra.pro.ui.view.CatalogErrorView;
import gb.cydatra.pro.ui.view.CatalogSyncView;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  private final ConstraintLayout root;
  
  public final ImageView image;
  
  public final MaterialButton button;
  
  public final ConstraintLayout contentLayout;
  
  public final ComposeView composeFirst;
  
  public final ComposeView composeSecond;
  
  public final ComposeView composeThird;
  
  public final LinearLayout linearLayout;
  
  public final FrameLayout frameLayout;
  
  public final ConstraintLayout secondLayout;
  
  /**
   * A nested binding built from the included progress layout, not the include's root view itself.
   */
  public final LayoutProgressBinding progress;
  
  public final ImageView firstImage;
  
  public final ImageView secondImage;
  
  public final ScreenPlaceHolder placeholder;
  
  public final ConstraintLayout thirdLayout;
  
  public final TextView firstText;
  
  public final TextView secondText;
  
  public final TextView thirdText;
  
  public final CatalogSyncView syncView;
  
  public final CatalogErrorView errorView;
  
  /**
   * Typed only as View, since bind does no cast on the goods_view child.
   */
  public final View view;
  
  /**
   * Stores each reference as passed, with no null checks. Only bind calls it, and bind reaches it
   * only after every lookup has succeeded.
   */
  private FragmentGoodsBinding(ConstraintLayout root, ImageView image, MaterialButton button, ConstraintLayout contentLayout, ComposeView composeFirst, ComposeView composeSecond, ComposeView composeThird, LinearLayout linearLayout, FrameLayout frameLayout, ConstraintLayout secondLayout, LayoutProgressBinding progress, ImageView firstImage, ImageView secondImage, ScreenPlaceHolder placeholder, ConstraintLayout thirdLayout, TextView firstText, TextView secondText, TextView thirdText, CatalogSyncView syncView, CatalogErrorView errorView, View view) {
    this.root = root;
    this.image = image;
    this.button = button;
    this.contentLayout = contentLayout;
    this.composeFirst = composeFirst;
    this.composeSecond = composeSecond;
    this.composeThird = composeThird;
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.secondLayout = secondLayout;
    this.progress = progress;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.placeholder = placeholder;
    this.thirdLayout = thirdLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.syncView = syncView;
    this.errorView = errorView;
    this.view = view;
  }
  
  public static FragmentGoodsBinding bind(View view) {
    // Shared between the two lookups that need no cast: the progress include and, last,
    // goods_view.
    View child;
    // i is updated before every lookup, so on failure it holds the id that was missing. For
    // example, if all views up to goods_frame exist but goods_frame does not, the walk stops there
    // and the exception names goods_frame, whatever comes after it.
    int i = ViewIds.goods_image;
    ImageView image = (ImageView)ViewBindings.findChildViewById(view, i);
    if (image != null) {
      i = ViewIds.goods_button;
      MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(view, i);
      if (materialButton != null) {
        i = ViewIds.goods_content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
        if (contentLayout != null) {
          i = ViewIds.goods_compose_first;
          ComposeView composeFirst = (ComposeView)ViewBindings.findChildViewById(view, i);
          if (composeFirst != null) {
            i = ViewIds.goods_compose_second;
            ComposeView composeSecond = (ComposeView)ViewBindings.findChildViewById(view, i);
            if (composeSecond != null) {
              i = ViewIds.goods_compose_third;
              ComposeView composeThird = (ComposeView)ViewBindings.findChildViewById(view, i);
              if (composeThird != null) {
                i = ViewIds.goods_linear_layout;
                LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                  i = ViewIds.goods_frame;
                  FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, i);
                  if (frameLayout != null) {
                    i = ViewIds.goods_second_layout;
                    ConstraintLayout secondLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
                    if (secondLayout != null) {
                      i = ViewIds.layout_progress;
                      // The include is found by the id of its root, then wrapped by
                      // LayoutProgressBinding.bind before the walk continues.
                      child = ViewBindings.findChildViewById(view, i);
                      if (child != null) {
                        LayoutProgressBinding layoutProgressBinding = LayoutProgressBinding.bind(child);
                        i = ViewIds.goods_first_image;
                        ImageView firstImage = (ImageView)ViewBindings.findChildViewById(view, i);
                        if (firstImage != null) {
                          i = ViewIds.goods_second_image;
                          ImageView secondImage = (ImageView)ViewBindings.findChildViewById(view, i);
                          if (secondImage != null) {
                            // The same placeholder id constant is looked up as a ScreenPlaceHolder
                            // here and in other bindings of this package.
                            i = ViewIds.placeholder;
                            ScreenPlaceHolder screenPlaceHolder = (ScreenPlaceHolder)ViewBindings.findChildViewById(view, i);
                            if (screenPlaceHolder != null) {
                              i = ViewIds.goods_third_layout;
                              ConstraintLayout thirdLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
                              if (thirdLayout != null) {
                                i = ViewIds.goods_first_text;
                                TextView firstText = (TextView)ViewBindings.findChildViewById(view, i);
                                if (firstText != null) {
                                  i = ViewIds.goods_second_text;
                                  TextView secondText = (TextView)ViewBindings.findChildViewById(view, i);
                                  if (secondText != null) {
                                    i = ViewIds.goods_third_text;
                                    TextView thirdText = (TextView)ViewBindings.findChildViewById(view, i);
                                    if (thirdText != null) {
                                      i = ViewIds.catalog_sync_view;
                                      // The sync and error views are checked after the three
                                      // texts, and this order only decides which id a failure
                                      // reports.
                                      CatalogSyncView catalogSyncView = (CatalogSyncView)ViewBindings.findChildViewById(view, i);
                                      if (catalogSyncView != null) {
                                        i = ViewIds.catalog_error_view;
                                        CatalogErrorView catalogErrorView = (CatalogErrorView)ViewBindings.findChildViewById(view, i);
                                        if (catalogErrorView != null) {
                                          i = ViewIds.goods_view;
                                          // Reuses child, which no longer refers to the progress
                                          // include because that include is already held by
                                          // layoutProgressBinding.
                                          child = ViewBindings.findChildViewById(view, i);
                                          if (child != null)
                                            return new FragmentGoodsBinding((ConstraintLayout)view, image, materialButton, contentLayout, composeFirst, composeSecond, composeThird, linearLayout, frameLayout, secondLayout, layoutProgressBinding, firstImage, secondImage, screenPlaceHolder, thirdLayout, firstText, secondText, thirdText, catalogSyncView, catalogErrorView, child); 
                                        } 
                                      } 
                                    } 
                                  } 
                                } 
                              } 
                            } 
                          } 
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Any null lookup falls through all the nested ifs to here, and the views found before the
    // missing one are dropped.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  /**
   * Same as inflating with no parent and no attachment, so the root gets no layout params from a
   * parent.
   */
  public static FragmentGoodsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }
  
  public static FragmentGoodsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so inflate returns the layout's own root, which bind casts to
    // ConstraintLayout; attaching is done by hand afterwards.
    View view = inflater.inflate(LayoutIds.fragment_goods, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent)
      parent.addView(view); 
    // bind runs the same way on a detached or a just-attached view; if it throws, an attached view
    // stays in the parent.
    return bind(view);
  }
}
