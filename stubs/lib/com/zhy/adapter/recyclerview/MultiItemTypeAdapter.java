/* Stand-in for base-rvadapter's MultiItemTypeAdapter (not served by any registry): a RecyclerView
   adapter whose rows are drawn by registered ItemViewDelegates, with item click dispatch. */
package com.zhy.adapter.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Adapter over a list where each position is drawn by the first registered delegate that claims
 * it. Taps and long presses on a row go to the OnItemClickListener with the row's position.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    protected OnItemClickListener mOnItemClickListener;

    /**
     * Delegates keyed by view type, which is their registration order.
     */
    private final SparseArray<ItemViewDelegate<T>> mDelegates = new SparseArray<>();

    /**
     * Creates an adapter over datas; the list is shared, not copied.
     */
    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * Registers a row type; delegates are asked in the order they were added.
     */
    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.put(mDelegates.size(), delegate);
        return this;
    }

    /**
     * The view type of the first delegate that takes the item at position.
     */
    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.valueAt(i).isForViewType(item, position)) {
                return mDelegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position);
    }

    /**
     * Inflates the delegate's layout and wires the row's click and long-click dispatch.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent,
                mDelegates.get(viewType).getItemViewLayoutId());
        holder.getConvertView().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
        holder.getConvertView().setOnLongClickListener(v -> mOnItemClickListener != null
                && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition()));
        return holder;
    }

    /**
     * Lets the holder's delegate bind the item at position.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        mDelegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    /**
     * Number of items in the list.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Sets who is told of row taps and long presses.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives row taps and long presses.
     */
    public interface OnItemClickListener {

        /**
         * A row was tapped.
         */
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        /**
         * A row was long-pressed; true consumes the press.
         */
        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
