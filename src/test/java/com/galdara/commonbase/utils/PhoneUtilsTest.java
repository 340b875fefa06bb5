/*
 * Pins the three PhoneUtils input checks. Each test pairs accepted inputs with rejected ones that
 * each break a single rule.
 */
package com.galdara.commonbase.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input rules of the login, password and real-name screens. */
public class PhoneUtilsTest {

    @Test
    public void mobileNumberIsElevenDigitsStartingWithOne() {
        assertTrue(PhoneUtils.isMobileNumber("13812345678"));
        // Ten digits, twelve digits, a leading 2 and a trailing letter are each rejected.
        assertFalse(PhoneUtils.isMobileNumber("1381234567"));
        assertFalse(PhoneUtils.isMobileNumber("138123456789"));
        assertFalse(PhoneUtils.isMobileNumber("23812345678"));
        assertFalse(PhoneUtils.isMobileNumber("1381234567a"));
    }

    @Test
    public void passwordNeedsLettersAndDigitsSixToTwelve() {
        assertTrue(PhoneUtils.isValidPassword("abc123"));
        assertTrue(PhoneUtils.isValidPassword("Abcdef123456"));
        // Letters only, digits only, five characters, thirteen characters and a symbol are each
        // rejected.
        assertFalse(PhoneUtils.isValidPassword("abcdef"));
        assertFalse(PhoneUtils.isValidPassword("123456"));
        assertFalse(PhoneUtils.isValidPassword("ab12c"));
        assertFalse(PhoneUtils.isValidPassword("abcdef1234567"));
        assertFalse(PhoneUtils.isValidPassword("abc12!"));
    }

    @Test
    public void idCardChecksItsCheckDigit() {
        // An 18-character number ending in lower-case x passes, and the same body with a different
        // last character fails. A 16-character number fails on length.
        assertTrue(PhoneUtils.isIdCard("11010519491231002x"));
        assertFalse(PhoneUtils.isIdCard("110105194912310021"));
        assertFalse(PhoneUtils.isIdCard("1101051949123100"));
    }
}
