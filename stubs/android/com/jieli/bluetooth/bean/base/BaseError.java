// Stand-in for the headset SDK (com.jieli.bluetooth, not served by any registry): the error that a
// failed request hands to its callback.
package com.jieli.bluetooth.bean.base;

public class BaseError {

    public static final int ERR_NOT_CONNECTED = 1;
    public static final int ERR_NOT_SUPPORTED = 2;

    private final int code;
    private final String message;

    public BaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BaseError{code=" + code + ", message='" + message + "'}";
    }
}
