/*
 * Renders the signed-in state on AppSettingFragment whenever its user LiveData changes. A non-null
 * UserResponse shows the logout button and user name, hides the add icon and points the login row
 * at UpdateInfoClickListener; null shows the not-logged-in text and the add icon, hides logout and
 * points the row at LoginClickListener. The avatar is loaded with Glide in both cases. Views come
 * from the fragment's findViewCached, so values must arrive while the fragment has a view, which
 * observing with the view lifecycle owner provides.
 */
package com.priberio.note.ui.setting;

import androidx.lifecycle.Observer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.UtilsKt;

import com.priberio.colornote.widget.R;
import com.priberio.note.model.response.UserResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.Intrinsics;

public final class UserObserver<T> implements Observer<T> {
    @Override
    public final void onChanged(T value) {
        // Any value that is not a UserResponse fails this cast; null passes and selects the
        // logged-out branch.
        UserResponse user = (UserResponse)value;
        CardView logoutButton = (CardView)this.fragment.findViewCached(R.id.btnLogout);
        Intrinsics.checkNotNullExpressionValue(logoutButton, "btnLogout");
        LinearLayout loginLayout;
        View.OnClickListener listener;
        if (user != null) {
            UtilsKt.show(logoutButton);
            TextView nameView = (TextView)this.fragment.findViewCached(R.id.name);
            Intrinsics.checkNotNullExpressionValue(nameView, "name");
            nameView.setText(user.getUsername());
            ImageView addIcon = (ImageView)this.fragment.findViewCached(R.id.ivAdd);
            Intrinsics.checkNotNullExpressionValue(addIcon, "ivAdd");
            UtilsKt.hide(addIcon);
            loginLayout = (LinearLayout)this.fragment.findViewCached(R.id.linearLogin);
            listener = new UpdateInfoClickListener(user, this);
        } else {
            UtilsKt.hide(logoutButton);
            TextView nameView = (TextView)this.fragment.findViewCached(R.id.name);
            Intrinsics.checkNotNullExpressionValue(nameView, "name");
            nameView.setText(this.fragment.getString(R.string.you_are_not_logged_in));
            ImageView addIcon = (ImageView)this.fragment.findViewCached(R.id.ivAdd);
            Intrinsics.checkNotNullExpressionValue(addIcon, "ivAdd");
            UtilsKt.show(addIcon);
            loginLayout = (LinearLayout)this.fragment.findViewCached(R.id.linearLogin);
            listener = new LoginClickListener(this);
        }
        // Set on every change, replacing the previous listener so the row always matches the
        // latest user state.
        loginLayout.setOnClickListener(listener);

        RequestManager requestManager = Glide.with(this.fragment.requireContext());
        String avatar;
        // A missing user or avatar becomes "", and since placeholder and error use the same
        // drawable, the default avatar appears whenever no image loads.
        if (user == null || (avatar = user.getAvatar()) == null) {
            avatar = "";
        }

        requestManager.load(avatar).placeholder(R.drawable.avatarrrrr).error(R.drawable.avatarrrrr)
                .into((CircleImageView)this.fragment.findViewCached(R.id.imageAvatar));
    }

    public UserObserver(AppSettingFragment fragment) {
        this.fragment  = fragment;
    }

    public final AppSettingFragment fragment;
}
