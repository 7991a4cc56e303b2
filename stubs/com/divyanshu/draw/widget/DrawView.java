// Stand-in for AndroidDraw's DrawView (com.divyanshu.draw, JitPack only), written from the calls of
// unnamed/DrawingToolsClickListener and ColorPickerClickListener: a view the finger draws strokes on, in
// the chosen colour, width and opacity, with undo and redo. Clearing keeps the strokes in clearedPaths
// so that undo brings them back.
package com.divyanshu.draw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class DrawView extends View {
    public LinkedHashMap<MyPath, PaintOptions> paths = new LinkedHashMap<>();
    public LinkedHashMap<MyPath, PaintOptions> clearedPaths = new LinkedHashMap<>();
    public LinkedHashMap<MyPath, PaintOptions> undonePaths = new LinkedHashMap<>();
    public MyPath currentPath = new MyPath();
    public PaintOptions options = new PaintOptions();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        options.color = color;
        invalidate();
    }

    public void setStrokeWidth(float width) {
        options.strokeWidth = width;
        invalidate();
    }

    /** 0 (clear) to 255 (opaque). */
    public void setPaintAlpha(int alpha) {
        options.alpha = alpha;
        invalidate();
    }

    /** Takes back the last stroke, or the last clearing when the canvas was cleared. */
    public void undo() {
        if (paths.isEmpty() && !clearedPaths.isEmpty()) {
            paths = new LinkedHashMap<>(clearedPaths);
            clearedPaths.clear();
        } else if (!paths.isEmpty()) {
            MyPath last = new ArrayList<>(paths.keySet()).get(paths.size() - 1);
            undonePaths.put(last, paths.remove(last));
        }
        invalidate();
    }

    /** Puts back the last stroke undo took. */
    public void redo() {
        if (!undonePaths.isEmpty()) {
            MyPath last = new ArrayList<>(undonePaths.keySet()).get(undonePaths.size() - 1);
            paths.put(last, undonePaths.remove(last));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Map.Entry<MyPath, PaintOptions> stroke : paths.entrySet()) {
            apply(stroke.getValue());
            canvas.drawPath(stroke.getKey(), paint);
        }
        apply(options);
        canvas.drawPath(currentPath, paint);
    }

    private void apply(PaintOptions stroke) {
        paint.setColor(stroke.color);
        paint.setStrokeWidth(stroke.strokeWidth);
        paint.setAlpha(stroke.alpha);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath.reset();
                currentPath.moveTo(x, y);
                undonePaths.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                currentPath.lineTo(x, y);
                paths.put(currentPath, options.copy());
                currentPath = new MyPath();
                break;
            default:
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
