/*
 * Shows a fixed "about" title and the UTF-8 text of the bundled asset aboutAndPrivacy/about.txt,
 * on a layout it shares with PolicyFragment. Views come from findViewCached, whose map is cleared
 * in onFragmentReady and onDestroyView so ids never resolve to views of an earlier hierarchy.
 * setupViews needs the view to exist: without it findViewCached returns null and the title check
 * throws outside the try.
 */
package com.priberio.note.ui.setting;

import android.content.res.AssetManager;
import android.view.View;
import android.widget.TextView;

import app.setting.background.HiltAboutFragmentBase;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class AboutFragment extends HiltAboutFragmentBase {
	/**
	 * Read only by setupViews; if injection left it null there, the uninitialized-property
	 * exception is caught by the catch below like any read failure.
	 */
	@javax.inject.Inject
	public AssetManager assetManager;
	public HashMap viewCache;

	public AboutFragment() {
		super(com.priberio.colornote.widget.R.layout.fragment_policy_about) ;
	}

	@Override
	public void onFragmentReady() {
		HashMap cache = this.viewCache;
		if (cache != null) {
			cache.clear();
		}
	}

	@Override
	public void setupViews() {
		TextView title = (TextView) this.findViewCached(com.priberio.colornote.widget.R.id.title);
		Intrinsics.checkNotNullExpressionValue(title, "title");
		title.setText(this.getString(com.priberio.colornote.widget.R.string.about));

		// Any Exception from opening, reading or the content lookup is swallowed, so the text view
		// keeps whatever its layout sets.
		try {
			AssetManager manager = this.assetManager;
			if (manager == null) {
				Intrinsics.throwUninitializedPropertyAccessException("assetManager");
				throw null;
			}
			InputStream stream = manager.open("aboutAndPrivacy/about.txt");
			Intrinsics.checkNotNullExpressionValue(stream, "assetManager.open(\"aboutAndPrivacy/about.txt\")");
			Reader streamReader = new InputStreamReader(stream, Charsets.UTF_8);
			BufferedReader reader;
			if (streamReader instanceof BufferedReader) {
				reader = (BufferedReader) streamReader;
			} else {
				// An InputStreamReader is not a BufferedReader, so this branch runs and adds an
				// 8192-char buffer.
				reader = new BufferedReader(streamReader, 8192);
			}

			String content;
			try {
				content = TextStreamsKt.readText(reader);
			} catch (Throwable failure) {
				// closeFinally closes the reader on the failure path too, then the original
				// throwable is rethrown to the outer catch.
				CloseableKt.closeFinally(reader, failure);
				throw failure;
			}
			CloseableKt.closeFinally(reader, null);
			TextView aboutContent = (TextView) this.findViewCached(com.priberio.colornote.widget.R.id.aboutContent);
			Intrinsics.checkNotNullExpressionValue(aboutContent, "aboutContent");
			aboutContent.setText(content);
		} catch (Exception e) {
			// an unreadable asset leaves the content empty
		}
	}

	@Override
	public void setupObservers() {
	}

	/**
	 * Looks a view up once per id and remembers it, including a null result. Returns null without
	 * caching while the fragment has no root view.
	 */
	public View findViewCached(int id) {
		View result;
		HashMap cache;
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		cache = this.viewCache;
		result = (View) cache.get(id);
		// A stored null comes back from get as null, so an id that found no view is looked up
		// again on each call.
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
		super.onDestroyView();
		HashMap cache;
		if (this.viewCache != null) {
			cache = this.viewCache;
			if (cache != null) {
				cache.clear();
			}
		}
	}
}
