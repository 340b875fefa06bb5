/*
 * Offers a guest two ways in and stores the choice in shared preferences under GUESTENTRANCE, as
 * either LOCALITY or OTHER_PLACES. A local guest then goes to MainActivity, and any other guest
 * goes to the "/guest/outsider" route through ARouter. Both branches finish this activity, so back
 * does not return to the choice.
 */
package com.quadato.helppoor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.utils.SharedPrefUtils;
import com.quadato.helppoor.R;

public class GuestEntranceActivity extends BaseActivity {


    @BindView(R.id.btn_local_entrance)
    Button btnLocalEntrance;
    @BindView(R.id.btn_nonlocal_entrance)
    Button btnNonlocalEntrance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guest_entrance;
    }

    @Override
    protected void initViews() {

    }


    @Override
    protected void initData() {


    }

    @Override
    protected void initEvents() {

    }




    @OnClick({R.id.btn_local_entrance, R.id.btn_nonlocal_entrance})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the id of the clicked view picks the branch; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.btn_local_entrance:

                // The preference is written before the next screen is started.
                SharedPrefUtils.getInstance(this).putString("GUESTENTRANCE","LOCALITY");
                Intent intent = new Intent(GuestEntranceActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

                break;
            case R.id.btn_nonlocal_entrance:

                SharedPrefUtils.getInstance(this).putString("GUESTENTRANCE","OTHER_PLACES");
                // The destination is resolved by route path, not by class, so it is whichever
                // activity is registered under that path.
                ARouter.getInstance().build("/guest/outsider").navigation();
                finish();

                break;
        }
    }
}
