/*
 * Tests the media screen reached from the create-report form: picking a gallery photo, taking a
 * photo, and holding the shutter to record a video. Each of these returns a Files result that
 * carries the device's position. Two shadows replace the hardware: the camera hands back a
 * generated JPEG, and the recorder writes fixed bytes to its output file when it stops. setUp
 * starts the backend, signs in a reporter, sets the location, grants permissions, and registers a
 * back camera, a camcorder profile and a media-store provider. It then opens the main screen's
 * create-report form, and each screen test starts the media screen from the form's fourth slot and
 * hands the result back by hand.
 */
package app.android.qluework.polisi110.ui.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.location.LocationManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.ShadowFusedLocationProviderClient;
import app.android.qluework.polisi110.chat.task.TaskListFragment;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.media.query.files.FileQuery;
import app.android.qluework.polisi110.ui.main.MainActivity;
import app.android.qluework.polisi110.ui.media.camera.CameraFragment;
import app.android.qluework.polisi110.ui.media.folder.FolderFragment;
import app.android.qluework.polisi110.ui.media.gallery.images.ImagesActivity;

import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaRecorder;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowFusedLocationProviderClient.class, MediaActivityTest.DeviceCamera.class, MediaActivityTest.DeviceRecorder.class},
        instrumentedPackages = "com.google.android.gms.location")
public class MediaActivityTest {

    /** The back camera: a picture it takes is a 640x480 JPEG. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * The real Camera this shadow belongs to, passed to the callback as the camera that took
         * the picture.
         */
        @RealObject
        private Camera camera;

        /**
         * Only the jpeg callback is called, at once and on the calling thread; the shutter, raw
         * and postview callbacks are ignored.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
            // A 640x480 frame filled with one colour, then compressed as JPEG at quality 90.
            Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(30, 90, 160));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    /** The recorder: what it records is in its output file when it stops. */
    @Implements(MediaRecorder.class)
    public static class DeviceRecorder extends ShadowMediaRecorder {
        /**
         * The test compares the bytes of the returned video file with this array.
         */
        static final byte[] RECORDED = "a recorded video".getBytes();

        @Implementation
        @Override
        protected void stop() {
            // The base stop runs first, and the bytes are written after it.
            super.stop();
            try {
                // Written to the output path the app set on the recorder, so the file the app
                // keeps holds RECORDED.
                java.nio.file.Files.write(new File(getOutputPath()).toPath(), RECORDED);
            } catch (IOException e) {
                // The IOException is wrapped because stop declares no checked exception.
                throw new IllegalStateException(e);
            }
        }
    }

    private BackendServer server;
    // The main screen opened in setUp, showing the create-report form.
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Host.startBackend();
        Host.signIn("reporter@polda.test", "reporter123");
        Host.setLocation(-6.1754, 106.8272);
        // The network provider is enabled as well as setting the fused position above.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Camera 0 is a back camera mounted at 90 degrees, the angle by which the captured photo
        // is later turned.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
                ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_HIGH, 2, 2, 8000000, 30, 1920, 1080, 3, 128000, 48000, 2));
        // The provider is registered under MediaStore.AUTHORITY, so gallery queries and inserts
        // through the content resolver reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        MainActivity.launch(RuntimeEnvironment.getApplication());
        main = (MainActivity) Host.follow(Host.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        // Switches the main screen to the create-report form, whose media slots open the media
        // screen.
        main.setToCreateReport(null);
        Host.follow(main);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aRecentPhotoFromTheGalleryComesBackWithWhereItWasTaken() throws Exception {
        // A photo taken today at the national monument, in the Camera folder.
        File taken = MediaStoreProvider.addPhoto("Camera", "IMG_20210129_080000.jpg");

        View form = main.getSupportFragmentManager().findFragmentByTag(TaskListFragment.TAG).getView();
        ((View) form.findViewById(R.id.fourth).getParent()).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        MediaActivity media = (MediaActivity) Host.launch(request.intent);
        Host.follow(media);
        ((TabLayout) media.findViewById(R.id.tab_layout)).getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView folders = null;
        // The last FolderFragment found is used; if none is attached, folders stays null and the
        // next line fails.
        for (Fragment f : media.getSupportFragmentManager().getFragments()) if (f instanceof FolderFragment) folders = f.getView().findViewById(R.id.rv_gallery);
        // Only the Camera folder holds media, so the list has one entry.
        assertEquals(1, folders.getAdapter().getItemCount());
        folders.getChildAt(0).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(media).getNextStartedActivityForResult();
        ImagesActivity images = (ImagesActivity) Host.launch(pick.intent);
        RecyclerView grid = images.findViewById(R.id.rv_images);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        // Tapping the thumbnail shows the large preview, and the tick then returns that photo.
        assertEquals(View.VISIBLE, images.findViewById(R.id.iv_image).getVisibility());
        images.findViewById(R.id.tick).performClick();
        // The result of ImagesActivity is handed to the media screen by hand, and the media screen
        // then finishes with its own result.
        shadowOf(media).receiveResult(pick.intent, shadowOf(images).getResultCode(), shadowOf(images).getResultIntent());

        assertTrue(media.isFinishing());
        Files photo = shadowOf(media).getResultIntent().getParcelableExtra(AppConstants.firstValue);
        assertEquals(taken.getPath(), photo.getFile());
        // The position is checked to within 1e-4 here, against 1e-6 for the camera photo.
        assertEquals(-6.1754, photo.getLocation().getLatitude(), 1e-4);
        assertEquals(106.8272, photo.getLocation().getLongitude(), 1e-4);
    }

    @Test
    public void aVideoOverTwoGigabytesInTheGalleryCountsAsOverTheCompressionThreshold() {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Files.FileColumns.DATA, "/sdcard/Movies/VID_20210129_080000.mp4");
        row.put(MediaStore.Files.FileColumns.DISPLAY_NAME, "VID_20210129_080000.mp4");
        // 3 x 1024^3 = 3221225472 bytes, which is beyond int's 2147483647, so the value is built
        // and stored as a long.
        row.put(MediaStore.Files.FileColumns.SIZE, 3L * 1024 * 1024 * 1024);
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        row.put(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME, "Movies");
        // The row goes through the content resolver to the provider registered in setUp.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);

        // Reads back the one video in the Movies folder.
        Files video = FileQuery.queryFilesByFolder(RuntimeEnvironment.getApplication(), "Movies").get(0);
        // CreateReportViewModel compresses a video above 5000.
        assertTrue(video.getSize() > 5000);
    }

    @Test
    public void aPhotoTakenWithTheCameraComesBackWithWhereItWasTaken() throws Exception {
        View form = main.getSupportFragmentManager().findFragmentByTag(TaskListFragment.TAG).getView();
        ((View) form.findViewById(R.id.fourth).getParent()).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        MediaActivity media = (MediaActivity) Host.launch(request.intent);
        View screen = openCamera(media);

        // The shutter, then (on the captured photo) the send button where the flash button was.
        ((ViewGroup) screen.findViewById(R.id.iv_flash).getParent().getParent()).getChildAt(1).performClick();
        // Lets the capture's result reach the screen before the send button is tapped.
        Host.follow(media);
        ((View) screen.findViewById(R.id.iv_flash).getParent()).performClick();

        assertTrue(media.isFinishing());
        Files photo = shadowOf(media).getResultIntent().getParcelableExtra(AppConstants.firstValue);
        assertEquals("image", photo.getType());
        assertEquals(-6.1754, photo.getLocation().getLatitude(), 1e-6);
        assertEquals(106.8272, photo.getLocation().getLongitude(), 1e-6);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        byte[] saved = java.nio.file.Files.readAllBytes(new File(photo.getFile()).toPath());
        // With inJustDecodeBounds only the size is read into the options, and no pixels are
        // decoded.
        BitmapFactory.decodeByteArray(saved, 0, saved.length, bounds);
        // The 640x480 frame of a back camera mounted at 90 degrees, turned upright and scaled to the screen.
        assertEquals(240, bounds.outWidth);
        // 640x480 turned a quarter gives 480x640, and halving each side gives 240x320.
        assertEquals(320, bounds.outHeight);
        // The size is in whole KiB, rounded down, so a 30000-byte file gives 29.
        assertEquals(new File(photo.getFile()).length() / 1024, photo.getSize());

        shadowOf(main).receiveResult(request.intent, shadowOf(media).getResultCode(), shadowOf(media).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the form, the first media slot shows once the result arrives.
        assertEquals(View.VISIBLE, ((View) form.findViewById(R.id.iv_first).getParent()).getVisibility());
    }

    @Test
    public void holdingTheShutterRecordsAVideo() throws Exception {
        View form = main.getSupportFragmentManager().findFragmentByTag(TaskListFragment.TAG).getView();
        ((View) form.findViewById(R.id.fourth).getParent()).performClick();
        MediaActivity media = (MediaActivity) Host.launch(shadowOf(main).getNextStartedActivityForResult().intent);
        View screen = openCamera(media);

        // The shutter is the second child of the flash button's grandparent.
        View shutter = ((ViewGroup) screen.findViewById(R.id.iv_flash).getParent().getParent()).getChildAt(1);
        // Held past the 800 ms that tell a hold from a tap: the progress timer runs on the looper's
        // clock, that check on the wall clock.
        shutter.performLongClick();
        // Moves the looper's clock on by three seconds, so the recording's progress timer runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(1000);
        // An ACTION_UP at point 0,0 ends the hold.
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Host.follow(media);
        ((View) screen.findViewById(R.id.iv_flash).getParent()).performClick();

        Files video = shadowOf(media).getResultIntent().getParcelableExtra(AppConstants.firstValue);
        assertEquals("video", video.getType());
        // The saved video holds exactly the recorder shadow's bytes.
        assertArrayEquals(DeviceRecorder.RECORDED, java.nio.file.Files.readAllBytes(new File(video.getFile()).toPath()));
        assertEquals(-6.1754, video.getLocation().getLatitude(), 1e-6);
    }

    /** Opens the camera tab's preview, as the screen's surface coming up does. */
    private static View openCamera(MediaActivity media) throws Exception {
        Host.follow(media);
        CameraFragment camera = null;
        // The last CameraFragment found is used, and one must be attached or the next line fails.
        for (Fragment f : media.getSupportFragmentManager().getFragments()) if (f instanceof CameraFragment) camera = (CameraFragment) f;
        TextureView preview = camera.getView().findViewById(R.id.camera_preview);
        // The preview's listener is called by hand with a new SurfaceTexture and a size of
        // 1080x1440.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1440);
        Host.follow(media);
        return camera.getView();
    }
}
