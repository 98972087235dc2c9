/*
 * Assisted factory that builds a ChannelHomeViewModel from a Context and a ChannelApi. Both come
 * from providers read on every create call, so each new view model gets whatever the providers
 * return at that moment. The SavedStateHandle is not used.
 */
package app.channel.home;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.kakao.playball.network.api.v1.ChannelApi;
import com.kakao.playball.ui.channel.ChannelHomeViewModel;

import javax.inject.Provider;

public final class ChannelHomeViewModelFactory implements ViewModelAssistedFactory {

   public final Provider<ChannelApi> apiProvider;
   public final Provider<Context> contextProvider;

   public ChannelHomeViewModelFactory(Provider<Context> contextProvider, Provider<ChannelApi> apiProvider) {
      this.contextProvider = contextProvider;
      this.apiProvider = apiProvider;
   }

   @Override
   public ViewModel create(SavedStateHandle handle) {
      Context context = this.contextProvider.get();
      ChannelApi api = this.apiProvider.get();
      // The context comes first and the API second, matching the view model constructor.
      return new ChannelHomeViewModel(context, api);
   }
}
