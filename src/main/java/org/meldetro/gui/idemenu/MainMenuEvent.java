package org.meldetro.gui.idemenu;

import org.meldetro.system.classes.events.engine.IdeSuperEvent;

/**
 * A main menu command: kind 0 runs it, kind 2 refreshes its controls.
 */
public class MainMenuEvent extends IdeSuperEvent
{

  public static final int cRun     = 0;
  /**
   * Refresh uses kind 2, the same value adapters use for do.
   */
  public static final int cRefresh = 2;

  public MainMenuEvent(int CmndNumber, Object Source)
   {
    this(CmndNumber, cRun, Source);
   }

  public MainMenuEvent(int CmndNumber, int Kind, Object Source)
   {
    super(CmndNumber, Kind, Source);
   }

}
