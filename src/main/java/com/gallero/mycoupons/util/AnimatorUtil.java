package com.gallero.mycoupons.util;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 筛选按钮箭头动画. Both run to an absolute angle, so calling close twice for one dismissal
 * leaves the arrow where it should be.
 */
public final class AnimatorUtil {

    private static final long DURATION = 200;

    private AnimatorUtil() {
    }

    /**
     * 筛选弹窗打开: 箭头转到朝上
     */
    public static void openFilterAnimator(View arrow) {
        ObjectAnimator.ofFloat(arrow, "rotation", arrow.getRotation(), 180f).setDuration(DURATION).start();
    }

    /**
     * 恢复筛选按钮箭头状态
     */
    public static void closeFilterAnimator(View arrow) {
        ObjectAnimator.ofFloat(arrow, "rotation", arrow.getRotation(), 0f).setDuration(DURATION).start();
    }
}
