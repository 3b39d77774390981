/*
 * Single-method callback that receives one value of type T.
 */
package app.android.qluework.polisi110.common.rx.callback;

public interface ValueCallback<T> {

  void call(T value);

}
