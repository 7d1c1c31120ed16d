/*
 * Quantity stepper whose value lives only in the middle TextView's text. Clicks on the minus and
 * plus views reach onClick, which parses that text and checks the range. It then writes the new
 * value back and notifies the listener, if one is set. setNumber writes the text directly and does
 * not notify.
 */
package com.gallero.mycoupons.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallero.mycoupons.R;

/**
 * 加减数量控件
 *
 */

public class OperateNumberShopCart extends LinearLayout implements View.OnClickListener{

    private TextView reduceTv;//减
    private TextView plusTv;//加
    private TextView numberTv;//展示数据的地方

    /**
     * Optional; while null, changes are only shown, not reported.
     */
    private OnNumberChangeListener onNumberChangeListener;//数量变化的监听

    public OperateNumberShopCart(Context context) {
        super(context);
        initView();
    }

    public OperateNumberShopCart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OperateNumberShopCart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates with this view as parent and attaches the result, so the three TextViews are
        // looked up inside this control.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_operate_number_shopcart, this);
        reduceTv = (TextView) view.findViewById(R.id.tv_reduce);
        numberTv = (TextView) view.findViewById(R.id.tv_number);
        plusTv = (TextView) view.findViewById(R.id.tv_plus);
        reduceTv.setOnClickListener(this);
        plusTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reduce:
                // The shown text must hold a decimal integer, otherwise parseInt throws
                // NumberFormatException.
                int reduceNumber = Integer.parseInt(numberTv.getText().toString());
                if(isInReduceRange(reduceNumber)) {
                    reduce(reduceNumber);
                }
                break;
            case R.id.tv_plus:
                int plusNumber = Integer.parseInt(numberTv.getText().toString());
                if(isInPlusRange(plusNumber)) {
                    plus(plusNumber);
                }
                break;
        }
    }

    /**
     * 判断数量是不是在减减范围之内
     * @param number 输入的数量
     * @return Boolean值
     */
    private boolean isInReduceRange(int number) {
        // Keeps the value at 1 or above through the minus button: 2 becomes 1, but at 1 the click
        // does nothing.
        return number > 1;
    }

    /**
     * 判断数量是不是在加加范围之内
     * @param number 输入的数量
     * @return Boolean值
     */
    private boolean isInPlusRange(int number) {
        // No upper bound: every plus click is accepted.
        return true;
    }

    private void reduce(int tempNum) {
        tempNum--;
        // The text is updated before the listener runs, so getNumber inside the callback already
        // returns the new value.
        numberTv.setText(String.valueOf(tempNum));
        if(onNumberChangeListener != null) {
            onNumberChangeListener.onNumberChange(tempNum);
        }
    }

    private void plus(int tempNum) {
        tempNum++;
        numberTv.setText(String.valueOf(tempNum));
        if(onNumberChangeListener != null) {
            onNumberChangeListener.onNumberChange(tempNum);
        }
    }


    public interface OnNumberChangeListener {
        /**
         * 返回改变之后的数据
         * @param number 改变之后的数据
         */
        void onNumberChange(int number);
    }

    /**
     * Returns the raw text, not a parsed int.
     */
    public String getNumber() {
        return numberTv.getText().toString();
    }

    public void setNumber(int number) {
        // Sets the shown value without the range check and without calling the listener, so any
        // int, including values below 1, can be shown.
        numberTv.setText(String.valueOf(number));
    }

    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        this.onNumberChangeListener = onNumberChangeListener;
    }

}
