package com.syrerix.videobilibiliplayer.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Counts as shown under a video: below 10000 as they are, from 10000 on in units of 万 ("w")
 * with one decimal, cut (not rounded) and without a trailing ".0" (12000 -> "1.2w", 10000 -> "1w").
 */
public class NumberUtil {

    public static String number2String(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        BigDecimal wan = new BigDecimal(number).divide(new BigDecimal(10000), 1, RoundingMode.DOWN);
        return wan.stripTrailingZeros().toPlainString() + "w";
    }
}
