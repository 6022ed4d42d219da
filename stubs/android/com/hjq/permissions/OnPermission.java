// Stand-in for the XXPermissions library (com.hjq.permissions): the answer of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** Some or all of the asked permissions are granted; isAll tells whether every one is. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some are denied; quick is true when the platform will not ask again for one of them. */
    void noPermission(List<String> denied, boolean quick);
}
