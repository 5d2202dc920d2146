/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, exposing its
 * brand list, a second text view and a title text. Unlike the detached pattern, inflate requires a
 * parent, adds the layout's children to it, and then binds against that parent, so getRoot returns
 * the container the caller passed in rather than a view created here.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import gb.cydatra.pro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBrandsMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvBrands;

  @NonNull
  public final MaterialTextView tvBrandsMore;

  @NonNull
  public final TextView tvTitle;

  private ViewBrandsMainBinding(@NonNull View rootView, @NonNull RecyclerView rvBrands,
      @NonNull MaterialTextView tvBrandsMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvBrands = rvBrands;
    this.tvBrandsMore = tvBrandsMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandsMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with the name parent before inflation, since the layout's
    // children must be added to a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_brands_main, parent);
    // bind runs on parent, because that is where the inflated views now live.
    return bind(parent);
  }

  @NonNull
  public static ViewBrandsMainBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // A missing view breaks to the throw below, which reports the resource name of the last id
    // tried.
    missingId: {
      id = R.id.rvBrands;
      RecyclerView rvBrands = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBrands == null) {
        break missingId;
      }

      id = R.id.tvBrandsMore;
      MaterialTextView tvBrandsMore = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBrandsMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewBrandsMainBinding((View) rootView, rvBrands, tvBrandsMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
