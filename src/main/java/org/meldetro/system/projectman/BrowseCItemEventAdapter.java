package org.meldetro.system.projectman;

import org.meldetro.system.classes.events.engine.IdeEventAdapter;
import org.meldetro.system.classes.events.engine.IdeSuperEvent;

/**
 * Accepts the events of one kind for one item of a named collection: the event's source is the
 * collection's name and its id is the item.
 */
public class BrowseCItemEventAdapter extends IdeEventAdapter
{

  private String CollName;
  private int    Item;
  private int    EventKind;

  public BrowseCItemEventAdapter(String CollName, int Item, int EventKind, Object Obj, String Handler) throws NoSuchMethodException
   {
    super(Obj, Handler);
    this.CollName = CollName;
    this.Item     = Item;
    this.EventKind = EventKind;
   }

  public boolean Accepts(IdeSuperEvent TheEvent)
   {
    // CollName.equals(source) gives false for a null or non-String source instead of failing. Id
    // and kind must match exactly.
    return CollName.equals(TheEvent.getSource()) && (TheEvent.getEventId() == Item) &&
           (TheEvent.getEventKind() == EventKind);
   }

}
