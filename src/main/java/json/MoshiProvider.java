package json;

import com.kakao.playball.domain.model.home.HomeSlotsJsonAdapter;
import com.kakao.playball.domain.model.home.Slot;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

/**
 * The app's one Moshi. The models' generated *JsonAdapter classes are found by Moshi itself (each
 * model carries @JsonClass(generateAdapter = true)); the home slot list, a mixed array told apart by
 * slotType, is read by HomeSlotsJsonAdapter.
 */
public final class MoshiProvider {
    private static Moshi moshi;

    private MoshiProvider() {
    }

    public static synchronized Moshi getMoshi() {
        if (moshi == null) {
            moshi = new Moshi.Builder()
                    .add(Types.newParameterizedType(java.util.List.class, Slot.class), new HomeSlotsJsonAdapter())
                    .build();
        }
        return moshi;
    }
}
