/*
 * Kotlin function reference that takes a String and writes it to a TvodPreviewView's guide text.
 * It goes through the static applyGuideMessage bridge to the private setGuideMessage and returns
 * Unit.
 */
package app.player.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class GuideMessageReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p) {
        String message = (String) p;
        TvodPreviewView.applyGuideMessage((TvodPreviewView) this.receiver, message);
        return Unit.INSTANCE;
    }

    public GuideMessageReference(TvodPreviewView view) {
        super(1, view, TvodPreviewView.class, "setGuideMessage", "setGuideMessage(Ljava/lang/String;)V", 0);
    }
}
