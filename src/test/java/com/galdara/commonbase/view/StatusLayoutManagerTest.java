/*
 * StatusLayoutManager puts a frame into the content view's slot in its parent and moves the
 * content inside it. Each show call makes one state panel visible and hides the content and the
 * other panels. The retry buttons on the error and empty panels both call the one refresh
 * listener.
 */
package com.galdara.commonbase.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdara.commonbase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Loading, content, empty and error take the content's place one at a time; retry reloads. */
@RunWith(RobolectricTestRunner.class)
public class StatusLayoutManagerTest {

    @Test
    public void switchesStatesInContentPlaceAndRetries() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LinearLayout page = new LinearLayout(activity);
        TextView header = new TextView(activity);
        TextView content = new TextView(activity);
        page.addView(header);
        page.addView(content);
        activity.setContentView(page);

        StatusLayoutManager status = new StatusLayoutManager(content);
        // The frame takes the content's index 1 after the header, and the content now sits inside
        // the frame.
        View frame = page.getChildAt(1);
        assertSame(frame, content.getParent());
        // A one-element array lets the lambda raise the count.
        final int[] reloads = {0};
        status.setRefreshListener(() -> reloads[0]++);

        status.showLoading();
        assertShown(frame, R.id.ll_status_loading, content);
        status.showError();
        assertShown(frame, R.id.ll_status_error, content);
        // The error retry raises the count to 1 and the empty retry to 2, so both buttons reach
        // the same listener.
        frame.findViewById(R.id.btn_status_error_retry).performClick();
        assertEquals(1, reloads[0]);
        status.showEmpty();
        assertShown(frame, R.id.ll_status_empty, content);
        frame.findViewById(R.id.btn_status_empty_retry).performClick();
        assertEquals(2, reloads[0]);
        // showContent brings the content back and hides the empty panel it replaces.
        status.showContent();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, frame.findViewById(R.id.ll_status_empty).getVisibility());
    }

    /**
     * Checks that the content is hidden and that exactly the given panel among the three is
     * visible.
     */
    private static void assertShown(View frame, int shownId, View content) {
        assertEquals(View.GONE, content.getVisibility());
        for (int id : new int[]{R.id.ll_status_loading, R.id.ll_status_empty, R.id.ll_status_error}) {
            assertEquals(id == shownId ? View.VISIBLE : View.GONE, frame.findViewById(id).getVisibility());
        }
    }
}
