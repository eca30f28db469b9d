package org.meldetro.tools.editor;

import javax.swing.AbstractAction;
import javax.swing.JTextArea;

import java.awt.event.ActionEvent;

/**
 * Moves the caret to the end of its line, before the line break; with Shift it extends the
 * selection.
 */
class EndAction extends AbstractAction
{
    public void actionPerformed(ActionEvent e)
    {
        JTextArea EditArea = (JTextArea) e.getSource();
        try
        {
            // Line and line end are taken from the caret's offset; a bad offset throws and is
            // caught below.
            int line = EditArea.getLineOfOffset(EditArea.getCaretPosition());
            int pos = EditArea.getLineEndOffset(line);
            // Every line but the last ends with its line break.
            if (line < EditArea.getLineCount() - 1)
                pos--;
            // moveCaretPosition keeps the mark, so the selection grows from where it began instead
            // of collapsing.
            if ((e.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
                EditArea.moveCaretPosition(pos);
            else
                EditArea.setCaretPosition(pos);
        }
        catch (Exception ex)
        {
            // A failure only prints; the caret stays where it was.
            System.out.println(ex);
        }
    }
}
