package com.kakao.playball.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The server's time texts: a window includes both ends, and a text that cannot be read counts as long ago. */
public class TimeCompareUtilsTest {

    @Test
    public void windowIncludesBothEndsAndUnreadableTimesCountAsLongAgo() {
        assertTrue(TimeCompareUtils.isIncluded("2026-03-01 10:00:00", "2026-03-01 12:00:00", "2026-03-01 12:00:00"));
        assertFalse(TimeCompareUtils.isIncluded("2026-03-01 10:00:00", "2026-03-01 12:00:00", "2026-03-01 12:00:01"));
        assertEquals(1L, TimeCompareUtils.diffHour("2026-03-01 10:00:00", "2026-03-01 11:59:59"));
        assertEquals(2, TimeCompareUtils.diffDay("2026.02.28", "2026.03.02"));

        assertEquals(Long.MAX_VALUE, TimeCompareUtils.diffHour(null, "2026-03-01 11:00:00"));
        assertEquals(Integer.MAX_VALUE, TimeCompareUtils.diffDay("2026-03-01", "2026.03.02"));
        assertFalse(TimeCompareUtils.isValidTime("soon"));
        assertEquals("2026.03.01", TimeCompareUtils.timeToDate("2026-03-01 23:59:59"));
    }
}
