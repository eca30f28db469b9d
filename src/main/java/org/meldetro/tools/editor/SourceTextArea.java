/*
 * Editor panel that wraps a JTextArea in a scroll pane with a painted status line below it. The
 * constructor rebinds navigation keys to custom actions, registers options handlers by method
 * name, and applies the current editor options. Caret moves update the line and column shown in
 * the status line. Document edits set a modified flag, which updates the status text and posts a
 * refresh event for the save-file menu item. The document listener is attached only on the first
 * setText.
 */
package org.meldetro.tools.editor;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Keymap;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.meldetro.gui.beans.BPanel;
import org.meldetro.gui.beans.Misc;
import org.meldetro.gui.idemenu.IdeMainMenu;
import org.meldetro.gui.idemenu.MainMenuEvent;
import org.meldetro.gui.ideoptions.EditorOptions;
import org.meldetro.system.classes.events.engine.IdeSuperEvent;
import org.meldetro.system.classes.options.OptionsEvent;
import org.meldetro.system.classes.options.OptionsEventAdapter;
import org.meldetro.system.debug.Debug;
import org.meldetro.system.ideengine.Globals;

public class SourceTextArea extends JPanel implements CaretListener, DocumentListener
{
    private JTextArea textArea;
    private StatusPanel statusLine;

    /**
     * Status strip that keeps four label strings and joins them with double spaces when painted.
     */
    static class StatusPanel extends BPanel 
    {
        private SourceTextArea sourceTextArea;
        private String messageLbl, lineNoLbl, colNoLbl, modLbl;
        private int StrHeight;
        
        StatusPanel(SourceTextArea sourceTextArea) 
        {
            super();
            this.sourceTextArea = sourceTextArea;

            messageLbl = "Status: Ready";
            lineNoLbl = "Line:";
            colNoLbl = "Col:";
            modLbl = "";
            
            StrHeight = Misc.calcStringHeight();
            Insets insets = getInsets();
            // Height is one text line plus insets; the width of 20 is nominal, since the
            // BorderLayout South slot stretches it.
            setPreferredSize(new Dimension(20, StrHeight+insets.top+insets.bottom));

        }

        /**
         * Stores the label only; the repaint comes from setCol, which caretUpdate calls right
         * after.
         */
        public void setLine(int line) 
        {
            StringBuffer sb = new StringBuffer("Line: ");
            sb.append(line);
            lineNoLbl = sb.toString();
        }

        public void setCol(int col) 
        {
            StringBuffer sb = new StringBuffer("Col: ");
            sb.append(col);
            colNoLbl = sb.toString();
            repaint();
        }

        /**
         * Both branches post the same menu refresh event and differ only in the label.
         */
        public void setMod(boolean mod) 
        {
            if (mod) 
            {
                modLbl = "Mod  ";
                Globals.EventsEngine.PostEvent(new MainMenuEvent(IdeMainMenu.cSaveFile, MainMenuEvent.cRefresh, this));
            }
            else 
            {
                modLbl = "";
                Globals.EventsEngine.PostEvent(new MainMenuEvent(IdeMainMenu.cSaveFile, MainMenuEvent.cRefresh, this));
            }
            repaint();
        }

        public void setMessage(String message) 
        {
            this.messageLbl = message;
            repaint();
        }

        public void paint(Graphics g) 
        {
            super.paint(g);
            String space = "  ";
            // String.valueOf turns a null message into the text "null" instead of throwing.
            StringBuffer sb = new StringBuffer(String.valueOf(messageLbl));

            Insets insets = getInsets();

            sb.append(space);
            sb.append(lineNoLbl);
            sb.append(space);
            sb.append(colNoLbl);
            sb.append(space);
            sb.append(modLbl);

            // Baseline sits one text height below the top inset, raised by two pixels.
            g.drawString(sb.toString(), 20, StrHeight+insets.top-2);
        }
    }

    /**
     * Reported by isModified and changed only through setModified.
     */
    private boolean   modified = false;
    private JScrollPane TheScrollPane = new JScrollPane();
    /**
     * Guards against attaching the document listener more than once.
     */
    private boolean DocListenerAdded = false;

    public SourceTextArea() 
    {
        super();
        setLayout(new BorderLayout());
        
        textArea = new JTextArea();
        Keymap m = textArea.getKeymap(); 


        Action Home = new HomeAction(); 
        Action End = new EndAction(); 
        Action PageUp = new PageUpAction(); 
        Action PageDown = new PageDownAction(); 

        m.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_HOME,0),Home);
        m.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_END,0),End); 
        // The same Home, End and Page actions are bound with and without Shift; each reads the
        // Shift modifier from the event.
        m.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_HOME,InputEvent.SHIFT_MASK),Home);
        m.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_END,InputEvent.SHIFT_MASK),End);
        m.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN,0),PageDown);
        m.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP,0),PageUp);
        m.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN,InputEvent.SHIFT_MASK),PageDown);
        m.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP,InputEvent.SHIFT_MASK),PageUp);
        m.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,InputEvent.SHIFT_MASK),new ShiftDownAction());
        m.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_UP,InputEvent.SHIFT_MASK),new ShiftUpAction());
        // Plain Up and Down keep the editor kit actions, which the Shift+Up and Shift+Down
        // handlers look up and reuse.
        m.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,0),textArea.getActionMap().get(DefaultEditorKit.downAction));
        m.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_UP,0),textArea.getActionMap().get(DefaultEditorKit.upAction));

        
        try
        {
            // The adapters receive the handlers by name and can throw NoSuchMethodException, so
            // renaming OnLoadEditorOptions or OnChangeEditorOptions means updating these strings.
            OptionsEventAdapter OEA = new OptionsEventAdapter("Editor Options", OptionsEvent.cLoaded, 2, this, "OnLoadEditorOptions");
            Globals.EventsEngine.AddEventListener(OEA);
            OptionsEventAdapter OEA1 = new OptionsEventAdapter("Editor Options", OptionsEvent.cChanged, 2, this, "OnChangeEditorOptions");
            Globals.EventsEngine.AddEventListener(OEA1);
        }
        catch (NoSuchMethodException NSME)
        {
            Debug.Assert(NSME, this, "SomeEditorClass: No such Method.");
        }

        // Applies the options the engine already holds, so the area is styled before any options
        // event arrives.
        EditorOptions opt = (EditorOptions) Globals.IEngine.getOptions().getOptions("Editor Options");

        textArea.setFont(new Font(opt.getFontName(), opt.getFontStyle(), opt.getFontSize()));
        textArea.setBackground(opt.getBGColor());
        textArea.setForeground(opt.getFGColor());
        
        // Makes the viewport the text area's parent and this scroll pane its grandparent, which
        // the Page Up and Page Down actions depend on.
        TheScrollPane.getViewport().setView(textArea);
        add(TheScrollPane,"Center");
        textArea.addCaretListener(this);
        
        statusLine = new StatusPanel(this);
        add(statusLine,"South");

        textArea.setCaretPosition(0);

    }

    
    
    public JTextArea getTextArea() 
    {
        return textArea;
    }

    
    
    /**
     * On the first call the listener is attached after the text is set, so loading does not mark
     * the area modified. On later calls the listener already exists, so replacing the text sets
     * the flag.
     */
    public void setText(String contents) 
    {
        textArea.setText(contents);

        if (!DocListenerAdded)
        {
            textArea.getDocument().addDocumentListener(this);
            DocListenerAdded = true;
        }

    }
 

    
    
    public String getText() 
    {
        return textArea.getText();
    }

 
    
    public boolean isModified() 
    {
        return modified;
    }

    
    
    /**
     * Acts only when the value changes, so a run of edits posts one refresh event rather than one
     * per keystroke.
     */
    public void setModified(boolean newMod) 
    {
        if (modified != newMod)
        {
            modified = newMod;
            statusLine.setMod(modified);
        }
    }

    
    
    /**
     * Attribute changes count as modifications too.
     */
    public void changedUpdate(DocumentEvent e) 
    {
        setModified(true);
    }
    
    
    
    public void insertUpdate(DocumentEvent e) 
    {
        setModified(true);
    }
    
    
    
    public void removeUpdate(DocumentEvent e) 
    {
        setModified(true);
    }


    
    /**
     * Both values are zero-based. Example: in "ab\ncd" with the caret at offset 4, the line is 1,
     * its start is 3, and the column is 1.
     */
    public void caretUpdate(CaretEvent e)
    {
        try
        {
            int startpos = 0,
                cursorline = 0;

            cursorline = textArea.getLineOfOffset(textArea.getCaretPosition());
            startpos = textArea.getLineStartOffset(cursorline);
            statusLine.setLine(cursorline);
            statusLine.setCol(textArea.getCaretPosition()-startpos);
        }
        catch (Exception ex)
        {
            // BadLocationException and other failures are printed and leave the status line
            // unchanged.
            System.out.println(ex);
        }
    }

    
    
    public void setStatusMessage(String msg)
    {
        statusLine.setMessage(msg);
    }

    
    
    public boolean isEditable()
    {
        return textArea.isEditable();
    }

    
    
    /**
     * A read-only area shows "Read Only"; an editable one clears the message.
     */
    public void setEditable(boolean b)
    {
        textArea.setEditable(b);
        
        if (b)
        {
            setStatusMessage("");
        }
        else
            setStatusMessage("Read Only");
    }
    
    
    
    /**
     * Forwards focus to the text area so keystrokes reach its keymap.
     */
    public void requestFocus()
    {
        textArea.requestFocus();
    }
    
    
    
    public Dimension getMinimumSize()
    {
        return new Dimension(20,20);
    }
    
    
    
    /**
     * Casts the event to OptionsEvent and its options to EditorOptions; any other type throws
     * ClassCastException.
     */
    public void OnLoadEditorOptions(IdeSuperEvent e)
    {
        EditorOptions opt = (EditorOptions)(((OptionsEvent)e).getOptions());
        if (textArea != null)
        {
            textArea.setFont(new Font(opt.getFontName(), opt.getFontStyle(), opt.getFontSize()));
            textArea.setBackground(opt.getBGColor());
            textArea.setForeground(opt.getFGColor());
        }
    }
    
    
    
    /**
     * Same styling steps as the load handler, run whenever the editor options change.
     */
    public void OnChangeEditorOptions(IdeSuperEvent e)
    {
        EditorOptions opt = (EditorOptions)(((OptionsEvent)e).getOptions());
        if (textArea != null)
        {
            textArea.setFont(new Font(opt.getFontName(), opt.getFontStyle(), opt.getFontSize()));
            textArea.setBackground(opt.getBGColor());
            textArea.setForeground(opt.getFGColor());
        }
    }


}
