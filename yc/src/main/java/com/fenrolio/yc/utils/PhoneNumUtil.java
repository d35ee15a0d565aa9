package com.fenrolio.yc.utils;

/**
 * Unlike TextTools.checkTelNumber, which also takes landline numbers, this accepts only an
 * 11-digit mainland mobile number: 1, then 3 to 9, then 9 digits.
 */
public class PhoneNumUtil {

    public static boolean isMobileNumb(String number) {
        return number != null && number.matches("1[3-9]\\d{9}");
    }
}
