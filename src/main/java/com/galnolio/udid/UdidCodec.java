/*
 * Decodes Base64 text into the UTF-8 string it encodes; decode is an instance method, so callers
 * go through the shared instance field, which stays null until init has run.
 */
package com.galnolio.udid;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Decodes the .e00 files, which hold the id as Base64 of its UTF-8 text.
 */
public class UdidCodec {

    public static UdidCodec instance;

    /**
     * Creates the one instance on the first call. The context may be null.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new UdidCodec();
        }
    }

    public String decode(String data) {
        // Android's Base64 throws IllegalArgumentException on malformed input.
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
