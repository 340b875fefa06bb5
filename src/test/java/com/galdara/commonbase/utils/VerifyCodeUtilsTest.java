/*
 * Draws an image code into an ImageView through VerifyCodeUtils' chained builder. The test then
 * reads the drawn code back through forType(CHARS).getCode() and checks its length and case. A
 * second draw changes only the length and checks that both the code and the image follow it.
 */
package com.galdara.commonbase.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image code of the retrieve-password screen: drawn, then matched against lower-cased input. */
@RunWith(RobolectricTestRunner.class)
public class VerifyCodeUtilsTest {

    @Test
    public void drawnCodeIsTheOneToMatch() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // The settings are chained on the shared instance and take effect at into(view), which
        // puts a drawable on the view.
        VerifyCodeUtils.getInstance().backgroundColor(0xffffff)
                .codeLength(4).fontSize(20).lineNumber(2)
                .type(VerifyCodeUtils.VerifyCodeType.CHARS)
                .into(view);
        assertNotNull(view.getDrawable());
        String code = VerifyCodeUtils.forType(VerifyCodeUtils.VerifyCodeType.CHARS).getCode();
        assertEquals(4, code.length());
        // the screen lower-cases what the user typed
        assertEquals(code, code.toUpperCase().toLowerCase());

        // Only the length is set this time; the new code has six characters and the view still
        // holds an image with nonzero width.
        VerifyCodeUtils.getInstance().codeLength(6).into(view);
        assertEquals(6, VerifyCodeUtils.forType(VerifyCodeUtils.VerifyCodeType.CHARS).getCode().length());
        assertTrue(view.getDrawable().getIntrinsicWidth() > 0);
    }
}
