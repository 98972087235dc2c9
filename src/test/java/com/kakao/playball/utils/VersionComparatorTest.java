/*
 * Checks that VersionComparator compares dot-separated parts as numbers, treats missing parts as
 * zeros, and ranks a part with a letter suffix below the plain number.
 */
package com.kakao.playball.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionComparatorTest {

    private final VersionComparator comparator = new VersionComparator();

    @Test
    public void comparesPartsAsNumbersAndIgnoresTrailingZeros() {
        // 10 beats 9 as a number, even though the text 10 would sort before 9.
        assertTrue(comparator.compare("1.10.0", "1.9.2") > 0);
        assertTrue(comparator.compare("1.6.9", "1.6.9.2") < 0);
        // The missing parts of 2 count as zeros, so both versions are equal.
        assertEquals(0, comparator.compare("2.0.0", "2"));
    }

    @Test
    public void aPartWithASuffixRanksBelowThePlainPart() {
        assertTrue(comparator.compare("1.2b", "1.2") < 0);
        // Suffixes on the same number are compared with each other: a before b.
        assertTrue(comparator.compare("1.2a", "1.2b") < 0);
    }
}
