package utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/** Runtime permission helpers. */
public class PermissionUtils {

    /**
     * Tells the user a permission was denied and offers the app's settings page, where it can be
     * allowed. For example, "android.permission.CAMERA" is named "camera".
     */
    public static void handlePermissionDenied(Activity activity, String permission) {
        String name = permission.substring(permission.lastIndexOf('.') + 1).toLowerCase();
        new AlertDialog.Builder(activity)
                .setTitle("Permission needed")
                .setMessage("The " + name + " permission was denied. You can allow it in the app settings.")
                .setPositiveButton("Settings", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
