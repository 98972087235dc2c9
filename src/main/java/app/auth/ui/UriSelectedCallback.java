package app.auth.ui;

import android.net.Uri;

public final class UriSelectedCallback implements f2.a.s.b {
    public final ImagePicker picker;

    @Override
    public void d(Object o) {
      Uri uri = (Uri) o;
      picker.host.hideProgress();
      // A null result only hides progress. Nothing is picked.
      if (uri != null) {
        picker.handleSelectedUri(uri);
      }
    }

    public UriSelectedCallback(ImagePicker picker) {
      this.picker = picker;
    }
  }
