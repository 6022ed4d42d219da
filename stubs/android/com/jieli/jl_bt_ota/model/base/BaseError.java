// Stand-in for the headset SDK's firmware update library (com.jieli.jl_bt_ota, not served by any
// registry): why an update failed.
package com.jieli.jl_bt_ota.model.base;

public class BaseError {

    public static final int ERR_FILE = 1;
    public static final int ERR_NOT_CONNECTED = 2;

    private final int code;
    private final String message;

    public BaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "BaseError{code=" + code + ", message='" + message + "'}";
    }
}
