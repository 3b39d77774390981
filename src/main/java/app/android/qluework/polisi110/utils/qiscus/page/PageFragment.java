/*
 * Builds one pager page that shows a single photo in a zoomable image view. newInstance stores the
 * photo in the fragment's arguments under "qiscus_photo", and onCreateView reads it back from
 * there, so the page can be rebuilt from its arguments alone; the image is loaded from the photo
 * file's path through GlideImageLoader.
 */
package app.android.qluework.polisi110.utils.qiscus.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.android.qluework.polisi110.utils.glide.GlideImageLoader;
import app.android.qluework.polisi110.utils.qiscus.view.QiscusTouchImageView;

import com.qiscus.sdk.chat.core.data.model.QiscusPhoto;

/**
 * One page of the photo confirmation pager: the photo, zoomable.
 */
public class PageFragment extends Fragment {

    public static PageFragment newInstance(QiscusPhoto photo) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        args.putParcelable("qiscus_photo", photo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must come from newInstance, which is what puts the photo under this key.
        QiscusPhoto photo = getArguments().getParcelable("qiscus_photo");
        QiscusTouchImageView imageView = new QiscusTouchImageView(getActivity());
        GlideImageLoader.loadImage(photo.getPhotoFile().getPath(), imageView);
        return imageView;
    }
}
