// Stand-in for the headset SDK (com.jieli.bluetooth, not served by any registry): the headset's
// volume. The simulated headset has no volume of its own, so it never reports one.
package com.jieli.bluetooth.bean.device.voice;

public class VolumeInfo {
}
