package app.auth.ui;

import h2.n.c.k;

import java.io.File;

/**
 * On success, passes the finished file unchanged to the host's onFileReady.
 */
public final class FileSelectedCallback implements f2.a.s.b {
  public final ImagePicker picker;

  @Override
  public void d(Object o) {
    File file = (File) o;
    ImagePicker.Host host = picker.host;
    k.d(file, "file");
    host.onFileReady(file);
  }

  public FileSelectedCallback(ImagePicker picker) {
    this.picker = picker;
  }
}
