/*
 * Kotlin function reference to MutableLiveData.setValue, bound to one MutableLiveData: invoking it
 * stores the given MyCookieInfo there and returns Unit.
 */
package app.ui.my;

import androidx.lifecycle.MutableLiveData;

import com.kakao.playball.domain.model.cookie.MyCookieInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CookieInfoSetter extends FunctionReferenceImpl implements Function1 {
    public CookieInfoSetter(MutableLiveData<MyCookieInfo> mutableLiveData) {
        // The name and signature strings describe the referenced method for reflection and
        // equality; invoke does not use them.
        super(1, mutableLiveData, MutableLiveData.class, "setValue", "setValue(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object cookieInfo) {
        ((MutableLiveData<MyCookieInfo>) this.receiver).setValue((MyCookieInfo) cookieInfo);
        return Unit.INSTANCE;
    }
}
