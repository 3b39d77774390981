/*
 * Converts a UserLevelEntity to a JSON string and back with Gson. Null passes straight through in
 * both directions, so an absent level stays absent.
 */
package app.android.qluework.polisi110.data.remote.model.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UserLevelEntityConverter {

    public String fromUserLevelEntity(UserLevelEntity userLevelEntity) {
        if (userLevelEntity == null) {
            return null;
        }
        Gson gson = new Gson();
        // The TypeToken fixes the target type as UserLevelEntity. toJson then writes the fields
        // under their JSON names, for example codeName as "code_name".
        Type type = new TypeToken<UserLevelEntity>() {
        }.getType();
        String json = gson.toJson(userLevelEntity, type);
        return json;
    }

    public UserLevelEntity toUserLevelEntity(String userLevelEntityString) {
        if (userLevelEntityString == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<UserLevelEntity>() {
        }.getType();
        UserLevelEntity userLevelEntity = gson.fromJson(userLevelEntityString, type);
        return userLevelEntity;
    }
}
