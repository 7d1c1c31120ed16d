/*
 * Base RecyclerView adapter for one row layout over an adapter-owned list. onCreateViewHolder
 * inflates layoutResId and wires the row's click and long-click listeners. onBindViewHolder hands
 * each item to the subclass's convert. add, addAll, set, remove, replaceAll and clear change the
 * list first, then send the matching notify call.
 */
package com.library.base.util.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的列表适配器基类，子类在convert中绑定每一项
 */
public abstract class BaseQuickAdapter<T, H extends BaseAdapterHelper> extends RecyclerView.Adapter<H> {

    // Only stored: adapters are often built before the activity has a context.
    protected Context context;

    protected int layoutResId;

    protected List<T> data;

    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // The list passed in is copied, so later changes to the caller's list don't reach the
        // adapter; null gives an empty list.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<>(data);
    }

    /**
     * 绑定一项数据
     */
    protected abstract void convert(H helper, T item);

    /**
     * The row listeners are set here, so a listener that convert sets on itemView replaces them.
     * They report the row's position at click time to the listener set at that time.
     */
    @SuppressWarnings("unchecked")
    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // Each row gets a BaseAdapterHelper, which the unchecked cast passes on as H.
        final H helper = (H) new BaseAdapterHelper(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's current index after inserts or removals, or
                // NO_POSITION while its removal is pending, a case the check below skips.
                int position = helper.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = helper.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemLongClick(v, position);
                    // Returning true consumes the long press, so no click follows it; with no
                    // listener, false lets normal handling go on.
                    return true;
                }
                return false;
            }
        });
        return helper;
    }

    @Override
    public void onBindViewHolder(H helper, int position) {
        convert(helper, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The live list behind the adapter.
     */
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void add(T item) {
        data.add(item);
        // The new item is last, so its index is size - 1; a list that holds 3 items after the add
        // notifies position 2.
        notifyItemInserted(data.size() - 1);
    }

    /**
     * 追加数据
     */
    public void addAll(List<T> items) {
        // Every row is rebound, not just the appended range.
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void set(int position, T item) {
        data.set(position, item);
        notifyItemChanged(position);
    }

    public void remove(int position) {
        // An index out of range throws in remove before any notify is sent.
        data.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 替换全部数据
     */
    public void replaceAll(List<T> items) {
        // The list is cleared and refilled in place, so a list taken from getData stays the
        // adapter's list.
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
