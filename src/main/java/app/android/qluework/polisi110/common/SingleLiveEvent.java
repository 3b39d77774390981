package app.android.qluework.polisi110.common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for one-off events: each value set is delivered once, so an observer that
 * subscribes again (after a rotation, for example) does not see it a second time. call() sends
 * an event with no value.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

  private final AtomicBoolean pending = new AtomicBoolean(false);

  @Override
  public void observe(LifecycleOwner owner, Observer<? super T> observer) {
    super.observe(owner, t -> {
      if (pending.compareAndSet(true, false)) {
        observer.onChanged(t);
      }
    });
  }

  @Override
  public void setValue(T t) {
    pending.set(true);
    super.setValue(t);
  }

  public void call() {
    setValue(null);
  }
}
