/*
 * Lets the user page through photos chosen for a chat room and type a caption for each before they
 * are handed back to the caller. generateIntent packs the room and the photos; onCreate builds one
 * pager page per photo plus a thumbnail strip, and restores captions and position after
 * recreation. The captions map and the current position are shared state: showPage saves the
 * field's text for the old page before it loads the new page's caption, and send and
 * onSaveInstanceState save once more so the last edit is kept.
 */
package app.android.qluework.polisi110.utils.qiscus.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.ui.photo.PageAdapter;
import app.android.qluework.polisi110.ui.photo.PhotoAdapter;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusPhoto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the photos about to be sent to a room, one page each, with a caption for each. Send
 * answers RESULT_OK with the photos under "qiscus_photos" and the captions under "captions",
 * keyed by each photo's absolute path.
 */
public class QiscusSendPhotoConfirmationActivity extends AppCompatActivity {

    /**
     * Read from the launching intent; its index order is the order of both the pager pages and the
     * thumbnails.
     */
    private List<QiscusPhoto> photos;
    /**
     * Keyed by absolute path, so photos with the same path share one caption; a photo never
     * visited has no entry, and its field is then set to null, which shows as empty text.
     */
    private final HashMap<String, String> captions = new HashMap<>();
    private EditText captionInput;
    private PhotoAdapter photoAdapter;
    /**
     * Index of the photo whose caption is in captionInput; showPage relies on it still naming the
     * old page when a new page is selected.
     */
    private int position = 0;

    public static Intent generateIntent(Context context, QiscusChatRoom chatRoom, List<QiscusPhoto> photos) {
        Intent intent = new Intent(context, QiscusSendPhotoConfirmationActivity.class);
        intent.putExtra("chat_room_data", chatRoom);
        intent.putParcelableArrayListExtra("qiscus_photos", new ArrayList<>(photos));
        return intent;
    }

    /**
     * Overwrites the current photo's entry with the field's text, so clearing the field stores an
     * empty string rather than removing the entry.
     */
    private void saveCaption() {
        captions.put(photos.get(position).getPhotoFile().getAbsolutePath(), captionInput.getText().toString());
    }

    /**
     * Order matters: typing "a" on page 0 and swiping to page 1 stores "a" under photo 0's path,
     * then loads photo 1's caption; moving position first would file "a" under photo 1.
     */
    private void showPage(int newPosition) {
        saveCaption();
        position = newPosition;
        captionInput.setText(captions.get(photos.get(position).getPhotoFile().getAbsolutePath()));
        photoAdapter.selectPosition(position);
    }

    private void send() {
        saveCaption();
        Intent data = new Intent();
        data.putParcelableArrayListExtra("qiscus_photos", new ArrayList<>(photos));
        // HashMap is Serializable, so the map travels as a serializable extra.
        data.putExtra("captions", captions);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiscus_send_photo_confirmation);
        photos = getIntent().getParcelableArrayListExtra("qiscus_photos");
        if (savedInstanceState != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> savedCaptions = (HashMap<String, String>) savedInstanceState.getSerializable("captions");
            if (savedCaptions != null) {
                captions.putAll(savedCaptions);
            }
            position = savedInstanceState.getInt("position", 0);
        }
        QiscusChatRoom chatRoom = getIntent().getParcelableExtra("chat_room_data");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Needs the room under "chat_room_data"; the action bar exists because it was set on the
        // line before.
        getSupportActionBar().setTitle(chatRoom.getName());
        toolbar.setNavigationOnClickListener(view -> finish());

        captionInput = findViewById(R.id.description);
        findViewById(R.id.btn_send).setOnClickListener(view -> send());

        List<PageFragment> fragments = new ArrayList<>();
        for (QiscusPhoto photo : photos) {
            fragments.add(PageFragment.newInstance(photo));
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        if (savedInstanceState != null) {
            // Done before the page listener is added, so the restored page does not pass through
            // showPage, which would first save the field's text over that page's restored caption.
            viewPager.setCurrentItem(position, false);
            captionInput.setText(captions.get(photos.get(position).getPhotoFile().getAbsolutePath()));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int newPosition) {
                showPage(newPosition);
            }
        });

        // The strip of thumbnails is there only to move between several photos.
        photoAdapter = new PhotoAdapter(this);
        // Moving the pager fires onPageSelected, so thumbnail taps save and load captions just as
        // swipes do.
        photoAdapter.setOnPhotoClickListener(viewPager::setCurrentItem);
        photoAdapter.setPhotos(photos);
        photoAdapter.selectPosition(position);
        RecyclerView photoList = findViewById(R.id.photos);
        photoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoList.setAdapter(photoAdapter);
        photoList.setVisibility(photos.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the caption of the page being shown, which no page change has saved yet.
        saveCaption();
        outState.putSerializable("captions", captions);
        outState.putInt("position", position);
    }
}
