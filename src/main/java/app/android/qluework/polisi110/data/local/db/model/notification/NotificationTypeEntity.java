/*
 * Describes the kind of a notification as read from JSON. The click_action and code_name keys are
 * bound through @SerializedName, while description and id match by field name. Accessors pass
 * values through unchecked.
 */
package app.android.qluework.polisi110.data.local.db.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationTypeEntity {

    @SerializedName("click_action")
    private String clickAction;
    @SerializedName("code_name")
    private String codeName;
    @Expose
    private String description;
    /**
     * Is a boxed Long, unlike the String ids of Notification and PostEntity, and stays null when
     * the key is absent.
     */
    @Expose
    private Long id;

    public String getClickAction() {
        return clickAction;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
