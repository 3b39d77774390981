package app.android.qluework.polisi110.data.local.db;

import androidx.lifecycle.LiveData;

import app.android.qluework.polisi110.data.local.db.dao.LabelDao;
import app.android.qluework.polisi110.data.local.db.dao.NotificationReportDao;
import app.android.qluework.polisi110.data.local.db.dao.PostCounterDao;
import app.android.qluework.polisi110.data.local.db.dao.UserDao;
import app.android.qluework.polisi110.data.local.db.model.PostCounter;
import app.android.qluework.polisi110.data.local.db.model.label.Label;
import app.android.qluework.polisi110.data.local.db.model.notification.RejectCallNotifCounter;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

/**
 * The app's access to the local database. The Completable and Single results do nothing until
 * subscribed; the other methods run on the calling thread.
 */
public class LocalRepository {

  private final NotificationReportDao notificationReportDao;
  private final UserDao userDao;
  private final LabelDao labelDao;
  private final PostCounterDao postCounterDao;

  @Inject
  public LocalRepository(NotificationReportDao notificationReportDao, UserDao userDao, LabelDao labelDao,
      PostCounterDao postCounterDao) {
    this.notificationReportDao = notificationReportDao;
    this.userDao = userDao;
    this.labelDao = labelDao;
    this.postCounterDao = postCounterDao;
  }

  public Single<List<Long>> insertListLabel(List<Label> labels) {
    return labelDao.insertListLabel(labels);
  }

  public Completable deleteAllLabels() {
    return labelDao.deleteAllLabels();
  }

  /**
   * Most picked first.
   */
  public LiveData<List<Label>> getAllLabelByCounter() {
    return labelDao.getAllLabelByCounter();
  }

  public LiveData<List<Label>> getAllLabelByName() {
    return labelDao.getAllLabelByName();
  }

  public Completable addPickCounterLabel(String labelId) {
    return labelDao.addPickCounter(labelId);
  }

  /**
   * Null when the user has no counter yet.
   */
  public PostCounter getPostCounterData(String userId) {
    return postCounterDao.getPostCounter(userId);
  }

  public void insertPostCounterData(PostCounter postCounter) {
    postCounterDao.insertPostCounter(postCounter);
  }

  public void deletePostCounterData(String userId) {
    postCounterDao.deletePostCounter(userId);
  }

  public void deleteNotification(String id) {
    notificationReportDao.deleteNotification(id);
  }

  public int getRejectCallNotifCounter(int roomId) {
    return notificationReportDao.getRejectCallNotifCounter(roomId);
  }

  public void insertRejectCallNotifCounter(RejectCallNotifCounter rejectCallNotifCounter) {
    notificationReportDao.insertRejectCallNotifCounter(rejectCallNotifCounter);
  }

  /**
   * Clears what belongs to the signed-in session: users, notifications and labels. The post
   * counters stay, so signing out does not lift a user's post limit.
   */
  public Completable deleteLocalDb() {
    return Completable.fromAction(() -> {
      userDao.deleteAll();
      notificationReportDao.deleteAll();
    }).andThen(labelDao.deleteAllLabels());
  }
}
