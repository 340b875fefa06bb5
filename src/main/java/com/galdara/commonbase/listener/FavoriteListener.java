/*
 * Callback for a checked-state change, receiving the button, its new state and a toolbar Switch.
 */
package com.galdara.commonbase.listener;

import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * 收藏状态改变接口
 */

public interface FavoriteListener {
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked, Switch ToolbarFavoriteSw);
}
