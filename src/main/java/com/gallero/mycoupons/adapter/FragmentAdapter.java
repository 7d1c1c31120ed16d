/*
 * Supplies a FragmentPagerAdapter with fragments from a list the adapter owns; the constructor and
 * addAll copy the caller's elements instead of keeping the caller's list. Each mutator changes
 * that list and then calls notifyDataSetChanged, so the pager re-reads getCount and its pages.
 */
package com.gallero.mycoupons.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.library.base.frame.FrameFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter<T extends FrameFragment> extends FragmentPagerAdapter {
    private List<T> list=new ArrayList<>();

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public FragmentAdapter(FragmentManager fm, List<T> list) {
        super(fm);
        this.list.addAll(list);
    }

    @Override
    public T getItem(int position) {
        // position must lie in 0..getCount()-1, otherwise List.get throws
        // IndexOutOfBoundsException.
        return this.list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public void addAll(List<T> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void add(T fragment) {
        this.list.add(fragment);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        this.list.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Removes by equality; if the fragment is not in the list, nothing is removed but the change
     * notification still fires.
     */
    public void remove(Fragment fragment) {
        this.list.remove(fragment);
        notifyDataSetChanged();
    }
}
