// Stand-in for the headset SDK (com.jieli.bluetooth, not served by any registry): a command of the
// headset protocol, with its id and the status of the headset's reply (0 = success).
package com.jieli.bluetooth.bean.base;

public class CommandBase {

    private final int id;
    private int status = -1;

    public CommandBase(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
