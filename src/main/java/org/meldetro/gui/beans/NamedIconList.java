package org.meldetro.gui.beans;

import java.awt.BorderLayout;
import java.awt.Panel;

/**
 * Lists NamedIcons: their icons in an IconsPanel beside their names in a LabelsPanel. Pressing
 * either selects the item in both.
 */
public class NamedIconList extends Panel {
	private static final int IconSize = 36;
	private IconsPanel Icons = new IconsPanel();
	private LabelsPanel Labels = new LabelsPanel();
	/**
	 * -1 means that no item is selected.
	 */
	private int Selected = -1;

	public NamedIconList() {
		setLayout(new BorderLayout());
		Icons.setLayout(null);
		Labels.setLayout(null);
		add(Icons, BorderLayout.WEST);
		add(Labels, BorderLayout.CENTER);
	}

	public void clear() {
		Icons.removeAll();
		Labels.removeAll();
		// Removing lightweight items does not repaint the panels.
		Icons.repaint();
		Labels.repaint();
		// Reset so that doSelect does not try to deselect an item that was removed.
		Selected = -1;
		invalidate();
	}

	public void addItem(NamedIcon Item) {
		// An item's number is its index in both panels, because each item adds exactly one child
		// to each.
		int No = Icons.getComponentCount();
		IconCanvas Icon = new IconCanvas(Item.getIcon(), No);
		Icon.addIconCanvasListener(Icons);
		Icons.add(Icon);
		IconLabel Label = new IconLabel(Item.getName(), No);
		Labels.add(Label);
		Icons.setIconSize(IconSize);
		Labels.setHeight(IconSize);
		// The labels panel widens to fit the widest name added so far.
		if (Label.getPreferredSize().width > Labels.getPreferredSize().width)
			Labels.setPrefWidth(Label.getPreferredSize().width);
		invalidate();
	}

	/**
	 * Selects item No in both panels.
	 */
	public void doSelect(int No) {
		// No must be between 0 and the item count minus 1; the previous selection is cleared in
		// both panels first.
		if (Selected >= 0) {
			((IconCanvas)Icons.getComponent(Selected)).deselect();
			((IconLabel)Labels.getComponent(Selected)).deselect();
		}
		Selected = No;
		((IconCanvas)Icons.getComponent(No)).select();
		((IconLabel)Labels.getComponent(No)).select(true);
	}

	public int getSelectedIndex() {
		return Selected;
	}
}
