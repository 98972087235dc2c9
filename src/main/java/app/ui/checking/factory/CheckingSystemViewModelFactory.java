package app.ui.checking.factory;

import c2.o.a.b;
import c2.r.c0;
import c2.r.y;

import com.kakao.playball.ui.checking.CheckingSystemViewModel;

/**
 * Builds a fresh CheckingSystemViewModel around the supplied handle on every call.
 */
public final class CheckingSystemViewModelFactory implements b {

  @Override
  public c0 a(y handle) {
    return new CheckingSystemViewModel(handle);
  }
}
