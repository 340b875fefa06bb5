/*
 * Types into the privacy-password code boxes of the real setting screen and watches which activity
 * it starts. A partial code starts nothing. The sixth digit starts the confirm screen with the
 * six-digit code, and a further digit starts nothing more.
 */
package com.galdara.commonbase.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galdara.my.R;
import com.galdara.my.activity.realauthentication.SettingPrivacyPasswordActivity;
import com.galdara.my.activity.realauthentication.SettingPrivacyPasswordAgainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The code boxes: a full code (six digits by default) completes the entry, a partial one does not. */
@RunWith(RobolectricTestRunner.class)
public class VerificationCodeInputTest {

    @Test
    public void fullCodeCompletesPrivacyPasswordEntry() {
        SettingPrivacyPasswordActivity activity = Robolectric.setupActivity(SettingPrivacyPasswordActivity.class);
        VerificationCodeInput input = activity.findViewById(R.id.vci_privacy_password_input);

        // Five digits fill only part of the boxes, so no activity is started.
        input.setText("12345");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The sixth digit completes the code; the seventh is appended after that.
        input.append("6");
        input.append("7");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingPrivacyPasswordAgainActivity.class.getName(), next.getComponent().getClassName());
        // The extra holds only the first six digits.
        assertEquals("123456", next.getStringExtra("privacy_password"));
        // The seventh digit starts no second activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
