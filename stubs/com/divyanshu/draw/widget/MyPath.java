// Stand-in for AndroidDraw's MyPath (com.divyanshu.draw, JitPack only): one stroke of the drawing.
package com.divyanshu.draw.widget;

import android.graphics.Path;

public class MyPath extends Path {
}
