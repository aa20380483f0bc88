/*
 * Butter Knife binding that fills the activity's @BindView fields from its view tree and clears
 * them again. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor looks up each id and casts the view to the field's type, failing if a
 * required view is absent. unbind nulls every field and the target, so a second call throws, and
 * the base binding is released last.
 */
package com.valvabex.zhixiaomei.Living.anchor.prepare;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;
import com.suke.widget.SwitchButton;

public class TCAnchorPrepareActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind; this is how a repeated unbind is detected.
     */
    private TCAnchorPrepareActivity target;

    public TCAnchorPrepareActivity_ViewBinding(TCAnchorPrepareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TCAnchorPrepareActivity_ViewBinding(TCAnchorPrepareActivity target, View source) {
        // The base binding runs first, so the inherited fields are bound before this class's own.
        super(target, source);

        this.target = target;

        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.anchor_btn_cover, "field 'mIvCover'", ImageView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.contentNum = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'contentNum'", TextView.class);
        target.mTvPublish = Utils.findRequiredViewAsType(source, R.id.anchor_btn_publish, "field 'mTvPublish'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        TCAnchorPrepareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCover = null;
        target.ivCover = null;
        target.tvCover = null;
        target.layoutTitle = null;
        target.etContent = null;
        target.contentNum = null;
        target.mTvPublish = null;
        target.etTitle = null;
        target.switchBtn = null;

        super.unbind();
    }
}
