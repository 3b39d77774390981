/*
 * Singleton RxJava Function that casts its input to List and returns that same object unchanged;
 * any input that is not a List throws ClassCastException.
 */
package app.android.qluework.polisi110.ui.chat.addgroup;

import io.reactivex.functions.Function;

import java.util.List;

public final class MemberListMapper implements Function {
  public static final MemberListMapper INSTANCE = new MemberListMapper();

  private MemberListMapper() {}

  @Override public final Object apply(Object o) throws Exception {
    List itemList = (List) o;
    return itemList;
  }
}
