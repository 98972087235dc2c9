/*
 * One-shot events that the My screen reacts to. Three singletons cover opening an added fragment,
 * refreshing pages and going to authentication. GoAuthCheckWebView carries a URL to open, and
 * ShowMessageBox holds no fields. MyEventHandler matches the singletons by equality with their
 * INSTANCE and the other events by type.
 */
package app.ui.my;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public abstract class MyEvent {

    public static final class ShowMessageBox extends MyEvent {
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowMessageBox)) {
                return false;
            }

            Objects.requireNonNull((ShowMessageBox) obj);
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            throw null;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ShowMessageBox(message=");
            sb.append("null");
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class GoAuthCheckWebView extends MyEvent {
        /**
         * Expected to be non-null: hashCode calls url.hashCode() directly, while equals is
         * null-safe.
         */
        public final String url;

        public GoAuthCheckWebView(String url) {
            this.url = url;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GoAuthCheckWebView)) {
                return false;
            }

            GoAuthCheckWebView goAuthCheckWebView = (GoAuthCheckWebView) obj;

            if (!Intrinsics.areEqual(this.url, goAuthCheckWebView.url)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.url.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("GoAuthCheckWebView(url=");
            sb.append(this.url);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class OpenMyFragment extends MyEvent {
        /**
         * The singletons keep Object's equals, so only INSTANCE matches the handler's checks; a
         * new OpenMyFragment() would be ignored.
         */
        public static final OpenMyFragment INSTANCE = new OpenMyFragment();

        public OpenMyFragment() {
        }
    }

    public static final class RefreshFragments extends MyEvent {
        public static final RefreshFragments INSTANCE = new RefreshFragments();

        public RefreshFragments() {
        }
    }

    public static final class GoAuthentication extends MyEvent {
        public static final GoAuthentication INSTANCE = new GoAuthentication();

        public GoAuthentication() {
        }
    }

    public MyEvent() {
    }
}
