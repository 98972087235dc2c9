/*
 * Models the one-shot results the alarm view model posts on its events stream: EmptyEvent when a
 * live-link lookup fails or finds nothing, and LinkEvent carrying the found link's id.
 */
package app.alarm.coroutine;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AlarmEvent {

    public static final class EmptyEvent extends AlarmEvent {
        public static final EmptyEvent INSTANCE = new EmptyEvent();

        public EmptyEvent() {
            super(null);
        }
    }

    public static final class LinkEvent extends AlarmEvent {
        public final String linkId;

        public LinkEvent(String str) {
            super(null);
            this.linkId = str;
        }
    }

    public AlarmEvent(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
