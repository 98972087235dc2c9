/*
 * Applies each ranking delivered to PlayerRankFragment. A non-empty list is split into the top
 * player for the header and the rest for the rows, and the extra data goes to the footer. Whether
 * or not the list had players, the adapter is then refreshed and the list shown in place of the
 * error layout.
 */
package app.ui.rank.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.domain.model.rank.ExtraData;
import com.kakao.playball.domain.model.rank.RankData;
import com.kakao.playball.domain.model.rank.RankPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class RankDataHandler extends Lambda<Unit> implements Function1<RankData<RankPlayer>, Unit> {

    public final PlayerRankFragment fragment;

    @Override
    public Unit invoke(RankData<RankPlayer> o) {
        // A null ranking throws NullPointerException at getList().
        RankData<RankPlayer> rankData = o;

        // A null or empty list leaves the earlier header, rows and footer in place, but the list
        // is still refreshed and shown.
        if (rankData.getList() != null && !rankData.getList().isEmpty()) {
            // 첫 번째 선수는 헤더(1위)로 분리한다.
            RankPlayer top = null;
            if (rankData.getList() != null) {
                // rankData's own list is left whole, so a ranking delivered again splits the same
                // way. For example, five players give one top player and four rows.
                top = rankData.getList().get(0);
            }

            // rankAdapter and concatAdapter stay null until onViewCreated, and these checks skip
            // the updates until then.
            if (fragment.rankAdapter != null) {
                fragment.rankAdapter.topPlayer = top;
            }

            // clear followed by addAll replaces the rows in full. A ranking with one player leaves
            // a header and no rows.
            List<RankPlayer> list = rankData.getList().subList(1, rankData.getList().size());
            if (fragment.rankAdapter != null) {
                fragment.rankAdapter.players.clear();
                fragment.rankAdapter.players.addAll(list);
            }

            ExtraData extra = rankData.getExtra();
            if (fragment.rankAdapter != null) {
                fragment.rankAdapter.extraData = extra;
            }
        }

        if (fragment.concatAdapter != null) {
            RecyclerView.Adapter adapter = fragment.concatAdapter;
            // A full refresh redraws the header, rows and footer together after all three fields
            // are set.
            adapter.notifyDataSetChanged();
            fragment.getBinding().recyclerView.setVisibility(View.VISIBLE);
            fragment.getBinding().layoutApiError.setVisibility(View.GONE);
        }

        return Unit.INSTANCE;
    }

    public RankDataHandler(PlayerRankFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
