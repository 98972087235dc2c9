/*
 * Starts a cast-token request for a channel from a list of unique entries. Only the first entry's
 * id is sent, or an empty string when there is none, and the request runs in the view model's
 * coroutine scope. On success CastStartHandler continues the flow with the same channel id, and on
 * error CastErrorHandler fires the completion event.
 */
package app.camera.task;

import androidx.lifecycle.ViewModelKt;

import com.kakao.playball.domain.model.cast.Unique;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.camera.CameraViewModel;

import app.coroutine.RequestLaunch;
import app.request.CoroutineBuilder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class ChannelTokenRequester extends Lambda<Unit> implements Function1<List<? extends Unique>, Unit> {
   public final Channel channel;
   public final CameraViewModel viewModel;

   public ChannelTokenRequester(CameraViewModel viewModel, Channel channel) {
      super(1);
      this.viewModel = viewModel;
      this.channel = channel;
   }

   @Override
   public Unit invoke(List<? extends Unique> uniques) {
      CameraViewModel model = this.viewModel;
      long channelId = this.channel.getId();
      // firstOrNull returns null for an empty list, so an empty list takes the fallback below, and
      // any entries after the first are ignored.
      Unique unique = (Unique)kotlin.collections.CollectionsKt.firstOrNull(uniques);
      String uniqueId;
      // Falls back to an empty id when there is no entry or it has no id
      if (unique == null || (uniqueId = unique.getId()) == null) {
         uniqueId = "";
      }

      
      CoroutineScope scope = ViewModelKt.getViewModelScope(model);
      CoroutineBuilder builder = TaskRequests.setCastTokenRequest(model, channelId, uniqueId);
      // The channel id is passed on so the next step can read that channel's title, password and
      // other settings.
      builder.setOnSuccess(new CastStartHandler(model, channelId));
      builder.setOnError(new CastErrorHandler(model));
      app.coroutine.RequestLaunchKtKt.launch(builder, scope);
      return Unit.INSTANCE;
   }
}
