/*
 * Holds an ordered, serializable list of palette pages. The no-argument constructor fills it with
 * an AWT page and a Swing page of ten class names each, which DefaultPage turns into PaletteBean
 * entries. The copy constructor copies each page, so pages and their bean lists can be edited on
 * the copy.
 */
package org.meldetro.gui.ideoptions;

import java.io.Serializable;
import java.util.Vector;

import org.meldetro.gui.ideoptions.abstr.PalettePage;

/**
 * The pages of the component palette; new PaletteOptions() gives the default pages of AWT and
 * Swing components.
 */
public class PaletteOptions implements Serializable
{

  private static final String[] AWTBeans =
    { "java.awt.Button", "java.awt.Label", "java.awt.TextField", "java.awt.TextArea",
      "java.awt.Checkbox", "java.awt.Choice", "java.awt.List", "java.awt.Scrollbar",
      "java.awt.Panel", "java.awt.Canvas" };

  /**
   * These are fully qualified names; PaletteBean uses the part after the last dot for the icon,
   * e.g. JScrollPane.gif for javax.swing.JScrollPane.
   */
  private static final String[] SwingBeans =
    { "javax.swing.JButton", "javax.swing.JLabel", "javax.swing.JTextField", "javax.swing.JTextArea",
      "javax.swing.JCheckBox", "javax.swing.JComboBox", "javax.swing.JList", "javax.swing.JScrollPane",
      "javax.swing.JTable", "javax.swing.JTree" };

  /**
   * Pages in display order; the indices passed to getPage and removePage follow this order.
   */
  private Vector Pages = new Vector();

  public PaletteOptions()
   {
    addPage(DefaultPage("AWT", AWTBeans));
    addPage(DefaultPage("Swing", SwingBeans));
   }

  /**
   * A copy whose pages can be edited without changing Src.
   */
  public PaletteOptions(PaletteOptions Src)
   {
    // Each page is copied through PalettePage's copy constructor, which clones only the list, so
    // the bean objects inside stay shared with Src.
    for (int I = 0; I < Src.getPageCount(); I++)
      addPage(new PalettePage(Src.getPage(I)));
   }

  private static PalettePage DefaultPage(String Name, String[] Beans)
   {
    PalettePage Page = new PalettePage(Name);

    for (int I = 0; I < Beans.length; I++)
      Page.addBean(new PaletteBean(Beans[I]));

    return Page;
   }

  public int getPageCount()
   {
    return Pages.size();
   }

  public PalettePage getPage(int Index)
   {
    return (PalettePage)Pages.elementAt(Index);
   }

  public void addPage(PalettePage Page)
   {
    Pages.addElement(Page);
   }

  public void removePage(int Index)
   {
    Pages.removeElementAt(Index);
   }

}
