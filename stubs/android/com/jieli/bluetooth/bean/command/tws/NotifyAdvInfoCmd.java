// Stand-in for the headset SDK (com.jieli.bluetooth, not served by any registry): the command (id
// 194) by which the headset pushes its battery levels.
package com.jieli.bluetooth.bean.command.tws;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.parameter.NotifyAdvInfoParam;

public class NotifyAdvInfoCmd extends CommandBase {

    public static final int ID = 194;

    private final NotifyAdvInfoParam param;

    public NotifyAdvInfoCmd(NotifyAdvInfoParam param) {
        super(ID);
        this.param = param;
        setStatus(0);
    }

    public NotifyAdvInfoParam getParam() {
        return param;
    }
}
