/*
 * Consumer given to doOnError on saveProfile's update chain; its accept body is empty, so the
 * error simply passes on to the subscriber.
 */
package app.android.qluework.polisi110.ui.setting.account;

import io.reactivex.functions.Consumer;

class UpdateProfileErrorHandler implements Consumer<Throwable> {

  final AccountViewModel viewModel;

  UpdateProfileErrorHandler(AccountViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
  }
}
