/*
 * Drives the settings screen: it binds click handlers to every row, shows the signed-in user
 * through UserObserver, writes font, size and line spacing from AppPreferences on each resume, and
 * restores which of three collapsible sections are open. The SettingViewModel comes from the
 * activity's store and factory, so it is shared with the activity rather than owned by this
 * fragment. Section flags live in expandedStates; onDestroyView copies them into savedState,
 * onViewCreated reads that snapshot back, and onSaveInstanceState nests it in the outgoing state.
 * Every view lookup goes through findViewCached, which only works while the fragment has a view.
 */
package com.priberio.note.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.util.ExtensionsKt;
import app.data.AppPreferences;
import app.setting.background.HiltAppSettingFragmentBase;
import app.util.UtilsKt;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.priberio.colornote.widget.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import unnamed.AppSettingClickListener;

public final class AppSettingFragment extends HiltAppSettingFragmentBase {

	/**
	 * Resolved on the first getSettingViewModel call; both suppliers call requireActivity, so that
	 * first call must happen while the fragment is attached.
	 */
	public final Lazy settingViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));
	/**
	 * Built once, on first access, by SignInClientSupplier.
	 */
	public final Lazy signInClient;
	/**
	 * One flag per section; only indices 2, 3 and 5 are read back when the view is rebuilt.
	 */
	public final boolean[] expandedStates = new boolean[6];
	/**
	 * Null until the first onDestroyView; onViewCreated reads this field, not its
	 * savedInstanceState argument, to decide whether to restore sections.
	 */
	public Bundle savedState;
	public HashMap viewCache;
	/**
	 * Used twice: as the array key inside the snapshot and as the key of the snapshot inside
	 * outState.
	 */
	public final String bundleKey = "SAVED_BUNDLE_TAG";
	@javax.inject.Inject
	public AppPreferences settingPref ;

	public AppSettingFragment() {
		super(R.layout.fragment_app_setting);
		signInClient = LazyKt.lazy(new SignInClientSupplier());
	}

	public final SettingViewModel getSettingViewModel() {
		return (SettingViewModel)this.settingViewModel.getValue();
	}

	@Override
	public void onFragmentReady() {
		HashMap viewCache;
		if (this.viewCache != null) {
			viewCache = this.viewCache;
			if (viewCache != null) {
				viewCache.clear();
			}
		}
	}

	@Override
	public void setupViews() {
		// Pre-increment from 5 gives the first nine rows ids 6 to 14 in order, e.g. lnTrash 6,
		// btnLogout 13, lnRecentDelete 14; the second counter gives lnHoliday 0 through policy 5,
		// so all fifteen ids differ and reordering these lines changes which action a row gets.
		int i = 5;
		// findViewCached returns null while there is no view, so this method must run only once
		// the fragment has one, or the call throws.
		this.findViewCached(R.id.lnTrash).setOnClickListener(new AppSettingClickListener(++i, this));
		this.findViewCached(R.id.lnSetting).setOnClickListener(new AppSettingClickListener(++i, this));
		this.findViewCached(R.id.lnOthers).setOnClickListener(new AppSettingClickListener(++i, this));
		this.findViewCached(R.id.ivRemove).setOnClickListener(new AppSettingClickListener(++i, this));
		this.findViewCached(R.id.lnFont).setOnClickListener(new AppSettingClickListener(++i, this));
		this.findViewCached(R.id.lnFontSize).setOnClickListener(new AppSettingClickListener(++i, this));
		this.findViewCached(R.id.lnLineSpace).setOnClickListener(new AppSettingClickListener(++i, this));
		this.findViewCached(R.id.btnLogout).setOnClickListener(new AppSettingClickListener(++i, this));
		int indexZero = 0;
		this.findViewCached(R.id.lnRecentDelete).setOnClickListener(new AppSettingClickListener(++i, this));
		this.findViewCached(R.id.lnHoliday).setOnClickListener(new AppSettingClickListener(indexZero, this));
		this.findViewCached(R.id.about).setOnClickListener(new AppSettingClickListener(++indexZero, this));
		this.findViewCached(R.id.share).setOnClickListener(new AppSettingClickListener(++indexZero, this));
		this.findViewCached(R.id.support).setOnClickListener(new AppSettingClickListener(++indexZero, this));
		this.findViewCached(R.id.rateApp).setOnClickListener(new AppSettingClickListener(++indexZero, this));
		this.findViewCached(R.id.policy).setOnClickListener(new AppSettingClickListener(++indexZero, this));
	}

	@Override
	public void setupObservers() {
		// Observing with the view lifecycle owner stops delivery when the view is destroyed, so
		// each new view gets its own UserObserver without an old one touching dead views.
		LiveData userData = (MutableLiveData) this.getSettingViewModel().userData.getValue();
		LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
		Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
		userData.observe(viewLifecycleOwner, new UserObserver<>(this));
	}

	/**
	 * Same cache as the other fragments: a null result is stored, and null is returned uncached
	 * while the view is null.
	 */
	public View findViewCached(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View result = (View) this.viewCache.get(id);
		if (result == null) {
			View view = getView();
			if (view == null) {
				return null;
			}

			result = view.findViewById(id);
			this.viewCache.put(id, result);
		}

		return result;
	}

	@Override
	public void onDestroyView() {
		// Takes a snapshot of the section flags when the view is torn down, so onSaveInstanceState can still save
		// them after the views are gone.
		Bundle snapshot = new Bundle();
		super.onDestroyView();
		snapshot.putBooleanArray(bundleKey, expandedStates);
		savedState = snapshot;
		// Cleared so the next view's lookups do not return views from this torn-down hierarchy.
		if (viewCache != null) {
			viewCache.clear();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// If injection left settingPref null, the else branch throws an uninitialized-property
		// exception; the repeated checks below re-read the field and throw the same way.
		AppPreferences pref = this.settingPref;
		if (pref != null) {
			String fontPath = pref.getFont();
			TextView tvFont;
			String fontName;
			// The name runs from just after the first '/' to the first '-' if there is one, else
			// to the first '.': "fonts/Roboto-Bold.ttf" gives "Roboto" (6 to 12) and
			// "fonts/Lato.ttf" gives "Lato" (6 to 10). With no '/' the start is 0; with neither
			// '-' nor '.', or an end before the start, substring throws.
			if (StringsKt.contains(fontPath, "-", false)) {
				tvFont = (TextView) this.findViewCached(R.id.tvFont);
				Intrinsics.checkNotNullExpressionValue(tvFont, "tvFont");
				fontName = fontPath.substring(StringsKt.indexOf(fontPath, "/", 0, false) + 1, StringsKt.indexOf(fontPath, "-", 0, false));
			} else {
				tvFont = (TextView) this.findViewCached(R.id.tvFont);
				Intrinsics.checkNotNullExpressionValue(tvFont, "tvFont");
				fontName = fontPath.substring(StringsKt.indexOf(fontPath, "/", 0, false) + 1, StringsKt.indexOf(fontPath, ".", 0, false));
			}
			Intrinsics.checkNotNullExpressionValue(fontName, "(this as java.lang.Strin…ing(startIndex, endIndex)");
			tvFont.setText(fontName);

			AppPreferences current = this.settingPref;
			if (current == null) {
				Intrinsics.throwUninitializedPropertyAccessException("settingPref");
				throw null;
			}

			// The int cast drops any fraction, so a stored size of 16.7 is shown as 16; line
			// spacing below is shown the same way.
			String displayValue = String.valueOf((int) current.getFontSize());
			TextView valueView = (TextView) this.findViewCached(R.id.tvFontSize);
			Intrinsics.checkNotNullExpressionValue(valueView, "tvFontSize");
			valueView.setText(displayValue);
			current = this.settingPref;
			if (current == null) {
				Intrinsics.throwUninitializedPropertyAccessException("settingPref");
				throw null;
			}

			displayValue = String.valueOf((int) current.getFontSpacing());
			valueView = (TextView) this.findViewCached(R.id.tvLineSpace);
			Intrinsics.checkNotNullExpressionValue(valueView, "tvLineSpace");
			valueView.setText(displayValue);
			// Runs on every resume, after the preference values are shown, so each return to the
			// screen asks the view model to refresh.
			this.getSettingViewModel().refresh();
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("settingPref");
			throw null;
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		Intrinsics.checkNotNullParameter(outState, "outState");
		// Saves the snapshot taken in onDestroyView, not the live array, so this is null when the view was
		// never torn down.
		outState.putBundle(this.bundleKey, this.savedState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// A snapshot exists only when this instance already tore down a view; a first creation
		// takes the else branch.
		if (savedState != null) {
			boolean[] savedFlags = savedState != null ? savedState.getBooleanArray(bundleKey) : null;
			if (savedFlags != null) {
				// Indices 2, 3 and 5 map to the trash, setting and others sections; the array must
				// hold at least six entries.
				boolean expanded = savedFlags[2];
				LinearLayout recentlyDeleted = (LinearLayout) this.findViewCached(R.id.lnTrashChild);
				Intrinsics.checkNotNullExpressionValue(recentlyDeleted, "lnTrashChild");
				// Open sections are shown and their arrow passed to rotationXAnimator with 90,
				// closed ones hidden with 0; the last argument is 0L in every call.
				if (expanded) {
					UtilsKt.show(recentlyDeleted);
					ImageView ivDirectTrash = (ImageView) this.findViewCached(R.id.ivDirectTrash);
					Intrinsics.checkNotNullExpressionValue(ivDirectTrash, "ivDirectTrash");
					ExtensionsKt.rotationXAnimator(ivDirectTrash, 90.0F, 90.0F, 0L);
				} else {
					UtilsKt.hide(recentlyDeleted);
					ImageView ivDirectTrash = (ImageView) this.findViewCached(R.id.ivDirectTrash);
					Intrinsics.checkNotNullExpressionValue(ivDirectTrash, "ivDirectTrash");
					ExtensionsKt.rotationXAnimator(ivDirectTrash, 0.0F, 0.0F, 0L);
				}

				boolean settingExpanded = savedFlags[3];
				LinearLayout appSetting = (LinearLayout) this.findViewCached(R.id.lnSettingChild);
				Intrinsics.checkNotNullExpressionValue(appSetting, "lnSettingChild");
				if (settingExpanded) {
					UtilsKt.show(appSetting);
					ImageView ivDirectSetting = (ImageView) this.findViewCached(R.id.ivDirectSetting);
					Intrinsics.checkNotNullExpressionValue(ivDirectSetting, "ivDirectSetting");
					ExtensionsKt.rotationXAnimator(ivDirectSetting, 90.0F, 90.0F, 0L);
				} else {
					UtilsKt.hide(appSetting);
					ImageView ivDirectSetting = (ImageView) this.findViewCached(R.id.ivDirectSetting);
					Intrinsics.checkNotNullExpressionValue(ivDirectSetting, "ivDirectSetting");
					ExtensionsKt.rotationXAnimator(ivDirectSetting, 0.0F, 0.0F, 0L);
				}

				expanded = savedFlags[5];
				LinearLayout others = (LinearLayout) this.findViewCached(R.id.lnOthersChild);
				Intrinsics.checkNotNullExpressionValue(others, "lnOthersChild");
				if (expanded) {
					UtilsKt.show(others);
					ImageView ivDirectOthers = (ImageView) this.findViewCached(R.id.ivDirectOthers);
					Intrinsics.checkNotNullExpressionValue(ivDirectOthers, "ivDirectOthers");
					ExtensionsKt.rotationXAnimator(ivDirectOthers, 90.0F, 90.0F, 0L);
				} else {
					UtilsKt.hide(others);
					ImageView ivDirectOthers = (ImageView) this.findViewCached(R.id.ivDirectOthers);
					Intrinsics.checkNotNullExpressionValue(ivDirectOthers, "ivDirectOthers");
					ExtensionsKt.rotationXAnimator(ivDirectOthers, 0.0F, 0.0F, 0L);
				}
			}
		} else {
			// Without a snapshot all three sections start hidden and their arrow views are left as
			// the layout sets them.
			LinearLayout recentlyDeleted = (LinearLayout) this.findViewCached(R.id.lnTrashChild);
			Intrinsics.checkNotNullExpressionValue(recentlyDeleted, "lnTrashChild");
			UtilsKt.hide(recentlyDeleted);
			LinearLayout appSetting = (LinearLayout) this.findViewCached(R.id.lnSettingChild);
			Intrinsics.checkNotNullExpressionValue(appSetting, "lnSettingChild");
			UtilsKt.hide(appSetting);
			LinearLayout others = (LinearLayout) this.findViewCached(R.id.lnOthersChild);
			Intrinsics.checkNotNullExpressionValue(others, "lnOthersChild");
			UtilsKt.hide(others);
		}
	}

	/**
	 * Inner class so it can reach the fragment for the token string and context; it requests an ID
	 * token and the email, and requireContext throws if the lazy is first read while detached.
	 */
	final class SignInClientSupplier extends Lambda implements Function0 {

		@Override
		public Object invoke() {
			GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
					.requestIdToken(AppSettingFragment.this.getString(R.string.google_id_token))
					.requestEmail()
					.build();
			Context context = AppSettingFragment.this.requireContext();
			return GoogleSignIn.getClient(context, options);
		}

		SignInClientSupplier() {
			super(0);

		}

	}

}
