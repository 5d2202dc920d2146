/*
 * Binds the story page layout, a ConstraintLayout with an image, title and description texts, an
 * action button in a card, a loading bar, an error placeholder, two guidelines and three plain
 * views named background, next and prev. inflate builds the layout, optionally attaches it to a
 * parent, and passes the root to bind. bind looks up thirteen children by id one after another;
 * the first that is missing ends the search and is reported by resource name, so a returned
 * binding holds every field non-null. The root appears twice, through getRoot and through the root
 * field.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStoryPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ConstraintLayout contentText;

  @NonNull
  public final CardView cvAction;

  /**
   * errorHolder is a type from this app's ui.view package, so the layout must declare that exact
   * class under error_holder for the cast in bind to succeed.
   */
  @NonNull
  public final ScreenPlaceHolder errorHolder;

  @NonNull
  public final ImageView fullScreenImage;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glCenterHor;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * root and rootView refer to the same ConstraintLayout; bind assigns both from the view it is
   * given.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewNext;

  @NonNull
  public final View viewPrev;

  private ViewStoryPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAction,
      @NonNull ConstraintLayout contentText, @NonNull CardView cvAction,
      @NonNull ScreenPlaceHolder errorHolder, @NonNull ImageView fullScreenImage,
      @NonNull Guideline glCenter, @NonNull Guideline glCenterHor, @NonNull ProgressBar pbLoading,
      @NonNull ConstraintLayout root, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View viewBackground, @NonNull View viewNext, @NonNull View viewPrev) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.contentText = contentText;
    this.cvAction = cvAction;
    this.errorHolder = errorHolder;
    this.fullScreenImage = fullScreenImage;
    this.glCenter = glCenter;
    this.glCenterHor = glCenterHor;
    this.pbLoading = pbLoading;
    this.root = root;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
    this.viewNext = viewNext;
    this.viewPrev = viewPrev;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the page root itself, which bind needs; attaching
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.view_story_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoryPageBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups follow the ids' alphabetical order, so when several views are absent the earliest in
    // that order is named; for example, with both tv_desc and view_prev missing, the error names
    // tv_desc.
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.content_text;
      ConstraintLayout contentText = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.cv_action;
      CardView cvAction = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAction == null) {
        break missingId;
      }

      id = R.id.error_holder;
      ScreenPlaceHolder errorHolder = (ScreenPlaceHolder) ViewBindings.findChildViewById(rootView, id);
      if (errorHolder == null) {
        break missingId;
      }

      id = R.id.full_screen_image;
      ImageView fullScreenImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImage == null) {
        break missingId;
      }

      id = R.id.gl_center;
      Guideline glCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.gl_center_hor;
      Guideline glCenterHor = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glCenterHor == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root field is the given view cast to ConstraintLayout, not a lookup, since
      // findChildViewById searches the root's descendants and would not match the root itself.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_background;
      // The last three are read as plain View without a cast, so any view type under these ids is
      // accepted.
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_next;
      View viewNext = ViewBindings.findChildViewById(rootView, id);
      if (viewNext == null) {
        break missingId;
      }

      id = R.id.view_prev;
      View viewPrev = ViewBindings.findChildViewById(rootView, id);
      if (viewPrev == null) {
        break missingId;
      }

      // The root is cast again here for rootView; both casts act on the same object, so if the
      // first succeeded this one does too.
      return new ViewStoryPageBinding((ConstraintLayout) rootView, btnAction, contentText, cvAction,
          errorHolder, fullScreenImage, glCenter, glCenterHor, pbLoading, root, tvDesc, tvTitle,
          viewBackground, viewNext, viewPrev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
