package ui.web;

import android.view.View;
import com.kakao.playball.R;
import com.kakao.playball.ui.web.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;


/**
 * Reference to WebActivity.setTitle. It routes a page title into the header views.
 */
public final class TitleFunction extends Lambda<Unit> implements Function1<String, Unit> {
    // The bound receiver of the reference.
    private final WebActivity receiver;

    public TitleFunction(WebActivity webActivity) {
        super(1);
        this.receiver = webActivity;
    }

    @Override
    public Unit invoke(String str) {
        // A null title throws here rather than reaching the views.
        Intrinsics.checkNotNullParameter(str, "p0");
        WebActivity webActivity = this.receiver;
        int i = WebActivity.DEFAULT_INDEX;
        // A title equal to R.string.syrinia shows only the back image. Any other title shows only
        // the title text. 8 is GONE and 0 is VISIBLE, so exactly one of the two views is visible
        // after either branch.
        if (Intrinsics.areEqual(str, webActivity.getString(R.string.syrinia))) {
            webActivity.getBinding().titleText.setVisibility(View.GONE);
            webActivity.getBinding().backImage.setVisibility(View.VISIBLE);
        } else {
            webActivity.getBinding().backImage.setVisibility(View.GONE);
            webActivity.getBinding().titleText.setText(str);
            webActivity.getBinding().titleText.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
