// Part of the small replacement of the offline risk engine: the kinds of check it runs.
package com.bangcle.everisk00.core;

public enum OfflineType {
    ROOT,
    EMULATOR
}
