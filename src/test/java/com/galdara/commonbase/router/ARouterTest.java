package com.galdara.commonbase.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.cityservice.fragment.CityServiceFragment;
import com.galdara.global.activity.PictureSelectActivity;
import com.galdara.my.fragment.MyFragment;
import com.quadato.helppoor.adapter.MainPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Routes found from the @Route annotations of the app's classes. */
@RunWith(RobolectricTestRunner.class)
public class ARouterTest {

    @Test
    public void opensTheAnnotatedActivityWithItsExtras() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "意见反馈");
        ARouter.getInstance().build("/global/pictureselect").withBoolean("isWeb", false).withBundle("bundle", bundle).navigation();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureSelectActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(started.getBooleanExtra("isWeb", true));
        assertEquals("意见反馈", started.getBundleExtra("bundle").getString("title"));
    }

    @Test
    public void mainTabsAreTheRoutedFragmentsAndUnknownPathsGiveNothing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainPagerAdapter adapter = new MainPagerAdapter(activity.getSupportFragmentManager());
        assertEquals(2, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof CityServiceFragment);
        assertTrue(adapter.getItem(1) instanceof MyFragment);

        assertNull(ARouter.getInstance().build("/guest/outsider").navigation());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
