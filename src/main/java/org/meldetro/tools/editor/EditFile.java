/*
 * Holds one file's text in a SourceTextArea. The constructor loads the whole file, puts the caret
 * at the start and locks the area when the file cannot be written; Save writes the text back and
 * clears the modified flag.
 */
package org.meldetro.tools.editor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * One open file, shown in a SourceTextArea.
 */
public class EditFile
{

  private String FileName;
  private SourceTextArea SourceArea = new SourceTextArea();

  /**
   * A file that cannot be written opens read only.
   */
  public EditFile(String FileName) throws IOException
   {
    this.FileName = FileName;
    // Decodes with the platform default charset, as getBytes in Save encodes, so a file
    // round-trips only under the same default.
    SourceArea.setText(new String(Files.readAllBytes(Paths.get(FileName))));
    SourceArea.getTextArea().setCaretPosition(0);
    if (!new File(FileName).canWrite())
      SourceArea.setEditable(false);
   }

  public SourceTextArea getSourceArea()
   {
    return SourceArea;
   }

  public void Save() throws IOException
   {
    Files.write(Paths.get(FileName), SourceArea.getText().getBytes());
    SourceArea.setModified(false);
   }

}
