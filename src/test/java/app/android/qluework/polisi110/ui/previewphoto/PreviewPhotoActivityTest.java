/*
 * Drives an avatar change from end to end. A photo is seeded into the fake media store, then the
 * test walks through main's profile, settings, the account form, the preview screen, the media
 * picker, the folder list and the image grid. The shadows only record each started intent and its
 * result, so every screen opened for a result is launched by hand. Each result is then handed back
 * with receiveResult, innermost screen first. Each test gets its own backend and signed-in
 * reporter, and the storage permission and provider are set up before any gallery screen opens.
 */
package app.android.qluework.polisi110.ui.previewphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.AccountDetailBinding;
import app.android.qluework.polisi110.binding.SettingEditBinding;
import app.android.qluework.polisi110.binding.SettingsBaseBinding;
import app.android.qluework.polisi110.chat.task.TaskListFragment;
import app.android.qluework.polisi110.ui.main.MainActivity;
import app.android.qluework.polisi110.ui.media.MediaActivity;
import app.android.qluework.polisi110.ui.media.MediaStoreProvider;
import app.android.qluework.polisi110.ui.media.folder.FolderFragment;
import app.android.qluework.polisi110.ui.media.gallery.images.ImagesActivity;
import app.android.qluework.polisi110.ui.setting.SettingActivity;
import app.android.qluework.polisi110.ui.setting.account.AccountFragment;
import app.android.qluework.polisi110.ui.setting.account.AccountViewModel;

import com.google.android.material.tabs.TabLayout;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import server.BackendServer;

/**
 * Native graphics are needed because MediaStoreProvider.addPhoto compresses a real Bitmap to JPEG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewPhotoActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startBackend();
        Host.signIn("reporter@polda.test", "reporter123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registering under MediaStore.AUTHORITY sends the app's media URI queries to
        // MediaStoreProvider's in-memory table.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPhotoPickedFromTheGalleryBecomesTheNewAvatar() throws Exception {
        // The seeded file's path is what the account form's avatarUrl must hold at the end.
        File picked = MediaStoreProvider.addPhoto("Pictures", "avatar.jpg");
        MainActivity.launch(RuntimeEnvironment.getApplication());
        // MainActivity.launch only starts an intent; it is taken from the application's shadow and
        // launched here.
        MainActivity main = (MainActivity) Host.follow(Host.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        main.setToProfile(null);
        Host.follow(main);
        Fragment profile = main.getSupportFragmentManager().findFragmentByTag(TaskListFragment.TAG);
        ((AccountDetailBinding) DataBindingUtil.getBinding(profile.getView())).iconImage.performClick();
        // The IntentForResult keeps the request intent, which is later the key when settings
        // receives the preview's result.
        ShadowActivity.IntentForResult toSettings = shadowOf(main).getNextStartedActivityForResult();
        // In the settings menu, layoutSecond opens the account form; idling the main looper lets
        // that fragment change finish before the form is looked up.
        SettingActivity settings = (SettingActivity) Host.launch(toSettings.intent);
        ((SettingsBaseBinding) DataBindingUtil.getBinding(settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView()))
                .layoutSecond.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AccountFragment account = (AccountFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ((SettingEditBinding) DataBindingUtil.getBinding(account.getView())).avatar.performClick();

        // The avatar click starts PreviewPhotoActivity for a result, and its change-photo button
        // in turn starts MediaActivity for a result.
        ShadowActivity.IntentForResult toPreview = shadowOf(settings).getNextStartedActivityForResult();
        PreviewPhotoActivity preview = (PreviewPhotoActivity) Host.launch(toPreview.intent);
        preview.findViewById(R.id.btn_change_photo).performClick();
        ShadowActivity.IntentForResult toMedia = shadowOf(preview).getNextStartedActivityForResult();
        MediaActivity media = (MediaActivity) Host.launch(toMedia.intent);
        Host.follow(media);
        ((TabLayout) media.findViewById(R.id.tab_layout)).getTabAt(0).select();
        // After tab 0 is selected, idling lets the folder list load and lay out, so child 0 exists
        // when it is clicked below.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView folders = null;
        // Walks every fragment and keeps the list of the last FolderFragment found.
        for (Fragment f : media.getSupportFragmentManager().getFragments()) if (f instanceof FolderFragment) folders = f.getView().findViewById(R.id.rv_gallery);
        folders.getChildAt(0).performClick();
        // Clicking the folder opens the image grid; picking its first image and then the tick sets
        // ImagesActivity's result.
        ShadowActivity.IntentForResult toImages = shadowOf(media).getNextStartedActivityForResult();
        ImagesActivity images = (ImagesActivity) Host.launch(toImages.intent);
        ((RecyclerView) images.findViewById(R.id.rv_images)).getChildAt(0).performClick();
        images.findViewById(R.id.tick).performClick();

        // Results go back in reverse launch order: images to media, then media to preview, which
        // must then be finishing with RESULT_OK, and then preview to settings.
        shadowOf(media).receiveResult(toImages.intent, shadowOf(images).getResultCode(), shadowOf(images).getResultIntent());
        shadowOf(preview).receiveResult(toMedia.intent, shadowOf(media).getResultCode(), shadowOf(media).getResultIntent());
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        shadowOf(settings).receiveResult(toPreview.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // Idling lets settings pass the delivered photo on to the account form before its view
        // model is read.
        shadowOf(Looper.getMainLooper()).idle();

        // ViewModelProviders.of(account) returns the view model held for that fragment, so
        // avatarUrl shows what came back through the chain.
        AccountViewModel form = ViewModelProviders.of(account).get(AccountViewModel.class);
        assertEquals(picked.getPath(), form.avatarUrl.get());
        assertTrue(settings.hasPendingChanges);
    }
}
