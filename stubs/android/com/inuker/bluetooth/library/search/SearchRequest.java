// Stand-in for the BLE library com.inuker.bluetooth.library (not served by any registry): a search,
// the durations of its BLE scans in order.
package com.inuker.bluetooth.library.search;

import java.util.ArrayList;
import java.util.List;

public class SearchRequest {

    private final List<Integer> scanDurations;

    private SearchRequest(List<Integer> scanDurations) {
        this.scanDurations = scanDurations;
    }

    public List<Integer> getScanDurations() {
        return scanDurations;
    }

    public static class Builder {
        private final List<Integer> scanDurations = new ArrayList<>();

        public Builder searchBluetoothLeDevice(int duration) {
            return searchBluetoothLeDevice(duration, 1);
        }

        public Builder searchBluetoothLeDevice(int duration, int times) {
            for (int i = 0; i < times; i++) {
                scanDurations.add(duration);
            }
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(new ArrayList<>(scanDurations));
        }
    }
}
