/*
 * Mirror of the Page Down action: moves the caret one block increment up at the same x, or extends
 * the selection when Shift is held.
 */
package org.meldetro.tools.editor;

import javax.swing.AbstractAction;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

class PageUpAction extends AbstractAction
{
    public void actionPerformed(ActionEvent e)
    {
        JTextArea EditArea;
        try
        {
            EditArea = (JTextArea)e.getSource();
            // Expects the area to sit in a viewport inside a JScrollPane; any other parent makes
            // the cast fail and the catch prints the error.
            JScrollBar vbar = ((JScrollPane)EditArea.getParent().getParent()).getVerticalScrollBar();
            if (vbar == null)
                return;
            
            Rectangle rect = EditArea.modelToView(EditArea.getCaretPosition());
            int incr = vbar.getBlockIncrement(0);
            // Example: caret at y=500 with an increment of 300 targets y=200.
            Point pos = new Point(rect.x, rect.y-incr); 
            if ((e.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
                EditArea.moveCaretPosition(EditArea.viewToModel(pos));
            else
                EditArea.setCaretPosition(EditArea.viewToModel(pos));
        }
        catch (Exception ex)
        {
            // Any failure, including a BadLocationException from modelToView, is printed and the
            // caret is left where it was.
            System.out.println(ex);
        }
    }
}
