/*
 * Image view that paints its drawable only inside a circle or a rounded rectangle. init reads the
 * circle flag and corner radius from XML attributes. onMeasure stores the measured size and, in
 * circle mode, derives the radius from it. onDraw wraps the drawable's bitmap in a scaled
 * BitmapShader and fills the shape with it. width, height and radius are shared between these
 * steps, so drawing relies on onMeasure having run first.
 */
package com.gallero.mycoupons.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.library.base.util.DisplayUtil;
import com.gallero.mycoupons.R;

public class RoundImageView extends ImageView {
     /**
     * 是否圆形
     */
    private boolean isCircle;

    /**
     * 画笔
     */
    private Paint paint;

    /**
     * 用于构造Shader的矩阵
     */
    private Matrix matrix;

    /**
     * 圆角的半径
     */
    private float radius;

    /**
     * 这个控件的宽和高
     */
    private float width, height;

    /**
     * Switches the mode from code; in circle mode the radius argument is ignored because onMeasure
     * sets the radius to half the shorter side.
     */
    public void initRoundImageView(boolean isCircle ,int radius) {
        this.isCircle = isCircle;
        if(!this.isCircle) {
            this.radius = radius;
        }
    }

    public RoundImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
        matrix = new Matrix();
        // attrs is null for the code-only constructor; the defaults of radius 0 and circle false
        // then apply.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // index 1: corner radius, index 0: circle flag
        radius = ta.getDimension(1, 0);
        isCircle = ta.getBoolean(0, false);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        if(isCircle) {
            // E.g. 120 wide and 80 high gives radius 40, a circle touching the top and bottom
            // edges.
            radius = Math.min(width, height) / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the image appears only through the paint's shader. With
        // no drawable, the shader is cleared and nothing is drawn.
        if(getDrawable() != null) {
            paint.setShader(initBitmapShader());
        } else {
            paint.setShader(null);
        }
        if(isCircle) {
            // The circle is centered in the view; with width 120 and height 80, the strips outside
            // x 20 to 100 stay empty.
            canvas.drawCircle(width / 2, height / 2, radius, paint);
        } else {
            RectF rectF = new RectF(0, 0, width, height);
            // The same radius for x and y gives evenly rounded corners.
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
    }

    /**
     * 初始化BitmapShader
     */
    private BitmapShader initBitmapShader() {
        Drawable drawable = getDrawable();
        // Non-bitmap drawables are first rendered into a new bitmap.
        Bitmap bitmap = drawable instanceof BitmapDrawable
                ? ((BitmapDrawable) drawable).getBitmap() : drawableToBitmap(drawable);
        // 将bitmap作为着色器，就是在指定区域内绘制bitmap
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader .TileMode.CLAMP);
        //计算缩放比例
        float scale = Math.max(width / bitmap.getWidth(), height / bitmap.getHeight());
        // Cover scaling: a 200x100 view and a 100x100 bitmap give scale max(2, 1) = 2, so the
        // 200x200 image fills the width and its lower half falls outside the shape. No translation
        // is set, so the image is anchored at the top-left corner.
        matrix.setScale(scale, scale);
        bitmapShader.setLocalMatrix(matrix);
        return bitmapShader;
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // Drawables without an intrinsic size report -1 and take the view size instead, at least 1
        // pixel so createBitmap gets a valid size.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, (int) width);
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, (int) height);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Saves the current bounds and restores them after drawing, so the drawable's own
        // placement stays unchanged.
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(bounds);
        return bitmap;
    }
}
