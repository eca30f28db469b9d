/*
 * Narrows the engine's events to the OptionsEvents whose name, id and kind all match the values
 * given at construction, and leaves it to IdeEventAdapter to call the named handler for those.
 */
package org.meldetro.system.classes.options;

import org.meldetro.system.classes.events.engine.IdeEventAdapter;
import org.meldetro.system.classes.events.engine.IdeSuperEvent;

/**
 * Accepts the OptionsEvents of one options name, id and kind.
 */
public class OptionsEventAdapter extends IdeEventAdapter
{

  private String Name;
  private int    EventId;
  private int    EventKind;

  /**
   * Accepts events of kind 2, do.
   */
  public OptionsEventAdapter(String Name, int EventId, Object Obj, String Handler) throws NoSuchMethodException
   {
    this(Name, EventId, 2, Obj, Handler);
   }

  public OptionsEventAdapter(String Name, int EventId, int EventKind, Object Obj, String Handler) throws NoSuchMethodException
   {
    super(Obj, Handler);
    this.Name      = Name;
    this.EventId   = EventId;
    this.EventKind = EventKind;
   }

  public boolean Accepts(IdeSuperEvent TheEvent)
   {
    // Every posted event reaches each adapter, so other event classes are rejected before the
    // cast.
    if (!(TheEvent instanceof OptionsEvent))
      return false;

    // The name must match exactly; e.g. an adapter for "Editor Options" with id 1 fires on
    // setOptions("Editor Options", ...) but not on Load, which posts id 0.
    return (((OptionsEvent)TheEvent).getName().equals(Name)) &&
           (TheEvent.getEventId() == EventId) &&
           (TheEvent.getEventKind() == EventKind);
   }

}
