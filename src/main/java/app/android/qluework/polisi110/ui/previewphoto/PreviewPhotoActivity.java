/*
 * Shows one image full screen in a zoomable view and lets the user either close it or pick a
 * replacement through the media picker. A fragment opens it with start, passing the image path as
 * an extra, and onCreate loads that path into the view. When the picker returns a file under
 * request code 100, onActivityResult stores it and calls finish, which attaches the file to the
 * result with RESULT_OK. Closing without a pick sets no result.
 */
package app.android.qluework.polisi110.ui.previewphoto;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.ui.media.MediaActivity;
import app.android.qluework.polisi110.utils.glide.GlideImageLoader;

import com.github.chrisbanes.photoview.PhotoView;

public class PreviewPhotoActivity extends AppCompatActivity {

  /**
   * Key for the path extra; start writes it and onCreate reads it, so both must use this same key.
   */
  private static String EXTRA_PHOTO_PATH = "photopathname";
  private LinearLayout exitButton;
  private LinearLayout changePhotoButton;
  private PhotoView photoView;
  /**
   * Stays null until the picker returns a file; finish uses that to decide whether to report a
   * result.
   */
  private Files selectedFiles = null;

  public static void start(Fragment fragment, String path, int requestCode) {
    Intent intent = new Intent(fragment.getContext(), PreviewPhotoActivity.class);
    intent.putExtra(EXTRA_PHOTO_PATH, path);
    fragment.startActivityForResult(intent, requestCode);
  }

  private void bindClickListeners() {
    exitButton.setOnClickListener(v -> finish());
    // Request code 100 passed here must match the check in onActivityResult, or a picked file is
    // never stored.
    changePhotoButton.setOnClickListener(v -> MediaActivity.launch(PreviewPhotoActivity.this, 2, 100, getString(R.string.profile_photo)));
  }

  @Override
  public void finish() {
    // Only a picked file produces RESULT_OK; leaving through the exit button keeps the default
    // canceled result.
    if (selectedFiles != null) {
      Intent intent = new Intent();
      intent.putExtra(AppConstants.firstValue, selectedFiles);
      setResult(RESULT_OK, intent);
    }
    super.finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 100) {
      if (resultCode == RESULT_OK && data != null) {
        selectedFiles = data.getParcelableExtra(AppConstants.firstValue);
        // Finishing right after storing hands the new file back at once, without the user pressing
        // exit.
        finish();
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_preview_photo);
    exitButton = findViewById(R.id.btn_exit);
    changePhotoButton = findViewById(R.id.btn_change_photo);
    photoView = findViewById(R.id.photoview);

    final String pathname = getIntent().getStringExtra(EXTRA_PHOTO_PATH);
    // A missing extra leaves the view empty rather than passing null to the loader.
    if (pathname != null) {
      GlideImageLoader.load(this, pathname, photoView);
    }
    bindClickListeners();
  }
}
