package org.meldetro.gui.ideoptions;

import java.awt.Image;
import java.io.Serializable;

import org.meldetro.gui.beans.NamedIcon;
import org.meldetro.system.ideengine.Globals;

/**
 * A bean of the palette: its class name and its icon, loaded from IconsDir + "Beans" when first asked
 * for, e.g. Beans/Button.gif for java.awt.Button.
 */
public class PaletteBean implements NamedIcon, Serializable
{

  private String Name;
  /**
   * The image is not written to the options file. After reading, it is reloaded on the first
   * getIcon.
   */
  private transient Image Icon;

  public PaletteBean(String Name)
   {
    this.Name = Name;
   }

  public Image getIcon()
   {
    // A missing resource leaves Icon null, so each later call tries to load it again.
    if (Icon == null)
      Icon = Globals.ResourceMngr.loadImage(Globals.IconsDir + "Beans" + Globals.FileSeparator +
                                            Name.substring(Name.lastIndexOf('.') + 1) + ".gif");
    return Icon;
   }

  public String getName()
   {
    return Name;
   }

}
