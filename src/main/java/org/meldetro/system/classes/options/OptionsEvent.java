/*
 * Carries the options name and the options object itself, so handlers need not look the object up.
 */
package org.meldetro.system.classes.options;

import org.meldetro.system.classes.events.engine.IdeSuperEvent;

/**
 * Tells that the named options were loaded (id 0) or changed (id 1).
 */
public class OptionsEvent extends IdeSuperEvent
{

  public static final int cLoaded  = 0;
  public static final int cChanged = 1;

  private String Name;
  private Object Options;

  public OptionsEvent(String Name, int EventId, Object Options, Object Source)
   {
    // Kind is always 2, the do kind, which OptionsEventAdapter's short constructor expects.
    super(EventId, 2, Source);
    this.Name    = Name;
    this.Options = Options;
   }

  public String getName()
   {
    return Name;
   }

  public Object getOptions()
   {
    return Options;
   }

}
