/*
 * Loads chat rooms page by page from ChatRoomRepository, keeps every loaded room in one list, and
 * filters that list locally for search. Results go out through LiveData that ChatListFragment
 * reads: chats for the first page, pagedChats for later pages, and searchQueryEvents followed by
 * searchResults for a search. The data-binding fields loading, empty and emptyMessage drive the
 * progress and empty views. Call setGroupOnly before refresh, since every request reads groupOnly.
 */
package app.android.qluework.polisi110.ui.chat.tab;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.chat.Chat;
import app.android.qluework.polisi110.data.remote.repositories.chat.ChatRoomRepository;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;

import java.util.ArrayList;
import java.util.List;

public class ChatListViewModel extends AndroidViewModel {
    private final ChatRoomRepository chatRoomRepository;

    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final MutableLiveData<List<Chat>> chats = new MutableLiveData<>();
    private final MutableLiveData<List<Chat>> pagedChats = new MutableLiveData<>();
    private final MutableLiveData<List<Chat>> searchResults = new MutableLiveData<>();
    private final MutableLiveData<String> searchQueryEvents = new MutableLiveData<>();

    private final SingleLiveEvent<Integer> totalCount = new SingleLiveEvent<>();

    /**
     * Starts true so progress shows before the first response. handlePage and handleError both
     * clear it.
     */
    public final ObservableBoolean loading = new ObservableBoolean(true);
    public final ObservableBoolean empty = new ObservableBoolean(false);
    /**
     * Holds a key, "no_data" or "no_inet", not display text. In this class, showEmptyState is its
     * only writer.
     */
    public final ObservableField<String> emptyMessage = new ObservableField<>("");

    /**
     * Every room loaded since the last refresh, in page order. Search filters it, and handlePage
     * uses its emptiness to tell a first page from a later one.
     */
    private List<Chat> allChats = new ArrayList<>();
    private boolean groupOnly = true;

    private String searchQuery = "";
    private int searchMatchCount = 0;
    private int messageMatchCount = 0;

    private int page = 1;

    public ChatListViewModel(Application application, ChatRoomRepository chatRoomRepository) {
        super(application);
        this.chatRoomRepository = chatRoomRepository;
    }

    private List<Chat> toChatItems(List<QiscusChatRoom> rawChats) {
        final List<Chat> chatItems = new ArrayList<>();
        for (QiscusChatRoom chatRoom : rawChats) {
            Chat chat = new Chat();
            chat.setQiscusChatRoom(chatRoom);
            chatItems.add(chat);
        }

        return chatItems;
    }

    private void showFirstPage(List<QiscusChatRoom> rawChats) {
        empty.set(false);
        List<Chat> chatItems = toChatItems(rawChats);
        chats.setValue(chatItems);

        allChats = new ArrayList<>();
        allChats.addAll(chatItems);
    }

    private void loadPage() {
        // Clearing here makes the coming response count as a first page in handlePage, even if
        // rooms were already loaded.
        allChats = new ArrayList<>();
        chatRoomRepository.getChatRooms(groupOnly, page, this::handlePage, this::handleError);
    }

    public void setGroupOnly(boolean groupOnly) {
        this.groupOnly = groupOnly;
    }

    public SingleLiveEvent<Integer> getTotalCount() {
        return totalCount;
    }

    public MutableLiveData<List<Chat>> getChats() {
        return chats;
    }

    public MutableLiveData<List<Chat>> getSearchResults() {
        return searchResults;
    }

    public MutableLiveData<List<Chat>> getPagedChats() {
        return pagedChats;
    }

    public void refresh() {
        loading.set(true);
        page = 1;
        loadPage();
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public MutableLiveData<String> getSearchQueryEvents() {
        return searchQueryEvents;
    }

    public int getMessageMatchCount() {
        return messageMatchCount;
    }

    public int getSearchMatchCount() {
        return searchMatchCount;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public void loadNextPage() {
        // allChats is not cleared here, so handlePage treats a non-empty response as a further
        // page.
        page++;
        chatRoomRepository.getChatRooms(groupOnly, page, this::handlePage, this::handleError);
    }

    private void appendPage(List<QiscusChatRoom> rawChats) {
        final List<Chat> chatItems = toChatItems(rawChats);

        // check apakah page yang dimuat dan data chat  diawal sama ?
        if (!allChats.isEmpty()) {
            // Publishes the new page only if its first room differs from the first loaded room. If
            // page 2 starts with page 1's uniqueId, nothing is published, but the rooms are still
            // added to allChats.
            if (!allChats.get(0).getQiscusChatRoom().getUniqueId().equals(chatItems.get(0).getQiscusChatRoom().getUniqueId())) {
                pagedChats.setValue(chatItems);
            }
        }

        allChats.addAll(chatItems);
    }

    private void handlePage(List<QiscusChatRoom> rawChats) {
        loading.set(false);

        // A trace after refresh with 20 rooms: allChats is empty, so showFirstPage runs.
        // loadNextPage then gets 20 more on page 2, which takes the third branch and appends. An
        // empty page after data sets page to Integer.MAX_VALUE, which the third branch excludes.
        // An empty first response shows "no_data".
        if (!rawChats.isEmpty() && allChats.isEmpty()) {
            showFirstPage(rawChats);
        } else if (rawChats.isEmpty() && !allChats.isEmpty()) {
            page = Integer.MAX_VALUE;
        } else if (page > 1 && page != Integer.MAX_VALUE) {
            appendPage(rawChats);
        } else if (rawChats.isEmpty() && allChats.isEmpty()) {
            showEmptyState("no_data");
        }
    }

    public void search(String word) {
        searchMatchCount = 0;
        messageMatchCount = 0;

        // An empty word restores the full loaded list, and the zeroed counts go out with the empty
        // keyword.
        if (word.isEmpty()) {
            searchQuery = word;
            searchQueryEvents.setValue(searchQuery);
            searchResults.setValue(allChats);
        } else {
            List<Chat> results = new ArrayList<>();

            // Results are laid out as a type-1 header, the name matches, a type-2 header, then the
            // message matches. For example, rooms Alpha (last "hi") and Beta (last "alpha") with
            // word "alp" give [header, Alpha, header, Beta] with counts 1 and 1. A room that
            // matches both ways appears twice.
            Chat sectionUsername = new Chat();
            sectionUsername.setType(1);
            results.add(sectionUsername);

            for (Chat chat : allChats) {
                if (chat.getQiscusChatRoom().getName().toLowerCase().contains(word.toLowerCase())) {
                    // Name matches reuse and mark the Chat objects held in allChats. Message
                    // matches below get new Chat objects that share the same room.
                    chat.setQiscusChatRoom(chat.getQiscusChatRoom());
                    chat.setType(0);
                    chat.setSearchByUsername(true);
                    results.add(chat);

                    searchMatchCount++;
                }
            }

            Chat sectionMessage = new Chat();
            sectionMessage.setType(2);
            results.add(sectionMessage);

            for (Chat chat : allChats) {
                // Matching ignores case and checks the last comment's text. Rooms whose last
                // comment has raw type "file_attachment" are left out.
                if (chat.getQiscusChatRoom().getLastComment().getMessage().toLowerCase().contains(word.toLowerCase())
                        & !chat.getQiscusChatRoom().getLastComment().getRawType().equals("file_attachment")) {
                    Chat messageMatch = new Chat();
                    messageMatch.setQiscusChatRoom(chat.getQiscusChatRoom());
                    messageMatch.setType(0);
                    messageMatch.setSearchByUsername(false);
                    results.add(messageMatch);

                    messageMatchCount++;
                }
            }

            // searchQueryEvents is set before searchResults so that observers read the new counts
            // before the list changes.
            searchQuery = word;
            searchQueryEvents.setValue(searchQuery);
            searchResults.setValue(results);
        }
    }

    protected void showEmptyState(final String message) {
        empty.set(true);
        emptyMessage.set(message);
    }

    private void handleError(final Throwable throwable) {
        loading.set(false);
        // Errors are shown only while nothing is loaded, so a failed next page keeps the current
        // list.
        if (allChats.isEmpty()) {
            ApiResponse response = new ApiResponse<>();
            response.setError(throwable);
            showErrorState(response);
        }
    }

    protected void showErrorState(ApiResponse response) {
        // Takes the first display entry from ErrorHandler and compares it with the app's
        // no-internet and timeout strings. Both map to "no_inet"; anything else maps to "no_data".
        String error = ErrorHandler.getErrorDisplayInfo(response.getError()).get(0).toString();

        if (error.equals(getApplication().getString(R.string.no_inet)) || error.equals(getApplication().getString(R.string.timeout_inet))) {
            showEmptyState("no_inet");
        } else {
            showEmptyState("no_data");
        }
    }
}
