/*
 * Tests ViewMediaActivity both as opened from the report form and for chat media. setUp signs in
 * and launches main, and pick fills the form's photo slots by answering each camera request with a
 * Files. Tests delete a page in the viewer, hand the viewer's result back to main and read the
 * form's view model. The download test first uploads bytes to the local server with a PUT, then
 * saves them through the viewer and compares the file that QiscusCore's data store points to.
 */
package app.android.qluework.polisi110.ui.viewmedia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.chat.task.TaskListFragment;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.ui.createreport.CreateReportViewModel;
import app.android.qluework.polisi110.ui.main.MainActivity;

import com.qiscus.sdk.chat.core.QiscusCore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ViewMediaActivityTest {

    private BackendServer server;
    /**
     * Set in setUp; pick needs it to catch the camera request and answer it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Host.startBackend();
        Host.signIn("reporter@polda.test", "reporter123");
        MainActivity.launch(RuntimeEnvironment.getApplication());
        main = (MainActivity) Host.follow(Host.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPhotoDeletedInTheViewerLeavesTheReportForm() throws Exception {
        // Shows the report form, which is then found under TaskListFragment.TAG.
        main.setToCreateReport(null);
        Host.follow(main);
        Fragment form = main.getSupportFragmentManager().findFragmentByTag(TaskListFragment.TAG);
        // Two picks fill slots 0 and 1 in that order.
        Files first = pick(form, "IMG_1.jpg");
        Files second = pick(form, "IMG_2.jpg");

        ((View) form.getView().findViewById(R.id.iv_first).getParent()).performClick();
        // Clicking the first thumbnail's parent opens the viewer for a result, and its intent is
        // the key for receiveResult below.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        ViewMediaActivity viewer = (ViewMediaActivity) Host.launch(request.intent);
        ViewPager pages = viewer.findViewById(R.id.view_pager);
        assertEquals(2, pages.getAdapter().getCount());
        ((ViewGroup) viewer.findViewById(R.id.btn_cancel).getParent()).getChildAt(1).performClick();
        // The row child at index 1, next to cancel, deletes the shown page, so the count goes from
        // 2 to 1.
        assertEquals(1, pages.getAdapter().getCount());
        // Back press finishes the viewer with a result, which main then receives.
        viewer.onBackPressed();

        assertTrue(viewer.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Files[] slots = ViewModelProviders.of(form).get(CreateReportViewModel.class).mediaFiles;
        // After the first photo is deleted, the second moves down into slot 0, slot 1 becomes
        // empty and its thumbnail frame turns INVISIBLE.
        assertEquals(second.getFile(), slots[0].getFile());
        assertNull(slots[1]);
        assertEquals(View.INVISIBLE, ((View) form.getView().findViewById(R.id.iv_second).getParent()).getVisibility());
    }

    @Test
    public void deletingTheFirstOfThreePhotosShowsTheNextOne() throws Exception {
        main.setToCreateReport(null);
        Host.follow(main);
        Fragment form = main.getSupportFragmentManager().findFragmentByTag(TaskListFragment.TAG);
        pick(form, "IMG_1.jpg");
        pick(form, "IMG_2.jpg");
        pick(form, "IMG_3.jpg");

        ((View) form.getView().findViewById(R.id.iv_first).getParent()).performClick();
        ViewMediaActivity viewer = (ViewMediaActivity) Host.launch(shadowOf(main).getNextStartedActivityForResult().intent);
        ViewPager pages = viewer.findViewById(R.id.view_pager);
        ((ViewGroup) viewer.findViewById(R.id.btn_cancel).getParent()).getChildAt(1).performClick();

        // With three photos and the first deleted, the count goes from 3 to 2 and the pager stays
        // on page 0, which now shows the former second photo.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void chatMediaIsSavedOnceToTheDevice() throws Exception {
        byte[] photo = "a photo sent in a chat".getBytes();
        // The PUT stores the bytes on the local server under the URL given to the Files below; 200
        // confirms that they are there to download.
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + server.port() + "/media-polda/chat/IMG_chat.jpg").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(photo);
        assertEquals(200, put.getResponseCode());
        Files media = new Files();
        // The id 5001 is the key later passed to getLocalPath to find the saved file.
        media.setId("5001");
        media.setRoomId(77);
        media.setName("IMG_chat.jpg");
        media.setUrl("http://127.0.0.1:" + server.port() + "/media-polda/chat/IMG_chat.jpg");
        media.setType("image");

        ViewMediaActivity.startDownload(main, new ArrayList<>(Collections.singletonList(media)));
        // startDownload starts the viewer without asking for a result, so the intent is taken with
        // getNextStartedActivity.
        ViewMediaActivity viewer = (ViewMediaActivity) Host.launch(shadowOf(main).getNextStartedActivity());
        // The row child at index 2 is the save button, which must be visible for chat media.
        View save = ((ViewGroup) viewer.findViewById(R.id.btn_cancel).getParent()).getChildAt(2);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        // follow lets the download finish, then the toast and the saved file's bytes are checked
        // against what was uploaded.
        Host.follow(viewer);

        assertEquals(viewer.getString(R.string.success_save_file), ShadowToast.getTextOfLatestToast());
        File saved = QiscusCore.getDataStore().getLocalPath(5001);
        assertArrayEquals(photo, java.nio.file.Files.readAllBytes(saved.toPath()));
        // A second save finds the file already stored and shows the file_in_gallery message.
        save.performClick();
        assertEquals(viewer.getString(R.string.file_in_gallery), ShadowToast.getTextOfLatestToast());
    }

    /** Puts a photo in the form's next slot, as the camera screen returns it. */
    private Files pick(Fragment form, String name) throws Exception {
        // Each file holds its own name as content, so every pick has distinct bytes.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        java.nio.file.Files.write(file.toPath(), name.getBytes());
        Files taken = new Files();
        taken.setName(name);
        taken.setFile(file.getPath());
        taken.setType("image");
        ((View) form.getView().findViewById(R.id.fourth).getParent()).performClick();
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(AppConstants.firstValue, taken));
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }
}
