/*
 * Supplies ListDataActivity with a paged list of numbers. bundle() packs the total under the key
 * that fills the total field, and getAdapter shows each string in a one-line row. getData builds
 * the requested page of twenty and hands it to the activity together with the total.
 */
package com.gallero.mycoupons;

import android.content.Context;
import android.os.Bundle;

import com.library.base.annotate.BindBundle;
import com.library.base.annotate.InjectBundle;
import com.library.base.annotate.InjectBundleCustom;
import com.library.base.annotate.QuickBundle;
import com.library.base.function.ListDataActivity;
import com.library.base.function.ListDataCustom;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

/** The README's example of the base library's ListDataActivity: a paged list of numbers. */
public class NumberList extends ListDataCustom<String> {
    @BindBundle("key_total")
    Integer total;
    /** Not in the bundle: keeps its default. */
    @BindBundle("key_first")
    int first = 1;

    @InjectBundleCustom(ListDataActivity.KEY_CUSTOM)
    public static Bundle bundle(@InjectBundle("key_total") Integer total) {
        return QuickBundle.injectBundle(total);
    }

    @Override
    protected int layoutId() {
        return com.library.base.R.layout.base_list_data;
    }

    @Override
    protected QuickAdapter<String> getAdapter(Context context) {
        return new QuickAdapter<String>(context, android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
    }

    @Override
    protected void getData(int page) {
        List<String> rows = new ArrayList<>();
        // Page p covers (p-1)*20+first through min(p*20, total). With a total of 40, page 1 is 1
        // to 20 and page 2 is 21 to 40; page 3 is empty because it would start at 41.
        for (int i = (page - 1) * 20 + first; i <= Math.min(page * 20, total); i++) {
            rows.add("Number " + i);
        }
        // The total is passed along with each page, and LibraryTest shows this is enough for the
        // list to stop loading after the last page.
        activity.notifyDataSet(rows, total);
    }
}
