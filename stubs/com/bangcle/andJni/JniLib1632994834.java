// Stand-in of a packer's native library: the bodies behind cL live in native code that is not here.
package com.bangcle.andJni;

public class JniLib1632994834 {

    public static native Object cL(Object... args);
}
