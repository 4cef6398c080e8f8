/*
 * Shows the agreement and privacy consent dialog unless the "agreed" flag in the "consent"
 * preferences is set. The two link texts open PrivacyActivity, with type 1 for the agreement and 0
 * for the privacy policy. Agree stores the flag, dismisses the dialog and calls onConfirm. Refuse
 * dismisses it and calls onCancel without storing anything, so the dialog comes back on the next
 * launch.
 */
package guess.kowerq.songs.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import guess.kowerq.songs.R;
import guess.kowerq.songs.activty.PrivacyActivity;
import guess.kowerq.songs.util.PreferenceHelper;

/**
 * The user agreement and privacy policy consent, asked until it was once accepted.
 */
public class DialogHelper {

    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Returns false when the consent was already given and no dialog was shown.
     */
    public static boolean showIfNeeded(Activity activity, DialogCallback callback) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(activity, "consent");
        if (preferenceHelper.getBoolean("agreed", false)) {
            return false;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_consent, null);
        // The dialog is not cancelable, so back and outside touches can't close it; only the two
        // buttons do.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        view.findViewById(R.id.tv_agreement).setOnClickListener(v -> PrivacyActivity.launch(activity, 1));
        view.findViewById(R.id.tv_privacy).setOnClickListener(v -> PrivacyActivity.launch(activity, 0));
        view.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // The flag is saved before the callback runs, so code reached from onConfirm already
            // sees the consent.
            preferenceHelper.putBoolean("agreed", true);
            dialog.dismiss();
            callback.onConfirm();
        });
        view.findViewById(R.id.btn_refuse).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onCancel();
        });
        dialog.show();
        return true;
    }
}
