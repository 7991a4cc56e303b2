// Stand-in for the Facebook SDK's LoginClient (com.facebook.login): getLoginRequestCode(), the login Request (sent to
// FacebookActivity in the intent) and the Result codes.
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gives the login request code (0xface) and a Request that writes its fields to a parcel and reads
 * them back in the same order; unlike the SDK's LoginClient, it cannot be made and runs no login
 * itself, and its Result holds only the Code enum, with no token or error message.
 */
public final class LoginClient {

    private LoginClient() {
    }

    /** The Login offset of the SDK's request codes, 0xface. */
    public static int getLoginRequestCode() {
        return CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    }

    /** The login behaviour, permissions, audience, auth type, application id, logger id and whether it asks again for
     *  declined permissions. */
    public static final class Request implements Parcelable {
        public final LoginBehavior loginBehavior;
        public final Set<String> permissions;
        public final DefaultAudience defaultAudience;
        public final String authType;
        public final String applicationId;
        public final String authId;
        public boolean isRerequest;

        public Request(LoginBehavior loginBehavior, Set<String> permissions, DefaultAudience defaultAudience,
                String authType, String applicationId, String authId) {
            this.loginBehavior = loginBehavior;
            this.permissions = permissions == null ? Collections.emptySet() : permissions;
            this.defaultAudience = defaultAudience;
            this.authType = authType;
            this.applicationId = applicationId;
            this.authId = authId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(loginBehavior == null ? null : loginBehavior.name());
            dest.writeStringList(new ArrayList<>(permissions));
            dest.writeString(defaultAudience == null ? null : defaultAudience.name());
            dest.writeString(authType);
            dest.writeString(applicationId);
            dest.writeString(authId);
            dest.writeInt(isRerequest ? 1 : 0);
        }

        public static final Creator<Request> CREATOR = new Creator<Request>() {
            @Override
            public Request createFromParcel(Parcel in) {
                String behavior = in.readString();
                List<String> permissions = new ArrayList<>();
                in.readStringList(permissions);
                String audience = in.readString();
                Request request = new Request(behavior == null ? null : LoginBehavior.valueOf(behavior),
                        new HashSet<>(permissions), audience == null ? null : DefaultAudience.valueOf(audience),
                        in.readString(), in.readString(), in.readString());
                request.isRerequest = in.readInt() != 0;
                return request;
            }

            @Override
            public Request[] newArray(int size) {
                return new Request[size];
            }
        };
    }

    public static final class Result {
        private Result() {
        }

        public enum Code {
            SUCCESS, CANCEL, ERROR
        }
    }
}
