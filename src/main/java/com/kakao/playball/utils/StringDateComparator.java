/*
 * Orders PlusCookie items by priority first and by end time on a tie, both ascending, through
 * Guava's ComparisonChain, which stops at the first unequal pair.
 */
package com.kakao.playball.utils;

import com.google.common.collect.ComparisonChain;
import com.kakao.playball.domain.model.cookie.PlusCookie;

import java.util.Comparator;

public class StringDateComparator implements Comparator<PlusCookie> {
    @Override
    public int compare(PlusCookie plusCookie, PlusCookie otherPlusCookie) {
        return ComparisonChain.start()
                .compare(plusCookie.getPriority(), otherPlusCookie.getPriority())
                .compare(plusCookie.getEndTime(), otherPlusCookie.getEndTime())
                .result();
    }
}
