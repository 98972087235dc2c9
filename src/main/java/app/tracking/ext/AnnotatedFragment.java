/*
 * A plain Fragment base that exposes tracking data from the AnalyticsScreen annotation on its
 * runtime subclass. The annotation is read once through a lazy, and each tracking getter passes
 * this fragment to a TrackingExtensionsKt helper.
 */
package app.tracking.ext;

import androidx.fragment.app.Fragment;

import app.tracking.AnalyticsScreen;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public class AnnotatedFragment extends Fragment implements AnnotatedScreen {
    /**
     * The lazy is built at construction, but reflection waits for the first getScreenInfo call and
     * then the result is cached.
     */
    public final Lazy annotation$delegate = kotlin.LazyKt.lazy(new AnnotationLookup());

    // Reads the AnalyticsScreen annotation declared on the concrete fragment class.
    private final class AnnotationLookup extends Lambda<AnalyticsScreen> implements Function0<AnalyticsScreen> {
        AnnotationLookup() {
            super(0);
        }

        @Override // Function0
        public AnalyticsScreen invoke() {
            // This reads the subclass's annotation, not this class's. It is null if the subclass
            // declares none.
            return AnnotatedFragment.this.getClass().getAnnotation(AnalyticsScreen.class);
        }
    }

    @Override // app.tracking.ext.AnnotatedScreen
    public AnalyticsScreen getScreenInfo() {
        Lazy lazy = this.annotation$delegate;
        return (AnalyticsScreen) lazy.getValue();
    }

    @Override // app.tracking.ext.AnnotatedScreen
    public String getTrackingName() {
        // All three getters delegate in the same way, with only the helper differing.
        return TrackingExtensionsKt.actionNameOrUndefined(this);
    }

    @Override // app.tracking.ext.AnnotatedScreen
    public String getTrackingTitle() {
        return TrackingExtensionsKt.sectionOrUndefined(this);
    }

    @Override // app.tracking.ext.AnnotatedScreen
    public String getTrackingId() {
        return TrackingExtensionsKt.pageNameOrUndefined(this);
    }
}
