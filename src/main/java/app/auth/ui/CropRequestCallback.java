/*
 * Consumer that receives the rotated image file, ends the host's progress display and asks the
 * host to crop that file into a cache output.
 */
package app.auth.ui;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;


import java.io.File;

public final class CropRequestCallback implements io.reactivex.functions.Consumer<Object> {
    public final ImagePicker picker;

    @Override
    public void accept(Object o) {
      File file = (File) o;
      picker.host.hideProgress();
      // Every crop uses the same cache file name, so each request overwrites the previous output
      // and replaces cropUri.
      picker.cropUri =
          Uri.fromFile(new File(picker.getContext().getExternalCacheDir(), "temp_crop_image.jpg"));
      ImagePicker.Host host = picker.host;
      Uri fromFile = Uri.fromFile(file);
      Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(file)");
      host.startCrop(fromFile, picker.cropUri);
    }

    public CropRequestCallback(ImagePicker picker) {
      this.picker = picker;
    }
  }
