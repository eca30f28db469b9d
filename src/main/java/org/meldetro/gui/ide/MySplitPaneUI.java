/*
 * Split pane UI that shows one Divider component as the drag indicator from the start of a drag to
 * its end, and after each drag asks Boss, if there is one, to store the new options.
 */
package org.meldetro.gui.ide;

import javax.swing.JSplitPane;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import java.awt.Component;

class MySplitPaneUI extends BasicSplitPaneUI {
  private Divider TheDivider;
  private OptionsSetable Boss;

  public MySplitPaneUI(OptionsSetable Boss) {
    this.Boss = Boss;
    TheDivider = new Divider();
  }

  protected void startDragging() {
    super.startDragging();
    TheDivider.setVisible(true);
  }

  protected void finishDraggingTo(int Location) {
    super.finishDraggingTo(Location);
    // The superclass has already moved the divider at this point.
    if (Boss != null) Boss.setNewOptions();
    TheDivider.setVisible(false);
  }

  public JSplitPane getSplitPane() {
    return splitPane;
  }

  protected Component createDefaultNonContinuousLayoutDivider() { return TheDivider; }
}
