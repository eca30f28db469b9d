package org.meldetro.gui.idemenu;

/**
 * A control of a main menu command, enabled and disabled by the menu.
 */
public interface EnDisableI
{
 /**
  * The command number whose menu item this control follows.
  */
 public int getCmndNumber();

 public void setEnabled(boolean enabFlag);

 public boolean isEnabled();
}
