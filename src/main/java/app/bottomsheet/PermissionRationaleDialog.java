/*
 * Shows an alert dialog that explains why a permission is needed, built from the title, message,
 * permission, request code and selected flag that newInstance stores in the fragment arguments.
 * The positive button either reports that the item is already selected or asks the callback to
 * request the permission with the stored code, and the negative button only dismisses. The
 * callback is the parent fragment, taken in onAttach only when it implements
 * PermissionDialogCallback and cleared in onDetach.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import moxy.MvpAppCompatDialogFragment;

import app.res.ResourceIds;

public class PermissionRationaleDialog extends MvpAppCompatDialogFragment {
    /**
     * Set in onAttach and cleared in onDetach; it stays null unless the dialog is a child of a
     * fragment that implements the callback.
     */
    private PermissionDialogCallback listener;

    public interface PermissionDialogCallback {
        void requestPermission(String permission, int requestCode);

        void onAlreadySelected();
    }

    /**
     * Each getter reads a key written by newInstance, so the key strings must match exactly; a
     * missing key gives null, 0 or false, the Bundle defaults.
     */
    private String getPermission() {
        return getArguments().getString("arg_permission");
    }

    private String getRationaleMessage() {
        return getArguments().getString("arg_rationale_message");
    }

    private String getRationaleTitle() {
        return getArguments().getString("arg_rationale_title");
    }

    private int getRequestCode() {
        return getArguments().getInt("arg_request_code");
    }

    private boolean isSelected() {
        return getArguments().getBoolean("arg_selected_flag");
    }

    /**
     * Arguments live in a Bundle rather than fields, so they survive the framework recreating the
     * fragment.
     */
    public static PermissionRationaleDialog newInstance(boolean selectedFlag, String permission, int requestCode, String title, String message) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("arg_selected_flag", selectedFlag);
        bundle.putString("arg_rationale_title", title);
        bundle.putString("arg_rationale_message", message);
        bundle.putString("arg_permission", permission);
        bundle.putInt("arg_request_code", requestCode);
        PermissionRationaleDialog permissionRationaleDialog = new PermissionRationaleDialog();
        permissionRationaleDialog.setArguments(bundle);
        return permissionRationaleDialog;
    }

    /**
     * The selected flag picks which of the two callback methods runs; the dialog and button index
     * are not used.
     */
    private void onPositiveClick(DialogInterface dialogInterface, int which) {
        if (isSelected()) {
            this.listener.onAlreadySelected();
        } else {
            this.listener.requestPermission(getPermission(), getRequestCode());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // For a dialog shown from an activity, getParentFragment is null and instanceof yields
        // false, so no listener is set.
        if (getParentFragment() instanceof PermissionDialogCallback) {
            this.listener = (PermissionDialogCallback) getParentFragment();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The same selected flag chooses the positive button label, so the label matches the
        // action onPositiveClick takes.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setTitle(getRationaleTitle()).setPositiveButton(isSelected() ? ResourceIds.selectedPositiveButton : ResourceIds.positiveButton,
                (dialogInterface, which) -> onPositiveClick(dialogInterface, which))
                .setNegativeButton(ResourceIds.negativeButton, (dialogInterface, which) -> dialogInterface.dismiss())
                .setMessage(getRationaleMessage());
        return builder.create();
    }

    @Override
    public void onDetach() {
        // Dropping the reference keeps the dialog from holding the parent fragment after detach.
        this.listener = null;
        super.onDetach();
    }
}
