package org.meldetro.tools.editor;

import javax.swing.AbstractAction;
import javax.swing.JTextArea;

import java.awt.event.ActionEvent;

/**
 * Moves the caret to the start of its line; with Shift it extends the selection.
 */
class HomeAction extends AbstractAction
{
    public void actionPerformed(ActionEvent e)
    {
        JTextArea EditArea = (JTextArea) e.getSource();
        try
        {
            // Always the line's first offset, column zero, whatever indentation the line has.
            int pos = EditArea.getLineStartOffset(EditArea.getLineOfOffset(EditArea.getCaretPosition()));
            // moveCaretPosition keeps the mark, so Shift+Home selects back to the line start.
            if ((e.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
                EditArea.moveCaretPosition(pos);
            else
                EditArea.setCaretPosition(pos);
        }
        catch (Exception ex)
        {
            System.out.println(ex);
        }
    }
}
