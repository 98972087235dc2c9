/*
 * Callback for a chosen channel. It applies the channel to the camera model, then publishes a
 * one-element mutable list containing just that channel to the broadcast view model.
 */
package app.camera.task;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.camera.CameraViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ChannelSelectedHandler extends Lambda<Unit> implements Function1<Channel, Unit> {

  public final CameraViewModel model;

  public ChannelSelectedHandler(CameraViewModel model) {
    super(1);
    this.model = model;
  }

  @Override
  public Unit invoke(Channel channel) {
    // The channel is applied to the model before the channel list is published, so the two updates
    // happen in that order.
    model.applyChannel(channel);

    List<Channel> channels = CollectionsKt.mutableListOf(channel);
    model.getBroadcastViewModel().channelLiveData.setValue(channels);
    return Unit.INSTANCE;
  }
}
