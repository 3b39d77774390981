/*
 * Checks how FileUtils.createMediaFile names and places media files. The extension picks the
 * folder: mp4 goes to videos, mpeg to audios and jpeg to photoData. The extension is trimmed and
 * lowercased, so "shot" with " JPEG " becomes shot.jpeg. The folder is created but the file is
 * not, and a prefix under three characters is refused with IllegalArgumentException.
 */
package app.android.qluework.polisi110.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mediaFilesGoToTheFolderOfTheirFormat() {
        File video = FileUtils.createMediaFile(context, "clip", "mp4");
        File audio = FileUtils.createMediaFile(context, "note", "mpeg");
        File photo = FileUtils.createMediaFile(context, "shot", " JPEG ");

        assertEquals("videos", video.getParentFile().getName());
        assertEquals("clip.mp4", video.getName());
        assertEquals("audios", audio.getParentFile().getName());
        assertEquals("photoData", photo.getParentFile().getName());
        assertEquals("shot.jpeg", photo.getName());
        assertTrue(photo.getParentFile().isDirectory());
        // Only a path is handed back; the file itself must be created by whoever writes to it.
        assertFalse(photo.exists());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aPrefixOfUnderThreeCharactersIsRefused() {
        // "ab" has two characters, one short of the three the method requires.
        FileUtils.createMediaFile(context, "ab", "mp4");
    }
}
