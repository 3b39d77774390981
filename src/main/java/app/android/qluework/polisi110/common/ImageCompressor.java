package app.android.qluework.polisi110.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import app.android.qluework.polisi110.utils.camera.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Downscales an image to fit within a maximum size, applies its EXIF rotation and saves it as
 * JPEG.
 */
public class ImageCompressor {

  /**
   * Output is always JPEG whatever the extension of path; missing parent directories are created
   * first.
   */
  public static  File compressImage(File imageFile, float maxWidth, float maxHeight, int quality,
      String  path) throws IOException {
    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    FileOutputStream out = null;
    File  parent = new File(path).getParentFile();
    if (!parent.exists()) {
      parent.mkdirs();
    }

    try {
      out = new FileOutputStream(path);

      //          write the compressed bitmap at the destination specified by path.
      decodeScaledBitmap(imageFile, maxWidth, maxHeight).compress(compressFormat, quality, out);

    } finally {
      // Flushed and closed in finally, so the stream is released even if decoding or compressing
      // throws.
      if (out != null) {
        out.flush();
        out.close();
      }
    }

    return new File(path);
  }

  /**
   * method to compress and return compressed bitmap. Use this method if you want only bitmap.
   *
   * @return bitmap
   */
  static Bitmap decodeScaledBitmap(File imagePath, float maxWidth, float maxHeight)
      throws IOException {
    //decode bitmap
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true; //To get only Bitmap meta data without whole bitmap

    // With inJustDecodeBounds no pixels are loaded; only outWidth and outHeight are filled.
    Bitmap bmp = BitmapFactory.decodeFile(imagePath.getAbsolutePath(), options);

    int actualHeight = options.outHeight;
    int actualWidth = options.outWidth;

    float imgRatio = (float) actualWidth / (float) actualHeight;
    float maxRatio = maxWidth / maxHeight;

    //width and height values are set maintaining the aspect ratio of the image
    if (actualHeight > maxHeight || actualWidth > maxWidth) {
      // Fits inside the box while keeping the aspect ratio; e.g. 3000x4000 into 1000x1000 scales
      // by 0.25 to 750x1000, and 4000x3000 into 816x612 has equal ratios and becomes 816x612.
      // Images already inside the box keep their size.
      if (imgRatio < maxRatio) {
        imgRatio = maxHeight / actualHeight;
        actualWidth = (int) (imgRatio * actualWidth);
        actualHeight = (int) maxHeight;
      } else if (imgRatio > maxRatio) {
        imgRatio = maxWidth / actualWidth;
        actualHeight = (int) (imgRatio * actualHeight);
        actualWidth = (int) maxWidth;
      } else {
        actualHeight = (int) maxHeight;
        actualWidth = (int) maxWidth;
      }
    }

    //setting inSampleSize value allows to load a scaled down version of the original image
    options.inSampleSize = ImageUtils.getSampleSize(options, actualWidth, actualHeight);

    //inJustDecodeBounds set to false to load the actual bitmap
    options.inJustDecodeBounds = false;

    //this options allow android to claim the bitmap memory if it runs low on memory
    options.inDither = false;
    options.inPurgeable = true;
    options.inInputShareable = true;
    options.inTempStorage = new byte[16 * 1024];

    try {
      //load the bitmap from its path
      bmp = BitmapFactory.decodeFile(imagePath.getAbsolutePath(), options);
    } catch (OutOfMemoryError exception) {
      exception.printStackTrace();
    }
    Bitmap scaledBitmap;
    try {
      scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
    } catch (OutOfMemoryError exception) {
      scaledBitmap = null;
      exception.printStackTrace();
    }

    // After the sampled decode, outWidth and outHeight hold the decoded bitmap's size, so these
    // ratios map it exactly onto the target size.
    float ratioX = actualWidth / (float) options.outWidth;
    float ratioY = actualHeight / (float) options.outHeight;
    float middleX = actualWidth / 2.0f;
    float middleY = actualHeight / 2.0f;

    Matrix scaleMatrix = new Matrix();
    scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

    // bmp is centred on the target and the matrix scales it around that same centre, so the image
    // fills the target bitmap.
    Canvas canvas = new Canvas(scaledBitmap);
    canvas.setMatrix(scaleMatrix);
    canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2,
        new Paint(Paint.FILTER_BITMAP_FLAG));

    bmp.recycle();

    ExifInterface exif;
    try {
      // Orientation is read from the original file because the decoded bitmap carries no EXIF
      // data; 6, 3 and 8 rotate by 90, 180 and 270 degrees, and other values leave it as is.
      exif = new ExifInterface(imagePath.getAbsolutePath());
      int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
      Matrix matrix = new Matrix();
      if (orientation == 6) {
        matrix.postRotate(90);
      } else if (orientation == 3) {
        matrix.postRotate(180);
      } else if (orientation == 8) {
        matrix.postRotate(270);
      }
      scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(),
          scaledBitmap.getHeight(), matrix, true);
    } catch (IOException e) {
      e.printStackTrace();
    }

    return scaledBitmap;
  }
}
