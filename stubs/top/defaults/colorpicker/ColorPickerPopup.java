// Stand-in for top.defaults.colorpicker.ColorPickerPopup (JitPack only); the callers build it with its
// Builder and call show(parent, observer). A popup window over the parent with a hue and saturation
// wheel, optional brightness and alpha sliders, an optional swatch and hex value, and cancel and OK
// buttons; OK passes the colour to the observer's onColorPicked.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Builds the picker in code each time show runs: the wheel and the optional sliders write the
 * shared hsv array and alpha field, each change reruns update to repaint the swatch and hex text
 * from color(), and OK dismisses the popup before passing color() to the observer; cancel or a
 * touch outside only dismisses, so the observer hears only of a confirmed colour.
 */
public final class ColorPickerPopup {
    private final Builder builder;
    private final float[] hsv = new float[3];
    private int alpha;

    ColorPickerPopup(Builder builder) {
        this.builder = builder;
    }

    public void show(View parent, ColorPickerObserver observer) {
        Context context = builder.context;
        Color.colorToHSV(builder.initialColor, hsv);
        alpha = builder.enableAlpha ? Color.alpha(builder.initialColor) : 255;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        View indicator = new View(context);
        TextView value = new TextView(context);
        Runnable update = () -> {
            int color = color();
            indicator.setBackgroundColor(color);
            value.setText(String.format("#%08X", color));
        };

        Wheel wheel = new Wheel(context, hsv, update);
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (240 * density)));
        if (builder.enableBrightness) {
            root.addView(slider(context, 100, (int) (hsv[2] * 100), progress -> {
                hsv[2] = progress / 100f;
                wheel.invalidate();
                update.run();
            }));
        }
        if (builder.enableAlpha) {
            root.addView(slider(context, 255, alpha, progress -> {
                alpha = progress;
                update.run();
            }));
        }

        LinearLayout info = new LinearLayout(context);
        info.setGravity(Gravity.CENTER_VERTICAL);
        if (builder.showIndicator) {
            info.addView(indicator, new LinearLayout.LayoutParams((int) (32 * density), (int) (32 * density)));
        }
        if (builder.showValue) {
            value.setTextColor(Color.BLACK);
            value.setPadding(padding, 0, 0, 0);
            info.addView(value);
        }
        root.addView(info);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancel = button(context, builder.cancelTitle, padding);
        TextView ok = button(context, builder.okTitle, padding);
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        update.run();

        PopupWindow popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        cancel.setOnClickListener(v -> popup.dismiss());
        ok.setOnClickListener(v -> {
            popup.dismiss();
            observer.onColorPicked(color());
        });
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /** ColorPickerPopup.Builder: the settings of the popup, then build(). */
    public static final class Builder {
        private final Context context;
        /**
         * Settings left unset keep Java defaults in this stub (no brightness slider, no swatch, no
         * hex value, null button titles), whereas the library's Builder starts from its own
         * defaults, with brightness, swatch and value shown and OK and Cancel titles.
         */
        private int initialColor;
        private boolean enableBrightness;
        private boolean enableAlpha;
        private String okTitle;
        private String cancelTitle;
        private boolean showIndicator;
        private boolean showValue;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        public Builder enableBrightness(boolean enable) {
            enableBrightness = enable;
            return this;
        }

        public Builder enableAlpha(boolean enable) {
            enableAlpha = enable;
            return this;
        }

        public Builder okTitle(String title) {
            okTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder showIndicator(boolean show) {
            showIndicator = show;
            return this;
        }

        public Builder showValue(boolean show) {
            showValue = show;
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }

    /** ColorPickerPopup.ColorPickerObserver: onColorPicked(color) is called when the user confirms a colour. */
    public abstract static class ColorPickerObserver {

        public abstract void onColorPicked(int color);
    }

    private int color() {
        return Color.HSVToColor(alpha, hsv);
    }

    private interface ProgressListener {
        void onProgress(int progress);
    }

    private static SeekBar slider(Context context, int max, int progress, ProgressListener listener) {
        SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                listener.onProgress(value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        return seekBar;
    }

    private static TextView button(Context context, String title, int padding) {
        TextView button = new TextView(context);
        button.setText(title);
        button.setTextColor(Color.BLACK);
        button.setPadding(padding, padding, padding, padding / 2);
        return button;
    }

    /** The wheel: hue by angle, saturation by distance from the centre, at the chosen brightness. */
    private static final class Wheel extends View {
        private final float[] hsv;
        private final Runnable onChange;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Wheel(Context context, float[] hsv, Runnable onChange) {
            super(context);
            this.hsv = hsv;
            this.onChange = onChange;
        }

        private float radius() {
            return Math.min(getWidth(), getHeight()) / 2f - 8;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float r = radius();
            int[] hues = new int[7];
            for (int i = 0; i < hues.length; i++) {
                hues[i] = Color.HSVToColor(new float[] {i * 60f, 1f, 1f});
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(new SweepGradient(cx, cy, hues, null));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setShader(new RadialGradient(cx, cy, r, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setShader(null);
            paint.setColor(Color.argb((int) ((1 - hsv[2]) * 255), 0, 0, 0));
            canvas.drawCircle(cx, cy, r, paint);
            double angle = Math.toRadians(hsv[0]);
            float x = cx + (float) Math.cos(angle) * hsv[1] * r;
            float y = cy + (float) Math.sin(angle) * hsv[1] * r;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.BLACK);
            canvas.drawCircle(x, y, 12, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float dx = event.getX() - getWidth() / 2f;
            float dy = event.getY() - getHeight() / 2f;
            hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
            hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius());
            invalidate();
            onChange.run();
            return true;
        }
    }
}
