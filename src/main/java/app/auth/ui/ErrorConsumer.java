package app.auth.ui;

public final class ErrorConsumer implements f2.a.s.b {
  public final ImagePicker owner;

  public ErrorConsumer(ImagePicker owner) {
    this.owner = owner;
  }

  /**
   * Any error just hides the host's progress; the error value is ignored.
   */
  @Override
  public void d(Object error) {
    this.owner.host.hideProgress();
  }
}
