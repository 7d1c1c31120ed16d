/*
 * Shows first-level coupon categories as a tappable list, colouring each row by its item's
 * isSelected flag. selectedIndex records which row counts as selected. A tap first notifies the
 * listener, then clears the flag at selectedIndex, sets the flag on the tapped row, and rebinds
 * both rows through replace. Callers must keep selectedIndex in step with the flags in data,
 * because the tap handler reads data at that index.
 */
package com.gallero.mycoupons.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.coupon.CouponTypeData;

import java.util.ArrayList;
import java.util.List;

public class ClassifyLevel1Adapter extends RecyclerView.Adapter<ClassifyLevel1Adapter.ClassifyLevelViewHolder> {


    /**
     * Holds the single name view that is both shown and made tappable.
     */
    class ClassifyLevelViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name;


        public ClassifyLevelViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_name = (TextView)itemView.findViewById(R.id.tv_name);

        }
    }

    private Context context;

    public List<CouponTypeData> data = new ArrayList<>();

    /**
     * Starts at 0, so the first row is treated as selected until setSelectedIndex changes it; it
     * must be a valid index whenever a row is tapped.
     */
    private int selectedIndex;

    private OnItemListener onItemListener;

    public ClassifyLevel1Adapter(Context context) {
        this.context = context;
    }


    public int getSelectedIndex(){return selectedIndex;}

    /**
     * Only stores the index; it changes no isSelected flags and refreshes no rows.
     */
    public void setSelectedIndex(int selectedIndex){this.selectedIndex = selectedIndex;}

    public interface OnItemListener{
        void onItemClick(int p);
    }
    public void setOnItemListener(OnItemListener onItemListener){this.onItemListener = onItemListener;}

    @NonNull
    @Override
    public ClassifyLevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify_level1, parent, false);
        return new ClassifyLevelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassifyLevelViewHolder holder, final int position) {

        TextView tv_name = holder.tv_name;
        tv_name.setText(data.get(position).getName());

        // Row colours follow the item's isSelected flag rather than selectedIndex.
        if(data.get(position).isSelected()){
            tv_name.setTextColor(context.getResources().getColor(R.color.colorRed));
            tv_name.setBackgroundColor(context.getResources().getColor(R.color.colorDarkGrayBg));
        }else {
            tv_name.setTextColor(context.getResources().getColor(R.color.colorDarkGrayText));
            tv_name.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection changes only while a listener is set, and the listener runs before the
                // flags change, so it still sees the old selection.
                if(onItemListener!=null){
                    onItemListener.onItemClick(position);


                    CouponTypeData one = data.get(getSelectedIndex());
                    one.setSelected(false);
                    CouponTypeData two = data.get(position);
                    two.setSelected(true);
                    // replace puts the same objects back and calls notifyItemChanged, which
                    // rebinds both rows with their new colours. Tapping the row that is already
                    // selected clears its flag and then sets it again.
                    replace(getSelectedIndex(),one);
                    replace(position,two);
                    ClassifyLevel1Adapter.this.selectedIndex = position;
                }
            }
        });


    }


    public void add(CouponTypeData entity) {
        data.add(entity);
        notifyDataSetChanged();
    }

    public void addAll(List<CouponTypeData> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void replace(int position, CouponTypeData entity) {
        data.set(position, entity);
        notifyItemChanged(position);
    }

    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void replaceAll(List<CouponTypeData> list){
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
