/*
 * Shows a text passed to newInstance in one text view. initComponent registers an empty
 * FramePresenter, reads the text back under the same argument key and shows it with four leading
 * spaces. A null or empty text leaves the view as the layout defines it.
 */
package com.gallero.mycoupons.page.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpFragment;
import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.R;

public class SimpleFragment extends MvpFragment {

    @InjectView(R.id.tv_content)
    TextView tvContent;
    private String content;

    public static SimpleFragment newInstance(String content) {
        SimpleFragment simpleFragment = new SimpleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_text_content", content);
        simpleFragment.setArguments(bundle);
        return simpleFragment;
    }

    @Override
    protected void initComponent() {
        addPresenter(new FramePresenter<>());
        // The text is read only when the host activity has an intent; otherwise content stays null
        // and nothing is set.
        if (getFrameActivity().getIntent() != null) {
            content = getArguments().getString("intent_text_content");
        }
        if (!TextUtils.isEmpty(content)) {
            // The four spaces indent the first line of the text.
            tvContent.setText("    " + content);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_simple;
    }

    @Override
    protected void refreshUI() {

    }
}
