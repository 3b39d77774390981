/*
 * Builds LocalRepository instances for Dagger from four DAO providers. The create method stores
 * the providers. Each get() call then asks every provider for a DAO and passes the four through
 * newInstance to the constructor. So each get() yields a new repository, and whether the DAOs are
 * shared is up to the providers.
 */
package app.android.qluework.polisi110.data.local.db;

import app.android.qluework.polisi110.data.local.db.dao.LabelDao;
import app.android.qluework.polisi110.data.local.db.dao.NotificationReportDao;
import app.android.qluework.polisi110.data.local.db.dao.PostCounterDao;
import app.android.qluework.polisi110.data.local.db.dao.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only the providers, not the DAOs, so no DAO is requested until get() runs.
 */
public final class LocalRepository_Factory implements Factory<LocalRepository> {
    private final Provider<NotificationReportDao> notificationReportDaoProvider;
    private final Provider<UserDao> userDaoProvider;
    private final Provider<LabelDao> labelDaoProvider;
    private final Provider<PostCounterDao> postCounterDaoProvider;

    public LocalRepository_Factory(Provider<NotificationReportDao> notificationReportDaoProvider,
                                   Provider<UserDao> userDaoProvider,
                                   Provider<LabelDao> labelDaoProvider,
                                   Provider<PostCounterDao> postCounterDaoProvider) {
        this.notificationReportDaoProvider = notificationReportDaoProvider;
        this.userDaoProvider = userDaoProvider;
        this.labelDaoProvider = labelDaoProvider;
        this.postCounterDaoProvider = postCounterDaoProvider;
    }

    @Override
    public LocalRepository get() {
        // The DAOs are fetched in the constructor's parameter order: notification, user, label,
        // then post counter.
        return newInstance(notificationReportDaoProvider.get(), userDaoProvider.get(), labelDaoProvider.get(), postCounterDaoProvider.get());
    }

    public static LocalRepository_Factory create(Provider<NotificationReportDao> notificationReportDaoProvider,
                                                 Provider<UserDao> userDaoProvider,
                                                 Provider<LabelDao> labelDaoProvider,
                                                 Provider<PostCounterDao> postCounterDaoProvider) {
        return new LocalRepository_Factory(notificationReportDaoProvider, userDaoProvider, labelDaoProvider, postCounterDaoProvider);
    }

    /**
     * Lets a caller that already holds the four DAOs build a repository without any Provider.
     */
    public static LocalRepository newInstance(NotificationReportDao notificationReportDao, UserDao userDao,
                                              LabelDao labelDao, PostCounterDao postCounterDao) {
        return new LocalRepository(notificationReportDao, userDao, labelDao, postCounterDao);
    }
}
