// Stand-in for the BLE library com.inuker.bluetooth.library (not served by any registry): hears a
// search start, each found device, and its end or cancel.
package com.inuker.bluetooth.library.search.response;

import com.inuker.bluetooth.library.search.SearchResult;

public interface SearchResponse {
    void onSearchStarted();

    void onDeviceFounded(SearchResult device);

    void onSearchStopped();

    void onSearchCanceled();
}
