/*
 * Binds BannerBean records into banner pages, each an ImageView inflated from banner_image. A page
 * with no URL shows the default banner picture. The "man" module loads its image plainly with its
 * own placeholder, while every other module loads with rounded corners and a placeholder that
 * placeholderFor picks from BannerMipsEnum.
 */
package com.valvabex.zhixiaomei.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.BannerBean;
import com.valvabex.zhixiaomei.enums.BannerMipsEnum;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MainBannerAdapter extends BannerAdapter<BannerBean.RecordsBean, MainBannerAdapter.MainBannerHolder> {


    public MainBannerAdapter(List<BannerBean.RecordsBean> datas) {
        super(datas);
    }


    @Override
    public MainBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image, parent, false);
        return new MainBannerHolder(view);
    }

    @Override
    public void onBindView(MainBannerHolder holder, BannerBean.RecordsBean data, int position, int size) {
        // An empty or null URL skips loading and shows banner_man_def directly, whatever the
        // module.
        String url = data.getUrl();
        if (!TextUtils.isEmpty(url)) {
            if ("man".equals(data.getModule())) {
                ImageManager.getInstance().loadImage(holder.itemView.getContext(), url, R.mipmap.banner_man_def, holder.imageView);
            } else {
                // 其他模块按枚举取占位图
                ImageManager.getInstance().loadRoundedCornersImage(holder.itemView.getContext(), url, placeholderFor(data.getModule()), holder.imageView, 24);
            }
        } else {
            holder.imageView.setImageResource(R.mipmap.banner_man_def);
        }
    }

    /**
     * Compares the module string with each enum constant's name exactly, case included, and
     * returns that constant's statusCode as the placeholder resource; a null module or one with no
     * match, such as a name in a different case, falls back to banner_man_def.
     */
    private int placeholderFor(String module) {
        if (module != null) {
            for (BannerMipsEnum mips : BannerMipsEnum.values()) {
                if (mips.name().equals(module)) {
                    return mips.statusCode;
                }
            }
        }
        return R.mipmap.banner_man_def;
    }

    /**
     * Holds the page's image view, looked up once when the holder is created so each bind can use
     * it directly.
     */
    class MainBannerHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        private MainBannerHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
        }
    }
}
