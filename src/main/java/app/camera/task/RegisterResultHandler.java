/*
 * Handles the result of registering a live link. With a live link and non-empty unique and on-time
 * ids, it resets the stream statistics, schedules a push task, launches a room update whose
 * success goes to BroadcastStartHandler, and posts Finished. Otherwise it emits the completion
 * event and posts Failed. Finished is posted as soon as the request is launched, not when it
 * succeeds.
 */
package app.camera.task;

import com.kakao.playball.domain.model.cast.Register;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.ui.camera.CameraViewModel;

import app.coroutine.RequestLaunch;
import app.request.CoroutineBuilder;
import app.video.model.BroadcastStat;
import app.util.PlayBallUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegisterResultHandler extends Lambda<Unit> implements Function1<Register<LiveLink>, Unit> {
	public final CameraViewModel viewModel;

	public RegisterResultHandler(CameraViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	@Override
	public Unit invoke(Register<LiveLink> register) {
		Intrinsics.checkNotNullParameter(register, "it");

		String reservationUuid = register.getOnTime();
		String eventUuid = register.getUniqId();
		LiveLink liveLink = register.getData();
		// A null or empty value for either id sends the result to the failure branch, even when a
		// live link is present.
		if (liveLink != null && !(eventUuid == null || eventUuid.length() == 0) && !(reservationUuid == null || reservationUuid.length() == 0)) {
			// Reset the broadcast stats for the new live link
			BroadcastStat stat = this.viewModel.streamInfo;
			String liveLinkId = liveLink.getId();
			String displayTitle = liveLink.getDisplayTitle();
			Objects.requireNonNull(stat);
			Intrinsics.checkNotNullParameter(liveLinkId, "liveLinkId");
			Intrinsics.checkNotNullParameter(displayTitle, "displayTitle");
			stat.liveLinkId = liveLinkId;
			stat.displayTitle = displayTitle;
			// The byte counters restart at zero and startedAt takes the current wall-clock time,
			// so later statistics cover this link only.
			stat.videoBytes = 0L;
			stat.audioBytes = 0L;
			stat.startedAt = System.currentTimeMillis();

			CameraViewModel model = this.viewModel;
			LiveLinkPushRunnable pushTask = new LiveLinkPushRunnable(model, liveLink);
			io.reactivex.disposables.CompositeDisposable disposables = model.getDisposables();
			TimeUnit unit = TimeUnit.SECONDS;
			io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
			Objects.requireNonNull(unit, "unit is null");
			Objects.requireNonNull(scheduler, "scheduler is null");
			// Runs the push task on a 300 second timer, observed on the main thread
			disposables.add(io.reactivex.Observable.timer(300L, unit, scheduler).subscribeOn(scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RunnableTickObserver(pushTask), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING));

			CameraViewModel model2 = this.viewModel;
			BroadcastStat streamInfo = model2.streamInfo;
			long channelId = streamInfo.channelId;
			// The group id is passed both as the room update's event id and to the start handler,
			// alongside the channel id.
			String channelEventId = streamInfo.groupId;
			
			kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(model2);
			CoroutineBuilder builder = TaskRequests.updateRoomRequest(model2, channelEventId, eventUuid, reservationUuid);
			builder.setOnSuccess(new BroadcastStartHandler(model2, channelEventId, channelId));
			app.coroutine.RequestLaunchKtKt.launch(builder, scope);
			this.viewModel.uiEvent.setValue(CameraState.Finished.INSTANCE);
		} else {
			PlayBallUtils.emitUnit(this.viewModel.completionEvent);
			this.viewModel.uiEvent.setValue(CameraState.Failed.INSTANCE);
		}

		return Unit.INSTANCE;
	}
}
