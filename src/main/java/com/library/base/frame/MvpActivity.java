package com.library.base.frame;

import com.library.base.mvp.FramePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP的Activity基类，添加的presenter以本界面为view，界面销毁时解除
 */
public abstract class MvpActivity extends FrameActivity {

    private List<FramePresenter> presenters = new ArrayList<>();

    /**
     * Attaches this activity as the presenter's view at once, so requests can follow directly.
     */
    @SuppressWarnings("unchecked")
    protected void addPresenter(FramePresenter presenter) {
        presenter.attachView(this);
        presenters.add(presenter);
    }

    @Override
    protected void onDestroy() {
        for (FramePresenter presenter : presenters) {
            presenter.detachView();
        }
        presenters.clear();
        super.onDestroy();
    }
}
