// Stand-in for the headset SDK (com.jieli.bluetooth, not served by any registry): the headset's reply
// to a command sent with RCSPController.sendRcspCommand, delivered on the main thread.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;

public interface RcspCommandCallback {

    void onCommandResponse(BluetoothDevice device, CommandBase command);

    void onErrCode(BluetoothDevice device, BaseError error);
}
