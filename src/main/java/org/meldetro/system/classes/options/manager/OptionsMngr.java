/*
 * Keeps a table of named options objects, starting from defaults for "Editor Options" and "Palette
 * Options". Load reads a serialized Hashtable from the options file over those defaults and
 * announces each entry with an OptionsEvent. setOptions replaces one entry and announces the
 * change, and Save writes the whole table back. Events are posted only once Globals.EventsEngine
 * exists.
 */
package org.meldetro.system.classes.options.manager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import org.meldetro.gui.ideoptions.EditorOptions;
import org.meldetro.gui.ideoptions.PaletteOptions;
import org.meldetro.system.classes.options.OptionsEvent;
import org.meldetro.system.ideengine.Globals;

/**
 * Holds the IDE's named options objects and keeps them in a file in Globals.HomeDirectory.
 */
public class OptionsMngr
{

  public static final String cOptionsFileName = "MeldeTro.opt";

  /**
   * Maps an options name to its object; every value must be Serializable, or Save fails.
   */
  private Hashtable Table = new Hashtable();

  public OptionsMngr()
   {
    Table.put("Editor Options", new EditorOptions());
    Table.put("Palette Options", new PaletteOptions());
   }

  public Object getOptions(String Name)
   {
    return Table.get(Name);
   }

  /**
   * Stores the options and posts OptionsEvent(Name, 1).
   */
  public void setOptions(String Name, Object Options)
   {
    Table.put(Name, Options);
    PostOptionsEvent(Name, OptionsEvent.cChanged);
   }

  public String getFileName()
   {
    return Globals.AddFName2Path(Globals.HomeDirectory, cOptionsFileName);
   }

  /**
   * Reads the options file, when there is one, over the defaults, then posts OptionsEvent(name, 0)
   * for each options object.
   */
  public void Load() throws IOException, ClassNotFoundException
   {
    File F = new File(getFileName());

    if (F.exists())
     {
      ObjectInputStream In = new ObjectInputStream(new FileInputStream(F));
      try
       {
        // putAll keeps a default for each name the file lacks, while names present in the file
        // replace their defaults.
        Table.putAll((Hashtable)In.readObject());
       }
      finally
       {
        In.close();
       }
     }

    // Hashtable key order is unspecified, so listeners cannot rely on which options are announced
    // first.
    for (Enumeration E = Table.keys(); E.hasMoreElements(); )
      PostOptionsEvent((String)E.nextElement(), OptionsEvent.cLoaded);
   }

  public void Save() throws IOException
   {
    // The file is overwritten whole, and the stream is closed even when writing throws.
    ObjectOutputStream Out = new ObjectOutputStream(new FileOutputStream(getFileName()));
    try
     {
      Out.writeObject(Table);
     }
    finally
     {
      Out.close();
     }
   }

  private void PostOptionsEvent(String Name, int EventId)
   {
    // When there is no engine yet, options can still be set or loaded without failing; the event
    // is just not posted.
    if (Globals.EventsEngine != null)
      Globals.EventsEngine.PostEvent(new OptionsEvent(Name, EventId, Table.get(Name), this));
   }

}
