// Stand-in for the Facebook SDK's Profile (com.facebook): the profile of the signed-in user (setCurrentProfile sets
// it).
package com.facebook;

public final class Profile {

    private static Profile current;

    public final String name;

    public Profile(String name) {
        this.name = name;
    }

    public static synchronized void setCurrentProfile(Profile profile) {
        current = profile;
    }

    public static synchronized Profile getCurrentProfile() {
        return current;
    }
}
