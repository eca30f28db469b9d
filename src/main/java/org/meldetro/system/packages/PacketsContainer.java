/*
 * Keeps two parallel Vectors, child names and child items, which Insert, Delete and Clear change
 * together so that one index addresses both a name and its item. addPacketItem appends a child
 * under its file name. The container's kind is computed from its children on first request and
 * then cached in ItemKind.
 */
package org.meldetro.system.packages;

import java.util.Vector;

/**
 * Base of the entries that hold children: each child is kept with its file name.
 */
public class PacketsContainer extends PSFileEntry
 {

  /**
   * 0 until getPacketItemKind computes it.
   */
  protected int ItemKind = 0;

  /**
   * Raised by BeginUpdate and lowered by EndUpdate, so the two calls must be paired.
   */
  protected int UpdateCount = 0;

  private Vector Names = new Vector();
  private Vector Items = new Vector();

  public PacketsContainer(PacketItemI Parent, PacketItemI Root, String FileName)
   {
    super(Parent, Root, FileName);
   }

  public int getCount()
   {
    return Items.size();
   }

  public String getString(int Index)
   {
    return (String)Names.elementAt(Index);
   }

  public void Insert(int Index, String Name, PacketItemI Item)
   {
    Names.insertElementAt(Name, Index);
    Items.insertElementAt(Item, Index);
   }

  public void Delete(int Index)
   {
    Names.removeElementAt(Index);
    Items.removeElementAt(Index);
   }

  public void Clear()
   {
    Names.removeAllElements();
    Items.removeAllElements();
   }

  public void BeginUpdate()
   {
    UpdateCount++;
   }

  public void EndUpdate()
   {
    UpdateCount--;
   }

  public int addPacketItem(PacketItemI element)
   {
    Insert(getCount(), element.getFileName(), element);
    return getCount() - 1;
   }

  public PacketItemI getPacketItemAt(int index)
   {
    return (PacketItemI)Items.elementAt(index);
   }

  public int IndexOfPacketItem(PacketItemI element)
   {
    return Items.indexOf(element);
   }

  public int getPacketItemsCount()
   {
    return getCount();
   }

  public int getPacketItemKind()
   {
    // Computed once; Insert, Delete and Clear do not reset ItemKind, so later changes to the
    // children leave the cached kind as it was.
    if (ItemKind == 0)
      setPacketItemKind();
    return ItemKind;
   }

  /**
   * 2 when a child has kind 2, 3 or 4, else 1. The children are counted through
   * getPacketItemsCount, so an archive reads itself first.
   */
  protected int setPacketItemKind()
   {
    int S = getPacketItemsCount();

    // Starts at 1 and becomes 2 on any child of kind 2 to 4; e.g. children of kinds 6, 4 and 1
    // give 2, and no children give 1. Asking each child for its kind also computes the kinds of
    // nested containers.
    ItemKind = 1;
    for (int J = 0; J < S; J++)
     {
      int Kind = getPacketItemAt(J).getPacketItemKind();
      if ((Kind >= 2) && (Kind <= 4))
        ItemKind = 2;
     }
    return ItemKind;
   }

 }
