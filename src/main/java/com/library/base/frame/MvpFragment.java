package com.library.base.frame;

import com.library.base.mvp.FramePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP的Fragment基类，添加的presenter以本Fragment为view，视图销毁时解除
 */
public abstract class MvpFragment extends FrameFragment {

    private List<FramePresenter> presenters = new ArrayList<>();

    /**
     * Attaches this fragment as the presenter's view at once, so requests can follow directly.
     */
    @SuppressWarnings("unchecked")
    protected void addPresenter(FramePresenter presenter) {
        presenter.attachView(this);
        presenters.add(presenter);
    }

    @Override
    public void onDestroyView() {
        for (FramePresenter presenter : presenters) {
            presenter.detachView();
        }
        presenters.clear();
        super.onDestroyView();
    }
}
