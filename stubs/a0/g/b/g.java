// Stand-in for the R8-merged helpers of the Facebook SDK's unboxed enums (the code holds each enum value as its
// ordinal + 1): e(offset) is CallbackManagerImpl.RequestCodeOffset.toRequestCode, g(behavior) is
// LoginBehavior.name().
package a0.g.b;

public final class g {

    private static final String[] LOGIN_BEHAVIORS = {
        "NATIVE_WITH_FALLBACK", "NATIVE_ONLY", "KATANA_ONLY", "WEB_ONLY", "WEB_VIEW_ONLY", "DIALOG_ONLY", "DEVICE_AUTH"
    };

    private g() {
    }

    /** The request code of a RequestCodeOffset: 0xface plus its offset (Login is the first). */
    public static int e(int offset) {
        return 0xface + offset - 1;
    }

    public static String g(int behavior) {
        return LOGIN_BEHAVIORS[behavior - 1];
    }
}
