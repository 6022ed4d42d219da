// Stand-in for the headset SDK (com.jieli.bluetooth, not served by any registry): the headset's EQ
// presets; the last one is the custom slot.
package com.jieli.bluetooth.bean.device.eq;

import java.util.List;

public class EqPresetInfo {

    private final List<EqInfo> eqInfos;

    public EqPresetInfo(List<EqInfo> eqInfos) {
        this.eqInfos = eqInfos;
    }

    public List<EqInfo> getEqInfos() {
        return eqInfos;
    }
}
