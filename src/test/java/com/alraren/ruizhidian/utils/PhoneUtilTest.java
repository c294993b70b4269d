package com.alraren.ruizhidian.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Login and SMS screens accept only a mainland mobile number, a six-digit code and a 6-18
 * character password without spaces.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneUtilTest {

    @Test
    public void phoneCodeAndPasswordRules() {
        assertTrue(PhoneUtil.isValidPhone("13812345678"));
        assertFalse(PhoneUtil.isValidPhone("12812345678"));
        assertFalse(PhoneUtil.isValidPhone("1381234567"));
        assertTrue(PhoneUtil.isValidCode("024680"));
        assertFalse(PhoneUtil.isValidCode("02468"));
        assertTrue(PhoneUtil.isValidPassword("abc123"));
        assertFalse(PhoneUtil.isValidPassword("abc 123"));
        assertFalse(PhoneUtil.isValidPassword("abc12"));
    }
}
