package com.elnetec.dfdm.util;

public class Win32API
{    
    /**
     * The library is loaded on first use of the class. If it is missing, loading fails with an
     * UnsatisfiedLinkError.
     */
    static
    {
        //Load the DLL.    
        System.loadLibrary("JNIWin32API");
    }
     
    private static native void activateWindowImpl(int windowHandle);
    
    public static void activateWindow(int windowHandle) throws UnsupportedOperationException
    {
        try
        {
            activateWindowImpl(windowHandle);
        }
        catch(java.lang.UnsatisfiedLinkError e)
        {
            // A missing native entry point becomes an unchecked exception that callers can catch.
            throw new UnsupportedOperationException("could not find JNIWin32API dll - operation not supported!");
        }
    }
}
