/*
 * Binds the views of res.Layouts.tabbedHeader, whose root is a LinearLayout, to 18 typed public
 * final fields. inflate creates the hierarchy, attaches it to a parent only on request, and passes
 * it to bind. bind looks up 17 views by id in field order, takes firstLinearLayout from the root
 * itself, and throws a NullPointerException naming the first id not found. Several field names
 * differ from the ids they are read from, so the lookups in bind, not the names, decide which view
 * each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class TabbedHeaderBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Filled from the headerToolbar id. toolbarSecondary below holds the view with the shared
   * toolbar id, so the two fields can hold different toolbars.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView imageView;

  /**
   * Not found by id. This field is the root cast to LinearLayout, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbarSecondary;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Filled from the mainImage id, the same id PageLayoutBinding uses for badgeIcon.
   */
  @NonNull
  public final ImageView headerImage;

  /**
   * Filled from the loadingBar id, not a progressBar id, so it holds the view that
   * PageLayoutBinding stores in its loadingBar field.
   */
  @NonNull
  public final ProgressBar progressBar;

  private TabbedHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView firstTitle, @NonNull TextView secondTitle,
      @NonNull TextView thirdTitle, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull Toolbar toolbar,
      @NonNull ImageView imageView, @NonNull LinearLayout firstLinearLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbarSecondary, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull ViewPager viewPager,
      @NonNull ImageView headerImage, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.thirdTitle = thirdTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
    this.imageView = imageView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.tabLayout = tabLayout;
    this.toolbarSecondary = toolbarSecondary;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.viewPager = viewPager;
    this.headerImage = headerImage;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so addView is the only attachment. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(res.Layouts.tabbedHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findViewById, so a break leaves id naming the first missing
    // view. For example, if firstTitle is found but secondTitle is absent, the message names
    // secondTitle and no later lookup runs.
    missingId: {
      id = res.ResourceIds.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = res.ResourceIds.firstTitle;
      TextView firstTitle = rootView.findViewById(id);
      if (firstTitle == null) {
        break missingId;
      }

      id = res.ResourceIds.secondTitle;
      TextView secondTitle = rootView.findViewById(id);
      if (secondTitle == null) {
        break missingId;
      }

      id = res.ResourceIds.thirdTitle;
      TextView thirdTitle = rootView.findViewById(id);
      if (thirdTitle == null) {
        break missingId;
      }

      id = res.ResourceIds.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The coordinator field reads the headerCoordinator id.
      id = res.ResourceIds.headerCoordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = res.ResourceIds.headerToolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = res.ResourceIds.headerIcon;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups, instead of being found by id. A root
      // that is not a LinearLayout therefore throws ClassCastException at this step, after eight
      // lookups have passed and before the remaining nine run.
      LinearLayout firstLinearLayout = (LinearLayout) rootView;

      id = res.ResourceIds.headerLinearLayout;
      LinearLayout secondLinearLayout = rootView.findViewById(id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = res.ResourceIds.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The shared toolbar id fills toolbarSecondary, while the toolbar field came from
      // headerToolbar above. Swapping these ids would exchange the two fields.
      id = res.ResourceIds.toolbar;
      Toolbar toolbarSecondary = rootView.findViewById(id);
      if (toolbarSecondary == null) {
        break missingId;
      }

      // The three labels read headerFirstLabel, headerSecondLabel and headerThirdLabel, which are
      // ids separate from the firstLabel-style ids that PageLayoutBinding reads.
      id = res.ResourceIds.headerFirstLabel;
      TextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = res.ResourceIds.headerSecondLabel;
      TextView secondLabel = rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      id = res.ResourceIds.headerThirdLabel;
      TextView thirdLabel = rootView.findViewById(id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = res.ResourceIds.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = res.ResourceIds.mainImage;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = res.ResourceIds.loadingBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast repeats the one above, which has already succeeded for this root. The root
      // therefore reaches the constructor twice: as rootView and as firstLinearLayout.
      return new TabbedHeaderBinding((LinearLayout) rootView, appBar, firstTitle, secondTitle,
          thirdTitle, collapsingToolbar, coordinator, toolbar, imageView, firstLinearLayout,
          secondLinearLayout, tabLayout, toolbarSecondary, firstLabel, secondLabel, thirdLabel,
          viewPager, headerImage, progressBar);
    }
    // This line runs only after a break from the block. getResourceName turns id into a resource
    // name and throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
