/*
 * Binds a search-history panel holding a RecyclerView, a clear action text and an empty-state
 * text, inflated directly into a caller's container. bind finds the three children in order under
 * the given root and throws, naming the first one missing. The container is kept as the root.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView emptyText;

  private ViewSearchHistoryBinding(@NonNull View rootView, @NonNull RecyclerView historyList,
      @NonNull TextView clearText, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.clearText = clearText;
    this.emptyText = emptyText;
  }

  public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) throw new NullPointerException("parent");
    // parent receives the inflated views and is reused as the root that bind searches.
    inflater.inflate(LayoutIds.view_search_history, parent);
    return bind(parent);
  }

  public static ViewSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is list, clear text, empty text. If the list is missing, neither text view
    // is searched for.
    missingId: {
      id = ViewIds.historyList;
      RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = ViewIds.clearText;
      TextView clearText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      // The field is named emptyText but is found through the id historyEmptyText.
      id = ViewIds.historyEmptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ViewSearchHistoryBinding(rootView, historyList, clearText, emptyText);
    }
    // id holds the lookup that returned null, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
