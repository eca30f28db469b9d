/*
 * Keeps a page name and an ordered Vector of beans with index-based access; the copy constructor
 * gives the copy its own list.
 */
package org.meldetro.gui.ideoptions.abstr;

import java.io.Serializable;
import java.util.Vector;

import org.meldetro.gui.beans.NamedIcon;

/**
 * One named page of the component palette, holding its beans in order.
 */
public class PalettePage implements Serializable
{

  private String Name;
  private Vector Beans = new Vector();

  public PalettePage(String Name)
   {
    this.Name = Name;
   }

  /**
   * A copy holding the same beans.
   */
  public PalettePage(PalettePage Src)
   {
    this(Src.Name);
    // Vector.clone is shallow: adding or removing beans on the copy leaves Src unchanged, but both
    // lists hold the same bean objects.
    Beans = (Vector)Src.Beans.clone();
   }

  public String getName()
   {
    return Name;
   }

  public void setName(String Name)
   {
    this.Name = Name;
   }

  public int getBeansCount()
   {
    return Beans.size();
   }

  public NamedIcon getBean(int Index)
   {
    return (NamedIcon)Beans.elementAt(Index);
   }

  public void addBean(NamedIcon Bean)
   {
    Beans.addElement(Bean);
   }

  public void removeBean(int Index)
   {
    Beans.removeElementAt(Index);
   }

}
