// Stand-in for the headset SDK (com.jieli.bluetooth, not served by any registry): a maker-defined
// command carrying raw bytes; the headset's reply comes back in its response.
package com.jieli.bluetooth.bean.command.custom;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.response.CustomResponse;

public class CustomCmd extends CommandBase {

    public static final int ID = 0xFF;
    /** A command that the headset carries out without a reply. */
    public static final int TYPE_NO_RESPONSE = 2;
    /** A command that the headset answers with data. */
    public static final int TYPE_WITH_RESPONSE = 3;

    private final int type;
    private final byte[] data;
    private CustomResponse response;

    public CustomCmd(int type, byte[] data) {
        super(ID);
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }

    public CustomResponse getResponse() {
        return response;
    }

    public void setResponse(CustomResponse response) {
        this.response = response;
    }
}
