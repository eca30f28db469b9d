/*
 * Shared application state and file-path helpers, all held in static members. It keeps the
 * platform separators, the home and icon directories, the current project file name and its
 * folder, and references to the main IDE objects. String helpers join, normalise and split paths,
 * splitting with either the platform separator or the '/' used inside zip archives. It also parses
 * start-up switches and registers browse and project-manager event adapters with EventsEngine.
 * setProjectName must run after IdeMainFrame is assigned, or the window title and ProjectPath are
 * not updated.
 */
package org.meldetro.system.ideengine;

import java.awt.Image;
import java.io.File;
import java.util.Vector;

import org.meldetro.gui.IdeTitleFrame;
import org.meldetro.gui.beans.Misc;
import org.meldetro.gui.editors.TextFilesManager;
import org.meldetro.gui.idemenu.IdeMainMenu;
import org.meldetro.system.classes.ResMan;
import org.meldetro.system.classes.events.engine.IdeEventsEngine;
import org.meldetro.system.classes.options.manager.OptionsMngr;
import org.meldetro.system.debug.Debug;
import org.meldetro.system.dpaths.RootPathsColl;
import org.meldetro.system.projectman.BrowseCItemEventAdapter;
import org.meldetro.system.projectman.ProjectItems;
import org.meldetro.system.projectman.ProjectManEventAdapter;
import org.meldetro.system.projectman.ProjectManager;

public class Globals
{

    /**
     * Points at the most recently constructed Globals instance; the constructor assigns it.
     */
    public static Globals GlobalsRef = null;

    public static final String cDefaultProjectFileName = "JFBuilder.cfg";

    public static String FileSeparator = System.getProperty( "file.separator" );
    public static char   FileSeparatorChar = File.separatorChar;

	/**
	 * Entry names inside zip and jar archives always use '/', whatever the platform separator is.
	 */
	public static char   ZipFileSeparatorChar = '/';

    /**
     * Static fields initialise in source order, so FileSeparator must stay above this line;
     * otherwise PrepareHomeDirectory would see it as null.
     */
    public static String HomeDirectory     = PrepareHomeDirectory();

    /**
     * Relative resource path with the platform separator, e.g. "org/meldetro/images/" on Unix.
     */
    public static String IconsDir    = "org"+FileSeparator+
                                       "meldetro"+FileSeparator+
                                       "images"+FileSeparator;

    /**
     * Builds on IconsDir, so it must be declared after it: on Unix this gives
     * "org/meldetro/images/SpeedButtons/".
     */
    public static String spbIconsDir = IconsDir+
                                       "SpeedButtons"+
                                       FileSeparator;




    private static String ProjectFileName = "";
    private static String ProjectPath     = "";

    /**
     * Returns the user's home directory with a trailing separator, for example "/home/x" becomes
     * "/home/x/"; an empty property value is returned as is.
     */
    private static String PrepareHomeDirectory()
    {

     String Result = System.getProperty("user.home");

    if (Result.length() > 0)
     if (!Result.endsWith(Globals.FileSeparator))
       Result = Result + Globals.FileSeparator;

    return Result;

   }


    public static String JavaFileExt  = ".java";
    public static String PizzaFileExt = ".pizza";
    public static String ClassFileExt = ".class";
    public static String HTMLFileExt  = ".html";
    public static String HTMFileExt   = ".htm";


    public static String MeldeTroIconName = "Icon.gif";

    public static Image  DefaultImage = null;

    public static ResMan      ResourceMngr = null;
    public static IdeMainMenu MainMenu     = null;

	public static IdeTitleFrame IdeMainFrame = null;

    public static OptionsMngr        Options      = null;
    public static IdeEventsEngine   EventsEngine = null;
    public static IdeEngine         IEngine      = null;

    public static TextFilesManager   TextFiles  = null;

    public static ProjectManager    PManager    = null;
    public static RootPathsColl     RootPaths   = null;

    public static ProjectItems      PItems      = null;

    public Globals()
     {
      GlobalsRef = this;
     }




    public static String getProjectName()
    {
     return (ProjectFileName);
    }

    public static String getCrntDir()
     {

       String S = System.getProperty("user.dir");
        if (S == null)
          S = "";

      return S;

     }


    /**
     * Falls back to a fixed title when no project file name is set, whether it is null or empty.
     */
    public static String getProjectTitleName()
    {

     String S = "Free Builder";

       if (ProjectFileName == null)
        return (S);

      if (ProjectFileName.length() == 0)
        return (S);


      return ProjectFileName;

    }





    /**
     * The name is always stored, but when IdeMainFrame is still null the method returns early, so
     * neither the title nor ProjectPath is updated.
     */
    public static void setProjectName(String pFileName)
    {

      ProjectFileName = pFileName;

      if (Globals.IdeMainFrame == null)
        return;



      Globals.IdeMainFrame.setTitle(getProjectTitleName());

      setProjectPath();

    }


    /**
     * Joins with exactly one separator: ("/a","b") and ("/a/","b") both give "/a/b". An empty base
     * gives just "b", an empty name gives the base unchanged, and a null on either side gives "".
     */
    public static String AddFName2Path(String BasePath,String pFileName)
     {

      if (BasePath == null)
        return "";

      if (pFileName == null)
        return "";

      if (pFileName.length() == 0)
        return BasePath;

      if (BasePath.length() != 0)
       {
        if (!BasePath.endsWith(Globals.FileSeparator))
          BasePath = BasePath + Globals.FileSeparator;
       }

      return BasePath + pFileName;
     }





   // Resolves "." and ".." parts of a path; returns the input unchanged if ".." climbs above the start.
   public static String validateFileName(String fileName)
   {


     String   ValidatedName = "";

     // Each ".." drops the last kept part and each "." is skipped; parts a, ., b, .., c leave a
     // and c, which are rejoined as "a/c".
     String[] NameParts = Misc.parsePath(fileName, Globals.FileSeparatorChar);
     Vector VName = new Vector();

     int i;
     int s;

     s = NameParts.length;

     for (i=0; i < s; i++)
     {
        if (NameParts[i].compareTo("..") == 0)
        {
           if (VName.size() == 0)
              return (fileName);

           VName.removeElementAt(VName.size() - 1);
        }
        else
        if (NameParts[i].compareTo(".") != 0)
           VName.addElement(NameParts[i]);
     }

     s = VName.size();

     for (i=0; i < s; i++)
      {
       ValidatedName = ValidatedName + VName.elementAt(i);
       if (i < s - 1)
         ValidatedName = ValidatedName + Globals.FileSeparator;
      }

       // A lone drive part such as "C:" gets a trailing separator so that it still names the drive
       // root.
       if (VName.size() == 1)
        if (ValidatedName.endsWith(":"))
         ValidatedName = ValidatedName + Globals.FileSeparator;

       // The leading separator of an absolute input is restored if splitting lost it.
       if (fileName.startsWith(Globals.FileSeparator))
       {
        if (!ValidatedName.startsWith(Globals.FileSeparator))
         ValidatedName = Globals.FileSeparator + ValidatedName;
       }

     return ValidatedName;
   }


    /**
     * Returns the text after the last platform separator: "/a/b.java" gives "b.java", and input
     * with no separator is returned whole because lastIndexOf gives -1.
     */
    public static String ExtractFileName(String str2Parse)
     {

       String Result = "";

       int SlashPos = -1;

       if (str2Parse == null)
         return "";

       SlashPos = str2Parse.lastIndexOf(Globals.FileSeparatorChar);

       try
        {
         Result = str2Parse.substring(SlashPos + 1);
        }
       catch (StringIndexOutOfBoundsException E)
        {
         Result = "";
        }

      return Result;

     }


/**
 * Returns the text before the last separator: "/a/b.java" gives "/a". With no separator,
 * substring(0,-1) throws and the result is "".
 */
public static String getPath(String str2Parse)
     {

       String Result = "";

       int SlashPos = -1;

       if (str2Parse == null)
         return "";

       SlashPos = str2Parse.lastIndexOf(Globals.FileSeparatorChar);

       try
        {
         Result = str2Parse.substring(0,SlashPos);
        }
       catch (StringIndexOutOfBoundsException E)
        {
         Result = "";
        }

      return Result;

     }

	/**
	 * Same as ExtractFileName, but splits on '/' for zip entry names.
	 */
	public static String ExtractFileNameFromZip(String str2Parse)
     {

       String Result = "";

       int SlashPos = -1;

       if (str2Parse == null)
         return "";

       SlashPos = str2Parse.lastIndexOf(Globals.ZipFileSeparatorChar);

       try
        {
         Result = str2Parse.substring(SlashPos + 1);
        }
       catch (StringIndexOutOfBoundsException E)
        {
         Result = "";
        }

      return Result;

     }


   /**
    * Derives the project folder from the current project file name with getPath, so it must be
    * called again whenever that name changes.
    */
   public static void setProjectPath()
    {
     ProjectPath = getPath(getProjectName());
    }

   public static  String getProjectPath()
    {
    return ProjectPath;
    }


   public static boolean ShowLogoAtStartUp = true;

   public static void printHelp()
   {
      System.out.println("MeldeTro Options:");
      System.out.println("   /h or /? - Shows this help screen.");
      System.out.println("   /nologo  - Prevents the MeldeTro logo from loading at start up.");
   }

   public static void printUnknownOptionMessage(String argument)
   {
     System.out.println("Unknown Option : ["+argument+"]");
     printHelp();
   }

   /**
    * Options are matched case-insensitively. The result is false only if /h or /? appears; /nologo
    * clears ShowLogoAtStartUp; unknown options print help but leave the result true.
    */
   public static boolean checkArgs(String args[])
   {
 	boolean Result = true;
    int  i;
    String LString;

      for (i=0; i < args.length; i++)
      {
         LString = args[i].toLowerCase();

         if (LString.compareTo("/h") == 0)
         {
            printHelp();
            Result = false;
         }
         else
         if (LString.compareTo("/?") == 0)
         {
            printHelp();
            Result = false;
         }
         else
         if (LString.compareTo("/nologo") == 0)
         {
            ShowLogoAtStartUp = false;
         }
         else
         {
          printUnknownOptionMessage(LString);
         }
      }


      return Result;
   }


    protected void finalize()
     {
       MainMenu      =  null;
       IdeMainFrame  =  null;
       EventsEngine = null;
       Options        = null;
       ResourceMngr   = null;
       IEngine       =  null;
     }


  /**
   * Creates the adapter and registers it with EventsEngine. Any exception is swallowed and
   * reported only in debug mode, so the result is null if construction failed, or an unregistered
   * adapter if registration failed.
   */
  public static BrowseCItemEventAdapter AddBrowseCollAdapter(String CollName, int Item, int EventId, Object EventObj, String EventHandler)
 {
  BrowseCItemEventAdapter E = null;

  try
  {
   E = new BrowseCItemEventAdapter(CollName, Item, EventId, EventObj, EventHandler);
   Globals.EventsEngine.AddEventListener(E);
  }
  catch (Exception AE)
  {
   if (Debug.isDebug)
    Debug.Assert(AE,null,"Hello from Globals");
  }
  return E;
 }


   public static BrowseCItemEventAdapter AddDoBrowseCollAdapter(String CollName, int Item, Object EventObj, String EventHandler)
    {
    // Passes event id 2; the companion method below passes 1.
    return AddBrowseCollAdapter(CollName, Item, 2, EventObj, EventHandler);
   }

   public static BrowseCItemEventAdapter AddDoBeforeBrowseCollAdapter(String CollName, int Item, Object EventObj, String EventHandler)
    {
    return AddBrowseCollAdapter(CollName, Item, 1, EventObj, EventHandler);
    }



   /**
    * Works like AddBrowseCollAdapter: failures are reported only in debug mode and can yield null
    * or an adapter that was never registered.
    */
   public static ProjectManEventAdapter AddProjectManEAdapter(int FEventId, int NewEventId, Object FEventObj, String HandlerName)
    {

     ProjectManEventAdapter E = null;

     try
      {
       E = new ProjectManEventAdapter(FEventId,NewEventId,FEventObj,HandlerName);
       Globals.EventsEngine.AddEventListener(E);
      }
     catch (Exception AE)
      {
       if (Debug.isDebug)
        Debug.Assert(AE,null," On Add Project Manager Event Adapter");
      }
     return E;

    }

    public static ProjectManEventAdapter AddDoBeforeProjectManEAdapter(int FEventId, Object FEventObj, String HandlerName)
     {
      // The three wrappers below pass NewEventId 1, 2 and 4 respectively.
      return AddProjectManEAdapter(FEventId,1,FEventObj,HandlerName);
     }

    public static ProjectManEventAdapter AddDoProjectManEAdapter(int FEventId, Object FEventObj, String HandlerName)
     {
      return AddProjectManEAdapter(FEventId,2,FEventObj,HandlerName);
     }

    public static ProjectManEventAdapter AddDoAfterProjectManEAdapter(int FEventId, Object FEventObj, String HandlerName)
     {
      return AddProjectManEAdapter(FEventId,4,FEventObj,HandlerName);
     }








   }
