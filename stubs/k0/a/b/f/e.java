// Stand-in for top.defaults.colorpicker.ColorPickerPopup.ColorPickerObserver (JitPack only) under its
// minified name k0.a.b.f.e: b(color) is onColorPicked, called when the user confirms a colour.
package k0.a.b.f;

public abstract class e {

    public abstract void b(int color);
}
