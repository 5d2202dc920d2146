/*
 * Holds typed references into the fragment_story layout: a ConstraintLayout root with a close
 * ImageView, a loading ProgressBar, a StoriesProgressView and a StoryPageView. inflate inflates
 * the layout detached, optionally adds the root to parent, then hands it to bind. bind resolves
 * the four children in a fixed order and returns a binding only when every one is found. The
 * container field and getRoot both yield the root ConstraintLayout.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.stories.StoriesProgressView;
import gb.cydatra.pro.ui.view.stories.StoryPageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final ImageView closeButton;

  public final ProgressBar loadingBar;

  public final StoriesProgressView progress;

  public final StoryPageView storyView;

  private FragmentStoryBinding(ConstraintLayout rootView,
      ConstraintLayout container, ImageView closeButton,
      ProgressBar loadingBar, StoriesProgressView progress,
      StoryPageView storyView) {
    this.rootView = rootView;
    this.container = container;
    this.closeButton = closeButton;
    this.loadingBar = loadingBar;
    this.progress = progress;
    this.storyView = storyView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentStoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentStoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Because attaching happens through addView after inflation, the binding's root is always this
    // layout and never parent.
    View root = inflater.inflate(R.layout.fragment_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first missing child. For example,
   * with iv_close present but pb_loading absent, the message names pb_loading and the remaining
   * lookups never run.
   */
  public static FragmentStoryBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast throws ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_loading);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.progress;
      StoriesProgressView progress = (StoriesProgressView) ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.story_view;
      StoryPageView storyView = (StoryPageView) ViewBindings.findChildViewById(rootView, R.id.story_view);
      if (storyView == null) {
        break missingId;
      }

      // Reached only after all four lookups have succeeded.
      return new FragmentStoryBinding((ConstraintLayout) rootView, container, closeButton,
          loadingBar, progress, storyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
