/*
 * Shows the files of one folder in a three-column grid, previews a chosen file full screen and
 * returns it to the caller. start passes the folder name, media type and title as extras, and
 * onResume reloads ImagesViewModel, whose LiveData feeds ImagesAdapter. A tap on a grid item calls
 * onFileSelected, which hides the grid and shows the preview. A tap on the media container returns
 * to the grid, and a tap on the frame container sends the selected file back as the result.
 */
package app.android.qluework.polisi110.ui.media.gallery.images;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ViewerBinding;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.tracking.TrackingActivity;
import app.android.qluework.polisi110.utils.glide.GlideImageLoader;
import app.android.qluework.polisi110.utils.view.GridSpacingItemDecoration;

import dagger.android.AndroidInjection;

public class ImagesActivity extends TrackingActivity implements ImagesAdapter.OnImageSelectedListener {
    private ImagesViewModel viewModel;
    private ImagesAdapter adapter;
    private ViewerBinding binding;
    private Files selectedFile;

    public static void start(Activity activity, String folderName, Integer requestCode, int type, String title){
        Intent intent = new Intent(activity,ImagesActivity.class);
        intent.putExtra("folder-name",folderName);
        intent.putExtra("media-type", type);
        intent.putExtra("title-media",title);
        // The Integer request code is unboxed in this call, so it must not be null.
        activity.startActivityForResult(intent,requestCode);
    }

    private void observeFiles(){
        // Observing with the activity as owner stops delivery once it is destroyed, and each new
        // list passes through the adapter's diff.
        viewModel.files.observe(this,files -> adapter.setFiles(files));
    }

    private void setupClickListeners(){
        binding.mediaContainer.setOnClickListener(view -> showGallery());
        binding.frameContainer.setOnClickListener(view -> returnSelectedFile());
    }

    private void setupRecyclerView(){
        adapter = new ImagesAdapter(this);
        binding.recyclerList.setLayoutManager(new GridLayoutManager(this,3));
        binding.recyclerList.addItemDecoration(new GridSpacingItemDecoration(this, R.dimen.bottom_offset));
        binding.recyclerList.setAdapter(adapter);
    }

    private void setupToolbar(){
        if (getIntent() != null){
            String title = getIntent().getStringExtra("title-media");
            if (title != null){
                binding.toolbar.setTitle(title);
            }
        }
        setSupportActionBar(binding.toolbar);
        // The toolbar's navigation button closes the screen without setting a result.
        binding.toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void showGallery(){
        binding.groupControls.setVisibility(View.GONE);
        binding.imageIcon.setVisibility(View.GONE);
        binding.photoView.setVisibility(View.GONE);
        binding.videoView.setVisibility(View.GONE);
        binding.recyclerList.setVisibility(View.VISIBLE);

        // Stops a running video so that going back to the grid does not leave it playing in a
        // hidden view.
        if (binding.videoView.isPlaying()){
            binding.videoView.stopPlayback();
        }
    }

    private void returnSelectedFile(){
        Intent intent = getIntent();
        // Reuses the launching intent as the result, so the folder-name, media-type and
        // title-media extras travel back with the file. selectedFile is null until a file has been
        // picked.
        intent.putExtra(AppConstants.firstValue, selectedFile);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_images);
        viewModel = ViewModelProviders.of(this).get(ImagesViewModel.class);

        setupToolbar();
        setupRecyclerView();
        setupClickListeners();
        observeFiles();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground resets the screen to the grid and queries the folder
        // again, with the type defaulting to 1 for recent files.
        showGallery();
        viewModel.loadFiles(getIntent().getStringExtra("folder-name"),getIntent().getIntExtra("media-type",1));
    }

    /**
     * Requires onFileSelected to have run first, because it plays the path of selectedFile. When
     * playback completes, the still preview and the icon return and the video view is hidden.
     */
    public void playVideo(View v){
        binding.videoView.setVisibility(View.VISIBLE);
        binding.imageIcon.setVisibility(View.GONE);
        binding.photoView.setVisibility(View.GONE);
        binding.videoView.setVideoPath(selectedFile.getFile());
        binding.videoView.start();
        binding.videoView.setOnCompletionListener(mp -> {
            binding.photoView.setVisibility(View.VISIBLE);
            binding.imageIcon.setVisibility(View.VISIBLE);
            binding.videoView.setVisibility(View.GONE);
        });
    }

    @Override
    public void onFileSelected(Files file) {
        selectedFile = file;
        GlideImageLoader.loadImage(this,file.getFile(),binding.photoView);
        binding.groupControls.setVisibility(View.VISIBLE);
        binding.photoView.setVisibility(View.VISIBLE);
        binding.recyclerList.setVisibility(View.GONE);

        // The icon is shown only here, for any type other than "image". showGallery hides it
        // again, so a later image selection starts with the icon hidden.
        if (!file.getType().equals("image")){
            binding.imageIcon.setVisibility(View.VISIBLE);
        }
    }
}
