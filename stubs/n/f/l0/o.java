// Stand-in for the Facebook SDK's LoginClient under its minified name n.f.l0.o: q() is the login request code, d the
// login request (sent to FacebookActivity in the intent) and e.b the result codes.
package n.f.l0;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class o {

    private o() {
    }

    /** getLoginRequestCode: the Login offset of the SDK's request codes, 0xface. */
    public static int q() {
        return a0.g.b.g.e(1);
    }

    /** LoginClient.Request: the login behaviour (e, an ordinal + 1), permissions (f), audience (g_3), auth type (h),
     *  application id, logger id (i) and whether it asks again for declined permissions (j). */
    public static final class d implements Parcelable {
        public final int e;
        public final Set<String> f;
        public final c g_3;
        public final String h;
        public final String applicationId;
        public final String i;
        public boolean j;

        public d(int loginBehavior, Set<String> permissions, c defaultAudience, String authType, String applicationId,
                String authId) {
            this.e = loginBehavior;
            this.f = permissions == null ? Collections.emptySet() : permissions;
            this.g_3 = defaultAudience;
            this.h = authType;
            this.applicationId = applicationId;
            this.i = authId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(e);
            dest.writeStringList(new ArrayList<>(f));
            dest.writeString(g_3 == null ? null : g_3.name());
            dest.writeString(h);
            dest.writeString(applicationId);
            dest.writeString(i);
            dest.writeInt(j ? 1 : 0);
        }

        public static final Creator<d> CREATOR = new Creator<d>() {
            @Override
            public d createFromParcel(Parcel in) {
                int behavior = in.readInt();
                List<String> permissions = new ArrayList<>();
                in.readStringList(permissions);
                String audience = in.readString();
                d request = new d(behavior, new HashSet<>(permissions), audience == null ? null : c.valueOf(audience),
                        in.readString(), in.readString(), in.readString());
                request.j = in.readInt() != 0;
                return request;
            }

            @Override
            public d[] newArray(int size) {
                return new d[size];
            }
        };
    }

    /** LoginClient.Result. */
    public static final class e {
        private e() {
        }

        /** Result.Code. */
        public enum b {
            SUCCESS, CANCEL, ERROR
        }
    }
}
