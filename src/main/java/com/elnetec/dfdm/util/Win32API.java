package com.elnetec.dfdm.util;

public class Win32API
{    
    /**
     * The library is loaded on first use of the class. If it is missing, calls to activateWindow
     * fail with an UnsupportedOperationException.
     */
    static
    {
        //Load the DLL.    
        try
        {
            System.loadLibrary("JNIWin32API");
        }
        catch(java.lang.UnsatisfiedLinkError e)
        {
            // Reported when activateWindow is called.
        }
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
