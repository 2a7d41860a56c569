package com.syrerix.videobilibiliplayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.After;
import org.junit.Test;

import java.util.TimeZone;

/** The rules behind the numbers, dates and request signatures the part shows and sends. */
public class FormatsTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void countsFromTenThousandAreShownInWanCutToOneDecimal() {
        assertEquals("0", NumberUtil.number2String(0));
        assertEquals("9999", NumberUtil.number2String(9999));
        assertEquals("1w", NumberUtil.number2String(10000));
        assertEquals("1.2w", NumberUtil.number2String(12000));
        assertEquals("1.9w", NumberUtil.number2String(19999));
        assertEquals("123.4w", NumberUtil.number2String(1234567));
    }

    @Test
    public void monthTimeReadsSecondsAndMillisecondsAlike() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // 2023-11-14 22:13:20 UTC is already 11-15 in China
        assertEquals("11-15", DateUtils.getMonthTime(1700000000L));
        assertEquals("11-15", DateUtils.getMonthTime(1700000000000L));
        assertEquals("01-01", DateUtils.getMonthTime(1704038400L));
    }

    @Test
    public void tokenIsTheMd5OfTheSortedParameters() {
        String sorted = "device_id=d41d8cd98f00&page=2&t=1700000000000&tag=搞笑";
        String token = GenerateToken.getToken(sorted);

        assertEquals(32, token.length());
        assertEquals(token.toLowerCase(), token);
        assertEquals(GenerateToken.getToken(sorted), token);
        assertEquals("900150983cd24fb0d6963f7d28e17f72", GenerateToken.getToken("abc"));
        // the same pairs in another order are another signature
        assertNotEquals(token, GenerateToken.getToken("page=2&device_id=d41d8cd98f00&t=1700000000000&tag=搞笑"));
    }
}
