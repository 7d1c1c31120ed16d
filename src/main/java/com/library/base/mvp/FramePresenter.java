package com.library.base.mvp;

/**
 * Presenter base. The host's addPresenter attaches the view and the host's destruction detaches
 * it, so v is null whenever no live view is attached.
 */
public class FramePresenter<V> {

    protected V v;

    public void attachView(V view) {
        this.v = view;
    }

    public void detachView() {
        this.v = null;
    }
}
