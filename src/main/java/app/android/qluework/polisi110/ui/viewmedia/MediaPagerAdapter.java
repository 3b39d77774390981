/*
 * Serves a ViewPager one page per media item. Each page inflates item_view_media and loads a
 * thumbnail into the touch image view through GlideImageLoader. For any type other than "image" it
 * shows a play button that plays the item inline in the page's VideoView. The files list is the
 * adapter's only content store: addFiles and removeItem change it and notify the pager, and
 * getFiles hands out that same list. All pages share one videoAnimator field, so starting playback
 * on one page cancels the play-button pulse left on another.
 */
package app.android.qluework.polisi110.ui.viewmedia;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.UiUtils;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.utils.glide.GlideImageLoader;
import app.android.qluework.polisi110.utils.qiscus.view.QiscusTouchImageView;

import java.util.ArrayList;
import java.util.List;

public class MediaPagerAdapter extends PagerAdapter implements com.danikula.videocache.CacheListener {

	private final String tag = MediaPagerAdapter.class.getSimpleName();
	private Activity activity;
	private List<Files> files = new ArrayList<>();
	private List<String> pendingNames = new ArrayList<>();
	private LayoutInflater inflater;

	public MediaPagerAdapter(Activity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity.getApplicationContext());
	}

	/**
	 * Null entries are dropped, so positions count only the non-null items, in the given order.
	 */
	public void addFiles(List<Files> files) {
		for (Files item : files) {
			if (item != null) this.files.add(item);
		}
		notifyDataSetChanged();
	}

	/**
	 * Only an empty list is guarded; on a non-empty list, a position outside 0..size-1 throws
	 * IndexOutOfBoundsException.
	 */
	public void removeItem(int position) {
		if (files.size() > 0) {
			files.remove(position);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return files == null ? 0 : files.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final Files imageFiles = files.get(position);

		final View view = inflater.inflate(R.layout.item_view_media, container, false);
		QiscusTouchImageView imageView = (QiscusTouchImageView) view.findViewById(R.id.image_view);
		final ImageView playImg = (ImageView) view.findViewById(R.id.iv_play);

		if (!imageFiles.getType().equals("image")) {
			playImg.setVisibility(View.VISIBLE);
		} else {
			playImg.setVisibility(View.GONE);
		}

		// A URL that is null, empty or only whitespace, such as "  ", makes the thumbnail load
		// from getFile() instead.
		boolean verifyImage = imageFiles.getUrl() != null && !imageFiles.getUrl().trim().isEmpty();

		GlideImageLoader.loadImage(verifyImage ?
						imageFiles.getUrl()
				: imageFiles.getFile(), imageView);

		playImg.setOnClickListener(v -> {
			playVideo(view, imageFiles);
		});

		// The page is inserted at child index 0, and the same root view is returned as the page's
		// key, which isViewFromObject compares by identity and destroyItem removes.
		container.addView(view, 0);
		return view;
	}

	public List<Files> getFiles() {
		return files;
	}

	private ObjectAnimator videoAnimator;

	private void playVideo(View view, Files imageFiles) {
		final ImageView img = (ImageView) view.findViewById(R.id.image_view);
		final ImageView playImg = (ImageView) view.findViewById(R.id.iv_play);
		final VideoView video = (VideoView) view.findViewById(R.id.vv_file);

		// Cancels the pulse left by an earlier call, on any page, before the shared field is
		// replaced.
		if (videoAnimator != null) videoAnimator.cancel();
		// Alpha keyframes 1, 0, 0, 1 over 1000 ms pulse the play icon while the video loads. The
		// pulse repeats until prepare, an error or a thrown exception ends it.
		videoAnimator = ObjectAnimator.ofFloat(playImg, "alpha", 1f, 0f, 0f, 1f);
		videoAnimator.setDuration(1000);
		videoAnimator.setRepeatCount(ObjectAnimator.INFINITE);
		videoAnimator.start();

		// Registered before the path is set because preparing is asynchronous; the thumbnail and
		// play icon are hidden only once the video is ready.
		video.setOnPreparedListener(mp -> {
			adjustVideoSize(video, mp);
			video.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			playImg.setVisibility(View.GONE);
			videoAnimator.end();
		});

		video.setVisibility(View.VISIBLE);
		try {
			video.setVideoPath(imageFiles.getUrl());
			video.start();
		} catch (Exception e) {
			videoAnimator.end();
			ErrorHandler.recordError(tag, e);
		}

		// Returning false leaves VideoView's own error handling in place after the pulse is
		// stopped.
		video.setOnErrorListener((mp, what, extra) -> {
			videoAnimator.end();
			return false;
		});

		video.setOnCompletionListener(mp -> {
			img.setVisibility(View.VISIBLE);
			playImg.setVisibility(View.VISIBLE);
			video.setVisibility(View.GONE);
		});
	}

	/**
	 * Multiplies both video dimensions by the same factor, so the aspect ratio is kept; for
	 * example, 640x360 at 1.5 becomes 960x540, with fractions truncated.
	 */
	private void adjustVideoSize(VideoView video, MediaPlayer mp) {
		int videoWidth = mp.getVideoWidth();
		int videoHeight = mp.getVideoHeight();

		float scaledDP = UiUtils.getMinScreenDp(activity, videoWidth, videoHeight);
		ViewGroup.LayoutParams videoViewParam = video.getLayoutParams();
		videoViewParam.height = (int) (videoHeight * scaledDP);
		videoViewParam.width = (int) (videoWidth * scaledDP);
		video.setLayoutParams(videoViewParam);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
