/*
 * Supplies the fragments for a FragmentPagerAdapter. They are looked up once in the constructor by
 * router path. The list holds two of them: the "/cityServiceHome/main" fragment at position 0 and
 * the "/myHome/main" fragment at position 1, so getCount returns 2.
 */
package com.quadato.helppoor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galdara.commonbase.base.BaseFragment;
import com.galdara.commonbase.utils.RouterUtils;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments = new ArrayList<>();

    private int selectedIndex;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        BaseFragment fragment_home = RouterUtils.getFragment("/home/main");
        BaseFragment fragment_city = RouterUtils.getFragment("/cityServiceHome/main");
        BaseFragment fragment_discover = RouterUtils.getFragment("/discoverHome/main");
        BaseFragment fragment_my = RouterUtils.getFragment("/myHome/main");
        fragments.add(fragment_city);
        fragments.add(fragment_my);
    }


    @Override
    public Fragment getItem(int position) {
        // This returns the fragment instance built in the constructor. A position outside 0–1
        // throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
