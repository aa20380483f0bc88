/*
 * Binds appointment records into item_appoint_list rows showing doctor name, project, appointment
 * kind, nickname, creation time, status and a circular avatar. Row clicks are forwarded to the
 * item click listener held by the CommonAdapter base, carrying only the position.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.AppointBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 预约记录查询Adapter
 *
 */
public class AppointListAdapter extends CommonAdapter<AppointBean> {
	public AppointListAdapter(Context context,  List<AppointBean> datas) {
		super(context, R.layout.item_appoint_list, datas);
	}
	
	@Override
	protected void convert(ViewHolder holder, AppointBean item, final int position) {
		holder.setText(R.id.tv_doctor,item.getDoctor().getName());
		holder.setText(R.id.tv_project, item.getProjectName());
		// Types 1 and 2 each map to a fixed label. Any other value leaves tv_type as the holder
		// last had it.
		if(1 == item.getType()){
			holder.setText(R.id.tv_type,"电话预约");
		}else if(2 == item.getType()){
			holder.setText(R.id.tv_type,"到院面诊");
		}
		holder.setText(R.id.tv_name,item.getNickname());
		holder.setText(R.id.tv_time, "预约时间："+ item.getGmtCreate());
		// Only state 1 shows text in tv_statue; any other state clears it.
		if(1 == item.getState()){
			holder.setText(R.id.tv_statue,"预约成功");
		}else{
			holder.setText(R.id.tv_statue,"");
		}
		ImageView imageView = holder.getView(R.id.iv_pic);
		// The icon_header resource is passed to the circular loader along with the head-image URL.
		ImageManager.getInstance().loadCircleImage(mContext,item.getHeadImage(), R.mipmap.icon_header,imageView);
		// A new listener is attached on every bind, replacing the earlier one. It captures the
		// final position, so the click reports the position the row had when it was bound.
		holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mOnItemClickListener != null){
					mOnItemClickListener.onItemClick(null,null,position);
				}
			}
		});
	}
}
