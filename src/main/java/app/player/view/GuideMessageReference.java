package app.player.view;

import h2.Unit;
import h2.n.b.Function1;
import h2.n.c.j;

/**
 * Function object bound to one TvodPreviewView that forwards a String to its setGuideMessage.
 */
public final class GuideMessageReference extends j implements Function1 {
    @Override
    public Object invoke(Object p) {
        String message = (String) p;
        TvodPreviewView.applyGuideMessage((TvodPreviewView) this.f_3, message);
        return Unit.INSTANCE;
    }

    public GuideMessageReference(TvodPreviewView view) {
        // The name and signature strings must match setGuideMessage.
        super(1, view, TvodPreviewView.class, "setGuideMessage", "setGuideMessage(Ljava/lang/String;)V", 0);
    }
}
