package org.meldetro.system.debug;

/**
 * Debug switch and report of caught exceptions.
 */
public class Debug
{

    public static boolean isDebug = false;

    /**
     * Prints the text, the object and the exception to System.err.
     */
    public static void Assert(Exception E, Object Obj, String Text)
     {
      // Only prints. Nothing is thrown, and isDebug is not consulted.
      System.err.println(Text);
      System.err.println(Obj);
      System.err.println(E);
     }

}
