package com.valvabex.zhixiaomei.Living.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.Living.msg.TCSimpleUserInfo;
import com.valvabex.zhixiaomei.Living.utils.TCUtils;
import com.valvabex.zhixiaomei.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of audience avatars, newest first. The anchor is never listed and each user at most once.
 */
public class TCUserAvatarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final String mPusherId;
    private final List<TCSimpleUserInfo> mUsers = new ArrayList<>();

    /** An empty row for the room of anchor pusherId. */
    public TCUserAvatarListAdapter(Context context, String pusherId) {
        mContext = context;
        mPusherId = pusherId;
    }

    /** Puts userInfo first; false, with nothing changed, for the anchor or a user already listed. */
    public boolean addItem(TCSimpleUserInfo userInfo) {
        if (userInfo.userid.equals(mPusherId) || indexOf(userInfo.userid) >= 0) {
            return false;
        }
        mUsers.add(0, userInfo);
        notifyItemInserted(0);
        return true;
    }

    /** Removes the user userId, if listed. */
    public void removeItem(String userId) {
        int index = indexOf(userId);
        if (index >= 0) {
            mUsers.remove(index);
            notifyItemRemoved(index);
        }
    }

    private int indexOf(String userId) {
        for (int i = 0; i < mUsers.size(); i++) {
            if (mUsers.get(i).userid.equals(userId)) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = (int) (32 * mContext.getResources().getDisplayMetrics().density);
        ImageView avatar = new ImageView(mContext);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.rightMargin = size / 8;
        avatar.setLayoutParams(lp);
        return new RecyclerView.ViewHolder(avatar) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TCUtils.showPicWithUrl(mContext, (ImageView) holder.itemView, mUsers.get(position).avatar, R.drawable.face);
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }
}
