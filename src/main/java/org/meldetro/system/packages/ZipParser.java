package org.meldetro.system.packages;

import java.io.File;
import java.util.Vector;
import java.util.zip.ZipFile;

import org.meldetro.gui.beans.Misc;
import org.meldetro.system.ideengine.Globals;

/**
 * A node of an archive's entry names, split on '/'; fillItems turns the nodes into packet items.
 */
public class ZipParser
{

  /**
   * The archive being read and its entry, set before fillItems.
   */
  public static PacketItemI Root = null;
  /**
   * These are static, so only one archive can be filled at a time. Every item built by fillItems
   * gets Root.
   */
  public static ZipFile TheZipFile = null;

  private String    Name;
  private ZipParser Parent;
  private int       Index;
  private boolean   isFolder = false;
  private Vector    Children = new Vector();

  /**
   * Index is the node's place among its parent's children, -1 for the root.
   */
  public ZipParser(String Name, ZipParser Parent, int Index)
   {
    this.Name   = Name;
    this.Parent = Parent;
    this.Index  = Index;
   }

  /**
   * Adds the nodes of an entry name such as "com/x/A.class"; every part but the last, and a last
   * part followed by '/', is a folder.
   */
  public void addNode(String EntryName)
   {
    // For example, "com/x/A.class" gives the parts com, x and A.class.
    String[] Parts = Misc.parsePath(EntryName, Globals.ZipFileSeparatorChar);
    ZipParser Node = this;

    for (int I = 0; I < Parts.length; I++)
     {
      // Shared prefixes reuse nodes, so com/x/A.class and com/x/B.class share the com and x nodes.
      ZipParser Child = Node.getChild(Parts[I]);

      if (Child == null)
       {
        // Index is the child's place in Children when it is added.
        Child = new ZipParser(Parts[I], Node, Node.Children.size());
        Node.Children.addElement(Child);
       }

      // Once marked, a node stays a folder whatever later entries say.
      if ((I < Parts.length - 1) || (EntryName.charAt(EntryName.length() - 1) == Globals.ZipFileSeparatorChar))
        Child.isFolder = true;

      Node = Child;
     }
   }

  private ZipParser getChild(String ChildName)
   {
    for (int I = 0; I < Children.size(); I++)
      if (((ZipParser)Children.elementAt(I)).Name.equals(ChildName))
        return (ZipParser)Children.elementAt(I);

    return null;
   }

  /**
   * Adds, in archive order, a PZipDirectoryEntry for each folder node, filled in turn, and a file
   * entry for each other node.
   */
  public void fillItems(PacketsContainer Container)
   {
    // Children come in the order their names were first seen, not sorted.
    for (int I = 0; I < Children.size(); I++)
     {
      ZipParser Child = (ZipParser)Children.elementAt(I);

      if (Child.isFolder)
       {
        PZipDirectoryEntry Folder = new PZipDirectoryEntry(Child.Name, Container, Root);
        Container.addPacketItem(Folder);
        Child.fillItems(Folder);
       }
      else
        Container.addPacketItem(new PFileEntry(new File(Child.Name), Container, Root));
     }
   }

}
