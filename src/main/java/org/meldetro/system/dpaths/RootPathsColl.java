/*
 * Rebuilds its list of tree roots from the project's source path and then its class path, with one
 * entry per path created through PCreateEntry.
 */
package org.meldetro.system.dpaths;

import java.util.Vector;

import org.meldetro.system.classes.StringList;
import org.meldetro.system.ideengine.Globals;
import org.meldetro.system.packages.PCreateEntry;
import org.meldetro.system.packages.PacketItemI;

/**
 * The roots of the packages tree: one entry for each path of the project.
 */
public class RootPathsColl
{

  private Vector Items = new Vector();

  public void Refresh()
   {
    // The old Vector is replaced, not emptied, so roots from earlier paths do not remain.
    Items = new Vector();
    AddPaths(Globals.PItems.getSourcePath());
    AddPaths(Globals.PItems.getClassPath());
   }

  private void AddPaths(StringList Paths)
   {
    for (int I = 0; I < Paths.getCount(); I++)
     {
      PacketItemI Item = PCreateEntry.CreateEntry(Paths.getString(I));
      // A path for which no entry is created is skipped, so getCount can be less than the number
      // of paths.
      if (Item != null)
        Items.addElement(Item);
     }
   }

  public int getCount()
   {
    return Items.size();
   }

  public PacketItemI getItem(int Index)
   {
    return (PacketItemI)Items.elementAt(Index);
   }

}
