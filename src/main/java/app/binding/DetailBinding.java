/*
 * Holds direct references to the ten child views of the detail layout plus its ConstraintLayout
 * root, so callers reach them without repeated lookups. inflate builds the tree from
 * Layouts.detail, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * child by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. Only when every lookup succeeds is an instance built,
 * and since all references are final, it describes that one view tree for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.Layouts;
import res.ResourceIds;

public final class DetailBinding {

    /**
     * Root of the bound tree; bind casts the view it receives to ConstraintLayout only after all
     * children are found, so a root of another type fails with ClassCastException at that point
     * rather than earlier.
     */
    private final ConstraintLayout rootView;

    public final ImageView avatar;

    public final ImageView banner;

    public final ImageView badge;

    public final ImageView thumbnail;

    public final TextView authorText;

    public final TextView bodyText;

    public final TextView countText;

    public final TextView dateText;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Parameter order differs from field declaration order and bind passes arguments in this
     * order; with three ImageViews and six TextViews among the parameters, a reordering here still
     * compiles but silently swaps views.
     */
    private DetailBinding(
            ConstraintLayout rootView,
            ImageView avatar,
            ImageView banner,
            ImageView thumbnail,
            TextView titleText,
            TextView subtitleText,
            TextView bodyText,
            TextView dateText,
            TextView authorText,
            TextView countText,
            ImageView badge
    ) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.banner = banner;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.countText = countText;
        this.badge = badge;
    }

    public static DetailBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so when a check fails and control
        // falls through to the throw it names exactly the missing view: if avatar, banner and
        // thumbnail resolve but titleText does not, id equals ResourceIds.titleText there.
        int id;
        id = ResourceIds.avatar;
        ImageView avatar = (ImageView) rootView.findViewById(id);
        if (avatar != null) {
            id = ResourceIds.banner;
            ImageView banner = (ImageView) rootView.findViewById(id);
            if (banner != null) {
                id = ResourceIds.thumbnail;
                ImageView thumbnail = (ImageView) rootView.findViewById(id);
                if (thumbnail != null) {
                    id = ResourceIds.titleText;
                    TextView titleText = (TextView) rootView.findViewById(id);
                    if (titleText != null) {
                        id = ResourceIds.captionText;
                        // subtitleText is filled from the captionText id, and dateText below from
                        // timeText; here the field name does not match the id it is read from.
                        TextView subtitleText = (TextView) rootView.findViewById(id);
                        if (subtitleText != null) {
                            id = ResourceIds.bodyText;
                            TextView bodyText = (TextView) rootView.findViewById(id);
                            if (bodyText != null) {
                                id = ResourceIds.timeText;
                                TextView dateText = (TextView) rootView.findViewById(id);
                                if (dateText != null) {
                                    id = ResourceIds.authorText;
                                    TextView authorText = (TextView) rootView.findViewById(id);
                                    if (authorText != null) {
                                        id = ResourceIds.countText;
                                        TextView countText = (TextView) rootView.findViewById(id);
                                        if (countText != null) {
                                            id = ResourceIds.badge;
                                            ImageView badge = (ImageView) rootView.findViewById(id);
                                            if (badge != null) {
                                                return new DetailBinding(
                                                        (ConstraintLayout) rootView,
                                                        avatar,
                                                        banner,
                                                        thumbnail,
                                                        titleText,
                                                        subtitleText,
                                                        bodyText,
                                                        dateText,
                                                        authorText,
                                                        countText,
                                                        badge
                                                );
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
        // Reached only when some lookup returned null; getResourceName turns the int id into its
        // readable package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params suited to it, but
        // attachment is done here, so bind always receives the inflated layout root rather than
        // the parent; with attachToParent true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(Layouts.detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }
}
