// Stand-in for ExcuseMe's PermissionStatus (com.araujo.jordan.excuseme.model, JitPack only): the
// outcome of a request, the permissions granted and those denied.
package com.araujo.jordan.excuseme.model;

import java.util.List;

public final class PermissionStatus {
    public final List<String> granted;
    public final List<String> denied;

    public PermissionStatus(List<String> granted, List<String> denied) {
        this.granted = granted;
        this.denied = denied;
    }
}
