/*
 * Groups the views of a quality settings screen under one root LinearLayout: four text options for
 * live video, four for on-demand video, and a toolbar. Callers construct it with views they have
 * already located. The constructor only assigns them and checks nothing, so the @NonNull marks are
 * a contract on the caller rather than a runtime guard. getRoot returns root so the screen can be
 * attached.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for fragment_quality_setting: the LIVE and VOD quality lists and the toolbar.
 */
public final class QualityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  /**
   * Each option (auto, high, low, ultra) is its own field rather than an entry in a list, so code
   * that marks one choice must address every field by name.
   */
  @NonNull
  public final TextView textLiveQualityAuto;
  @NonNull
  public final TextView textLiveQualityHigh;
  @NonNull
  public final TextView textLiveQualityLow;
  @NonNull
  public final TextView textLiveQualityUltra;
  @NonNull
  public final TextView textVodQualityAuto;
  @NonNull
  public final TextView textVodQualityHigh;
  @NonNull
  public final TextView textVodQualityLow;
  @NonNull
  public final TextView textVodQualityUltra;
  @NonNull
  public final Toolbar toolbar;

  /**
   * The order is root, the four live texts, the four VOD texts, then the toolbar. Eight of the
   * arguments share the type TextView, so a swapped pair compiles without error and silently binds
   * the wrong option.
   */
  public QualityBinding(@NonNull LinearLayout root, @NonNull TextView textLiveQualityAuto,
      @NonNull TextView textLiveQualityHigh, @NonNull TextView textLiveQualityLow,
      @NonNull TextView textLiveQualityUltra, @NonNull TextView textVodQualityAuto,
      @NonNull TextView textVodQualityHigh, @NonNull TextView textVodQualityLow,
      @NonNull TextView textVodQualityUltra, @NonNull Toolbar toolbar) {
    this.root = root;
    this.textLiveQualityAuto = textLiveQualityAuto;
    this.textLiveQualityHigh = textLiveQualityHigh;
    this.textLiveQualityLow = textLiveQualityLow;
    this.textLiveQualityUltra = textLiveQualityUltra;
    this.textVodQualityAuto = textVodQualityAuto;
    this.textVodQualityHigh = textVodQualityHigh;
    this.textVodQualityLow = textVodQualityLow;
    this.textVodQualityUltra = textVodQualityUltra;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
