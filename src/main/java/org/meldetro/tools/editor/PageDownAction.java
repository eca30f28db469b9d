/*
 * Moves the caret one scroll-bar block increment down at the same x, or extends the selection
 * there when Shift is held, for the text area that fired the event.
 */
package org.meldetro.tools.editor;

import javax.swing.AbstractAction;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

class PageDownAction extends AbstractAction
{
    public void actionPerformed(ActionEvent e)
    {
        JTextArea EditArea;
        try
        {
            EditArea = (JTextArea) e.getSource();
            JScrollBar vbar = ((JScrollPane)EditArea.getParent().getParent()).getVerticalScrollBar();
            if (vbar == null)
                return;
            
            Rectangle rect = EditArea.modelToView(EditArea.getCaretPosition());
            int incr = vbar.getBlockIncrement(0);
            // Example: a caret drawn at y=40 with an increment of 300 targets y=340, and
            // viewToModel picks the nearest text offset to that point.
            Point pos = new Point(rect.x, rect.y+incr); 
            
            // One action object serves both bindings: moveCaretPosition keeps the mark so the
            // selection grows, while setCaretPosition collapses it.
            if ((e.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
                EditArea.moveCaretPosition(EditArea.viewToModel(pos));
            else
                EditArea.setCaretPosition(EditArea.viewToModel(pos));
        }
        catch (Exception ex)
        {
            System.out.println(ex);
        }
    }
}
