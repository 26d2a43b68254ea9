/*
 * Writes id files into the directory UdidManager reads and checks which value each loader returns:
 * .e00 as Base64 of UTF-8, d00 as plain text that takes precedence, a named file as hex of UTF-8,
 * and null when a file is absent.
 */
package com.galnolio.udid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class UdidManagerTest {

    private File dir;

    @Before
    public void everiskDir() {
        // Each test first makes sure the directory exists, and it expects the directory to hold no
        // id file yet.
        dir = new File(Environment.getExternalStorageDirectory(), "android/everisk");
        dir.mkdirs();
    }

    private void write(String name, String text) throws IOException {
        Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void loadUdidFileV3DecodesAnE00AndPrefersD00() throws IOException {
        assertNull(UdidManager.loadUdidFileV3());
        // Encoded with java.util.Base64, which the Android decoder must accept; the accented
        // character checks the UTF-8 step, not just ASCII.
        write(".e00", Base64.getEncoder().encodeToString("udid-é00".getBytes(StandardCharsets.UTF_8)));
        assertEquals("udid-é00", UdidManager.loadUdidFileV3());
        write("d00", "udid-d00");
        // With both files present, d00's text is returned and .e00 is ignored.
        assertEquals("udid-d00", UdidManager.loadUdidFileV3());
    }

    @Test
    public void loadUdidFileDecodesTheHexOfTheFileThatMethodNames() throws IOException {
        assertNull(UdidManager.loadUdidFile("/.udid"));
        write(".udid", "756469642dc3a9"); // "udid-é" as UTF-8
        assertEquals("udid-é", UdidManager.loadUdidFile("/.udid"));
    }

    @Test
    public void nativeMethodsNeedThePackersLibrary() {
        // The test expects UnsatisfiedLinkError for these three, as no native library backs them
        // in this JVM.
        assertThrows(UnsatisfiedLinkError.class, () -> UdidManager.getInstance(null));
        assertThrows(UnsatisfiedLinkError.class, () -> UdidManager.decrypt("udid"));
        assertThrows(UnsatisfiedLinkError.class, () -> UdidManager.transform("udid"));
    }
}
