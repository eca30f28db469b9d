package org.meldetro.system.classes;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import org.meldetro.system.ideengine.Globals;

/**
 * Loads the IDE's resources from the class path.
 */
public class ResMan
{

  /**
   * Path is relative to the class path and may use the platform separator; a missing resource
   * gives null.
   */
  public Image loadImage(String Path)
   {
    // Class loader resource names use '/', so a path built with a '\' separator, such as
    // Icons\A.gif, becomes Icons/A.gif.
    URL Res = ResMan.class.getClassLoader().getResource(Path.replace(Globals.FileSeparatorChar, '/'));

    if (Res == null)
      return null;

    return Toolkit.getDefaultToolkit().getImage(Res);
   }

}
