/*
 * Abstract data-binding base for the splash layout. It keeps only the root RelativeLayout and
 * declares the view-model setter that SplashBindingImpl implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.splash.SplashViewModel;

public abstract class SplashLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The images are received in parameter order from slots 2 and 1, but only rootLayout is stored.
   */
  public SplashLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageView copyRight, AppCompatImageView splashImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * SplashBindingImpl reaches this through setVariable id 4 and keeps nothing from the model.
   */
  public abstract void setViewModel(@Nullable SplashViewModel viewModel);
}
