/*
 * Applies a loaded Donation to a DonationFragment, acting as a Kotlin function reference to its
 * setItems method. It hides the bottom layout, takes the charged cookie count as both pendingCount
 * and maxCookieCount, shows it next to a zero unit text, and stores the available plus cookies. It
 * then gives the normal and special items to the DonationAdapter, and sorts by item count those
 * normal items that do not skip range into selectedItems. Finally it has the list adapter redraw
 * everything.
 */
package app.donation.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.domain.model.cookie.CountSummary;
import com.kakao.playball.domain.model.cookie.MyCookieInfo;
import com.kakao.playball.domain.model.donation.Donation;

import app.databinding.DonationBinding;
import app.util.FormatUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.ArrayList;

public final class DonationItemsHandler extends FunctionReferenceImpl implements Function1 {
    public DonationItemsHandler(DonationFragment donationFragment) {
        super(1, donationFragment, DonationFragment.class, "setItems", "setItems(Lcom/kakao/playball/domain/model/donation/Donation;)V", 0);
    }

    @Override
    public Object invoke(Object arg) {
        Donation donation = (Donation) arg;
        DonationFragment donationFragment = (DonationFragment) this.receiver;
        // Only a visible bottom layout is switched, and to INVISIBLE, so it keeps its space; a
        // GONE layout stays GONE.
        if (((DonationBinding) donationFragment.getBinding()).bottomLayout.getVisibility() == View.VISIBLE) {
            ((DonationBinding) donationFragment.getBinding()).bottomLayout.setVisibility(View.INVISIBLE);
        }
        MyCookieInfo usableCookieInfo = donation.getUsableCookieInfo();
        // Without cookie info, the counts and cookie list keep their earlier values; without a
        // count summary, only the cookie list is replaced.
        if (usableCookieInfo != null) {
            CountSummary countSummary = usableCookieInfo.getCountSummary();
            if (countSummary != null) {
                donationFragment.pendingCount = countSummary.getChargedCookieCount();
                donationFragment.maxCookieCount = donationFragment.pendingCount;
                ((DonationBinding) donationFragment.getBinding()).amountText.setText(FormatUtils.formatInt(Integer.valueOf(donationFragment.pendingCount)));
                ((DonationBinding) donationFragment.getBinding()).unitText.setText(FormatUtils.formatInt(Integer.valueOf(0)));
            }
            donationFragment.cookieList = usableCookieInfo.getAvailablePlusCookies();
        }
        DonationAdapter adapter = donationFragment.donationListView;
        adapter.normalItems = donation.getItems();
        adapter.specialItems = donation.getSpecialItems();
        ArrayList<Donation.Companion.NormalItem> rangedItems = new ArrayList<>();
        // Example: items with counts 10 and 5 plus a skip-range item with count 1 give
        // selectedItems ordered 5, 10.
        for (Object element : adapter.normalItems) {
            Donation.Companion.NormalItem item = (Donation.Companion.NormalItem) element;
            if (!item.getSkipRange()) {
                rangedItems.add(item);
            }
        }
        adapter.selectedItems = CollectionsKt.sortedWith(rangedItems, new ItemCountComparator<>());
        RecyclerView.Adapter recyclerAdapter = donationFragment.listAdapter;
        // A full refresh, since the normal, special and selected lists may all have been replaced.
        recyclerAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
