package com.galdara.commonbase.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** How long ago a time was, on a phone set to China's time (GMT+8). */
public class CommonUtilsTest {

    private TimeZone zone;

    @Before
    public void chinaTime() {
        zone = TimeZone.getDefault();
        // The default zone is process-wide; restoreZone puts the previous one back so other tests
        // keep theirs.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void phoneInChinaTimeIsInGmt8() {
        assertTrue(TimeZoneUtils.isDeviceInGmt8());
    }

    @Test
    public void daysAreCountedFromLocalMidnight() {
        // 08:00 here is midnight UTC: the time lies before it on its day, now lies after it on ours
        Calendar time = Calendar.getInstance();
        boolean beforeEight = time.get(Calendar.HOUR_OF_DAY) < 8;
        // Example: at 10:00 the time becomes yesterday 07:00, giving "昨天"; at 05:00 it becomes two
        // days back at 09:00, giving "前天 " with its trailing space.
        time.add(Calendar.DAY_OF_MONTH, beforeEight ? -2 : -1);
        time.set(Calendar.HOUR_OF_DAY, beforeEight ? 9 : 7);
        String text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time.getTime());
        assertEquals(beforeEight ? "前天 " : "昨天", CommonUtils.describeRelativeTime(text));
    }
}
