/*
 * Pages through images with a ViewPager whose adapter builds one ImageView per page on demand and
 * removes it when the pager drops the page. Glide loads each full image, and the matching
 * thumbnail request shows while it loads. The counter label follows the page listener. initView
 * sets the adapter before jumping to the start page, then shows that page's number itself.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;

import java.util.List;

/**
 * Full-screen pager over images. "bean" holds the image addresses, "bean2" optional thumbnails in
 * the same order (shown while the full image loads) and "int1" the page to open on. A tap on an
 * image closes the screen.
 */
public class PreviewImageActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    /**
     * The two lists are read in initView and used by the adapter for the whole life of the screen.
     */
    private List<String> mImages;
    private List<String> mThumbs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {
        // "bean" has to be present, because its size is both the page count and the counter's
        // total.
        mImages = getIntent().getStringArrayListExtra("bean");
        // When given, the thumbnail list needs an entry for every index of "bean"; it is read with
        // the same index.
        mThumbs = getIntent().getStringArrayListExtra("bean2");
        // Without "int1" the pager opens on the first page.
        int position = getIntent().getIntExtra("int1", 0);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is its ImageView itself, so a page matches its key only when
                // they are the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // With no "bean2" list the thumbnail request is null and only the full image is
                // requested.
                RequestBuilder<Drawable> thumb = mThumbs == null ? null : Glide.with(mContext).load(mThumbs.get(index));
                Glide.with(mContext).load(mImages.get(index)).thumbnail(thumb).into(imageView);
                imageView.setOnClickListener(v -> finishActivity());
                // Each page view fills the whole pager.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                // object is the ImageView returned by instantiateItem, so removing it drops that
                // page.
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndex(index);
            }
        });
        // On a fresh pager, selecting page 0 does not change the page, so the listener may not
        // fire. The explicit showIndex call below sets the first label in every case.
        mViewPager.setCurrentItem(position);
        showIndex(position);
    }

    @Override
    protected void initData() {

    }

    /**
     * Shows the page number as "2/5".
     */
    private void showIndex(int index) {
        // With index 1 and five images this shows "2/5".
        tvIndex.setText((index + 1) + "/" + mImages.size());
    }
}
