/*
 * Supplies a PlayballMessageDialog to Dagger by calling
 * SearchFragmentModule.providePlayballMessageDialog on each get, with no other dependencies. The
 * call passes through provideInstance to proxyProvidePlayballMessageDialog, which rejects a null
 * result.
 */
package com.kakao.playball.ui.search;

import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFragmentModule_ProvidePlayballMessageDialogFactory
    implements Factory<PlayballMessageDialog> {
  public final SearchFragmentModule module;

  public SearchFragmentModule_ProvidePlayballMessageDialogFactory(SearchFragmentModule module) {
    this.module = module;
  }

  @Override
  public PlayballMessageDialog get() {
    return provideInstance(module);
  }

  public static SearchFragmentModule_ProvidePlayballMessageDialogFactory create(
      SearchFragmentModule module) {
    return new SearchFragmentModule_ProvidePlayballMessageDialogFactory(module);
  }

  public static PlayballMessageDialog provideInstance(SearchFragmentModule module) {
    return proxyProvidePlayballMessageDialog(module);
  }

  public static PlayballMessageDialog proxyProvidePlayballMessageDialog(
      SearchFragmentModule instance) {
    // If the module returns null, Dagger's checkNotNull throws a NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(
        instance.providePlayballMessageDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
