// Stand-in for XXPermissions' callback: granted permissions go to onGranted(), denied ones to onDenied().
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> granted, boolean all);
    void onDenied(List<String> denied, boolean never);
}
