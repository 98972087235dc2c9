/*
 * Models the three kinds of rows an alarm list shows: a section header, a channel row and a
 * loading footer. Each kind is a final subclass of one abstract base, so an adapter can tell them
 * apart by type. Header and channel rows carry only public final fields, set once in their
 * constructors. The loading row is shared through one static instance.
 */
package app.alarm.coroutine;

import com.kakao.playball.domain.model.user.PDLevel;

import app.request.ChannelKind;

public abstract class AlarmItem {

    /**
     * Section header row whose position and sectionType are stored exactly as given; a null type
     * is rejected before any field is set.
     */
    public static final class HeaderItem extends AlarmItem {
        public final int position;
        public final ChannelKind sectionType;

        public HeaderItem(int position, ChannelKind type) {
            super(null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
            this.position = position;
            this.sectionType = type;
        }
    }

    public static final class ChannelItem extends AlarmItem {
        public final ChannelKind channelType;
        public final long channelId;
        public final String channelName;
        public final String imageUrl;
        public final boolean live;
        public final String pdName;
        public final PDLevel pdLevel;
        public final int subscriberCount;
        public final String talkChannelUuid;

        /**
         * Only channelType and talkChannelUuid are null-checked, so pdName, channelName, imageUrl
         * and pdLevel may be null and every reader must handle that.
         */
        public ChannelItem(long channelId, String pdName, String channelName, String imageUrl, int subscriberCount, boolean live, PDLevel pdLevel, ChannelKind channelType, String talkChannelUuid) {
            super(null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelType, "channelType");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(talkChannelUuid, "talkChannelUuid");
            this.channelId = channelId;
            this.pdName = pdName;
            this.channelName = channelName;
            this.imageUrl = imageUrl;
            this.subscriberCount = subscriberCount;
            this.live = live;
            this.pdLevel = pdLevel;
            this.channelType = channelType;
            this.talkChannelUuid = talkChannelUuid;
        }
    }

    public static final class LoadingItem extends AlarmItem {
        /**
         * Shared instance placed at the end of a list page, though list code finds it with
         * instanceof rather than by identity.
         */
        public static final LoadingItem LOADING = new LoadingItem();

        public LoadingItem() {
            super(null);
        }
    }

    public AlarmItem() {
    }

    /**
     * Every subclass constructor calls this with null; the marker argument is ignored and only the
     * no-argument constructor runs.
     */
    public AlarmItem(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
