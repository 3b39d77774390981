package app.android.qluework.polisi110.common;

import androidx.databinding.ObservableArrayList;

import app.android.qluework.polisi110.R;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.List;

public class AppUtils {

  /**
   * Null JSON gives null.
   */
  public static <T> T fromJson(Class<T> type, String json) {
    return new Gson().fromJson(json, type);
  }

  /**
   * True when both lists hold the same values, in any order.
   */
  public static Boolean sameElements(List<String> options, ObservableArrayList<String> selected) {
    return new HashSet<>(options).equals(new HashSet<>(selected));
  }

  /**
   * The title of a user level code name (lower case). A level other than reporter, admin or
   * manager is an officer.
   */
  public static Integer roleToTitle(String role) {
    switch (role) {
      case "reporter":
        return R.string.reporter;
      case "admin":
      case "administrator":
        return R.string.administrator;
      case "manager":
        return R.string.manager;
      default:
        return R.string.officer;
    }
  }
}
