// Stand-in for room-rxjava2's RxRoom (no served version matches Room 2.2.5).
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {
    // Emits the callable's result, or its error (EmptyResultSetException when a query finds no row).
    public static <T> Single<T> createSingle(Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
