/*
 * Kotlin function object with no arguments. When invoked, it sets the owning
 * ProfileEditViewModel's loadingSource to false. Modes 0 and 1 run identical code, and any other
 * mode throws a NullPointerException.
 */
package app.auth.ui;

import com.kakao.playball.ui.auth.profile.ProfileEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetFlagLambda extends Lambda<Unit> implements Function0<Unit> {
    public final int mode;
    public final Object owner;

    /**
     * owner must be a ProfileEditViewModel, or the cast in invoke fails with ClassCastException.
     */
    public ResetFlagLambda(int i, Object profileEditViewModel) {
        super(0);
        mode = i;
        owner = profileEditViewModel;
    }

    @Override
    public final Unit invoke() {
        switch(mode) {
            case 0:
                ((ProfileEditViewModel) owner).loadingSource.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((ProfileEditViewModel) owner).loadingSource.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
