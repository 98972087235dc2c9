/*
 * Handles a cast-token response by copying the token and its unique id into the view model's
 * stream info and handing the token to the caster. It then builds a broadcast setup body from
 * stored channel, user and global settings and launches that request in the view model's coroutine
 * scope. A response without data ends the flow by firing the completion event instead.
 */
package app.camera.task;

import androidx.lifecycle.ViewModelKt;

import com.kakao.playball.domain.model.cast.RequestBody;
import com.kakao.playball.domain.model.cast.ResponseBody;
import com.kakao.playball.domain.model.cast.Token;
import com.kakao.playball.ui.camera.CameraViewModel;

import app.util.PlayBallUtils;
import app.coroutine.RequestLaunch;
import app.request.CoroutineBuilder;
import app.video.model.BroadcastStat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class CastStartHandler extends Lambda<Unit> implements Function1<ResponseBody<Token>, Unit> {
   public final long channelId;
   public final CameraViewModel viewModel;

   public CastStartHandler(CameraViewModel viewModel, long channelId) {
      super(1);
      this.viewModel = viewModel;
      this.channelId = channelId;
   }

   @Override
   public Unit invoke(ResponseBody<Token> response) {
      // getData can be null, and that case skips all setup and goes to the completion event below.
      Token token = response.getData();
      if (token != null) {
         BroadcastStat stat = this.viewModel.streamInfo;
         String value = token.getCastToken();
         stat.tokenId = value;
         stat = this.viewModel.streamInfo;
         value = token.getUniqId();
         stat.uniqId = value;
         // The caster gets the same token that was just stored as tokenId, which is later read
         // back into the request body.
         this.viewModel.nppCaster.setCastToken(token.getCastToken());
         CameraViewModel model = this.viewModel;
         long channelId = this.channelId;
         String password;
         // The stored password is sent only when the channel is flagged as needing one; otherwise
         // an empty string is sent.
         if (model.settingPref.needPassword(channelId).get()) {
            String storedPassword = model.settingPref.passwords(channelId).get();
            password = storedPassword;
         } else {
            password = "";
         }

         // Both flags are looked up by the logged-in user's id rather than the channel id, and
         // record is also used as clipUpload. With record 1 and privacy 1 the sum is 2, so
         // clipIsPrivate is 1, while record 0 and privacy 1 gives 0.
         int record = ((Number)model.settingPref.clipUpload(((Number)model.authPref.userId().get()).longValue()).get()).intValue();
         int clipPrivacy = ((Number)model.settingPref.clipIsPrivate(((Number)model.authPref.userId().get()).longValue()).get()).intValue();
         // Clips are private only when both the record and the clip privacy flag are set
         RequestBody body = RequestBody.Companion.builder().castToken(model.streamInfo.tokenId).pdname(model.authPref.userName().get()).title(model.settingPref.titleOf(channelId).get()).description("").password(password).category(((Number)model.settingPref.category().get()).intValue()).tags("").geoblock(0).ad(((Number)model.settingPref.adSetting(channelId).get()).intValue()).tough(((Number)model.settingPref.tough().get()).intValue()).support(((Number)model.settingPref.donation(channelId).get()).intValue()).record(record).showUserCount(1).limitUser(0).hidden(0).login(((Number)model.settingPref.needLogin().get()).intValue()).clipUpload(record).clipIsPrivate(record + clipPrivacy != 2 ? 0 : 1).reportcount(((Number)model.settingPref.declarationCount().get()).intValue()).mainChatUser(((Number)model.settingPref.maxUser().get()).intValue()).canSaveVideo(false).build();
         
         // Using viewModelScope ties the request to the view model's lifecycle, so it is cancelled
         // when the view model is cleared.
         CoroutineScope scope = ViewModelKt.getViewModelScope(model);
         CoroutineBuilder builder = TaskRequests.setCastReadyRequest(model, body);
         // Both handlers are attached to the builder before launch hands it to the scope.
         builder.setOnSuccess(new ResponseBodyHandler(model));
         builder.setOnError(new NetworkErrorHandler406(model));
         app.coroutine.RequestLaunchKtKt.launch(builder, scope);
      } else {
         // Without a token no further request is made, so completion is signalled here to end the
         // flow.
         PlayBallUtils.emitUnit(this.viewModel.completionEvent);
      }

      return Unit.INSTANCE;
   }
}
