/*
 * Abstract data-binding base for the fan-ranking layout: it keeps the views a screen reads
 * directly and declares the view-model setter that FanRankBindingImpl implements. The subclass
 * constructor picks the views out of its bindings array and passes them in, and this constructor
 * forwards the component, root and local field count to ViewDataBinding before storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.ui.player.live.rank.fan.FanRankViewModel;
import com.kakao.playball.ui.widget.loading.LoadingView;

public abstract class FanRankLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cantDonationText;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters arrive in the order the subclass passes its slots (3, 5, 4, 1, 2); each field is
   * assigned by parameter name, so that order must be kept.
   */
  public FanRankLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LoadingView loadingView, TextView rankReload,
      RecyclerView recyclerView, TextView textCantDonation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.cantDonationText = textCantDonation;
  }

  /**
   * FanRankBindingImpl reaches this through setVariable id 4 and keeps nothing from the model.
   */
  public abstract void setViewModel(@Nullable FanRankViewModel viewModel);
}
