// Stand-in for AndroidDraw's DrawingActivity (com.divyanshu.draw, JitPack only), written from the calls of
// unnamed/DrawingToolsClickListener and ColorPickerClickListener, which are its click listeners: the
// drawing screen (layout activity_drawing) with a DrawView, the tool bar (eraser, width, opacity, colour,
// undo, redo) and the tool panel that slides up from under it with the width bar, the opacity bar or the
// colour palette. y(id) finds a view, z(activity, swatch) marks the chosen colour, toggleDrawTools slides
// the panel up or down, dpToPx converts.
package com.divyanshu.draw.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.divyanshu.draw.widget.DrawView;
import com.priberio.colornote.widget.R;

import unnamed.ColorPickerClickListener;
import unnamed.DrawingToolsClickListener;

public class DrawingActivity extends Activity {
    private static final int[] TOOLS = {R.id.image_draw_eraser, R.id.image_draw_width, R.id.image_draw_opacity,
            R.id.image_draw_color, R.id.image_draw_undo, R.id.image_draw_redo};
    private static final int[] SWATCHES = {R.id.image_color_black, R.id.image_color_red, R.id.image_color_yellow,
            R.id.image_color_green, R.id.image_color_blue, R.id.image_color_pink, R.id.image_color_brown};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawing);
        for (int kind = 0; kind < TOOLS.length; kind++) {
            findViewById(TOOLS[kind]).setOnClickListener(new DrawingToolsClickListener(kind, this));
        }
        for (int mode = 0; mode < SWATCHES.length; mode++) {
            findViewById(SWATCHES[mode]).setOnClickListener(new ColorPickerClickListener(mode, this));
        }
        findViewById(R.id.draw_tools).setTranslationY(dpToPx(56));
        final DrawView drawView = findViewById(R.id.draw_view);
        ((SeekBar) findViewById(R.id.seekBar_width)).setOnSeekBarChangeListener(new Progress() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                drawView.setStrokeWidth(progress);
            }
        });
        ((SeekBar) findViewById(R.id.seekBar_opacity)).setOnSeekBarChangeListener(new Progress() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                drawView.setPaintAlpha(progress * 255 / 100);
            }
        });
    }

    public View y(int id) {
        return findViewById(id);
    }

    /** Marks [swatch] as the chosen colour: it grows, the other swatches go back to their size. */
    public static void z(DrawingActivity activity, View swatch) {
        for (int id : SWATCHES) {
            View other = activity.findViewById(id);
            other.setScaleX(1f);
            other.setScaleY(1f);
        }
        swatch.setScaleX(1.5f);
        swatch.setScaleY(1.5f);
    }

    /** Slides the tool panel up into view (show) or down under the tool bar. */
    public static void toggleDrawTools(DrawingActivity activity, View tools, boolean show) {
        tools.setTranslationY(show ? activity.dpToPx(0) : activity.dpToPx(56));
    }

    public float dpToPx(int dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    private abstract static class Progress implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
