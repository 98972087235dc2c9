/*
 * Checks media time formatting, which switches from minutes:seconds to hours:minutes:seconds at
 * one hour and caps very long times, and thousands grouping for counts.
 */
package com.kakao.playball.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatUtilsTest {

    @Test
    public void mediaTimeSwitchesToHoursAtOneHourAndCapsAtTheMaximum() {
        assertEquals("00:00", FormatUtils.getMediaTimeFormat(0));
        // 3,599,999 ms is 1 ms short of an hour, so the output still has no hours part.
        assertEquals("59:59", FormatUtils.getMediaTimeFormat(3_599_999L));
        assertEquals("01:00:00", FormatUtils.getMediaTimeFormat(3_600_000L));
        // This variant takes seconds: 3665 s is 1 h, 1 min and 5 s.
        assertEquals("01:01:05", FormatUtils.getMediaTimeFormatSec(3665));
        assertEquals("99:99:99", FormatUtils.getMediaTimeFormat(1000L * 3600 * 100));
    }

    @Test
    public void countsAreGroupedByThousands() {
        assertEquals("1,234,567", FormatUtils.parse(1234567));
        assertEquals("999", FormatUtils.parse("999"));
        // A null Long formats as 0 rather than failing.
        assertEquals("0", FormatUtils.parse((Long) null));
    }
}
