/*
 * Orders donation items by ascending item count using Kotlin's compareValues. The type parameter
 * is unchecked, so each compared element must be a NormalItem or the cast throws.
 */
package app.donation.ui;

import com.kakao.playball.domain.model.donation.Donation;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemCountComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((Donation.Companion.NormalItem) first).getItemCount(), ((Donation.Companion.NormalItem) second).getItemCount());
    }
}
