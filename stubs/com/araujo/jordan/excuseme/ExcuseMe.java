// Stand-in for ExcuseMe (com.araujo.jordan.excuseme.ExcuseMe, JitPack only): the static state the
// recorder sets before a request. weakContext is the activity that asks (couldYouGive), posDialog the
// texts of the dialogs shown after a denial (please), Companion the companion.
package com.araujo.jordan.excuseme;

import androidx.fragment.app.FragmentActivity;

import com.araujo.jordan.excuseme.view.dialog.PosPermissionDialog;

import java.lang.ref.WeakReference;

public final class ExcuseMe {
    public static WeakReference<FragmentActivity> weakContext;
    public static PosPermissionDialog posDialog;
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
