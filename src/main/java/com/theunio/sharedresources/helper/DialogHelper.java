/*
 * Builds dialogs for one Context: a reused progress dialog that callers show before work and hide
 * after it, plain alerts with an OK button, and a three-button save prompt that reports the user's
 * choice through a callback. The progress dialog is the only state kept between calls.
 */
package com.theunio.sharedresources.helper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Progress and alert dialogs shared by the screens. Each helper keeps one progress dialog:
 * showing it again only updates its message, and hiding it when nothing shows does nothing.
 */
public class DialogHelper {

    private final Context context;
    /**
     * Created lazily on the first showProgress and kept for the helper's life, so repeat calls
     * reuse the same dialog.
     */
    private ProgressDialog progressDialog;

    public DialogHelper(Context context) {
        this.context = context;
    }

    public void showProgress() {
        showProgress("Please wait...");
    }

    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            // Not cancelable, so the back key cannot close it; callers must call hideProgress to
            // remove it.
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showValidationAlert(int titleRes, int messageRes) {
        // Both string resources are resolved through the context before delegating; an unknown id
        // throws Resources.NotFoundException.
        showValidationAlert(context.getString(titleRes), context.getString(messageRes));
    }

    public void showValidationAlert(String title, String message) {
        // The OK button has no listener, so tapping it only closes the alert.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * One callback method runs per button tap: Save calls onSave, Discard calls onDiscard and
     * Cancel calls onCancel. The dialog stays cancelable, so closing it with back calls none of
     * them.
     */
    public void showSaveChangesDialog(final SaveChangesDialogCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle("Save changes?")
                .setMessage("Do you want to save your changes?")
                .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onSave();
                    }
                })
                .setNegativeButton("Discard", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onDiscard();
                    }
                })
                .setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel();
                    }
                })
                .show();
    }

    /**
     * Callers implement all three methods; each one matches a single button of
     * showSaveChangesDialog.
     */
    public interface SaveChangesDialogCallback {
        void onSave();

        void onDiscard();

        void onCancel();
    }
}
