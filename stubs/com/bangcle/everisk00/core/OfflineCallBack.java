// Part of the small replacement of the offline risk engine: told the result of each check.
package com.bangcle.everisk00.core;

public interface OfflineCallBack {

    void onResult(OfflineType offlineType, Object obj);
}
