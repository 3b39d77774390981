/*
 * Plain in-memory holder pairing a Qiscus chat room with an int type and a search flag; it is
 * neither Parcelable nor annotated for Gson.
 */
package app.android.qluework.polisi110.data.remote.model.chat;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;

public class Chat {

    private QiscusChatRoom qiscusChatRoom;

    private int type;

    /**
     * Defaults to true, so a Chat built without calling setSearchByUsername reports searching by
     * username.
     */
    private boolean isSearchByUsername = true;


    public QiscusChatRoom getQiscusChatRoom() {
        return qiscusChatRoom;
    }

    public int getType() {
        return type;
    }

    public boolean isSearchByUsername() {
        return isSearchByUsername;
    }

    public void setQiscusChatRoom(QiscusChatRoom qiscusChatRoom) {
        this.qiscusChatRoom = qiscusChatRoom;
    }

    public void setSearchByUsername(boolean searchByUsername) {
        isSearchByUsername = searchByUsername;
    }

    public void setType(int type) {
        this.type = type;
    }
}
