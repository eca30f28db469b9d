package org.meldetro.gui.ideoptions;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;

/**
 * The source editor's font and colours: by default a monospaced font, black on white.
 */
public class EditorOptions implements Serializable
{

  /**
   * These fields are serialized into the options file with no explicit serialVersionUID, so
   * changing them makes older files fail to read.
   */
  private String FontName  = "Monospaced";
  private int    FontStyle = Font.PLAIN;
  private int    FontSize  = 12;
  private Color  BGColor   = Color.white;
  private Color  FGColor   = Color.black;

  public String getFontName()
   {
    return FontName;
   }

  public int getFontStyle()
   {
    return FontStyle;
   }

  public int getFontSize()
   {
    return FontSize;
   }

  public Color getBGColor()
   {
    return BGColor;
   }

  public Color getFGColor()
   {
    return FGColor;
   }

}
