/*
 * Finds the four required children of the new gallery layout and holds them together with the
 * ConstraintLayout root. Both inflate overloads inflate without attaching, optionally add the view
 * to the parent, then hand it to bind. bind checks each child in a fixed order and throws on the
 * first one that is absent.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentGalleryNewBinding implements ViewBinding {
  private final ConstraintLayout root;
  
  public final ViewPager2 pager;
  
  public final ImageView image;
  
  public final RecyclerView list;
  
  public final TextView label;
  
  private FragmentGalleryNewBinding(ConstraintLayout root, ViewPager2 pager, ImageView image, RecyclerView list, TextView label) {
    this.root = root;
    this.pager = pager;
    this.image = image;
    this.list = list;
    this.label = label;
  }
  
  public static FragmentGalleryNewBinding bind(View view) {
    // i always holds the id last looked up, so when a check fails the error below names that view.
    // For example, if the pager and image exist but the list does not, i is still gallery_list.
    int i = ViewIds.gallery_pager;
    ViewPager2 viewPager2 = (ViewPager2)ViewBindings.findChildViewById(view, i);
    if (viewPager2 != null) {
      i = ViewIds.gallery_new_image;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, i);
      if (imageView != null) {
        i = ViewIds.gallery_list;
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
          i = ViewIds.gallery_text;
          TextView textView = (TextView)ViewBindings.findChildViewById(view, i);
          if (textView != null)
            return new FragmentGalleryNewBinding((ConstraintLayout)view, viewPager2, imageView, recyclerView, textView); 
        } 
      } 
    } 
    // Reached only after a lookup returns null, and the message carries the resource name of the
    // id in i.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static FragmentGalleryNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }
  
  public static FragmentGalleryNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params; attachToParent
    // true then needs a non-null parent for addView.
    View view = inflater.inflate(LayoutIds.fragment_gallery_new, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
}
