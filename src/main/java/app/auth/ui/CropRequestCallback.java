package app.auth.ui;

import android.net.Uri;

import h2.n.c.k;

import java.io.File;

/**
 * On a rotated file, hides progress and starts a crop of it.
 */
public final class CropRequestCallback implements f2.a.s.b {
    public final ImagePicker picker;

    @Override
    public void d(Object o) {
      File file = (File) o;
      picker.host.hideProgress();
      // Every call resets cropUri to the same fixed file in the external cache directory.
      picker.cropUri =
          Uri.fromFile(new File(picker.getContext().getExternalCacheDir(), "temp_crop_image.jpg"));
      ImagePicker.Host host = picker.host;
      Uri fromFile = Uri.fromFile(file);
      k.d(fromFile, "fromFile(file)");
      host.startCrop(fromFile, picker.cropUri);
    }

    public CropRequestCallback(ImagePicker picker) {
      this.picker = picker;
    }
  }
