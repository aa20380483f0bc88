/*
 * Shows face analysis results as a list. Adapter position 0 becomes a header with the user's
 * photo, loaded from the local file path given to the constructor, and a round progress set from
 * that item's content. Every later position shows a title and HTML-formatted content. Delegates
 * are chosen by position, not by data, so the first entry must carry the numeric score.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.FaceBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.widget.GradientRoundProgress;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FaceInfoListAdapter extends MultiItemTypeAdapter<FaceBean> {

    private String mFilePath;

    public FaceInfoListAdapter(Context context, List<FaceBean> datas, String filePath) {
        super(context, datas);
        addItemViewDelegate(new FirstAdapter());
        addItemViewDelegate(new InfoAdapter());
        mFilePath = filePath;
    }

    class FirstAdapter implements ItemViewDelegate<FaceBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.head_face;
        }

        @Override
        public boolean isForViewType(FaceBean aFalse, int i) {
            return i == 0;
        }

        @Override
        public void convert(ViewHolder holder, FaceBean dataBean, int i) {
            ImageView pic = holder.getView(R.id.pic);
            // With an empty path no load is started, so the view keeps whatever image the layout
            // or a recycled holder already has.
            if (!TextUtils.isEmpty(mFilePath)) {
                ImageManager.getInstance().loadCircleImageFile(mContext, mFilePath, R.mipmap.icon_header, pic);
            }
            GradientRoundProgress grp = holder.getView(R.id.grp_0);
            String code = dataBean.getContent();
            // Only the text before the first dot is parsed, e.g. content "86.5" gives 86. Text
            // that is not an integer after that cut makes Integer.valueOf throw
            // NumberFormatException.
            int key = Integer.valueOf(dataBean.getContent().contains(".") ? dataBean.getContent().split("\\.")[0] : code);
            grp.setProgress(key);
        }
    }

    class InfoAdapter implements ItemViewDelegate<FaceBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_face;
        }

        @Override
        public boolean isForViewType(FaceBean item, int position) {
            return position != 0;
        }

        @Override
        public void convert(ViewHolder holder, FaceBean dataBean, int i) {
            TextView tv_title = holder.getView(R.id.title);
            tv_title.setText(dataBean.getTitle());
            TextView tv_content = holder.getView(R.id.tv_content);
            // Html.fromHtml turns tags in the content into styled text, so the content is treated
            // as markup, not plain text.
            tv_content.setText(Html.fromHtml(dataBean.getContent()));
        }
    }
}
