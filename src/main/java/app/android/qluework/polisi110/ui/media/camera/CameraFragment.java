/*
 * Runs a camera screen on the legacy android.hardware.Camera API: it opens and sizes the camera
 * through a lifecycle-bound Rx Observable, orients the preview, takes still pictures or records
 * short clips with MediaRecorder, and hands the result back to MediaActivity as a Files record.
 * Fields shared by all methods (camera, mediaRecorder, outputUri, captured, videoMode) decide what
 * each button does, so the switch and flash buttons act as retake and send once captured is true.
 * Before a video is finalized, and before an image is saved when video is enabled, the last known
 * location is fetched from the fused location provider and later attached to the returned record.
 * The recorder must be released before the camera, because releasing the recorder locks the camera
 * again.
 */
package app.android.qluework.polisi110.ui.media.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.MediaViewBinding;
import app.android.qluework.polisi110.common.FileUtils;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.ui.media.MediaActivity;
import app.android.qluework.polisi110.utils.camera.CameraUtils;
import app.android.qluework.polisi110.utils.camera.DeviceOrientationListener;
import app.android.qluework.polisi110.utils.camera.ImageUtils;
import app.android.qluework.polisi110.utils.view.MessageUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import static java.lang.Math.abs;

public class CameraFragment extends com.trello.rxlifecycle3.components.support.RxFragment implements Camera.PictureCallback {

  public static final String TAG = "y";
  /**
   * Bundle keys under which cameraId, flashMode and captured are written in onSaveInstanceState
   * and read back in onActivityCreated.
   */
  private static final String CAMERA_ID = "camera_id";
  private static final String FLASH_MODE = "flash_mode";
  private static final String IS_CAPTURED = "is_captured";
  private Camera camera;
  private MediaRecorder mediaRecorder;
  /**
   * Not assigned anywhere in this class; startPreview passes whatever it holds to
   * setPreviewTexture, so it must be set before a preview starts.
   */
  SurfaceTexture surfaceTexture;
  private String flashMode;
  private CountDownTimer countDownTimer;
  private DeviceOrientationListener orientationListener;
  Handler handler;
  private boolean videoEnabled = true;
  private CamcorderProfile camcorderProfile;
  /**
   * recording guards startRecording against a second start; videoMode decides whether saveMedia
   * labels the file as video or image.
   */
  private boolean recording = false;
  private boolean videoMode = false;
  /**
   * Start time in milliseconds, compared in stopRecording against the 800 ms threshold that
   * separates a tap from a recording.
   */
  private long recordStartTime = 0;
  /**
   * Boxed Boolean: comparisons such as captured == false unbox it, so it must never be null.
   */
  Boolean captured = false;
  /**
   * Only 0 or the value from findFrontCameraId is assigned here; elsewhere the value 1 is treated
   * as the front camera.
   */
  private int cameraId;
  /**
   * Both rotations are cached by setCameraDisplayOrientation and read later by onPictureTaken and
   * prepareMediaRecorder.
   */
  private int previewRotation;
  private int displayRotation;
  private Location lastLocation;
  private Uri outputUri;
  MediaViewBinding binding;
  /**
   * Created with a reference to this fragment and installed on the preview view by setupPreview.
   */
  private TextureView.SurfaceTextureListener surfaceListener = new CameraSurfaceTextureListener(this);
  private FusedLocationProviderClient fusedLocationClient;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // A first launch starts on camera 0 with the flash off and nothing captured.
    if (savedInstanceState == null) {
      cameraId = 0;
      flashMode = Camera.Parameters.FLASH_MODE_OFF;
      captured = false;
    } else {
      cameraId = savedInstanceState.getInt(CAMERA_ID);
      flashMode = savedInstanceState.getString(FLASH_MODE);
      captured = savedInstanceState.getBoolean(IS_CAPTURED, false);
    }
    fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

    // A true no-video argument turns recording off; missing arguments leave videoEnabled true.
    if (getArguments() != null) videoEnabled = !getArguments().getBoolean("no-video", false);

    if (videoEnabled) {
      binding.playButton.setOnTouchListener((v, event) -> {
        // Only a release during recording is consumed; returning false for every other event
        // leaves it to the button's other handlers.
        if (event.getAction() == MotionEvent.ACTION_UP && recording) {
          stopRecording();
          return true;
        }
        return false;
      });
    } else {
      binding.titleView.setVisibility(View.GONE);
    }

    // A camera that is still held, or a listener that is already installed, means the surface
    // exists, so the camera is reopened directly; otherwise the listener is installed first.
    if (camera != null || binding.cameraPreview.getSurfaceTextureListener() != null) {
      restartPreview();
    } else {
      setupPreview();
    }
  }

  @Override
  public void onAttach(Activity context) {
    super.onAttach(context);
    orientationListener = new DeviceOrientationListener(context);
    handler = new Handler(Looper.getMainLooper());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera, container, false);
    binding.setMediaItem(this);
    return binding.getRoot();
  }

  @Override
  public void onPictureTaken(byte[] bytes, Camera camera) {
    int rotation = 0;
    /*Shot with front camera*/
    if (cameraId == 1) {
      // Front camera: the device orientation is subtracted from 360. Example: previewRotation 270,
      // orientation 90, displayRotation 0 gives (270 + 270 + 0) % 360 = 180.
      rotation = (previewRotation + (360 - orientationListener.getOrientation()) + displayRotation) % 360;
    } else {
      // Back camera example: previewRotation 90, orientation 0, displayRotation 0 gives 90, while
      // orientation 90 gives 180.
      rotation = (previewRotation + orientationListener.getOrientation() + displayRotation) % 360;
    }

    // When video is enabled and location is off, this shows the settings prompt instead, and this
    // picture is not saved.
    saveImageWithLocation(rotation, bytes);

  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putInt(CAMERA_ID, cameraId);
    outState.putString(FLASH_MODE, flashMode);
    outState.putBoolean(IS_CAPTURED, captured);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
    orientationListener.enable();
  }

  @Override
  public void onStop() {
    // releaseMediaRecorder calls camera.lock(), so it has to run before releaseCamera sets camera
    // to null.
    orientationListener.disable();
    stopPreview();
    releaseMediaRecorder();
    releaseCamera();
    super.onStop();
  }

  /**
   * The dialog cannot be dismissed; its only button finishes the host activity.
   */
  private void showErrorDialog(Throwable t) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage(R.string.error_try_again);
    builder.setCancelable(false);
    builder.setPositiveButton("OK", (dialog, which) -> getActivity().finish());
    builder.show();
  }

  /**
   * Serves two roles: before capture it switches cameras, and after capture it works as retake,
   * restoring the live preview controls and clearing captured.
   */
  public void onSwitchCameraClick(View v) {
    if (captured == false) {
      if (cameraId == 1) {
        cameraId = 0;
      } else {
        // Without a front camera this returns 0 again, so the switch has no visible effect.
        cameraId = findFrontCameraId();
      }
    } else {
      if (cameraId == 1) {
        binding.overlayFrame.setVisibility(View.GONE);
      }
      if (binding.videoView.isPlaying()) {
        binding.videoView.stopPlayback();
        binding.videoView.setVisibility(View.GONE);
        binding.cameraPreview.setVisibility(View.VISIBLE);
      }
      binding.playButton.setVisibility(View.VISIBLE);
      binding.closeView.setVisibility(View.GONE);
      if (videoEnabled) {
        binding.titleView.setVisibility(View.VISIBLE);
      } //end if
      // toggleFlashMode flips flashMode and puts a flash icon back on thumbnailView, which
      // showCapturedUi had replaced.
      toggleFlashMode();
      binding.shareView.setImageResource(R.drawable.reload);
      captured = false;
    } //end else

    // Both branches reopen the camera so that a changed cameraId, or the return to live preview
    // after a retake, takes effect.
    restartPreview();
  } //end method


  /**
   * The noVideo flag is stored as the no-video argument, which onActivityCreated reads to set
   * videoEnabled.
   */
  public static Fragment newInstance(boolean noVideo) {
    Fragment taskFragment = new CameraFragment();
    Bundle args = new Bundle();
    args.putBoolean("no-video", noVideo);
    taskFragment.setArguments(args);
    return taskFragment;
  }

  public void onCaptureClick(View v) {
    // Capture is ignored while a result is on screen; runWithDebounce blocks repeated taps for 500
    // ms.
    if (captured == false) {
      runWithDebounce(v, this::takePicture);
    }
  } //end

  /**
   * Always returns true, so the event counts as handled even when video is disabled or preparing
   * the recorder fails.
   */
  public boolean onRecordStart(View v) {
    if (videoEnabled) {
      if (!prepareMediaRecorder()) {
        MessageUtils.showMessage(R.string.error_try_again);
      } else {
        startRecording();
      }
    }
    return true;
  }

  @SuppressLint("MissingPermission")
  void saveImageWithLocation(final int rotation, final byte[] bytes) {

    if (videoEnabled == true) {
      if (isLocationEnabled()) {
        // The success result can be null when no location is cached, so lastLocation may hold
        // null.
        fusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), l -> {
          this.lastLocation = l;
          processAndSaveImage(rotation, bytes);
        });
      } else {
        requestLocationSettings();
      }//end else
    } else {
      processAndSaveImage(rotation, bytes);
    } //end else
  }

  /**
   * Decodes via ImageUtils, then rotates with a Matrix only when rotation is non-zero, recycling
   * the unrotated bitmap once the rotated copy exists.
   */
  private Bitmap decodeRotatedBitmap(int rotation, byte[] data) {
    Bitmap image = ImageUtils.decodeScreenSized(getActivity(), data);
    image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight());

    if (rotation != 0) {
      Matrix mat = new Matrix();
      mat.postRotate(rotation);
      Bitmap bitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), mat, false);
      image.recycle();
      image = bitmap;
    }
    return image;
  }

  /**
   * Orientation and parameters are applied before the texture is attached. An IOException is only
   * logged, and the preview stays stopped.
   */
  private void startPreview(final Camera camera) {

    setCameraDisplayOrientation();
    applyCameraParameters();
    try {
      camera.setPreviewTexture(surfaceTexture);
      camera.startPreview();
    } catch (IOException e) {
      timber.log.Timber.e(e);
    }
  }

  /**
   * Unlike restartPreview, this opens a camera without releasing one that is already held.
   */
  final void startCamera() {
    this.getCamera().subscribe(this::startPreview, this::showErrorDialog);
  }

  /**
   * The camera stays open; only frames stop and the preview view drops its reference.
   */
  private void stopPreview() {
    if (camera != null) {
      camera.stopPreview();
    }
    binding.cameraPreview.setCamera(null);
  }

  /**
   * Needs countDownTimer to be non-null, which holds only after startRecording has run.
   */
  final void stopRecording() {
    countDownTimer.cancel();
    countDownTimer = null;
    binding.loadingBar.setProgress(0);
    binding.loadingBar.setVisibility(View.GONE);
    // A press shorter than 800 ms counts as a tap: videoMode is cleared so saveMedia labels the
    // result an image, and a picture is taken.
    if ((System.currentTimeMillis() - recordStartTime) < 800) {
      videoMode = false;
      takePicture();
    }
    try {
      recording = false;
      // MediaRecorder.stop throws when too little was recorded. In that case the catch only
      // releases the recorder, and finalizeVideo is skipped.
      mediaRecorder.stop();
      releaseMediaRecorder();
      finalizeVideo();
    } catch (Exception e) {
      e.printStackTrace();
      releaseMediaRecorder();
    }
  }

  private void processAndSaveImage(int rotation, byte[] bytes) {
    // Decoding and saving run on the io scheduler; UI changes run on the main thread. outputUri is
    // written on the background thread and read later on the main thread.
    io.reactivex.Completable.fromAction(() -> {
      Bitmap image = decodeRotatedBitmap(rotation, bytes);
      outputUri = ImageUtils.saveThumbnail(getActivity(), image);
    })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(() -> {
          showCapturedUi();
          captured = true;
          stopPreview();

        }, error -> error.printStackTrace());
  }

  /**
   * Requires an open camera. Continuous-picture focus is set only when supported, and flash is
   * applied through applyFlashMode.
   */
  private void applyCameraParameters() {
    Camera.Parameters parameters = camera.getParameters();
    getArguments().getBoolean("no-video", false);
    List<String> focusModes = parameters.getSupportedFocusModes();
    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
      parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }
    applyFlashMode(parameters);
    camera.setParameters(parameters);
  }

  /**
   * The share and thumbnail views are reused as send and captured indicators; onFlashClick and
   * onSwitchCameraClick branch on captured to match.
   */
  private void showCapturedUi() {
    binding.playButton.setVisibility(View.INVISIBLE);
    binding.titleView.setVisibility(View.GONE);
    binding.thumbnailView.setImageResource(R.drawable.flash_catured);
    binding.overlayFrame.setVisibility(View.VISIBLE);
    binding.previewFrame.setVisibility(View.VISIBLE);
    binding.shareView.setImageResource(R.drawable.send);
  }

  private void takePicture() {
    // Recorded before the shutter. With no open camera nothing happens, and onPictureTaken is
    // never called.
    orientationListener.rememberOrientation();
    if (camera != null) {
      camera.takePicture(null, null, null, this);
    }
  }

  /**
   * Both the GPS and network providers must be on; an exception from either check counts as
   * disabled.
   */
  private boolean isLocationEnabled() {
    LocationManager lm = (LocationManager) getActivity().getSystemService(getActivity().LOCATION_SERVICE);
    boolean gps_enabled = false;
    boolean network_enabled = false;
    try {
      gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    } catch (Exception ex) {
    }
    try {
      network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    } catch (Exception ex) {
    }
    return gps_enabled && network_enabled;
  }

  private void requestLocationSettings() {
    // Only the failure path is handled: RESOLUTION_REQUIRED opens the system dialog, whose result
    // goes to the activity under request code AppConstants.optionTwo.
    LocationRequest locationReq = new LocationRequest();
    locationReq.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
    builder.addLocationRequest(locationReq);

    LocationServices.getSettingsClient(getContext())
        .checkLocationSettings(builder.build())
        .addOnFailureListener(e -> {
          // The cast assumes every failure is an ApiException; other status codes fall through
          // silently.
          switch (((ApiException) e).getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
              try {
                ResolvableApiException rae = (ResolvableApiException) e;
                rae.startResolutionForResult(getActivity(), AppConstants.optionTwo);
              } catch (IntentSender.SendIntentException sie) {
                Log.i(CameraFragment.class.getSimpleName(), "PendingIntent unable to execute request.");
              }
              break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
              Toast.makeText(getContext(), getString(R.string.loc_setting_disable), Toast.LENGTH_LONG).show();
              break;
          }
        });

  }

  @SuppressLint("MissingPermission")
  void finalizeVideo() {

    // With location off, only the settings prompt appears; the recorded file stays on disk and
    // captured stays false.
    if (isLocationEnabled()) {
      fusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), location -> {
        lastLocation = location;
        io.reactivex.Completable.fromAction(() -> {
          // The media scanner broadcast makes the new video file known to the system media store.
          final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

          intent.setData(outputUri);
          getActivity().sendBroadcast(intent);
        })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(() -> {
              // Unlike the image path, closeView is shown here as well.
              binding.closeView.setVisibility(View.VISIBLE);
              showCapturedUi();
              captured = true;
              stopPreview();
            }, error -> error.printStackTrace());
      });
    } else {
      requestLocationSettings();
    }//end else

  }

  /**
   * Compares each size's height/width with ideaWidth/idealHeight. Example: ideaWidth 1080 and
   * idealHeight 1440 give 0.75, so 1280x960 (0.75) passes and 1920x1080 (0.5625, off by 0.1875)
   * fails. Among passing sizes the height closest to 1440 wins, but only if supportedSizes also
   * contains it.
   */
  public Camera.Size chooseOptimalSize(List<Camera.Size> preferredSizes,
                                       List<Camera.Size> supportedSizes,
                                       int ideaWidth,
                                       int idealHeight) {

    double ASPECT_TOLERANCE = 0.1;
    double idealRatio = (double) ideaWidth / idealHeight;

    // With no preferred list, the supported list is checked against itself.
    if (preferredSizes == null) {
      preferredSizes = supportedSizes;
    }

    Camera.Size optimalSize = null;
    double minDiff = Double.MAX_VALUE;
    double minHeightDiff = Double.MAX_VALUE;

    for (Camera.Size size : preferredSizes) {
      double ratio = (double) size.height / size.width;
      if (abs(ratio - idealRatio) > ASPECT_TOLERANCE) continue;
      if (abs(size.height - idealHeight) < minHeightDiff && supportedSizes.contains(size)) {
        optimalSize = size;
        minHeightDiff = abs(size.height - idealHeight);
      }
    }

    // no size matches the aspect ratio: take the closest height
    if (optimalSize == null) {
      for (Camera.Size size : preferredSizes) {
        if (abs(size.height - idealHeight) < minDiff && supportedSizes.contains(size)) {
          optimalSize = size;
          minDiff = abs(size.height - idealHeight);
        }
      }
    }

    return optimalSize;
  }

  private void restartPreview() {
    // Resets videoMode so the next saved result defaults to an image, then reopens the camera once
    // CameraUtils.releaseCameraThen has taken the held one.
    videoMode = false;
    CameraUtils.releaseCameraThen(camera, () -> {
      this.getCamera().subscribe(this::startPreview, this::showErrorDialog);
    });
  }

  /**
   * Requires outputUri from a finished capture. Size is whole kilobytes by integer division, so
   * 1536 bytes gives 1. The host activity must be a MediaActivity, or the cast fails.
   */
  private void saveMedia() {
    File file = new File(outputUri.getPath());
    String s = String.valueOf(file.length() / 1024);
    int sizeInKB = Integer.parseInt(s);
    Files files = new Files();
    files.setName(file.getName());
    files.setFile(file.getPath());
    files.setSize(sizeInKB);
    if (videoMode == true) {
      files.setType("video");
    } else {
      files.setType("image");
    }

    // Location is attached only when video is enabled and may be null.
    if (videoEnabled) files.setLocation(lastLocation);
    ((MediaActivity) getActivity()).returnSelectedFile(files);
  }

  /**
   * The timer runs for 15 s with 150 ms ticks, while prepareMediaRecorder sets a 20 s limit on the
   * recorder.
   */
  private void startRecording() {
    if (!recording) {
      mediaRecorder.start();
      hideRecordingControls();
      binding.loadingBar.setVisibility(View.VISIBLE);
      recording = true;
      videoMode = true;
      recordStartTime = System.currentTimeMillis();
      countDownTimer = new CameraProgressTimer(this, 15 * 1000, 150).start();
    }
  }

  /**
   * Enables orientation tracking and installs the surface listener; the camera is not opened here.
   */
  private void setupPreview() {
    orientationListener.enable();
    binding.cameraPreview.setSurfaceTextureListener(surfaceListener);
    binding.cameraPreview.setDrawingView(binding.drawingView);
  }

  /**
   * Only ON and OFF alternate; any other value is left unchanged, and a null flashMode would
   * throw.
   */
  private void toggleFlashMode() {
    if (flashMode.equalsIgnoreCase(Camera.Parameters.FLASH_MODE_ON)) {
      flashMode = Camera.Parameters.FLASH_MODE_OFF;
      binding.thumbnailView.setImageResource(R.drawable.flash_off);
    } else if (flashMode.equalsIgnoreCase(Camera.Parameters.FLASH_MODE_OFF)) {
      flashMode = Camera.Parameters.FLASH_MODE_ON;
      binding.thumbnailView.setImageResource(R.drawable.flash);
    }
  }

  /**
   * Before capture it toggles the flash and reapplies it to the open camera; after capture it
   * sends the result through saveMedia.
   */
  public void onFlashClick(View v) {
    if (captured == false) {
      toggleFlashMode();
      applyCameraParameters();
    } else {
      saveMedia();
    }
  }

  public void playRecordedVideo(View v) {

    // The camera preview is hidden only after the video is prepared, so it stays visible while the
    // file loads.
    binding.videoView.setOnPreparedListener(mp -> {
      binding.videoView.setVisibility(View.VISIBLE);
      binding.cameraPreview.setVisibility(View.GONE);
      binding.closeView.setVisibility(View.GONE);
    });

    binding.videoView.setVisibility(View.VISIBLE);
    binding.videoView.setOnErrorListener((mp, what, extra) -> {
      binding.cameraPreview.setVisibility(View.VISIBLE);
      binding.closeView.setVisibility(View.GONE);
      binding.videoView.setVisibility(View.GONE);
      // Returning false leaves the error unhandled, so VideoView's own error handling still runs
      // after views are restored.
      return false;
    });

    binding.videoView.setOnCompletionListener(mp -> {
      binding.cameraPreview.setVisibility(View.VISIBLE);
      binding.closeView.setVisibility(View.VISIBLE);
      binding.videoView.setVisibility(View.GONE);
    });

    try {
      // Plays whatever outputUri holds, which is the last saved image or video.
      binding.videoView.setVideoURI(outputUri);
      binding.videoView.start();
    } catch (Exception e) {
      ErrorHandler.recordError(TAG, e);
    }

  }

  /**
   * The preview uses a mirrored formula for the front camera. Example: front orientation 270 with
   * display rotation 90 gives 360 % 360 = 0, then (360 - 0) % 360 = 0; back orientation 90 with
   * rotation 0 gives 90.
   */
  private void setCameraDisplayOrientation() {

    Camera.CameraInfo info = new Camera.CameraInfo();
    Camera.getCameraInfo(cameraId, info);

    Activity activity = getActivity();

    int displayRotation = CameraUtils.getDisplayRotation(activity);
    int degrees = 0;

    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
      degrees = (info.orientation + displayRotation) % 360;
      degrees = (360 - degrees) % 360; // compensate the mirror
    } else { // back-facing
      degrees = (info.orientation - displayRotation + 360) % 360;
    }

    // previewRotation always uses the back-camera formula, whichever camera faces forward; it
    // feeds both picture rotation and the recorder's orientation hint.
    previewRotation = (info.orientation - displayRotation + 360) % 360;
    this.displayRotation = displayRotation;
    camera.setDisplayOrientation(degrees);
    binding.cameraPreview.setPreviewOrientation(degrees, info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
  }

  /**
   * With no subscribeOn, the callable runs on the subscribing thread; results are delivered on the
   * main thread and disposed with the fragment lifecycle.
   */
  private Observable<Camera> getCamera() {

    Log.d("__TZ", "CAMERA getCamera");
    Callable<Camera> callable = () -> {
      camera = Camera.open(cameraId);
      Camera.Parameters params = camera.getParameters();

      List<Camera.Size> supportedPreviewSizes = params.getSupportedPreviewSizes();
      List<Camera.Size> supportedVideoSizes = params.getSupportedVideoSizes();
      List<Camera.Size> supportedPictureSizes = params.getSupportedPictureSizes();

      DisplayMetrics dm = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
      int displayWidth = dm.widthPixels;
      // The target height assumes a 4:3 frame from the screen width: 1080 pixels wide gives 1440.
      int displayHeight = dm.widthPixels * 4 / 3;

      Camera.Size videoSize = chooseOptimalSize(supportedVideoSizes, supportedPreviewSizes, displayWidth, displayHeight);

      // The profile is built only once, so later camera switches keep the first camera's video
      // size.
      if (camcorderProfile == null) {
        camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        camcorderProfile.videoFrameWidth = videoSize.width;
        camcorderProfile.videoFrameHeight = videoSize.height;
      }
      Camera.Size pictureSize = chooseOptimalSize(supportedPictureSizes, supportedPreviewSizes, displayWidth, displayHeight);

      params.setPictureSize(pictureSize.width, pictureSize.height);
      Camera.Size previewSize = CameraUtils.getOptimalPreviewSize(params, displayWidth, displayHeight);
      params.setPreviewSize(previewSize.width, previewSize.height);

      camera.setParameters(params);

      binding.cameraPreview.setCamera(camera);
      return camera;
    };

    return Observable.fromCallable(callable)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .compose(this.bindToLifecycle());
  }

  /**
   * Assumes the front camera has id 1 whenever the device reports one.
   */
  private int findFrontCameraId() {
    PackageManager pm = getActivity().getPackageManager();
    int cameraId;
    if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
      cameraId = 1;
    } else {
      cameraId = 0;
    }
    return cameraId;
  }

  private void hideRecordingControls() {
    binding.titleView.setVisibility(View.INVISIBLE);
    binding.overlayFrame.setVisibility(View.GONE);
    binding.previewFrame.setVisibility(View.GONE);
  }

  /**
   * MediaRecorder needs this order: unlock the camera, attach it, set sources before setProfile,
   * set the output file, then prepare. On failure, releaseMediaRecorder locks the camera again and
   * false is returned.
   */
  private boolean prepareMediaRecorder() {
    camera.unlock();
    mediaRecorder = new MediaRecorder();
    mediaRecorder.setCamera(camera);
    mediaRecorder.setOrientationHint(previewRotation);

    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
    mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
    if (camcorderProfile != null) {
      mediaRecorder.setProfile(camcorderProfile);
    }
    mediaRecorder.setMaxDuration(20000);
    mediaRecorder.setMaxFileSize(-1);
    outputUri = Uri.fromFile(FileUtils.createVideoFile(getActivity()));
    mediaRecorder.setOutputFile(outputUri.getPath());

    // Reaching the limits is only logged; nothing here stops recording in response.
    mediaRecorder.setOnInfoListener((mr, what, extra) -> {
      switch (what) {
        case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
        case MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED:
          timber.log.Timber.w("This shouldn't happen! Why?");
          break;
        default:
          /* ignored */
          break;
      }
    });

    mediaRecorder.setOnErrorListener((mr, what, extra) -> {

      timber.log.Timber.e("What:" + what + " | extra:" + extra);
    });

    try {
      mediaRecorder.prepare();
    } catch (IllegalStateException e) {
      releaseMediaRecorder();
      return false;
    } catch (IOException e) {
      releaseMediaRecorder();
      return false;
    }
    return true;
  }

  private void releaseCamera() {
    if (camera != null) {
      camera.release();
      camera = null;
    }
  }

  /**
   * Calls camera.lock(), so the camera must still be non-null.
   */
  private void releaseMediaRecorder() {
    if (mediaRecorder != null) {
      mediaRecorder.reset();
      mediaRecorder.release();
      mediaRecorder = null;
      camera.lock();
    }
  }

  /**
   * getSupportedFlashModes returns null on cameras without flash; overlayFrame is shown only when
   * the current mode is supported.
   */
  private void applyFlashMode(Camera.Parameters params) {
    List<String> flashModes = params.getSupportedFlashModes();
    if (flashModes != null && flashModes.contains(flashMode)) {
      params.setFlashMode(flashMode);
      binding.overlayFrame.setVisibility(View.VISIBLE);
    } else {
      binding.overlayFrame.setVisibility(View.GONE);
    }
  }

  /**
   * The task runs synchronously while the view is disabled; the main-thread handler created in
   * onAttach enables it again after 500 ms.
   */
  private void runWithDebounce(View v, Runnable task) {
    v.setEnabled(false);
    task.run();
    handler.postDelayed(() -> v.setEnabled(true), 500);
  }
}
