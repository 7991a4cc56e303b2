/*
 * Handles the confirm button of the delete-tab dialog. onClick starts a coroutine in the settings
 * view model's scope that runs DeleteTabContinuation for the stored tab, then closes the dialog.
 */
package app.note.setting.tabs;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.priberio.note.model.TabMenu;
import com.priberio.note.ui.main.setting.SettingFragment;
import com.priberio.note.ui.main.setting.SettingViewModel;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteTabMenuListener implements DialogInterface.OnClickListener {
    public final SettingFragment fragment;
    public final TabMenu tabMenu;

    public DeleteTabMenuListener(SettingFragment settingFragment, TabMenu tabMenu) {
        this.fragment = settingFragment;
        this.tabMenu = tabMenu;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        SettingFragment settingFragment = this.fragment;
        SettingViewModel viewModel = settingFragment.getViewModel();
        TabMenu tabMenu = this.tabMenu;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(tabMenu, "tabMenu");
        // launch returns at once, so the dialog closes without waiting for the deletion. The work
        // runs in viewModelScope, which is cancelled when that view model is cleared, not when the
        // dialog or fragment goes away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteTabContinuation(viewModel, tabMenu, null));
        dialogInterface.dismiss();
    }
}
