/*
 * Turns a WebResult into an activity result and closes the bound WebActivity. Ok sets -1, which is
 * Activity.RESULT_OK, and finishes. Canceled sets 0, which is RESULT_CANCELED, and finishes. Any
 * other WebResult leaves the activity open and unchanged.
 */
package ui.web;

import com.kakao.playball.ui.web.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultFunction extends Lambda<Unit> implements Function1<WebResult, Unit> {
    public final WebActivity activity;

    public ResultFunction(WebActivity webActivity) {
        super(1);
        this.activity = webActivity;
    }

    @Override
    public Unit invoke(WebResult webResult) {
        Intrinsics.checkNotNullParameter(webResult, "it");
        // Matching uses equals against the two singleton instances, so only those exact objects
        // take a branch.
        if (Intrinsics.areEqual(webResult, WebResult.Ok.INSTANCE)) {
            int i = WebActivity.DEFAULT_INDEX;
            this.activity.setResult(-1);
            this.activity.finish();
        } else if (Intrinsics.areEqual(webResult, WebResult.Canceled.INSTANCE)) {
            int i = WebActivity.DEFAULT_INDEX;
            this.activity.setResult(0);
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
