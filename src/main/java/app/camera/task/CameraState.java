/*
 * A closed family of camera-screen states and one-off events posted to the view model's uiEvent.
 * Parameterless outcomes (Started, Finished, Failed, Stopped, Idle) are singletons, while the rest
 * carry a size, a queue time, a message or live statistics. The value-carrying classes compare by
 * content, so two events built from the same data are equal. Their constructors reject null
 * reference arguments through Kotlin's parameter checks, so a null size, message, stat or view
 * model throws at construction.
 */
package app.camera.task;

import com.kakao.playball.domain.model.live.LiveStat;

import com.kakao.playball.ui.camera.viewmodel.BroadcastViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CameraState {

	public CameraState() {
	}

	/**
	 * Overload taking an ignored marker, which every subclass reaches by passing null; it does
	 * nothing beyond the no-argument form.
	 */
	public CameraState(DefaultConstructorMarker marker) {
	}

	/**
	 * Groups the video and audio states, both of which carry a size string.
	 */
	public abstract static class SizedState extends CameraState {
		public SizedState(DefaultConstructorMarker marker) {
			super(null);
		}

		public static final class VideoState extends SizedState {
			public final String size;

			public VideoState(String size) {
				super(null);
				Intrinsics.checkNotNullParameter(size, "size");
				this.size = size;
			}

			/**
			 * Renders as Video(size=...); for example, a size of 1280x720 gives
			 * Video(size=1280x720).
			 */
			@Override
			public String toString() {
				return "Video(size=" + this.size + ')';
			}

			@Override
			public int hashCode() {
				return this.size.hashCode();
			}

			/**
			 * Equal only to another VideoState with an equal size; an AudioState with the same
			 * size is not equal, because the type check fails first.
			 */
			@Override
			public boolean equals(Object other) {
				if (this == other) {
					return true;
				} else if (!(other instanceof VideoState)) {
					return false;
				} else {
					VideoState state = (VideoState) other;
					return Intrinsics.areEqual(this.size, state.size);
				}
			}
		}

		public static final class AudioState extends SizedState {
			public final String size;

			public AudioState(String size) {
				super(null);
				Intrinsics.checkNotNullParameter(size, "size");
				this.size = size;
			}

			@Override
			public String toString() {
				return "Audio(size=" + this.size + ')';
			}

			@Override
			public int hashCode() {
				return this.size.hashCode();
			}

			@Override
			public boolean equals(Object other) {
				if (this == other) {
					return true;
				} else if (!(other instanceof AudioState)) {
					return false;
				} else {
					AudioState state = (AudioState) other;
					return Intrinsics.areEqual(this.size, state.size);
				}
			}
		}
	}

	public static final class BroadcastQueuing extends CameraState {
		public final int time;

		public BroadcastQueuing(int time) {
			super(null);
			this.time = time;
		}

		@Override
		public String toString() {
			return "BroadcastQueuing(time=" + this.time + ')';
		}

		/**
		 * The queue time is its own hash, so BroadcastQueuing(7) hashes to 7, which is consistent
		 * with equals comparing only the time.
		 */
		@Override
		public int hashCode() {
			return this.time;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof BroadcastQueuing)) {
				return false;
			} else {
				BroadcastQueuing state = (BroadcastQueuing) other;
				return this.time == state.time;
			}
		}
	}

	public static final class LiveStatChanged extends CameraState {
		public final long channelId;
		public final LiveStat stat;
		public final BroadcastViewModel broadcastViewModel;

		public LiveStatChanged(long channelId, LiveStat stat, BroadcastViewModel broadcastViewModel) {
			super(null);
			Intrinsics.checkNotNullParameter(stat, "stat");
			Intrinsics.checkNotNullParameter(broadcastViewModel, "broadcastViewModel");
			this.channelId = channelId;
			this.stat = stat;
			this.broadcastViewModel = broadcastViewModel;
		}

		@Override
		public String toString() {
			return "LiveStatChanged(channelId=" + this.channelId + ", stat=" + this.stat + ", broadcastViewModel=" + this.broadcastViewModel + ')';
		}

		/**
		 * Combines the fields in declaration order with multiplier 31. For channelId 2, stat hash
		 * 5 and view model hash 1, the result is (2*31 + 5)*31 + 1 = 2078.
		 */
		@Override
		public int hashCode() {
			int channelHash = Long.hashCode(this.channelId) * 31;
			int statHash = (this.stat.hashCode() + channelHash) * 31;
			return this.broadcastViewModel.hashCode() + statHash;
		}

		/**
		 * Checks channelId first, then stat, then view model; any mismatch returns false before
		 * later fields are compared.
		 */
		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof LiveStatChanged)) {
				return false;
			} else {
				LiveStatChanged state = (LiveStatChanged) other;
				if (this.channelId != state.channelId) {
					return false;
				} else if (!Intrinsics.areEqual(this.stat, state.stat)) {
					return false;
				} else {
					return Intrinsics.areEqual(this.broadcastViewModel, state.broadcastViewModel);
				}
			}
		}
	}

	/**
	 * Carries the text of a violation notice; equality and hash use only that text.
	 */
	public static final class ViolationMessage extends CameraState {
		public final String message;

		public ViolationMessage(String message) {
			super(null);
			Intrinsics.checkNotNullParameter(message, "message");
			this.message = message;
		}

		@Override
		public String toString() {
			return "ViolationMessage(message=" + this.message + ')';
		}

		@Override
		public int hashCode() {
			return this.message.hashCode();
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof ViolationMessage)) {
				return false;
			} else {
				ViolationMessage state = (ViolationMessage) other;
				return Intrinsics.areEqual(this.message, state.message);
			}
		}
	}

	/**
	 * Same shape as ViolationMessage but a distinct type, so a ViolationMessage and a
	 * NotifyMessage with equal text are never equal.
	 */
	public static final class NotifyMessage extends CameraState {
		public final String message;

		public NotifyMessage(String message) {
			super(null);
			Intrinsics.checkNotNullParameter(message, "message");
			this.message = message;
		}

		@Override
		public String toString() {
			return "NotifyMessage(message=" + this.message + ')';
		}

		@Override
		public int hashCode() {
			return this.message.hashCode();
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof NotifyMessage)) {
				return false;
			} else {
				NotifyMessage state = (NotifyMessage) other;
				return Intrinsics.areEqual(this.message, state.message);
			}
		}
	}

	/**
	 * Parameterless states keep Object's identity equality, so only the shared INSTANCE compares
	 * equal to itself; a second object built with the public constructor is a different value.
	 */
	public static final class Started extends CameraState {
		public static final Started INSTANCE = new Started();

		public Started() {
			super(null);
		}
	}

	public static final class Finished extends CameraState {
		public static final Finished INSTANCE = new Finished();

		public Finished() {
			super(null);
		}
	}

	public static final class Failed extends CameraState {
		public static final Failed INSTANCE = new Failed();

		public Failed() {
			super(null);
		}
	}

	public static final class Stopped extends CameraState {
		public static final Stopped INSTANCE = new Stopped();

		public Stopped() {
			super(null);
		}
	}

	public static final class Idle extends CameraState {
		public static final Idle INSTANCE = new Idle();

		public Idle() {
			super(null);
		}
	}
}
