// Stand-in for the unidentified video compressor the code calls c.h.a.a_2: copies the video unchanged.
package c.h.a;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class a_2 {
    public boolean a(String sourcePath, String destinationPath, int height, int width, int bitrate, Listener listener) {
        try (InputStream in = new FileInputStream(sourcePath); OutputStream out = new FileOutputStream(destinationPath)) {
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public interface Listener {
    }
}
