// Stand-in for the headset SDK (com.jieli.bluetooth, not served by any registry): builds the commands
// that the app sends with RCSPController.sendRcspCommand.
package com.jieli.bluetooth.utils;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;

public class CommandBuilder {

    /** A custom command with the given bytes; the headset answers it with data. */
    public static CommandBase buildCustomCmd(byte[] data) {
        return new CustomCmd(CustomCmd.TYPE_WITH_RESPONSE, data);
    }
}
