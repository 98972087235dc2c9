/*
 * RxJava error consumer that hides the owner's host progress indicator on any error and ignores
 * the error value itself.
 */
package app.auth.ui;

public final class ErrorConsumer implements io.reactivex.functions.Consumer<Object> {
  public final ImagePicker owner;

  public ErrorConsumer(ImagePicker owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Object error) {
    this.owner.host.hideProgress();
  }
}
