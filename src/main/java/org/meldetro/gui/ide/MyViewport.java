/*
 * Viewport that keeps its own reference to the last view set and returns that reference from
 * getView.
 */
package org.meldetro.gui.ide;

import javax.swing.JViewport;

import java.awt.Component;

public class MyViewport extends JViewport {
  private Component View;

  public MyViewport() { super(); }

  public void setView(Component View) {
    this.View = View;
    super.setView(View);
  }

  public Component getView() { return View; }
}
