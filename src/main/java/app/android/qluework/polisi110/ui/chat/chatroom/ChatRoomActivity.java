/*
 * Shows a single chat room. The room is passed as a parcelable extra under "chat_room_data", given
 * to a ChatRoomViewModel that feeds the header, and handed to a ChatRoomFragment added only on
 * first creation. Opening the room clears its missed-call counter and notification. Group info
 * results can update the room or close the screen. dataChanged decides in finish() whether the
 * caller receives RESULT_OK. Injection happens during super.onCreate, through
 * AndroidInjectionHelper, because the activity supplies a fragment injector.
 */
package app.android.qluework.polisi110.ui.chat.chatroom;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ChatRoomBinding;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.local.db.LocalRepository;
import app.android.qluework.polisi110.data.local.db.model.notification.RejectCallNotifCounter;
import app.android.qluework.polisi110.ui.chat.chatroom.comments.ChatRoomFragment;
import app.android.qluework.polisi110.ui.chat.groupinfo.GroupInfoActivity;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Hosts ChatRoomFragment for one room under a header with the room's name, avatar and subtitle.
 * The caller gets RESULT_OK when a comment was sent, received or deleted here, or the user left
 * the group.
 */
public class ChatRoomActivity extends AppCompatActivity implements HasSupportFragmentInjector,
        ChatRoomFragment.TypingListener {

    /**
     * Used in onCreate to build ChatRoomViewModel; it is injected before the view model is created
     * because injection runs inside super.onCreate.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Used only in clearMissedCalls, to reset the stored counter for the room.
     */
    @Inject
    LocalRepository repository;

    private ChatRoomBinding binding;
    private ChatRoomViewModel viewModel;
    /**
     * Stays false unless setDataChanged(true) is called; finish() reads it to decide on RESULT_OK.
     */
    private boolean dataChanged = false;

    /**
     * The "chat_room_data" key is the same one onCreate reads and the one onActivityResult looks
     * for in group info results.
     */
    public static Intent createIntent(Context context, QiscusChatRoom chatRoom) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("chat_room_data", chatRoom);
        return intent;
    }

    /**
     * Opening the room counts its missed calls as seen: the counter FcmReceiverService keeps for
     * the room starts again and the room's notification (id room id plus one) goes.
     */
    private void clearMissedCalls(QiscusChatRoom chatRoom) {
        RejectCallNotifCounter counter = new RejectCallNotifCounter();
        // The counter is keyed by the room id turned into a string, so inserting it replaces that
        // room's count with zero.
        counter.setId(String.valueOf(chatRoom.getId()));
        counter.setCounter(0);
        // The insert runs on the io scheduler so the main thread is not blocked; the result is not
        // awaited, and an error is only printed.
        Completable.fromAction(() -> repository.insertRejectCallNotifCounter(counter))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Throwable::printStackTrace);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel((int) chatRoom.getId() + 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: the injected fields used below are set during this call.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_room);
        // The factory is passed explicitly because ChatRoomViewModel depends on the graph, unlike
        // ChatActivity's view model.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChatRoomViewModel.class);
        binding.setViewModel(viewModel);

        QiscusChatRoom chatRoom = getIntent().getParcelableExtra("chat_room_data");
        // The view model receives the room before the fragment exists, so the header has data from
        // the start.
        viewModel.setRoom(chatRoom);
        binding.back.setOnClickListener(view -> onBackPressed());
        // The observer is tied to this activity's lifecycle, so info events reach it only while
        // the activity is active.
        viewModel.getOpenInfoEvent().observe(this, room -> GroupInfoActivity.start(this, room));
        // Runs on every creation, including recreation after a rotation, so the counter is reset
        // again each time.
        clearMissedCalls(chatRoom);

        // After recreation the fragment manager restores the earlier ChatRoomFragment, so adding a
        // new one only on first creation avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, ChatRoomFragment.newInstance(chatRoom))
                    .commit();
        }
    }

    /**
     * Group info answers RESULT_OK with the updated room, or with "LeaveRoom" once the user left.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code AppConstants.optionOne with RESULT_OK and a non-null
        // intent are handled; everything else is ignored.
        if (requestCode == AppConstants.optionOne && resultCode == RESULT_OK && data != null) {
            // Leaving the group marks the data as changed before finish(), so the caller receives
            // RESULT_OK and the room screen closes.
            if (data.getBooleanExtra("LeaveRoom", false)) {
                setDataChanged(true);
                finish();
            } else if (data.hasExtra("chat_room_data")) {
                // Otherwise the returned room replaces the current one; a result with neither
                // extra changes nothing.
                updateRoom(data.getParcelableExtra("chat_room_data"));
            }
        }
    }

    /**
     * Passes the room to the view model, as onCreate does, without touching the fragment.
     */
    public void updateRoom(QiscusChatRoom chatRoom) {
        viewModel.setRoom(chatRoom);
    }

    /**
     * Public so that other code can mark a change; once the flag is set, finish() reports
     * RESULT_OK.
     */
    public void setDataChanged(boolean dataChanged) {
        this.dataChanged = dataChanged;
    }

    @Override
    public void finish() {
        // When nothing changed, no result is set, and the caller gets Activity's default
        // RESULT_CANCELED.
        if (dataChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void onTyping(String userEmail, boolean typing) {
        // ChatRoomFragment reports typing through TypingListener, and the activity passes it
        // straight to the view model.
        viewModel.onTyping(userEmail, typing);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // ChatRoomFragment and any other child fragments are injected from this injector.
        return fragmentInjector;
    }
}
