/*
 * Shows a bottom sheet with one user's nickname, description, fan and follow counts, avatar and
 * follow state. createDialog builds the views once, and setUserInfo writes the current user into
 * them. Tapping the follow area only notifies the FinishListener, so the follow label changes only
 * when the owner passes fresh data to updateUser. Tapping the empty area dismisses the sheet, and
 * tapping the profile text opens OtherUserInfoActivity with the user's uuid and the room id.
 */
package com.valvabex.zhixiaomei.mvp.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.activity.OtherUserInfoActivity;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.StringUtils;

public class LivingAnchorDialog {
    private Activity mActivity;
    private BottomDialog mDialog;
    private FinishListener listener;
    private User user;
    private View empty_view;
    private TextView tvName,tvContent,tvFans,tvCare;
    private ImageView ivHeader,ivFollowed;
    private TextView tvOthermain;
    private TextView btnFollow;
    private LinearLayout layout_follow;
    private String roomId;
    /**
     * Rewrites the already built views in place. It relies on the constructor having run
     * createDialog, because setUserInfo writes straight to the view fields.
     */
    public void updateUser(User user){
        this.user=user;
        setUserInfo();
    }
    /**
     * The views and dialog are built right here, so the user and its getUserinfoVO must already be
     * non-null or setUserInfo fails during construction.
     */
    public LivingAnchorDialog(Activity mActivity, User user, String roomId, FinishListener listener) {
        this.mActivity = mActivity;
        this.listener = listener;
        this.user = user;
        this.roomId = roomId;
        createDialog();
    }

    /**
     * After destroy, mDialog is null, so the sheet is rebuilt from the layout with the current
     * user. The isShowing check keeps a second call from showing it again.
     */
    public void show() {
        if (mDialog == null) {
            createDialog();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void destroy() {
        dismiss();
        mDialog = null;
    }

    private void createDialog() {
        View view = View.inflate(mActivity, R.layout.dialog_living_anchor, null);
        empty_view = $(view, R.id.empty_view);
        tvName = $(view, R.id.tv_name);
        tvFans=$(view, R.id.tv_fans);
        tvCare=$(view, R.id.tv_care);
        tvContent = $(view, R.id.tv_content);
        ivHeader = $(view, R.id.iv_header);
        btnFollow=$(view,R.id.btnFollow);
        ivFollowed=$(view, R.id.iv_followed);
        layout_follow=$(view, R.id.layout_follow);
        tvOthermain=$(view, R.id.tv_othermain);
        // This must come after every lookup above, since it writes to all of those view fields.
        setUserInfo();
        layout_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow state is not toggled locally; the listener is expected to change it
                // and then call updateUser.
                listener.changeFollow();
            }
        });
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvOthermain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mActivity, OtherUserInfoActivity.class);
                // This reads the user field at click time, so a later updateUser changes which
                // profile opens.
                intent.putExtra("String1",user.getUuid());
                intent.putExtra("String2",roomId);
                mActivity.startActivity(intent);
            }
        });
        mDialog = new BottomDialog(mActivity, view);
    }
    private void setUserInfo(){
        tvName.setText(user.getNickname());
        tvContent.setText(user.getDescription());
        tvFans.setText("粉丝 "+StringUtils.getW(user.getUserinfoVO().getFans()));
        tvCare.setText("关注 "+ StringUtils.getW(user.getUserinfoVO().getFollow()));
        // With no head image the ImageView keeps whatever it showed before, so an updateUser to a
        // user without an avatar leaves the previous avatar visible.
        if(!TextUtils.isEmpty(user.getHeadImage())){
            ImageManager.getInstance().loadCircleImage(mActivity,user.getHeadImage(),R.mipmap.icon_header, ivHeader);
        }

        if(true==user.isFollow()){
            btnFollow.setText("已关注");
            btnFollow.setTextColor(mActivity.getResources().getColor(R.color.martini));
            ivFollowed.setImageResource(R.mipmap.grey_gou);
        }else {
            btnFollow.setText("关注");
            btnFollow.setTextColor(mActivity.getResources().getColor(R.color.persimmon));
            ivFollowed.setImageResource(R.mipmap.red_add);
        }
    }
    /**
     * The return type is inferred from the assignment target, so an id whose view has a different
     * type fails with ClassCastException at the assignment.
     */
    protected <T extends View> T $(View parent, int viewId) {
        return parent.findViewById(viewId);
    }

    public interface FinishListener {
        void changeFollow();
    }
}
