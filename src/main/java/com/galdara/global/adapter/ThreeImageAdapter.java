package com.galdara.global.adapter;

import android.widget.ImageView;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.d.b.i;
import com.bumptech.glide.g.g;
import com.galdara.global.R;

/**
 * Shows each address in the list as one thumbnail cell of the three-image news row.
 */
public class ThreeImageAdapter extends c_2<String, e_2> {

    public ThreeImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void a(e_2 holder, String str) {
        // These are the same placeholder, error image and cache options as the outer adapter, so
        // the inner thumbnails load consistently with the other rows.
        g options = new g()
                .f(R.drawable.ic_home_placeholder)
                .h(R.drawable.ic_home_placeholder)
                .b(i.a);

            Glide.c(p)
                    .b(str)
                    .a(options)
                    .a((ImageView) holder.g(R.id.iv_three_item_news));

    }

}
