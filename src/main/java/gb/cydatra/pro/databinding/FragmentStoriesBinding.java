/*
 * Binds the inflated fragment_stories layout to typed references: a FrameLayout root, a
 * PullDismissLayout, an error TextView and a ViewPager2. Both inflate overloads end in bind, which
 * looks up each child by id and builds the holder only when all three are found. If one is absent,
 * bind throws an exception naming the first absent id. getRoot and the public container field
 * return the same FrameLayout.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.stories.PullDismissLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStoriesBinding implements ViewBinding {
  /**
   * Same object as container; exposed only through getRoot.
   */
  private final FrameLayout rootView;

  public final FrameLayout container;

  public final PullDismissLayout content;

  public final TextView errorMessage;

  public final ViewPager2 storiesPager;

  private FragmentStoriesBinding(FrameLayout rootView, FrameLayout container,
      PullDismissLayout content, TextView errorMessage,
      ViewPager2 storiesPager) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.errorMessage = errorMessage;
    this.storiesPager = storiesPager;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentStoriesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent makes parent.addView throw
   * NullPointerException.
   */
  public static FragmentStoriesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is this layout itself, not parent. A
    // non-null parent still supplies layout params, and attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStoriesBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the missing view for the
    // exception message below.
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.content;
      PullDismissLayout content = (PullDismissLayout) ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_error_message);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.vp_stories;
      ViewPager2 storiesPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.vp_stories);
      if (storiesPager == null) {
        break missingId;
      }

      return new FragmentStoriesBinding((FrameLayout) rootView, container, content, errorMessage,
          storiesPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
