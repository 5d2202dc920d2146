/*
 * Binds the views of res.Layouts.pageLayout, whose root is a RelativeLayout, to 37 typed public
 * final fields so that screen code can reach them without its own lookups. inflate creates the
 * hierarchy, adds it to a parent only on request, and delegates to bind. bind resolves each view
 * by id in field order and stops at the first one missing, reporting its resource name in a
 * NullPointerException. The root is cast only after every lookup succeeds, and the private
 * constructor then stores each reference once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class PageLayoutBinding {

  /**
   * Kept private and returned by getRoot. It is the same view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Typed only as View, so the lookup accepts any view carrying the divider id. Callers need a
   * cast to use widget-specific methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Read from the progressBar id, while loadingBar below reads the loadingBar id.
   * TabbedHeaderBinding names the loadingBar view progressBar, so the same field name points at
   * different ids in the two bindings.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  /**
   * Also a plain View, filled from the spacerView id, with the same typing as divider.
   */
  @NonNull
  public final View spacerView;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final ConstraintLayout thirdContainer;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final ImageView badgeIcon;

  /**
   * Takes 38 views: the root followed by the fields in declaration order. Many parameters share a
   * type, for example nine TextViews and five ImageButtons, so swapping two arguments still
   * compiles but binds the wrong views. Keep this order in step with the call at the end of bind.
   */
  private PageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton backButton, @NonNull ImageButton searchButton,
      @NonNull ImageButton menuButton, @NonNull Button actionButton,
      @NonNull ImageButton closeButton, @NonNull FrameLayout contentFrame,
      @NonNull ImageButton moreButton, @NonNull CoordinatorLayout coordinator,
      @NonNull View divider, @NonNull EditText searchInput, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull TextView titleText,
      @NonNull RelativeLayout headerLayout, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar loadingBar, @NonNull RecyclerView listView,
      @NonNull RecyclerView gridView, @NonNull Toolbar toolbar, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel,
      @NonNull TextView fifthLabel, @NonNull TextView sixthLabel,
      @NonNull FrameLayout footerFrame, @NonNull ConstraintLayout firstContainer,
      @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull View spacerView, @NonNull ConstraintLayout secondContainer,
      @NonNull ConstraintLayout thirdContainer, @NonNull TextView seventhLabel,
      @NonNull TextView eighthLabel, @NonNull ImageView badgeIcon) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.menuButton = menuButton;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.contentFrame = contentFrame;
    this.moreButton = moreButton;
    this.coordinator = coordinator;
    this.divider = divider;
    this.searchInput = searchInput;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.loadingBar = loadingBar;
    this.listView = listView;
    this.gridView = gridView;
    this.toolbar = toolbar;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.footerFrame = footerFrame;
    this.firstContainer = firstContainer;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.spacerView = spacerView;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.badgeIcon = badgeIcon;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment happens only through addView. parent must be
    // non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(res.Layouts.pageLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every one of the 37 lookups first stores its id, so a break leaves id naming the first view
    // that findViewById could not find. For example, if backButton is absent, the lookup for
    // appBar has already passed, id holds backButton, and no later view is checked.
    missingId: {
      id = res.ResourceIds.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = res.ResourceIds.backButton;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = res.ResourceIds.searchButton;
      ImageButton searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = res.ResourceIds.menuButton;
      ImageButton menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = res.ResourceIds.actionButton;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = res.ResourceIds.closeButton;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = res.ResourceIds.contentFrame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = res.ResourceIds.moreButton;
      ImageButton moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = res.ResourceIds.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = res.ResourceIds.divider;
      // findViewById here is generic, so assigning the result to View skips any narrowing to a
      // widget type.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = res.ResourceIds.searchInput;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = res.ResourceIds.firstIcon;
      ImageView firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = res.ResourceIds.secondIcon;
      ImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = res.ResourceIds.thirdIcon;
      ImageView thirdIcon = rootView.findViewById(id);
      if (thirdIcon == null) {
        break missingId;
      }

      // titleText is filled from the pageTitle id, not from an id named after the field. Renaming
      // either side needs this line changed to match.
      id = res.ResourceIds.pageTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = res.ResourceIds.headerLayout;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = res.ResourceIds.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = res.ResourceIds.loadingBar;
      ProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = res.ResourceIds.listView;
      // listView and gridView are both RecyclerViews, told apart only by their ids. Swapping these
      // two ids would compile and bind each field to the other view.
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = res.ResourceIds.gridView;
      RecyclerView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = res.ResourceIds.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = res.ResourceIds.firstLabel;
      TextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = res.ResourceIds.secondLabel;
      TextView secondLabel = rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      id = res.ResourceIds.thirdLabel;
      TextView thirdLabel = rootView.findViewById(id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = res.ResourceIds.fourthLabel;
      TextView fourthLabel = rootView.findViewById(id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = res.ResourceIds.fifthLabel;
      TextView fifthLabel = rootView.findViewById(id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = res.ResourceIds.sixthLabel;
      TextView sixthLabel = rootView.findViewById(id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = res.ResourceIds.footerFrame;
      FrameLayout footerFrame = rootView.findViewById(id);
      if (footerFrame == null) {
        break missingId;
      }

      id = res.ResourceIds.firstContainer;
      ConstraintLayout firstContainer = rootView.findViewById(id);
      if (firstContainer == null) {
        break missingId;
      }

      id = res.ResourceIds.firstLinearLayout;
      LinearLayout firstLinearLayout = rootView.findViewById(id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = res.ResourceIds.secondLinearLayout;
      LinearLayout secondLinearLayout = rootView.findViewById(id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = res.ResourceIds.spacerView;
      View spacerView = rootView.findViewById(id);
      if (spacerView == null) {
        break missingId;
      }

      id = res.ResourceIds.secondContainer;
      ConstraintLayout secondContainer = rootView.findViewById(id);
      if (secondContainer == null) {
        break missingId;
      }

      id = res.ResourceIds.thirdContainer;
      ConstraintLayout thirdContainer = rootView.findViewById(id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = res.ResourceIds.seventhLabel;
      TextView seventhLabel = rootView.findViewById(id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = res.ResourceIds.eighthLabel;
      TextView eighthLabel = rootView.findViewById(id);
      if (eighthLabel == null) {
        break missingId;
      }

      // badgeIcon is filled from the mainImage id. TabbedHeaderBinding reads the same id into its
      // headerImage field.
      id = res.ResourceIds.mainImage;
      ImageView badgeIcon = rootView.findViewById(id);
      if (badgeIcon == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose root is not a RelativeLayout passes every
      // lookup and then fails here with ClassCastException rather than the missing-view message.
      return new PageLayoutBinding((RelativeLayout) rootView, appBar, backButton, searchButton,
          menuButton, actionButton, closeButton, contentFrame, moreButton, coordinator, divider,
          searchInput, firstIcon, secondIcon, thirdIcon, titleText, headerLayout, progressBar,
          loadingBar, listView, gridView, toolbar, firstLabel, secondLabel, thirdLabel, fourthLabel,
          fifthLabel, sixthLabel, footerFrame, firstContainer, firstLinearLayout, secondLinearLayout,
          spacerView, secondContainer, thirdContainer, seventhLabel, eighthLabel, badgeIcon);
    }
    // This line runs only after a break from the block. getResourceName converts the stored id to
    // its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
