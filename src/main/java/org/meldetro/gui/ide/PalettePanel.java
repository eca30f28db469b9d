package org.meldetro.gui.ide;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.Rectangle;

import org.meldetro.gui.beans.IconCanvas;
import org.meldetro.gui.beans.IconCanvasListener;
import org.meldetro.gui.ideoptions.PaletteOptions;
import org.meldetro.system.ideengine.Globals;

// managing the palette panel

class PalettePanel extends JPanel implements IconCanvasListener, ChangeListener {

	// indices of special ICs injected by arrows
	private final static int LeftArrowIndex = -1001;
	/**
	 * Negative values keep these apart from item indices passed to select(); -1 is used below to
	 * clear a page's selection.
	 */
	private final static int RightArrowIndex = -1002;
	public final static int MainArrowIndex = -1003;

	// scroll step of left and right arrows
	private final static int ArrowSize = 36;

	// icon sizes
	private final static int BeanSize = 36;

	// all inner panels
	private int SelectedInner;
	/**
	 * One panel per options page, in page order; stateChanged picks one by the tab index of the
	 * JTabbedPane.
	 */
	private InnerPalettePanel[] Inner;

	// current span of inner panels in this line
	private int InnerLeft;
	/**
	 * Visible span of the center slot in this panel's coordinates, set in doLayout; the arrows
	 * compare the page's x and right edge against it.
	 */
	private int InnerRight;

	// controls
	private ArrowIconCanvas LeftArrow;
	private ArrowIconCanvas RightArrow;
	private IconCanvas Arrow;

        private JPanel LeftPanel = new JPanel();
        private JPanel RightPanel = new JPanel();

    // construction ------------------------------------------------------------------------------
    //
    //     props
    //
    public PalettePanel ( PaletteOptions props ) {

		// compose arrows directory
		String arrows = Globals.IconsDir + "Arrows" + Globals.FileSeparator;

		// set border layout
		setLayout (new BorderLayout ());

		// create arrows
		LeftArrow = new ArrowIconCanvas (Globals.ResourceMngr.loadImage (arrows + "LeftArrow.gif"),
			LeftArrowIndex);
		RightArrow = new ArrowIconCanvas (Globals.ResourceMngr.loadImage (arrows + "RightArrow.gif"),
			RightArrowIndex);
		Arrow = new IconCanvas (Globals.ResourceMngr.loadImage (arrows + "PalArrow.gif"),
			MainArrowIndex);

		// force arrow size
		Arrow.setSize (BeanSize, BeanSize);

		// set hints
		LeftArrow.setHint ("Scroll Left");
		RightArrow.setHint ("Scroll Right");
		Arrow.setHint ("Selection Tool");


		// register for mouse clicks
		LeftArrow.addIconCanvasListener (this);
		RightArrow.addIconCanvasListener (this);
		Arrow.addIconCanvasListener (this);

		// right panel holds the right arrow
		RightPanel.setLayout (new BorderLayout ());
		RightPanel.add (RightArrow);

		// incorporate the right panel into the palette panel
		add (RightPanel, BorderLayout.EAST);

		// left panel will hold the main arrow and the left one
		LeftPanel.setLayout (new BorderLayout (3, 3));
		LeftPanel.add (Arrow, BorderLayout.WEST);
		LeftPanel.add (LeftArrow, BorderLayout.EAST);

		// incorporate the left panel into the palette panel
		add (LeftPanel, BorderLayout.WEST);

		// create inner panels
		Inner = new InnerPalettePanel [ props.getPageCount () ];

		// scan all palette options sheets; for each of them create a
		// separate inner panel
		for (int ii = 0; ii < props.getPageCount (); ii++) {

			// create another
			Inner [ii] = new InnerPalettePanel (props.getPage (ii), this);
		}

		// select the first inner panel
		if (props.getPageCount () > 0) {

			// first panel is selected
			SelectedInner = 0;

			// incorporate it into panel
			add (Inner [0], BorderLayout.CENTER);

		} else
			SelectedInner = -1;
	}

	// misc --------------------------------------------------------------------------------------
	public boolean isOptimizedDrawingEnabled () {
		// The selected page is moved partly outside its slot, under the arrow panels, so children
		// may overlap.
		return false;
	}

	// update arrows layout ----------------------------------------------------------------------
	private void updateRightArrow () {

		// get the enclosing rectangle
		Rectangle rr = Inner [SelectedInner].getBounds ();

		// correct its width
		rr.width = Inner [SelectedInner].getPreferredSize ().width;

		// empty current inner panel
		if (rr.width == 0) {
			// A preferred width of zero means the page has no items, so there is nothing to
			// scroll.
			RightArrow.setEnabled (false);

		} else {

			// right side outside the palette
			if ((rr.x + rr.width) > InnerRight)
				RightArrow.setEnabled (true);
			else
				RightArrow.setEnabled (false);
		}
	}

	private void updateLeftArrow () {
		// get the enclosing rectangle
		Rectangle rr = Inner [SelectedInner].getBounds ();

		// correct its width
		rr.width = Inner [SelectedInner].getPreferredSize ().width;

		// empty inner panel
		if (rr.width == 0) {
			LeftArrow.setEnabled (false);

		} else {

			// left side outside the palette
			if (rr.x < InnerLeft)
				LeftArrow.setEnabled (true);
			else
				LeftArrow.setEnabled (false);
		}
	}

	// get the selection index
	public int getSelectedIndex () {
		// Requires at least one page; with SelectedInner at -1 this indexing throws
		// ArrayIndexOutOfBoundsException.
		return Inner [SelectedInner].getSelectedIndex ();
	}

	// access ------------------------------------------------------------------------------------
	// update the layout of arrows based on current scroll
	public void updateArrows () {

		// update left arrow
		updateLeftArrow ();

		// update right arrow
		updateRightArrow ();

		Inner [SelectedInner].invalidate();
		Inner [SelectedInner].validate();

	}

	// from inner feedback
	public void selectFromPalette (int which) {

		// select given IC
		Inner [SelectedInner].select (which);
	}

	// deselect main arrow
	public void deselectMainArrow () {

		// main arrow
		Arrow.deselect ();
	}

	// mouse feedback from buttons ---------------------------------------------------------------
	//
	//      which  specifies the index of the button click selecting the IC
	//
	public void select (int which) {

		// get the enclosing rectangle
		Rectangle rr = Inner [SelectedInner].getBounds ();

		// correct its width
		rr.width = Inner [SelectedInner].getPreferredSize ().width;

		// decode
		switch (which) {
			// move to the right
			case LeftArrowIndex:

				// find current left coordinate
				int left = (InnerLeft - rr.x) % ArrowSize;

				// be sure you get exactly the left side
				if (left == 0)
					left = ArrowSize;

				// move by this rate
				Inner [SelectedInner].setLocation (rr.x + left, rr.y);

				// check if we need to disable arrows
				updateArrows ();
				// The step snaps the page's left edge to a 36-pixel grid measured from InnerLeft.
				// With InnerLeft 0 and x at -50, 50 % 36 = 14 moves x to -36; from -36 a full 36
				// moves it to 0.
				break;

			// move to the left
			case RightArrowIndex:

				// find current right coordinate
				int right = (InnerRight - rr.x) % ArrowSize;

				// be sure you get exactly the right side
				if (right != 0)
					right = ArrowSize - right;
				else
					right = ArrowSize;

				// adjust
				Inner [SelectedInner].setLocation (rr.x - right, rr.y);

				// check if we need to disable arrows
				updateArrows ();
				// With InnerRight 400 and x at -50, 450 % 36 = 18, so the step is 18 and x becomes
				// -68, making 468 a multiple of 36; an aligned page moves a full 36.
				break;

			// selection mode
			case MainArrowIndex:

				// arrow is selected
				Arrow.select ();

				// deselect inner panel
				Inner [SelectedInner].select (-1);
				// -1 clears the page's item selection, so the selection tool and a page item are
				// not both selected.
				break;

			// anything else: ignore silently
			default:
				// Any other index is ignored here.
				return;
		}

	}

	// layout ------------------------------------------------------------------------------------
	public void doLayout () {

		// not activated yet
		if (SelectedInner < 0) {

			// SelectedInner is -1 only when there are no pages.
			super.doLayout ();
			return;
		}

		// retrieve current location of this inner panel
		Point loc = Inner [SelectedInner].getLocation ();

		// do the standard thing
		super.doLayout ();

		// get the coordinates of this panel
		Rectangle rr = Inner [SelectedInner].getBounds ();

		// a page never laid out has no scroll position to keep: it starts at the left edge
		if (Inner [SelectedInner].Right == 0)
			loc = rr.getLocation ();

		// store current location and right boundaries
		Inner [SelectedInner].Left = InnerLeft = rr.x;
		// rr is the slot BorderLayout just assigned, recorded before the page is widened to its
		// preferred size, which may exceed it.
		Inner [SelectedInner].Right = InnerRight = (rr.x + rr.width);

		// resize it to its preferred size
		Inner [SelectedInner].setSize (Inner [SelectedInner].getPreferredSize ());

		// get the current size of this panel
		int size = Inner [SelectedInner].getSize ().width;

		// the whole length does not fit the palette
		if (rr.width < size) {
			// limits exceeded; adjust to the right
			if ((loc.x + size) < InnerRight)
				Inner [SelectedInner].setLocation (InnerRight - size, rr.y);

			else
				// restore old location
				Inner [SelectedInner].setLocation (loc.x, loc.y);

		}

		// now update info for left and right arrows
		updateRightArrow ();
		// If the kept scroll position would leave a gap at the right, the page is pinned so its
		// right edge meets InnerRight. Otherwise the location saved before super.doLayout is
		// restored. The arrow states depend on this final location.
		updateLeftArrow ();
	}

	// all events come here
	public void stateChanged (ChangeEvent ev) {

		// retrieve source
		int which = ((JTabbedPane) ev.getSource ()).getSelectedIndex ();

		// deselect selection arrow
		select (MainArrowIndex);

		// deselect previous
		if (SelectedInner >= 0)
			remove (Inner [SelectedInner]);

		// select another
		SelectedInner = which;

		// incorporate that into the palette panel
		add (Inner [SelectedInner], BorderLayout.CENTER);
	}
}
