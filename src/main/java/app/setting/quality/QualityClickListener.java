/*
 * Forwards option clicks to a QualitySettingFragment. Kind 0 calls onLiveQualityClick and kind 1
 * calls onVodQualityClick, so one class serves both option rows.
 */
package app.setting.quality;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class QualityClickListener
    implements View.OnClickListener {

  public final int kind;
  /**
   * Held as Object and cast on every click, so it must be a QualitySettingFragment.
   */
  public final Object fragment;

  public QualityClickListener(int kind, Object fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View view) {
    switch (kind) {
      case 0: {
        Intrinsics.checkNotNullParameter(view, "view");
        ((QualitySettingFragment)fragment)
            .onLiveQualityClick(view);
        break;
      }
      case 1: {
        Intrinsics.checkNotNullParameter(view, "view");
        ((QualitySettingFragment)fragment)
            .onVodQualityClick(view);
        break;
      }
      default:
        // Any other kind throws a NullPointerException, because throwing null does so.
        throw null;
    }
  }
}
