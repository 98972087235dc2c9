/*
 * Checks that cutString keeps text within the limit as it is and cuts longer text, and that isNull
 * also counts the word null as null.
 */
package com.kakao.playball.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void cutStringKeepsShortTextAndCutsLongTextBeforeTheSuffix() {
        assertEquals("abc", StringUtil.cutString("abc", 3, "..."));
        // Length 6 is over the limit of 3: the first three characters are kept, then the suffix.
        assertEquals("abc...", StringUtil.cutString("abcdef", 3, "..."));
    }

    @Test
    public void isNullTreatsEmptyAndTheWordNullAsNull() {
        assertTrue(StringUtil.isNull(null));
        assertTrue(StringUtil.isNull(""));
        // Surrounding spaces are ignored, but only the whole word counts.
        assertTrue(StringUtil.isNull(" null "));
        assertFalse(StringUtil.isNull("nullable"));
    }
}
