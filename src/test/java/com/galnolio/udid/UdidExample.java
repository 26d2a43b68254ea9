/*
 * Prints what UdidManager reads after each id file is written under the Robolectric external
 * storage directory. Once both files exist, the plain d00 file wins over .e00, and loadUdidFile
 * takes a path below the same directory.
 */
package com.galnolio.udid;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Writes the stored id files as the device keeps them, then reads the id back with UdidManager.
 */
@RunWith(RobolectricTestRunner.class)
public class UdidExample {

    @Test
    public void run() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "android/everisk");
        // Creates the directory tree the readers look in; it may already exist.
        dir.mkdirs();
        // .e00: Base64 of the id's UTF-8 text
        Files.write(new File(dir, ".e00").toPath(), "dWRpZC1lMDAtNzc3".getBytes(StandardCharsets.UTF_8));
        System.out.println("loadUdidFileV3 (.e00 only): " + UdidManager.loadUdidFileV3());
        Files.write(new File(dir, "d00").toPath(), "udid-d00-123".getBytes(StandardCharsets.UTF_8));
        System.out.println("loadUdidFileV3 (d00 and .e00): " + UdidManager.loadUdidFileV3());
        // older files: hex digits of the id's UTF-8 bytes
        Files.write(new File(dir, ".udid").toPath(), "756469642d6c6567616379".getBytes(StandardCharsets.UTF_8));
        // The argument starts with a slash and names the file written just above in that
        // directory.
        System.out.println("loadUdidFile(\"/.udid\"): " + UdidManager.loadUdidFile("/.udid"));
    }
}
