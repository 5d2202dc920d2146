/*
 * Wraps an existing FrameLayout root and its single messageText child; bind throws a
 * NullPointerException naming the id if that child is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import res.ResourceIds;

public final class MessageBinding {

    private final FrameLayout rootView;

    public final TextView messageText;

    private MessageBinding(FrameLayout rootView, TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    public static MessageBinding bind(View rootView) {
        int id;
        id = ResourceIds.messageText;
        TextView messageText = (TextView) rootView.findViewById(id);
        if (messageText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to FrameLayout only after the child has been found.
        return new MessageBinding((FrameLayout) rootView, messageText);
    }
}
