/*
 * Consumer for a picked Uri: it always hides the host's progress, then passes a non-null Uri to
 * handleSelectedUri, and a null result stops there.
 */
package app.auth.ui;

import android.net.Uri;

public final class UriSelectedCallback implements io.reactivex.functions.Consumer<Object> {
    public final ImagePicker picker;

    @Override
    public void accept(Object o) {
      Uri uri = (Uri) o;
      picker.host.hideProgress();
      if (uri != null) {
        picker.handleSelectedUri(uri);
      }
    }

    public UriSelectedCallback(ImagePicker picker) {
      this.picker = picker;
    }
  }
