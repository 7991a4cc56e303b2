/*
 * Sets the privacy title and fills aboutContent with the UTF-8 text of
 * aboutAndPrivacy/privacy.txt, on the same layout AboutFragment uses. Views go through a per-id
 * map cleared in onFragmentReady and onDestroyView, so a new view hierarchy never gets stale
 * views. The title lookup sits outside the try, so calling setupViews with no view throws, while
 * any failure after it only leaves the text unset.
 */
package com.priberio.note.ui.setting;

import android.content.res.AssetManager;
import android.view.View;
import android.widget.TextView;

import app.setting.background.HiltPolicyFragmentBase;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class PolicyFragment extends HiltPolicyFragmentBase {
    @javax.inject.Inject
    public AssetManager assetManager;
    public HashMap viewCache;

	public PolicyFragment() {
		super(com.priberio.colornote.widget.R.layout.fragment_policy_about) ;
	}
	@Override
	public void onFragmentReady() {
		HashMap cache = this.viewCache;
		if (cache != null) {
			cache.clear();
		}
	}
	/**
	 * Caches each lookup by id, null results included. Returns null uncached while the view is null.
	 */
	public View findViewCached(int id) {
		View result;
		HashMap cache;
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		cache = this.viewCache;
		result = (View)cache.get(id);
		// Null results are stored but read back as misses, so a missing id costs a fresh
		// findViewById on each call.
		if (result == null) {
			View view = getView();
			if (view == null) {
				return null;
			}

			result = view.findViewById(id);
			cache = this.viewCache;
			cache.put(id, result);
		}

		return result;
	}
	@Override
	public void onDestroyView() {
		HashMap cache;
		// Clearing after super drops views of the old hierarchy, so the next view is looked up
		// anew.
		super.onDestroyView();
		if (this.viewCache != null) {
			cache = this.viewCache;
			if (cache != null) {
				cache.clear();
			}
		}

	}

	@Override
	public void setupViews() {
		TextView title = (TextView)this.findViewCached(com.priberio.colornote.widget.R.id.title);
		Intrinsics.checkNotNullExpressionValue(title, "title");
		title.setText(this.getString(com.priberio.colornote.widget.R.string.privacy));

		try {
			AssetManager manager = this.assetManager;
			if (manager == null) {
				Intrinsics.throwUninitializedPropertyAccessException("assetManager");
				throw null;
			}
			InputStream stream = manager.open("aboutAndPrivacy/privacy.txt");
			Intrinsics.checkNotNullExpressionValue(stream, "assetManager.open(\"aboutAndPrivacy/privacy.txt\")");
			Reader streamReader = new InputStreamReader(stream, Charsets.UTF_8);
			BufferedReader reader;
			if (streamReader instanceof BufferedReader) {
				reader = (BufferedReader) streamReader;
			} else {
				// An InputStreamReader never matches the BufferedReader check, so the reader is
				// wrapped here with an 8192-char buffer.
				reader = new BufferedReader(streamReader, 8192);
			}

			String content;
			try {
				content = TextStreamsKt.readText(reader);
			} catch (Throwable failure) {
				// Closes the reader even when readText fails, then rethrows the original failure
				// to the outer catch.
				CloseableKt.closeFinally(reader, failure);
				throw failure;
			}
			CloseableKt.closeFinally(reader, null);
			TextView aboutContent = (TextView)this.findViewCached(com.priberio.colornote.widget.R.id.aboutContent);
			Intrinsics.checkNotNullExpressionValue(aboutContent, "aboutContent");
			aboutContent.setText(content);
		} catch (Exception e) {
			// an unreadable asset leaves the content empty
		}


	}
	@Override
	public void setupObservers() {
	}
}
