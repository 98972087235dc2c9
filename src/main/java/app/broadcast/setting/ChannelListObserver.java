/*
 * Stores each emitted channel list in the fragment. When the list is not empty, it selects the
 * channel at the index saved for the current user and refreshes the channel views.
 */
package app.broadcast.setting;

import androidx.lifecycle.Observer;
import java.util.Collections;

import java.util.List;

public final class ChannelListObserver implements Observer<Object> {
	public final BroadcastSettingFragment fragment;
	public ChannelListObserver(BroadcastSettingFragment this_) {
		fragment = this_;
	}
	@Override
	public void onChanged(Object obj) {
		BroadcastSettingFragment this_ = fragment;

		List channels = (List) obj;
		if (channels == null) {
			channels = Collections.emptyList();
		}
		this_.channels = channels;
		if (!this_.channels.isEmpty()) {
			int selectedIndex = ((Number) this_.getSettingPref().channelSetting(((Number) this_.getAuthPref().userId().get()).longValue()).get()).intValue();
			// A saved index past the end falls back to the first channel; with 2 channels, a saved
			// 3 selects channel 0.
			this_.selectedChannel = this_.channels.size() > selectedIndex ? this_.channels.get(selectedIndex) : this_.channels.get(0);
			this_.updateChannelView(this_.selectedChannel);
		}
	}
}
