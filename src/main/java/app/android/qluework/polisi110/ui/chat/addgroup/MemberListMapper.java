package app.android.qluework.polisi110.ui.chat.addgroup;

import e.a.c.n;

import java.util.List;

public final class MemberListMapper implements n {
  public static final MemberListMapper INSTANCE = new MemberListMapper();

  private MemberListMapper() {}

  @Override public final Object apply(Object o) throws Exception {
    List itemList = (List) o;
    AddGroupViewModel.loadContacts(itemList);
    return itemList;
  }
}
