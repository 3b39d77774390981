/*
 * Runs LocalRepository against an in-memory Room database that each test builds afresh. Room's
 * executors are replaced so queries and LiveData updates run inline on the test thread. One test
 * inserts three labels, bumps pick counters and reads the labels ordered by counter and by name.
 * The other stores a per-user post counter twice and checks that the second write replaces the
 * first, that another user stays absent and that deletion clears it.
 */
package app.android.qluework.polisi110.data.local.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.room.Room;

import app.android.qluework.polisi110.data.local.db.model.PostCounter;
import app.android.qluework.polisi110.data.local.db.model.label.Label;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * LocalRepository over a real Room database (in memory).
 */
@RunWith(RobolectricTestRunner.class)
public class LocalRepositoryTest {

    private LocalDatabase database;
    private LocalRepository repository;

    @Before
    public void setUp() {
        // Room's background work and LiveData updates run at once, on this thread
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        // isMainThread returns true above, and Room refuses queries on the main thread unless
        // allowMainThreadQueries is set.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LocalDatabase.class)
                .allowMainThreadQueries().build();
        // All four DAOs come from the same database, so every repository call works on one store.
        repository = new LocalRepository(database.getNotificationReportDao(), database.getUserDao(),
                database.getLabelDao(), database.getPostDao());
    }

    @After
    public void tearDown() {
        database.close();
        // A null delegate sends ArchTaskExecutor back to its default executors for later tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /**
     * Only the id and name are set; the pick counter keeps its default until addPickCounterLabel
     * is called.
     */
    private static Label label(String id, String name) {
        Label label = new Label();
        label.setId(id);
        label.setName(name);
        return label;
    }

    /**
     * Room's LiveData only runs its query while it has an active observer. The empty observer
     * activates it, and with the inline executors the value is already set when getValue is read.
     */
    private static <T> T valueOf(LiveData<T> liveData) {
        liveData.observeForever(value -> { });
        return liveData.getValue();
    }

    @Test
    public void theMostPickedLabelComesFirst() {
        // The insert is chained after the delete, so it runs only once the table has been cleared.
        repository.deleteAllLabels()
                .andThen(repository.insertListLabel(Arrays.asList(label("1", "Pencurian"), label("2", "Kecelakaan"), label("3", "Penipuan"))))
                .blockingGet();
        // Label 3 is picked twice and label 1 once, so the counter order starts with 3 (count 2),
        // then 1 (count 1), with label 2 at 0 last.
        repository.addPickCounterLabel("3").blockingAwait();
        repository.addPickCounterLabel("3").blockingAwait();
        repository.addPickCounterLabel("1").blockingAwait();

        List<Label> byCounter = valueOf(repository.getAllLabelByCounter());
        List<Label> byName = valueOf(repository.getAllLabelByName());

        assertEquals("3", byCounter.get(0).getId());
        assertEquals(2, byCounter.get(0).getCounter());
        assertEquals("1", byCounter.get(1).getId());
        // By name, "Kecelakaan" sorts before both names that start with "P".
        assertEquals("Kecelakaan", byName.get(0).getName());
    }

    @Test
    public void thePostCounterIsKeptPerUserUntilDeleted() {
        // A user with no row yields null, not an empty counter.
        assertNull(repository.getPostCounterData("101"));

        PostCounter counter = new PostCounter();
        counter.setUserId("101");
        counter.setCounter(1);
        counter.setPostStartTime(1000L);
        repository.insertPostCounterData(counter);
        counter.setCounter(2);
        // The second insert for the same userId overwrites the row rather than adding one, so the
        // read gives counter 2 and the start time of 1000.
        repository.insertPostCounterData(counter);

        assertEquals(2, repository.getPostCounterData("101").getCounter());
        assertEquals(1000L, repository.getPostCounterData("101").getPostStartTime());
        assertNull(repository.getPostCounterData("102"));

        // Deletes by user id only; the row is gone afterwards.
        repository.deletePostCounterData("101");
        assertNull(repository.getPostCounterData("101"));
    }
}
