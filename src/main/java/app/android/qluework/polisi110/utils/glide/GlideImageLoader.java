package app.android.qluework.polisi110.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads a URL or a local file path into an image view. Where the last argument is a dimen
 * resource, the image is cropped to the view and its corners are rounded by that radius.
 */
public class GlideImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView, @DimenRes int radius) {
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelSize(radius)))
                .into(imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        load(imageView.getContext(), url, imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, @DimenRes int radius) {
        load(context, url, imageView, radius);
    }

    /**
     * The placeholder also stands in when the load fails.
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, @DrawableRes Integer placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadIntoView(ImageView imageView, String url, @DrawableRes int placeholder) {
        loadWithPlaceholder(imageView.getContext(), url, imageView, placeholder);
    }

    /**
     * Waits for the decode, so it must not run on the main thread. Returns null when the load fails.
     */
    public static Bitmap loadBitmap(Context context, String url, int width, int height, @DimenRes Integer radius) {
        try {
            return Glide.with(context).asBitmap().load(url)
                    .transform(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelSize(radius)))
                    .submit(width, height).get();
        } catch (Exception e) {
            return null;
        }
    }
}
