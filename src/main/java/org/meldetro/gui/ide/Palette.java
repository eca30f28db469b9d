/*
 * Tabbed bean palette with one tab per PaletteOptions page, all sharing a single PalettePanel that
 * stateChanged moves into the selected tab. setPalette rebuilds the tabs through init, which also
 * runs lazily at first layout or at a size query. The preferred height fits the tab rows plus one
 * 36-pixel bean row.
 */
package org.meldetro.gui.ide;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import org.meldetro.system.ideengine.Globals;

public class Palette extends org.meldetro.gui.beans.BPanel
    implements ChangeListener {

  private static final int BeanSize = 36;

  private JTabbedPane Tabs = new JTabbedPane();
  protected org.meldetro.gui.ideoptions.PaletteOptions FPaletteMan;
  private Dimension OldSize;

  private PalettePanel ThePalette;
  private boolean LazyInitOK = false;

  private JPanel[] PalettePanels;

  public Palette() {
    super();
    this.setLayout(new BorderLayout(3, 3));
    this.add(Tabs, BorderLayout.CENTER);
    Tabs.addChangeListener(this);
  }

  public Palette(org.meldetro.gui.ideoptions.PaletteOptions Bars) {
    this();
    setPalette(Bars);
  }

  private void init() {
    setVisible(false);
    // The palette is hidden while it is rebuilt, and the previous shared panel stops listening
    // before its tabs are removed.
    if (ThePalette != null) Tabs.removeChangeListener(ThePalette);
    // Always removes index 0, because each removal shifts the remaining tabs down.
    for (int Count = Tabs.getTabCount(), i = 0; i < Count; i++)
      Tabs.removeTabAt(0);
    ThePalette = new PalettePanel(FPaletteMan);
    PalettePanels = new JPanel[FPaletteMan.getPageCount()];
    for (int i = 0; i < FPaletteMan.getPageCount(); i++) {
      PalettePanels[i] = new JPanel();
      PalettePanels[i].setLayout(new BorderLayout());
      Tabs.addTab(FPaletteMan.getPage(i).getName(), PalettePanels[i]);
    }
    // Adding the first tab selects it, so stateChanged has already placed the shared panel in tab
    // 0.
    Tabs.addChangeListener(ThePalette);
    LazyInitOK = true;
    invalidate();
    setVisible(true);
  }

  public void doLayout() {
    if (!LazyInitOK) init();
    super.doLayout();
  }

  public void setPalette(org.meldetro.gui.ideoptions.PaletteOptions Bars) {
    FPaletteMan = Bars;
    init();
    if (Globals.IdeMainFrame != null) {
      this.invalidate();
      Globals.IdeMainFrame.validate();
    }
  }

  public Dimension getMinimumSize() {
    Dimension Res = getPreferredSize();
    return new Dimension(200, Res.height);
  }

  public Dimension getPreferredSize() {
    final int Delta = 9;
    // With no parent there is no space to measure.
    if (getParent() == null) return super.getPreferredSize();
    if (!LazyInitOK) init();
    int MinY = -1, MaxY = -1;
    Insets ins = getInsets();
    int uHigh = getParent().getSize().height - getLocation().y - ins.top - ins.bottom;
    int uWidth = getParent().getSize().width - getLocation().x - ins.left - ins.right;
    // Sizing the tabs to the space left in the parent makes the tab bounds show the real wrapping
    // into rows.
    Tabs.setSize(uWidth, uHigh);
    // This cast requires the tab pane's UI to be a BasicTabbedPaneUI; any other UI throws
    // ClassCastException.
    BasicTabbedPaneUI TabsUI = (BasicTabbedPaneUI)Tabs.getUI();
    // For example, two rows of 20-pixel tabs at y 2 and 22 give MinY 2 and MaxY 42, so the height
    // is 40 + 36 + 9 plus the insets.
    for (int i = 0; i < Tabs.getTabCount(); i++) {
      Rectangle Loc = TabsUI.getTabBounds(Tabs, i);
      int Y1 = Loc.y, Y2 = Loc.y + Loc.height;
      if (i == 0) {
        MinY = Y1;
        MaxY = Y2;
      } else {
        if (Y1 < MinY) {
          MinY = Y1;
        }
        if (Y2 > MaxY) {
          MaxY = Y2;
        }
      }
    }
    return new Dimension(Tabs.getPreferredSize().width + ins.left + ins.right,
                         MaxY - MinY + BeanSize + Delta + ins.top + ins.bottom);
  }

  public void stateChanged(ChangeEvent e) {
    int ActivePageIn = Tabs.getSelectedIndex();
    // No tab is selected, for example while all tabs are being removed.
    if (ActivePageIn < 0) return;
    // Adding the shared panel to this tab also removes it from the previous tab's panel.
    PalettePanels[ActivePageIn].removeAll();
    PalettePanels[ActivePageIn].add(ThePalette, BorderLayout.CENTER);
    Tabs.doLayout();
  }

}
