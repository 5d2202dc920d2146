/*
 * Holds the views of the progress card layout (an image, a frame container, a progress bar, a
 * toolbar and four text views) under a LinearLayout root. inflate builds the tree from
 * Layouts.progressCard and passes it to bind. bind resolves the eight children in a fixed order,
 * aborting with a NullPointerException that names the first missing id. Only after all are found
 * does it cast the root and build the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import res.Layouts;
import res.ResourceIds;

public final class ProgressCardBinding {

    private final LinearLayout rootView;

    public final FrameLayout container;

    public final ImageView imageView;

    public final ProgressBar progress;

    public final TextView dateText;

    public final TextView statusText;

    public final TextView subtitleText;

    public final TextView titleText;

    public final Toolbar toolbar;

    /**
     * bind must follow this parameter order, not the field order; with four consecutive TextView
     * parameters, a swapped argument still compiles but binds the wrong text.
     */
    private ProgressCardBinding(
            LinearLayout rootView,
            ImageView imageView,
            FrameLayout container,
            ProgressBar progress,
            Toolbar toolbar,
            TextView titleText,
            TextView subtitleText,
            TextView dateText,
            TextView statusText
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.container = container;
        this.progress = progress;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    public static ProgressCardBinding bind(View rootView) {
        // id names the lookup in progress; if the image, container and progress bar resolve but
        // the toolbar does not, the throw reports ResourceIds.toolbar.
        int id;
        // imageView comes from the image id, and titleText below from headerText; here the field
        // names do not follow the ids.
        id = ResourceIds.image;
        ImageView imageView = (ImageView) rootView.findViewById(id);
        if (imageView != null) {
            id = ResourceIds.container;
            FrameLayout container = (FrameLayout) rootView.findViewById(id);
            if (container != null) {
                id = ResourceIds.progress;
                ProgressBar progress = (ProgressBar) rootView.findViewById(id);
                if (progress != null) {
                    id = ResourceIds.toolbar;
                    Toolbar toolbar = (Toolbar) rootView.findViewById(id);
                    if (toolbar != null) {
                        id = ResourceIds.headerText;
                        TextView titleText = (TextView) rootView.findViewById(id);
                        if (titleText != null) {
                            id = ResourceIds.subtitleText;
                            TextView subtitleText = (TextView) rootView.findViewById(id);
                            if (subtitleText != null) {
                                id = ResourceIds.dateText;
                                TextView dateText = (TextView) rootView.findViewById(id);
                                if (dateText != null) {
                                    id = ResourceIds.statusText;
                                    TextView statusText = (TextView) rootView.findViewById(id);
                                    if (statusText != null) {
                                        return new ProgressCardBinding(
                                                (LinearLayout) rootView,
                                                imageView,
                                                container,
                                                progress,
                                                toolbar,
                                                titleText,
                                                subtitleText,
                                                dateText,
                                                statusText
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; getResourceName renders the failing id as
        // package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProgressCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but attachment is done by addView, so bind always gets
        // the card root; a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(Layouts.progressCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootView() {
        return rootView;
    }
}
