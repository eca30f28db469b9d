package org.meldetro.gui.ide;

import javax.swing.JSplitPane;

class MySplitPane extends JSplitPane {
  private OptionsSetable Boss;
  private boolean isSet = false;

  private int DiLoc;
  private boolean LocInvalid = false;

  public MySplitPane(int Orientation, OptionsSetable Boss) {
    super(Orientation);
    this.Boss = Boss;
  }

  /**
   * The requested location is kept and applied again after the next layout, so a value set early
   * is not lost.
   */
  public void setDividerLocation(int Location) {
    DiLoc = Location;
    LocInvalid = true;
    super.setDividerLocation(Location);
  }

  /**
   * Reports the requested value until a layout has applied it.
   */
  public int getDividerLocation() {
    if (LocInvalid) return DiLoc;
    return super.getDividerLocation();
  }

  /**
   * The first layout once displayable asks Boss to load stored options, which may set the divider
   * location, before laying out. A window validates before it is showing, so a skipped layout
   * there would leave the panes unsized.
   */
  public void doLayout() {
    if (!isDisplayable()) return;
    if (!isSet) {
      isSet = true;
      if (Boss != null) Boss.getCurrentOptions(null);
      super.doLayout();
    } else super.doLayout();
    if (LocInvalid) {
      LocInvalid = false;
      super.setDividerLocation(DiLoc);
    }
  }
}
