/*
 * Holds one notification as Gson reads it from JSON, with snake_case keys bound to fields through
 * @SerializedName and three nested objects for the type, the post and the sender. Accessors only
 * pass values through and check nothing. Every field is a boxed or object type, so a key absent
 * from the JSON leaves its field null, except noNeedLoadMore, which starts as false.
 */
package app.android.qluework.polisi110.data.local.db.model.notification;

import app.android.qluework.polisi110.data.remote.model.user.SenderEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {

    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("created_at_unix")
    private Long createdAtUnix;
    @Expose
    private String id;
    /**
     * Has no annotation, so Gson matches it by its own name. The initializer runs through the
     * implicit no-arg constructor, so the value stays false when the JSON lacks that key.
     */
    private Boolean noNeedLoadMore = false;
    @SerializedName("notification_type_entity")
    private NotificationTypeEntity notificationTypeEntity;
    @SerializedName("post_entity")
    private PostEntity postEntity;
    @Expose
    private Boolean seen;
    @SerializedName("sender_entity")
    private SenderEntity senderEntity;

    public String getCreatedAt() {
        return createdAt;
    }

    public Long getCreatedAtUnix() {
        return createdAtUnix;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the boxed value, so unboxing into a boolean throws NullPointerException only after
     * setNoNeedLoadMore(null) or an explicit JSON null.
     */
    public Boolean getNoNeedLoadMore() {
        return noNeedLoadMore;
    }

    public NotificationTypeEntity getNotificationTypeEntity() {
        return notificationTypeEntity;
    }

    public PostEntity getPostEntity() {
        return postEntity;
    }

    /**
     * Is null when the JSON has no seen key, and unboxing that into a boolean throws
     * NullPointerException.
     */
    public Boolean getSeen() {
        return seen;
    }

    public SenderEntity getSenderEntity() {
        return senderEntity;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedAtUnix(Long createdAtUnix) {
        this.createdAtUnix = createdAtUnix;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNoNeedLoadMore(Boolean noNeedLoadMore) {
        this.noNeedLoadMore = noNeedLoadMore;
    }

    public void setNotificationTypeEntity(NotificationTypeEntity notificationTypeEntity) {
        this.notificationTypeEntity = notificationTypeEntity;
    }

    public void setPostEntity(PostEntity postEntity) {
        this.postEntity = postEntity;
    }

    public void setSeen(Boolean seen) {
        this.seen = seen;
    }

    public void setSenderEntity(SenderEntity senderEntity) {
        this.senderEntity = senderEntity;
    }
}
