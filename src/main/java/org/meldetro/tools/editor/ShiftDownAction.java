/*
 * Handles Shift+Down by running the plain Down keymap action to find where the caret lands, then
 * rebuilding the selection from the right anchor to that point. The anchor is chosen so that
 * extending past the old selection grows it and moving inside it shrinks it.
 */
package org.meldetro.tools.editor;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.text.Keymap;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

class ShiftDownAction extends AbstractAction
{
    public void actionPerformed(ActionEvent e)
    {
        JTextArea textArea = (JTextArea) e.getSource();
        int selectBegin = 0;
        int selectEnd = 0;
        int position = 0;

        String s = textArea.getSelectedText();
        // An empty selection counts as none, so the caret position itself becomes the anchor.
        boolean isSelection = (s != null) && (s.length() > 0);
        
        if (isSelection) 
        {
            selectBegin = textArea.getSelectionStart();
            selectEnd = textArea.getSelectionEnd();
        }
        else             
            position = textArea.getCaretPosition();
        
        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
        Keymap keymap = textArea.getKeymap();
        // Looks up the action bound to Down without modifiers, which SourceTextArea binds to the
        // editor kit's down action.
        Action moveAction = keymap.getAction(key);
        
        // With nothing bound to plain Down, the key does nothing.
        if (moveAction != null)
        {
            moveAction.actionPerformed(e);
            int caret = textArea.getCaretPosition();
            
            // restore the selection anchor, then extend the selection to the new caret
            if (isSelection) 
            {
                // Example: selection 10..20 whose caret was at 10 moves down to 15; 15 is not past
                // 20, so the anchor becomes 20 and the selection shrinks to 15..20.
                if (caret > selectEnd) 
                    textArea.setCaretPosition(selectBegin);
                else
                    textArea.setCaretPosition(selectEnd);
            }
            else
                textArea.setCaretPosition(position);
            
            textArea.moveCaretPosition(caret);
        }
    }
}
