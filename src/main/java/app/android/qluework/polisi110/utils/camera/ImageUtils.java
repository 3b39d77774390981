/*
 * Bitmap helpers for the camera. One saves a bitmap as a JPEG in a new image file and announces it
 * to the media scanner; another decodes image bytes with a sample size chosen from the screen
 * size. getSampleSize rounds calculateInSampleSize up to a power of two for values up to 8, and up
 * to a multiple of 8 above that.
 */
package app.android.qluework.polisi110.utils.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import app.android.qluework.polisi110.common.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {


    public static Uri saveThumbnail(Context context, Bitmap bmImage) {
        // OPTIONS_RECYCLE_INPUT recycles bmImage unless it is returned as the thumbnail, so
        // callers must not use it afterwards.
        Bitmap thumb = ThumbnailUtils.extractThumbnail(bmImage, bmImage.getWidth(), bmImage.getHeight(), ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        File dir = FileUtils.createImageFile(context);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            FileOutputStream fo = new FileOutputStream(dir);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }
        } catch (IOException e) {
            // An IOException is only printed; the scan broadcast still goes out and the file Uri
            // is still returned.
            e.printStackTrace();
        }
        Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        final Uri contentUri = Uri.fromFile(dir);
        mediaScannerIntent.setData(contentUri);
        context.sendBroadcast(mediaScannerIntent);
        return contentUri;
    }


    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // Raw height and width of image
        final double height = options.outHeight;
        final double width = options.outWidth;
        // Example: a 4000x3000 image for 1080x1920 gives scaleDown ceil(sqrt(12,000,000 /
        // 2,073,600)) = 3 and scaleSize min(floor(4000/1080), floor(3000/1080)) = 2. scaleSize is
        // the smaller, so 3 is returned.
        final long maxMemory = reqWidth * reqHeight;

        final double ratio = Math.min(reqWidth, reqHeight);

        int scaleDown;
        if (maxMemory < 0) {
            scaleDown = 1;
        } else scaleDown = (int) Math.ceil(Math.sqrt(width * height / (double) maxMemory));

        int scaleSize;
        if (ratio < 0) {
            scaleSize = 0x80;
        } else scaleSize = (int) Math.min(Math.floor(width / ratio), Math.floor(height / ratio));

        if (scaleSize < scaleDown) return scaleDown;

        if (maxMemory < 0 && ratio < 0) return 1;
        else if (ratio < 0) {
            return scaleDown;
        } else {
            return scaleSize;
        }
    }

    public static int getSampleSize(BitmapFactory.Options options, int w, int h) {
        int sample = calculateInSampleSize(options, w, h);
        // Continuing the example, 3 rounds up to 4. Above 8, both 9 and 16 become 16, and 17
        // becomes 24.
        if (sample <= 8) {
            int powerOfTwo = 1;
            while (powerOfTwo < sample) {
                powerOfTwo <<= 1;
            }
            sample = powerOfTwo;
        } else {
            sample += 7;
            sample = (sample / 8) * 8;
        }
        return sample;
    }


    public static Bitmap decodeScreenSized(Context context, byte[] data) {
        // Getting screen size
        final WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = manager.getDefaultDisplay();
        int screenWidth, screenHeight;
        final Point point = new Point();

        // Compat getting screen size
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(point);
            screenWidth = point.x;
            screenHeight = point.y;
        } else {
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }

        // Configure sample and purge
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the image bounds into outWidth and outHeight, which
        // getSampleSize needs before the full decode.
        options.inJustDecodeBounds = true;
        options.inMutable = true;
        options.inBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = getSampleSize(options, screenWidth, screenHeight);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;

        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }


}
