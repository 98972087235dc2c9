/*
 * Closed set of one-off events for the settings screen. GoWebEvent carries a URL and a title
 * string resource for opening a web page, and SignOutEvent is a stateless singleton.
 * SettingEventHandler matches SignOutEvent by equality with INSTANCE and GoWebEvent by type.
 */
package app.setting.coroutine;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SettingEvent {

    public static final class GoWebEvent extends SettingEvent {
        public final int titleRes;
        public final String url;

        public GoWebEvent(String str, int i) {
            super(null);
            Intrinsics.checkNotNullParameter(str, "url");
            this.url = str;
            this.titleRes = i;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GoWebEvent)) {
                return false;
            }
            GoWebEvent goWebEvent = (GoWebEvent) obj;
            // Two GoWebEvents are equal when both url and titleRes match. hashCode mixes the same
            // fields: a url hash of 10 and a titleRes of 3 give 10*31+3 = 313.
            return Intrinsics.areEqual(this.url, goWebEvent.url) && this.titleRes == goWebEvent.titleRes;
        }

        public int hashCode() {
            return (this.url.hashCode() * 31) + this.titleRes;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("GoWeb(url=");
            sb.append(this.url);
            sb.append(", titleRes=");
            sb.append(this.titleRes);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class SignOutEvent extends SettingEvent {
        public static final SignOutEvent INSTANCE = new SignOutEvent();

        public SignOutEvent() {
            super(null);
        }
    }

    public SettingEvent() {
    }

    public /* synthetic */ SettingEvent(DefaultConstructorMarker marker) {
        this();
    }
}
