/*
 * Lists the media folders of one type in a two-column grid and opens ImagesActivity for the chosen
 * folder. newInstance stores the media type and title as arguments. onCreateView builds the
 * binding and the adapter, and only afterwards does onActivityCreated load folders into
 * FolderViewModel and observe them, so the observer finds the adapter in place. A folder tap comes
 * back through onFolderSelected, which forwards the folder name, type and title.
 */
package app.android.qluework.polisi110.ui.media.folder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.GalleryBaseBinding;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.di2.Injectable;
import app.android.qluework.polisi110.ui.media.gallery.images.ImagesActivity;
import app.android.qluework.polisi110.utils.view.GridSpacingItemDecoration;

public class FolderFragment extends Fragment implements Injectable,
        FolderAdapter.OnFolderSelectedListener {
    private FolderViewModel viewModel;
    private FolderAdapter adapter;
    private GalleryBaseBinding binding;
    private String title = "";

    public static Fragment newInstance(int type, String title){
        Fragment fragment = new FolderFragment();
        Bundle b = new Bundle();
        b.putInt("media-type", type);
        b.putString("title-media",title);
        fragment.setArguments(b);
        return fragment;
    }

    private void observeFolders(){
        // The fragment's view is the lifecycle owner, so the observer lives as long as this
        // fragment's view.
        viewModel.folders.observe(getViewLifecycleOwner(),folderMedia ->{
            // The binding's enabled flag is true exactly when the loaded list is empty; the layout
            // decides what that flag toggles.
            binding.setEnabled(folderMedia.isEmpty());
            adapter.addFolders(folderMedia);
        });
    }

    void setupRecyclerView(){
        adapter = new FolderAdapter(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(getActivity(),R.dimen.item_bottom_spacing));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null){
            title = getArguments().getString("title-media");
            // The model is scoped to this fragment, so it outlives configuration changes and keeps
            // its last folder list.
            viewModel = ViewModelProviders.of(this).get(FolderViewModel.class);
        }
        // The media type defaults to 1 when the argument is absent, and FolderViewModel treats 1
        // as recent files.
        viewModel.loadFolders(getArguments().getInt("media-type",1));
        observeFolders();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false);
        // The layout's count variable receives the media type number, or 0 if the argument is
        // missing.
        binding.setCount(getArguments().getInt("media-type"));
        setupRecyclerView();
        return binding.getRoot();
    }

    @Override
    public void onFolderSelected(String folderName) {
        // The request code is AppConstants.optionOne, and the launch goes through the hosting
        // activity, so that activity's onActivityResult receives the result rather than this
        // fragment.
        ImagesActivity.start(getActivity(),folderName,
                AppConstants.optionOne,getArguments().getInt("media-type",1),title);
    }
}
