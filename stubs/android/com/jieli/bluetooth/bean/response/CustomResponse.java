// Stand-in for the headset SDK (com.jieli.bluetooth, not served by any registry): the bytes that the
// headset answers to a custom command.
package com.jieli.bluetooth.bean.response;

public class CustomResponse {

    private final byte[] data;

    public CustomResponse(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
