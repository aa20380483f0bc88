/*
 * Builds an order review screen for one goods item. It offers three star ratings with live text
 * labels, a text comment, and up to three images picked through PictureSelector. The header image
 * and name come from the GoodsListBean in the "bean" extra. Commit calls sendPost on the
 * presenter, which can call updatePic to upload images through ossUpload. When the upload ends,
 * upFileFinish passes the URLs back to startSendPost. The presenter reads content, images and
 * ratings through the getters, and cancelling the progress dialog stops it.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ImageAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.GoodsListBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.contract.EvaluaOrderContract;
import com.valvabex.zhixiaomei.mvp.presenter.EvaluaOrderPresenter;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.PictureSelectorUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import per.wsj.library.AndRatingBar;

public class EvaluateOrderActivity extends BaseActivity<EvaluaOrderContract.Presenter> implements EvaluaOrderContract.View, MultiItemTypeAdapter.OnItemClickListener, View.OnTouchListener {

    private static final String TAG = "EvaluateOrderActivity";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_star1)
    AndRatingBar viewStar1;
    @BindView(R.id.tv_rate1)
    TextView tvRate1;
    @BindView(R.id.view_star2)
    AndRatingBar viewStar2;
    @BindView(R.id.tv_rate2)
    TextView tvRate2;
    @BindView(R.id.view_star3)
    AndRatingBar viewStar3;
    @BindView(R.id.tv_rate3)
    TextView tvRate3;
    @BindView(R.id.emoji)
    LinearLayout emoji;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_image)
    RecyclerView mRvImage;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.pic)
    ImageView pic;
    private Intent intent;
    /**
     * The adapter is built with this same list instance. onActivityResult changes it in place and
     * then notifies, and getImages hands out this live list.
     */
    private List<LocalMedia> mImages = new ArrayList<>();
    private ImageAdapter mAdapter;

    @Override
    protected void initMVP() {
        // The presenter is given the launching Intent along with the view.
        mPresenter = new EvaluaOrderPresenter(this,getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_order;
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        setMenuText("小贴士", Color.BLACK);
        // A four-column grid holds the picked images.
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new ImageAdapter(this, mImages);
        // The limit of 3 matches the maximum passed to the picker in onItemClick.
        mAdapter.setMax(3);
        mAdapter.setOnItemClickListener(this);
        mRvImage.setAdapter(mAdapter);
        viewStar1.setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(AndRatingBar ratingBar, float rating) {
                // Maps the rating to a label: exactly 5 is the top label, [4,5) the next, and both
                // use persimmon. [3,4), [2,3) and [1,2) use martini. For example 3.5 falls in
                // [3,4) and shows "一般". Below 1 no branch matches, so the label keeps its previous
                // text and color.
                if (rating == 5) {
                    tvRate1.setText("非常好");
                    tvRate1.setTextColor(mContext.getResources().getColor(R.color.persimmon));
                } else if (rating < 5 && rating >= 4) {
                    tvRate1.setText("好");
                    tvRate1.setTextColor(mContext.getResources().getColor(R.color.persimmon));
                } else if (rating < 4 && rating >= 3) {
                    tvRate1.setText("一般");
                    tvRate1.setTextColor(mContext.getResources().getColor(R.color.martini));
                } else if (rating < 3 && rating >= 2) {
                    tvRate1.setText("差");
                    tvRate1.setTextColor(mContext.getResources().getColor(R.color.martini));
                } else if (rating < 2 && rating >= 1) {
                    tvRate1.setText("很差");
                    tvRate1.setTextColor(mContext.getResources().getColor(R.color.martini));
                }
            }
        });
        // Same thresholds and colors as the first bar, applied to tvRate2.
        viewStar2.setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(AndRatingBar ratingBar, float rating) {
                if (rating == 5) {
                    tvRate2.setText("非常好");
                    tvRate2.setTextColor(mContext.getResources().getColor(R.color.persimmon));
                } else if (rating < 5 && rating >= 4) {
                    tvRate2.setText("好");
                    tvRate2.setTextColor(mContext.getResources().getColor(R.color.persimmon));
                } else if (rating < 4 && rating >= 3) {
                    tvRate2.setText("一般");
                    tvRate2.setTextColor(mContext.getResources().getColor(R.color.martini));
                } else if (rating < 3 && rating >= 2) {
                    tvRate2.setText("差");
                    tvRate2.setTextColor(mContext.getResources().getColor(R.color.martini));
                } else if (rating < 2 && rating >= 1) {
                    tvRate2.setText("很差");
                    tvRate2.setTextColor(mContext.getResources().getColor(R.color.martini));
                }
            }
        });
        // Same thresholds and colors again, applied to tvRate3.
        viewStar3.setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(AndRatingBar ratingBar, float rating) {
                if (rating == 5) {
                    tvRate3.setText("非常好");
                    tvRate3.setTextColor(mContext.getResources().getColor(R.color.persimmon));
                } else if (rating < 5 && rating >= 4) {
                    tvRate3.setText("好");
                    tvRate3.setTextColor(mContext.getResources().getColor(R.color.persimmon));
                } else if (rating < 4 && rating >= 3) {
                    tvRate3.setText("一般");
                    tvRate3.setTextColor(mContext.getResources().getColor(R.color.martini));
                } else if (rating < 3 && rating >= 2) {
                    tvRate3.setText("差");
                    tvRate3.setTextColor(mContext.getResources().getColor(R.color.martini));
                } else if (rating < 2 && rating >= 1) {
                    tvRate3.setText("很差");
                    tvRate3.setTextColor(mContext.getResources().getColor(R.color.martini));
                }
            }
        });
    }

    @Override
    protected void initData() {
        GoodsListBean bean= (GoodsListBean) getIntent().getSerializableExtra("bean");
        // Falls back to the bundled icon when there is no detail, the picture list is empty, or
        // the first URL is empty. Short-circuit order means getPic is read only when the detail is
        // non-null.
        if(bean.getGoodsDetail()==null||bean.getGoodsDetail().getPic().size()<=0 ||TextUtils.isEmpty(bean.getGoodsDetail().getPic().get(0).getUrl())
                ){
            pic.setImageResource(R.mipmap.icon);
        }else{
            ImageManager.getInstance().loadRoundedCornersImage(mContext, bean.getGoodsDetail().getPic().get(0).getUrl(), pic);
        }
        // The title keeps its layout text when no detail is present.
        if (bean.getGoodsDetail() != null) {
            title.setText(bean.getGoodsDetail().getName());
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling the dialog also stops the presenter.
        mPresenter.onStop();
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Other request codes fall through the switch and are
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //上传多张图片
                case PictureConfig.CHOOSE_REQUEST:
                    if (data == null) {
                        return;
                    }
                    // The picker's result replaces the list rather than appending to it, so the
                    // grid shows exactly the latest selection.
                    mImages.clear();
                    mImages.addAll(PictureSelector.obtainMultipleResult(data));
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Makes the touched view focusable on first touch. Returning false leaves the event
        // unconsumed, so normal touch handling still runs.
        if (!v.isFocused()) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
        }
        return false;
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {

        switch (v.getId()) {
            // A tap on the delete icon does nothing in this handler.
            case R.id.iv_delete:
                break;
            case R.id.iv_image:
                // Opens multi-select with a limit of 3 under CHOOSE_REQUEST. The selection returns
                // through onActivityResult.
                PictureSelectorUtils.getImageMultipleOption(EvaluateOrderActivity.this, mImages, 3,
                        PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }

    @Override
    public String getContent() {
        // Trimmed, so whitespace-only input reads as an empty string.
        return etContent.getText().toString().trim();
    }

    @Override
    public List<LocalMedia> getImages() {
        return mImages;
    }

    @Override
    public int getRating1() {
        // Scales by 10 and truncates toward zero: 4.5 gives 45 and 3.0 gives 30. Anything finer
        // than a tenth is lost, so 4.25 gives 42.
        return (int)(viewStar1.getRating()*10);
    }

    @Override
    public int getRating2() {
        return (int)(viewStar2.getRating()*10);
    }

    @Override
    public int getRating3() {
        return (int)(viewStar3.getRating()*10);
    }

    @Override
    public void updatePic(List<LocalMedia> list) {
        // Uploads the list as "image". The base class calls upFileFinish with the resulting URLs.
        ossUpload(list,"image");
    }

    @Override
    protected void upFileFinish(List<UpPicBean> listurl) {
        // Hands the uploaded URLs back so the presenter can finish sending the review.
        mPresenter.startSendPost(listurl);
    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Submission is left to the presenter, which reads the form through the getters
                // above.
                mPresenter.sendPost();
                break;
            default:
                break;
        }
    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        // The "小贴士" menu opens TipsActivity on top of this screen.
        startActivity(new Intent(mContext, TipsActivity.class));
    }

}
