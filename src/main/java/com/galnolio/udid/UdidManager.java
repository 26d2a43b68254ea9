/*
 * Looks for a stored device identifier by checking a fixed list of file paths on external storage
 * and returning the content of the first file it can read. loadUdidFileV3 decodes files named .e00
 * through UdidCodec and returns the text of other files as it is. loadUdidFile adds a suffix given
 * by the caller to its base paths and passes what it reads through LegacyUdidCodec. Both use the
 * same loop: reset the state, open the file, read it in 1 KB chunks, decode it, and on any
 * exception quietly try the next path. getInstance, decrypt and transform pass their arguments to
 * a native dispatcher, each with its own integer selector.
 */
package com.galnolio.udid;

import android.content.Context;
import android.os.Environment;

import com.bangcle.andJni.JniLib1632994834;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

public class UdidManager
{
    public static String cache = "";
    public static UdidManager instance;
    public static UUID deviceUuid;
    /**
     * Passed to UdidCodec.init each time loadUdidFileV3 decodes an .e00 file, so it needs to hold
     * a usable context by then.
     */
    public static Context appContext;

    // Implemented in native code
    public static synchronized UdidManager getInstance(Context context)
    {
        // Synchronized on the class, so concurrent calls run one at a time. The Object from the
        // native call is cast, and any other non-null type throws ClassCastException here.
        return (UdidManager) JniLib1632994834.cL(context, 103);
    }

    public static String loadUdidFileV3()
    {
        String udid = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        ArrayList<String> paths = new ArrayList<>();

        // The order of this list sets the priority, because the first file that opens and reads
        // fully is returned. A d00 file here therefore hides every .e00 copy further down.
        paths.add(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/everisk/d00");
        paths.add(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/everisk/.e00");
        // These paths start with a fixed /sdcard prefix instead of the external storage directory,
        // so they can point somewhere else on devices where the two differ.
        paths.add("/sdcard/app/.e00");
        paths.add("/sdcard/Android/data/.e00");
        paths.add("/sdcard/data/.e00");

        FileInputStream fileInputStream = null;

        try
        {
            Iterator<String> iter = paths.iterator();
            while (iter.hasNext())
            {
                String path = iter.next();

                try
                {
                    try
                    {
                        // A path that failed may have left its stream open and its bytes in the
                        // buffer.
                        if (fileInputStream != null)
                        {
                            fileInputStream.close();
                        }
                        byteArrayOutputStream.reset();
                        fileInputStream = new FileInputStream(new File(path));

                        try
                        {
                            byte[] buf = new byte[1024];

                            // read returns -1 only at end of file, so the buffer ends up holding
                            // the whole file. For example, a 2500-byte file may arrive as chunks
                            // of 1024, 1024 and 452.
                            for (int len = 0; (len = fileInputStream.read(buf, 0, 1024)) != -1; )
                            {
                                byteArrayOutputStream.write(buf, 0, len);
                            }
                            fileInputStream.close();

                            // .e00 files hold encoded content that must be decoded first
                            if ((byteArrayOutputStream.toString() != null) && (path.endsWith("/.e00")))
                            {
                                // If init or decode throws, the generic catch below swallows the
                                // exception and the loop tries the next path. A corrupt .e00 file
                                // therefore falls through to the later candidates.
                                UdidCodec.init(appContext);
                                udid = UdidCodec.instance.decode(byteArrayOutputStream.toString());
                            }
                            else
                            {
                                udid = byteArrayOutputStream.toString();
                            }

                            // Returning here still runs the finally block, which closes the buffer
                            // and closes the stream a second time.
                            return udid;
                        }
                        catch (FileNotFoundException ex)
                        {
                        }
                        catch (IOException ex)
                        {
                        }
                        catch (Exception ex)
                        {
                        }

                    }
                    catch (FileNotFoundException ex)
                    {
                    }
                }
                catch (Exception ex)
                {
                }
            }
        }
        catch (Exception ex)
        {
            // give up and return null
        }
        finally
        {
            // A stream left open after a read failed part-way is still closed here. Exceptions
            // from close are discarded, so they cannot replace the return value.
            try
            {
                if (fileInputStream != null)
                {
                    fileInputStream.close();
                }
                byteArrayOutputStream.close();
            }
            catch (Exception ex)
            {
                // ignore close failures
            }
        }
        // Reached only when no path produced content, so null means no identifier file could be
        // read or decoded.
        return null;
    }

    /**
     * method is appended to each base path with no separator, so "/x.dat" gives
     * "/sdcard/app/x.dat". The loop stops at the first path whose file reads fully and decodes.
     */
    public static String loadUdidFile(String method)
    {
        String udid = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        ArrayList<String> paths = new ArrayList<>();

        paths.add(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/everisk" + method);
        paths.add("/sdcard/app" + method);
        paths.add("/sdcard/Android/data" + method);
        paths.add("/sdcard/data" + method);
        paths.add("/sdcard" + method);

        FileInputStream fileInputStream = null;

        try
        {
            for (String path : paths)
            {
                try
                {
                    // A path that failed may have left its stream open and its bytes in the buffer.
                    if (fileInputStream != null)
                    {
                        fileInputStream.close();
                    }
                    byteArrayOutputStream.reset();
                    fileInputStream = new FileInputStream(new File(path));

                    try
                    {
                        byte[] buf = new byte[1024];

                        for (int len = 0; (len = fileInputStream.read(buf, 0, 1024)) != -1; )
                        {
                            byteArrayOutputStream.write(buf, 0, len);
                        }
                        fileInputStream.close();

                        // Bytes are read as UTF-8 here, while loadUdidFileV3 uses the platform
                        // default charset.
                        if (byteArrayOutputStream.toString("utf-8") != null)
                        {
                            // If decode throws, break is skipped and udid keeps its null, so the
                            // loop moves on to the next path.
                            udid = LegacyUdidCodec.decode(byteArrayOutputStream.toString("utf-8"));
                        }
                        else
                        {
                            udid = "";
                        }
                        break;
                    }
                    catch (FileNotFoundException ex)
                    {
                    }
                    catch (IOException ex)
                    {
                    }
                    catch (Exception ex)
                    {
                    }
                }
                catch (FileNotFoundException ex)
                {
                    // try the next path
                }
                catch (Exception ex)
                {
                    // try the next path
                }
            }
        }
        catch (Exception ex)
        {
            // give up and return null
        }
        finally
        {
            try
            {
                if (fileInputStream != null)
                {
                    fileInputStream.close();
                }
                byteArrayOutputStream.close();
            }
            catch (Exception ex)
            {
                // ignore close failures
            }
        }
        // null when every path failed to open, read or decode; otherwise the value from the first
        // path that succeeded.
        return udid;
    }

    // Implemented in native code
    public static String decrypt(String str)
    {
        // Passes the input straight to the native dispatcher and casts the result, so any other
        // non-null return type throws ClassCastException.
        return (String) JniLib1632994834.cL(str, 104);
    }

    // Implemented in native code
    public static String transform(String str)
    {
        // Goes the same native route as decrypt with a different selector, and its result is cast
        // to String in the same way.
        return (String) JniLib1632994834.cL(str, 105);
    }
}
