/*
 * Wraps a Vector of strings with append, exact lookup, delete and indexed read.
 */
package org.meldetro.system.classes;

import java.util.Vector;

/**
 * A growable list of strings.
 */
public class StringList
{

  private Vector Strings;

  public StringList(int Capacity, int Increment)
   {
    // Capacity is the Vector's initial size and Increment its growth step; an Increment of 0 or
    // less makes it double instead.
    Strings = new Vector(Capacity, Increment);
   }

  public int Add(String S)
   {
    Strings.addElement(S);
    // The string is appended last, so its index is size - 1, e.g. 0 for the first.
    return Strings.size() - 1;
   }

  /**
   * Exact match; -1 when absent.
   */
  public int IndexOf(String S)
   {
    return Strings.indexOf(S);
   }

  public void Delete(int Index)
   {
    Strings.removeElementAt(Index);
   }

  public int getCount()
   {
    return Strings.size();
   }

  public String getString(int Index)
   {
    return (String)Strings.elementAt(Index);
   }

}
