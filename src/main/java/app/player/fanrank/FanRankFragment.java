/*
 * Shows a fan donation ranking in a list. The view model supplies loading state, retry events, a
 * can-donate flag and the ranking. Observers tied to the view lifecycle switch between three
 * regions (the list, a can't-donate message and a retry layout) and fill one section. That section
 * shows first place in its header, later places as rows numbered from 2, and extra rank data in
 * its footer. A tap on the retry layout or a call to refresh asks the view model to load from the
 * start.
 */
package app.player.fanrank;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.rank.ExtraData;
import com.kakao.playball.domain.model.rank.RankData;
import com.kakao.playball.domain.model.rank.RankDonation;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.ui.player.live.rank.fan.FanRankViewModel;

import app.databinding.FanRankLayoutBinding;
import g.a.b.recycler.lifecycle.BindableViewHolder;
import app.ui.recycler.section.SectionAdapter;
import app.ui.recycler.section.SectionItem;

import com.squareup.phrase.Phrase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.lifecycle.ObserverCallbackForwarder;

public final class FanRankFragment extends FanRankBaseFragment {
    public static final int RANK_DEFAULT_INDEX = 0;
    /**
     * Resolved on the first getValue. The store is this fragment's own, so the view model lives as
     * long as the fragment. The null factory producer leaves creation to
     * getDefaultViewModelProviderFactory, which the base class overrides.
     */
    public final Lazy<FanRankViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(FanRankViewModel.class),
            new Function0<ViewModelStore>() {
                @Override
                public ViewModelStore invoke() {
                    Function0<Fragment> ownerProducer = new Function0<Fragment>() {
                        @Override
                        public Fragment invoke() {
                            return FanRankFragment.this;
                        }
                    };

                    return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                }
            },
            null
    );
    /**
     * Created in onViewCreated. The observers null-check both adapters before use.
     */
    public RankRecyclerAdapter rankAdapter;
    public RankSupportAdapter supportAdapter;
    /**
     * Must be set before onViewCreated. Only its orientation and reverse-layout flag are read,
     * into a new manager, so this instance is never attached to a list.
     */
    public LinearLayoutManager layoutManager;

    public FanRankFragment() {
    }

    @NotNull
    @Override
    public ViewDataBinding inflateBinding(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        // The view model is put on the binding so layout expressions can read it. Passing false
        // keeps the inflated root out of the container.
        FanRankLayoutBinding binder = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_fan_rank, container, false);
        binder.setViewModel(getViewModel());
        return binder;
    }


    @Override
    public void setChecked(boolean checked) {

    }

    @Override
    public void refresh() {
        // Results come back through the observers registered in onViewCreated, not through a
        // return value.
        getViewModel().loadFirst();
    }

    public final FanRankViewModel getViewModel() {
        // The first call creates the view model or fetches it from the fragment's store.
        return this.viewModel.getValue();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {

        ((FanRankLayoutBinding) getBinding()).rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A tap shows the list, hides both messages and reloads. The loading observer then
                // shows the indicator while the list stays visible.
                Intrinsics.checkNotNullParameter(view, "view");
                FanRankFragment fragment = FanRankFragment.this;
                int rankDefaultIndex = FanRankFragment.RANK_DEFAULT_INDEX;
                ((FanRankLayoutBinding) fragment.getBinding()).recyclerView.setVisibility(View.VISIBLE);
                ((FanRankLayoutBinding) fragment.getBinding()).cantDonationText.setVisibility(View.GONE);
                ((FanRankLayoutBinding) fragment.getBinding()).rootLayout.setVisibility(View.GONE);
                fragment.refresh();
            }
        });
        // Adapters are rebuilt for each new view, so a ranking that the LiveData delivers again
        // fills the fresh section.
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        this.rankAdapter = new RankRecyclerAdapter(context);
        this.supportAdapter = new RankSupportAdapter();
        SectionAdapter sectionAdapter = this.rankAdapter;
        Intrinsics.checkNotNull(sectionAdapter);
        RankSupportAdapter rankSupportAdapter = this.supportAdapter;
        Intrinsics.checkNotNull(rankSupportAdapter);
        // The support section is the only section added, so every header, row and footer in the
        // list comes from it.
        sectionAdapter.addSection(rankSupportAdapter);
        RecyclerView recyclerView = ((FanRankLayoutBinding) getBinding()).recyclerView;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        // If layoutManager is null, control falls to the throw at the end and no observers are
        // registered.
        if (linearLayoutManager != null) {
            // The new manager is built on the list's context but copies the stored manager's
            // orientation and direction.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), linearLayoutManager.getOrientation(), linearLayoutManager.getReverseLayout()));
            ((FanRankLayoutBinding) getBinding()).recyclerView.setAdapter(rankAdapter);
            FanRankViewModel viewModel = getViewModel();
            LiveData<Boolean> liveData = viewModel.loading;
            Function1<Boolean, Unit> owner = new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean o) {
                    // Only shows or hides the loading indicator. It never changes which region is
                    // visible.
                    if (o.booleanValue()) {
                        FanRankFragment fragment = FanRankFragment.this;
                        int rankDefaultIndex = FanRankFragment.RANK_DEFAULT_INDEX;
                        ((FanRankLayoutBinding) fragment.getBinding()).loadingView.showLoading();
                    } else {
                        FanRankFragment fragment = FanRankFragment.this;
                        int rankDefaultIndex = FanRankFragment.RANK_DEFAULT_INDEX;
                        ((FanRankLayoutBinding) fragment.getBinding()).loadingView.hideLoading();
                    }
                    return Unit.INSTANCE;
                }
            };
            // Binding each observer to the view lifecycle stops it at onDestroyView, so a
            // recreated view registers fresh observers without stacking duplicates.
            LifecycleOwner loadingOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(loadingOwner, "viewLifecycleOwner");
            liveData.observe(loadingOwner, new ObserverCallbackForwarder(2, owner));
            LiveData<Unit> retryEvents = viewModel.retryEvent;
            Function1<Unit, Unit> retryObserver = new Function1<Unit, Unit>() {
                @Override
                public Unit invoke(Unit o) {
                    // A retry event hides the list and the can't-donate text and shows the retry
                    // layout, which the click handler above reverses.
                    Intrinsics.checkNotNullParameter(o, "it");
                    FanRankFragment fragment = FanRankFragment.this;
                    int rankDefaultIndex = FanRankFragment.RANK_DEFAULT_INDEX;
                    ((FanRankLayoutBinding) fragment.getBinding()).recyclerView.setVisibility(View.GONE);
                    ((FanRankLayoutBinding) fragment.getBinding()).cantDonationText.setVisibility(View.GONE);
                    ((FanRankLayoutBinding) fragment.getBinding()).rootLayout.setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                }
            };
            LifecycleOwner retryOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(retryOwner, "viewLifecycleOwner");
            retryEvents.observe(retryOwner, new ObserverCallbackForwarder(2, retryObserver));
            LiveData<Boolean> canDonationData = viewModel.canDonation;
            Function1<Boolean, Unit> canDonationObserver = new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean o) {
                    // True shows the list and false shows the can't-donate text. Either way the
                    // retry layout is hidden.
                    FanRankFragment fragment = FanRankFragment.this;
                    int rankDefaultIndex = FanRankFragment.RANK_DEFAULT_INDEX;
                    if (o.booleanValue() == true) {
                        ((FanRankLayoutBinding) fragment.getBinding()).recyclerView.setVisibility(View.VISIBLE);
                        ((FanRankLayoutBinding) fragment.getBinding()).cantDonationText.setVisibility(View.GONE);
                    } else {
                        ((FanRankLayoutBinding) fragment.getBinding()).recyclerView.setVisibility(View.GONE);
                        ((FanRankLayoutBinding) fragment.getBinding()).cantDonationText.setVisibility(View.VISIBLE);
                    }
                    ((FanRankLayoutBinding) fragment.getBinding()).rootLayout.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }
            };
            LifecycleOwner canDonationOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(canDonationOwner, "viewLifecycleOwner");
            canDonationData.observe(canDonationOwner, new ObserverCallbackForwarder(2, canDonationObserver));
            LiveData<RankData<RankDonation>> rankLiveData = viewModel.rankData;
            Function1<RankData<RankDonation>, Unit> rankObserver = new Function1<RankData<RankDonation>, Unit>() {
                @Override
                public Unit invoke(RankData<RankDonation> o) {
                    RankData<RankDonation> rankData = o;
                    Intrinsics.checkNotNullParameter(rankData, "rank");
                    List<RankDonation> list = rankData.getList();
                    // A null or empty list leaves the section's header, rows and footer as they
                    // were, but the adapter is still notified and the list is made visible.
                    if (list == null ? false : !list.isEmpty()) {
                        // the first entry is shown separately in the header
                        List<RankDonation> rankList = rankData.getList();
                        // The emitted list itself is left whole, so a ranking delivered again to a
                        // new view splits the same way. For example, 5 entries become 1 header and
                        // 4 rows.
                        RankDonation topDonation = rankList == null ? null : rankList.get(0);
                        RankSupportAdapter rankSupportAdapter = FanRankFragment.this.supportAdapter;
                        if (rankSupportAdapter != null) {
                            Intrinsics.checkNotNull(rankSupportAdapter);
                            rankSupportAdapter.topDonation = topDonation;
                        }
                        FanRankFragment fragment = FanRankFragment.this;
                        // subList is a view over the emitted list, and addAll copies its entries
                        // into donations, so the section does not alias that list. With one entry
                        // the range 1 to 1 is empty, so only the header has data.
                        List<RankDonation> rankDonations = rankList.subList(1, rankList.size());
                        RankSupportAdapter rowAdapter = fragment.supportAdapter;
                        if (rowAdapter != null) {
                            Intrinsics.checkNotNull(rowAdapter);
                            // Clearing before addAll replaces the rows, so repeated emissions do
                            // not pile up duplicates.
                            rowAdapter.donations.clear();
                            List<RankDonation> donations = rowAdapter.donations;
                            Intrinsics.checkNotNull(rankDonations);
                            donations.addAll(rankDonations);
                        }
                        FanRankFragment footerFragment = FanRankFragment.this;
                        ExtraData extraData = rankData.getExtra();
                        RankSupportAdapter footerAdapter = footerFragment.supportAdapter;
                        if (footerAdapter != null) {
                            Intrinsics.checkNotNull(footerAdapter);
                            footerAdapter.extraData = extraData;
                        }
                    }
                    FanRankFragment rankFragment = FanRankFragment.this;
                    RecyclerView.Adapter<?> adapter = rankFragment.rankAdapter;
                    if (adapter != null) {
                        Intrinsics.checkNotNull(adapter);
                        // A full refresh, since the header, the rows and the footer can all change
                        // in one emission.
                        adapter.notifyDataSetChanged();
                        ((FanRankLayoutBinding) rankFragment.getBinding()).recyclerView.setVisibility(View.VISIBLE);
                        ((FanRankLayoutBinding) rankFragment.getBinding()).rootLayout.setVisibility(View.GONE);
                    }

                    return Unit.INSTANCE;
                }
            };
            LifecycleOwner rankOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(rankOwner, "viewLifecycleOwner");
            rankLiveData.observe(rankOwner, new ObserverCallbackForwarder(2, rankObserver));
            return;
        }
        // Reached only when layoutManager is null. The intrinsic call throws, and the throw null
        // after it only ends the path for Java.
        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        throw null;
    }

    /**
     * Section-based list adapter with no behavior beyond SectionAdapter. It needs a context when
     * it is built.
     */
    public static final class RankRecyclerAdapter extends SectionAdapter {
        public RankRecyclerAdapter(Context context) {
            super(context);
            Intrinsics.checkNotNullParameter(context, "context");
        }
    }

    /**
     * A single list section. The fragment's rank observer writes these fields and the bind methods
     * read them, so notifyDataSetChanged has to follow any change.
     */
    public static final class RankSupportAdapter extends SectionItem {
        public RankDonation topDonation;
        public ExtraData extraData;
        /**
         * Final and refilled in place by the fragment, never replaced.
         */
        public final List<RankDonation> donations;

        public RankSupportAdapter() {
            ArrayList<RankDonation> newArrayList = new ArrayList<>();
            Intrinsics.checkNotNullExpressionValue(newArrayList, "newArrayList()");
            this.donations = newArrayList;
            // hasHeader is true from the start, so bindHeader can run while topDonation is still
            // null. SupportRankItemViewHolder shows its plain look in that case.
            this.contentLayoutRes = R.layout.viewholder_rank_support;
            this.hasHeader = true;
            this.headerLayoutRes = R.layout.viewholder_rank_support_header;
            this.setFooterLayoutRes(R.layout.viewholder_rank_support_footer);
        }

        @Override
        public int getContentCount() {
            // Counts rows only, without the header or footer. For example, a ranking of 5 entries
            // leaves 4 in donations, so this returns 4.
            return this.donations.size();
        }

        @Override
        public BindableViewHolder createFooterViewHolder(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            return new SupportRankFooterViewHolder(view);
        }

        @Override
        public BindableViewHolder createHeaderViewHolder(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            // The header uses the item holder, which draws first place with a profile image and an
            // animated progress view.
            return new SupportRankItemViewHolder(view);
        }

        @Override
        public BindableViewHolder createContentViewHolder(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            return new SupportRankViewHolder(view);
        }

        @Override
        public void bindFooter(BindableViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            // extraData stays null until the first non-empty ranking. The footer holder ignores
            // anything that is not ExtraData, so its text keeps its previous value.
            viewHolder.bind2(this.extraData);
        }

        @Override
        public void bindHeader(BindableViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            viewHolder.bind2(this.topDonation);
        }

        @Override
        public void bindContent(BindableViewHolder viewHolder, int position) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            // Only SupportRankViewHolder rows are filled. Their own bind2 does nothing, so all row
            // binding happens here.
            if (viewHolder instanceof SupportRankViewHolder) {
                SupportRankViewHolder supportRankViewHolder = (SupportRankViewHolder) viewHolder;
                RankDonation rankDonation = this.donations.get(position);
                // A null entry changes nothing, so a reused row keeps whatever it showed before.
                if (rankDonation != null) {
                    User user = rankDonation.getUser();
                    // A null user leaves titleText unchanged, which on a reused row is the earlier
                    // name.
                    if (user != null) {
                        supportRankViewHolder.binding.titleText.setText(user.getName());
                    }
                    TextView textView = supportRankViewHolder.binding.subtitleText;
                    // The percent fills the percent_count placeholder of the label string
                    // resource.
                    Phrase from = Phrase.from(supportRankViewHolder.itemView.getContext(), R.string.rank_support_percent_label);
                    from.put("percent_count", String.valueOf(rankDonation.getPercent()));
                    textView.setText(from.format().toString());
                    // ranks in the list start at 2, first place is shown in the header
                    supportRankViewHolder.binding.percentText.setText(String.valueOf(position + 2));
                    // For example, the row at position 3 shows rank 5. Its bar uses the same
                    // percent as its subtitle.
                    supportRankViewHolder.binding.progressView.setProgress(rankDonation.getPercent());
                }
            }
        }
    }
}
