/*
 * Callback for a loaded page of channels. When the page has no channels, it launches a request in
 * the view model's coroutine scope to create a default channel, with success routed to
 * ChannelSelectedHandler and errors to StreamErrorHandler. Otherwise it selects the channel at the
 * view model's current index and publishes the full list.
 */
package app.camera.task;

import com.kakao.playball.AppApplication;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.camera.CameraViewModel;

import app.coroutine.RequestLaunch;
import app.request.CoroutineBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ChannelsLoadedHandler extends Lambda<Unit> implements Function1<Paginated<Channel>, Unit> {
	public final CameraViewModel viewModel;

	public ChannelsLoadedHandler(CameraViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	@Override
	public Unit invoke(Paginated<Channel> channelPage) {
		Intrinsics.checkNotNullParameter(channelPage, "$dstr$_u24__u24$_u24__u24$channels");
		// The page's third component holds the channel list; a null list and an empty list take
		// the same branch.
		List channels = channelPage.component3();
		if ((channels == null || channels.isEmpty() ? 1 : 0) != 0) {
			// No channels yet: create one and launch the request
			CameraViewModel model = this.viewModel;
			String channelName = model.authPref.userName().get();
			String prefix = AppApplication.AppUtils.getAppContext().getString(R.string.broadcast_channel_prefix);
			Intrinsics.checkNotNullExpressionValue(prefix, "context.getString(res)");
			// The title is the user name followed by the prefix string; for example, user name ab
			// with prefix cd gives abcd.
			String title = Intrinsics.stringPlus(channelName, prefix);
			
			kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(model);
			CoroutineBuilder builder = TaskRequests.createDefaultChannelRequest(model, title);
			builder.setOnSuccess(new ChannelSelectedHandler(model));
			builder.setOnError(new StreamErrorHandler(model));
			app.coroutine.RequestLaunchKtKt.launch(builder, scope);
		} else {
			CameraViewModel model = this.viewModel;
			// The current index must lie within the list; an index at or past its size makes get
			// throw.
			model.applyChannel((Channel) channels.get(model.getCurrentChannelIndex()));
			this.viewModel.getBroadcastViewModel().channelLiveData.setValue(channels);
		}

		return Unit.INSTANCE;
	}
}
