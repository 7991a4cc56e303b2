// Stand-in for ExcuseMe's permissionFor(permissions, completion) coroutine body
// (com.araujo.jordan.excuseme, JitPack only). Run on the main thread, it asks for the permissions of
// the activity in ExcuseMe.weakContext through the Android permission API (a headless fragment's
// requestPermissions). After a denial, when ExcuseMe.posDialog holds dialog texts, it explains and
// asks again if the user agrees, or offers the app's settings for a permission denied for good. The
// completion then gets the PermissionStatus.
package com.araujo.jordan.excuseme;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.araujo.jordan.excuseme.model.PermissionStatus;
import com.araujo.jordan.excuseme.view.dialog.PosPermissionDialog;
import com.araujo.jordan.excuseme.view.dialog.PrePermissionDialog;

public final class PermissionForCoroutine implements Function2<Object, Object, Object> {
    private final String[] permissions;
    private final Function1<? super PermissionStatus, ?> completion;

    public PermissionForCoroutine(String[] permissions, Function1<? super PermissionStatus, ?> completion, Continuation<?> continuation) {
        this.permissions = permissions;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        FragmentActivity activity = ExcuseMe.weakContext == null ? null : ExcuseMe.weakContext.get();
        if (activity != null) {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                completion.invoke(new PermissionStatus(Arrays.asList(permissions), denied));
            } else {
                RequestFragment fragment = new RequestFragment();
                fragment.permissions = permissions;
                fragment.completion = completion;
                fragment.dialogs = ExcuseMe.posDialog;
                activity.getSupportFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG).commitNow();
                fragment.ask(denied);
            }
        }
        return Unit.INSTANCE;
    }

    /** Asks for the permissions and hears the answer; it leaves once the request is over. */
    public static final class RequestFragment extends Fragment {
        static final String TAG = "excuseme.request";
        String[] permissions;
        Function1<? super PermissionStatus, ?> completion;
        PosPermissionDialog dialogs;
        private boolean explained;

        public RequestFragment() {
            setRetainInstance(true);
        }

        void ask(List<String> denied) {
            requestPermissions(denied.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            PermissionStatus status = new PermissionStatus(granted, denied);
            if (denied.isEmpty() || dialogs == null) {
                finish(status);
                return;
            }
            boolean canAskAgain = false;
            for (String permission : denied) {
                canAskAgain |= shouldShowRequestPermissionRationale(permission);
            }
            if (canAskAgain && !explained) {
                explained = true;
                dialogs.waitFor(yes -> {
                    if (yes) {
                        ask(denied);
                    } else {
                        finish(status);
                    }
                });
                new AlertDialog.Builder(requireActivity())
                        .setTitle(dialogs.explainAgainTitle)
                        .setMessage(dialogs.explainAgainExplanation)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialogs.channelAns(true))
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialogs.channelAns(false))
                        .setCancelable(false)
                        .show();
            } else if (!canAskAgain) {
                PrePermissionDialog settings = new PrePermissionDialog(requireActivity(), () -> finish(status));
                new AlertDialog.Builder(requireActivity())
                        .setTitle(dialogs.showSettingsTitle)
                        .setMessage(dialogs.showSettingsExplanation)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> settings.channelAns(true))
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> settings.channelAns(false))
                        .setCancelable(false)
                        .show();
            } else {
                finish(status);
            }
        }

        private void finish(PermissionStatus status) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            completion.invoke(status);
        }
    }
}
