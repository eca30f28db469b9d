package org.meldetro.system.classes.events.engine;

/**
 * The base of all IDE events: an id, a kind and a source. Adapters use the kinds 1 before,
 * 2 do and 4 after.
 */
public class IdeSuperEvent
{

  /**
   * Id and kind have no fixed meaning here. Each subclass and its adapters give it one, such as a
   * command number.
   */
  protected int    EventId;
  protected int    EventKind;
  protected Object Source;

  public IdeSuperEvent(int EventId, int EventKind, Object Source)
   {
    this.EventId   = EventId;
    this.EventKind = EventKind;
    this.Source    = Source;
   }

  public int getEventId()
   {
    return EventId;
   }

  public int getEventKind()
   {
    return EventKind;
   }

  public Object getSource()
   {
    return Source;
   }

}
