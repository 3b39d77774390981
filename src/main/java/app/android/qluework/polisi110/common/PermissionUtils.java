/*
 * Checks, requests and reports runtime permissions for a host that is either a Fragment or an
 * Activity. hasPermissions tells whether a request is needed at all; requestWithRationale sends
 * it, with an explanation first when the system asks for one. The system's answer comes back to
 * the host, which passes it on with the objects that should hear it. When permissions stay denied,
 * showSettingsDialog can take the user to the app's settings page. The arrays are the fixed sets
 * that screens ask for.
 */
package app.android.qluework.polisi110.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions. A host is an Activity or a Fragment; it hands the request result
 * to onRequestPermissionsResult, which reports it to its PermissionCallbacks.
 */
public class PermissionUtils {

  /**
   * Receives the split result: each method gets only the permissions of its kind and is not called
   * at all for an empty list.
   */
  public interface PermissionCallbacks {
    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
  }

  public static final String[] storagePermissions = {
      Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

  public static final String[] mediaPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};

  public static final String[] locationPermissions = {
      Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

  /**
   * What the camera screen needs: camera, microphone, storage and location.
   */
  public static final String[] allPermissions = {
      Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
      Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

  /**
   * Returns false at the first permission not granted; with no permissions given it returns true.
   */
  public static boolean hasPermissions(Context context, String... perms) {
    for (String perm : perms) {
      if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  /**
   * Shows the rationale first when the system says the user should see why.
   */
  public static void requestWithRationale(Object host, String rationale, int requestCode, String... perms) {
    Activity activity = getActivity(host);
    boolean showRationale = false;
    // One permission needing an explanation is enough to show the dialog for the whole set; with
    // none, the request goes out at once.
    for (String perm : perms) {
      showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
    }
    if (showRationale) {
      // Cancel closes the dialog without requesting, so the host gets no result callback.
      new AlertDialog.Builder(activity)
          .setMessage(rationale)
          .setPositiveButton(android.R.string.ok, (dialog, which) -> request(host, requestCode, perms))
          .setNegativeButton(android.R.string.cancel, null)
          .show();
    } else {
      request(host, requestCode, perms);
    }
  }

  /**
   * grantResults[i] is the answer for permissions[i]. Example: [CAMERA, RECORD_AUDIO] with
   * [GRANTED, DENIED] gives onPermissionsGranted([CAMERA]) and
   * onPermissionsDenied([RECORD_AUDIO]), both with the same requestCode.
   */
  public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
      Object... receivers) {
    List<String> granted = new ArrayList<>();
    List<String> denied = new ArrayList<>();
    for (int i = 0; i < permissions.length; i++) {
      if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
        granted.add(permissions[i]);
      } else {
        denied.add(permissions[i]);
      }
    }
    // Receivers that do not implement PermissionCallbacks are skipped; each one that does hears
    // the same two lists.
    for (Object receiver : receivers) {
      if (receiver instanceof PermissionCallbacks) {
        if (!granted.isEmpty()) {
          ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
          ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
        }
      }
    }
  }

  /**
   * Offers to open the app's system settings, where the denied permissions can be granted.
   */
  public static void showSettingsDialog(Object host, String message, int positiveRes, int negativeRes,
      List<String> deniedPerms) {
    Activity activity = getActivity(host);
    // The positive button opens this app's details page in system settings; the negative one only
    // closes the dialog.
    new AlertDialog.Builder(activity)
        .setMessage(message)
        .setPositiveButton(positiveRes, (dialog, which) -> activity.startActivity(
            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null))))
        .setNegativeButton(negativeRes, null)
        .show();
  }

  /**
   * host must be a Fragment or an Activity; anything else fails the cast, and requireActivity
   * throws for a Fragment not attached to an activity.
   */
  private static Activity getActivity(Object host) {
    return host instanceof Fragment ? ((Fragment) host).requireActivity() : (Activity) host;
  }

  /**
   * A Fragment asks through its own requestPermissions so that the result reaches the fragment's
   * onRequestPermissionsResult.
   */
  private static void request(Object host, int requestCode, String[] perms) {
    if (host instanceof Fragment) {
      ((Fragment) host).requestPermissions(perms, requestCode);
    } else {
      ActivityCompat.requestPermissions((Activity) host, perms, requestCode);
    }
  }
}
