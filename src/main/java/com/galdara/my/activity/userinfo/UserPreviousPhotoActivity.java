/*
 * Shows the previous avatar whose URL arrives in the "previous_photo" extra, and offers through a
 * popup to make it current again. Choosing that posts an EventMessage with code 10003 and the URL,
 * then finishes. The network update itself is done by UserPhotoActivity's onEvent, which must be
 * registered on EventBus to receive it.
 */
package com.galdara.my.activity.userinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.event.EventMessage;
import com.galdara.commonbase.dialog.PopupHelper;
import com.galdara.my.R;

import org.greenrobot.eventbus.EventBus;

public class UserPreviousPhotoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_user_photo_back)
    ImageView ivUserPhotoBack;
    @BindView(R.id.iv_user_photo_more)
    ImageView ivUserPhotoMore;
    @BindView(R.id.miv_user_previous_photo)
    ImageView mivUserPreviousPhoto;
    private String previousPhotoUrl;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_user_previous_photo;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // With no extra the value is null: nothing is loaded and the restore option does nothing
        // except close the popup.
        previousPhotoUrl = getIntent().getStringExtra("previous_photo");
        if (!TextUtils.isEmpty(previousPhotoUrl)) {
            Glide.with(UserPreviousPhotoActivity.this)
                    .load(previousPhotoUrl)
                    .into(mivUserPreviousPhoto);
        }
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.iv_user_photo_back, R.id.iv_user_photo_more})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_user_photo_back) {
            finish();
        } else if (id == R.id.iv_user_photo_more) {
            showSelectPhotoDialog();
        }
    }

    private void showSelectPhotoDialog() {
        View contentView = View.inflate(UserPreviousPhotoActivity.this, R.layout.my_ppw_previous_selectphoto, null);
        TextView tvDialogPreviousPhoto = contentView.findViewById(R.id.tv_dialog_previous_photo);
        TextView tvDialogPreviousCancel = contentView.findViewById(R.id.tv_dialog_previous_cancel);

        PopupHelper.showPopup(UserPreviousPhotoActivity.this, contentView);

        // The activity itself handles both popup items through onClick.
        tvDialogPreviousPhoto.setOnClickListener(this);
        tvDialogPreviousCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_dialog_previous_photo) {
            if (!TextUtils.isEmpty(previousPhotoUrl)) {
                // The post is made before finish so the message is on the bus while the receiving
                // activity is still registered.
                EventBus.getDefault().post(new EventMessage(10003, previousPhotoUrl));
                finish();
            }
        } else if (id == R.id.tv_dialog_previous_cancel) {

        }
        // Reached by every tap, so the popup closes even when no URL is set or cancel is pressed.
        PopupHelper.dismissPopup();
    }
}
