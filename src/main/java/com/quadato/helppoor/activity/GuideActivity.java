/*
 * Shows the first-run guide as a banner of three images. Tapping the tv_splash view opens
 * GuestEntranceActivity, stores IS_FIRST as true and finishes. SplashActivity reads that flag to
 * decide whether the guide is shown again. Back needs two presses within 2000 ms to leave, and the
 * second one also ends the process.
 */
package com.quadato.helppoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.utils.ResourceUtils;
import com.galdara.commonbase.utils.SharedPrefUtils;
import com.quadato.helppoor.R;

import java.util.Arrays;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.banner_guide_content)
    BGABanner banner;
    /**
     * Drawable resource ids, in display order; assigned in setupBanner and read by the adapter by
     * position.
     */
    private List<Integer> guideImages;
    @BindView(R.id.tv_splash)
    TextView tvSplash;

    @Override
    public int getLayoutId() {

        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {
        setupBanner();
    }

    /**
     * 设置引导页轮播
     */
    private void setupBanner() {
        // The adapter reads guideImages by position, and that list is assigned below before
        // setData gives the banner its items.
        BGABanner.Adapter adapter = new BGABanner.Adapter() {

            @Override
            public void fillBannerItem(BGABanner banner, View itemView,
                                       Object model, int position) {
                ((ImageView) itemView).setImageResource(guideImages.get(position));
            }
        };
        banner.setAdapter(adapter);
        // tv_splash is registered as the enter view, so tapping it runs onClickEnterOrSkip.
        banner.setEnterSkipViewIdAndDelegate(R.id.tv_splash, 0, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                Intent intent = new Intent(GuideActivity.this,GuestEntranceActivity.class);
                startActivity(intent);
                // Marks the guide as seen; SplashActivity shows the guide only while IS_FIRST is
                // not yet true.
                SharedPrefUtils.getInstance(GuideActivity.this).putBoolean("IS_FIRST", true);
                finish();
            }
        });
        guideImages = Arrays.asList(R.drawable.ic_guide1, R.drawable.ic_guide2, R.drawable.ic_guide3);
        banner.setData(guideImages, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        //设置白色背景
        banner.setBackgroundResource(android.R.color.white);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("GuideActivity","onStart");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // lastBackPressTime starts at 0, so the first press always shows the toast and records
            // the time. A second press within 2000 ms exits: for example, presses at t and t +
            // 1500 exit, but t and t + 2500 only show the toast again.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(getApplicationContext(), ResourceUtils.getString(R.string.two_back), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                // Ends the whole process after finishing this activity, not just this screen.
                System.exit(0);
            }
            // Back is handled here without calling super, so the default back action does not also
            // run.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private long lastBackPressTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window.
        ButterKnife.bind(this);
    }

}
