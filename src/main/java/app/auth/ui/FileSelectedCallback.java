/*
 * Consumer that passes a ready file straight to the picker's host; the cast expects a File and
 * throws ClassCastException for any other object.
 */
package app.auth.ui;

import kotlin.jvm.internal.Intrinsics;


import java.io.File;

public final class FileSelectedCallback implements io.reactivex.functions.Consumer<Object> {
  public final ImagePicker picker;

  @Override
  public void accept(Object o) {
    File file = (File) o;
    ImagePicker.Host host = picker.host;
    Intrinsics.checkNotNullExpressionValue(file, "file");
    host.onFileReady(file);
  }

  public FileSelectedCallback(ImagePicker picker) {
    this.picker = picker;
  }
}
