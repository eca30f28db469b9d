package org.meldetro.system.classes.events.engine;

import java.util.Vector;

/**
 * Synchronous events engine: PostEvent calls each registered adapter that accepts the event, in
 * order of registration.
 */
public class IdeEventsEngine
{

  private Vector Adapters = new Vector();

  public void AddEventListener(IdeEventAdapter Adapter)
   {
    Adapters.addElement(Adapter);
   }

  public void PostEvent(IdeSuperEvent TheEvent)
   {
    // A copy, so handlers may register new adapters while the event is delivered.
    Vector Current = (Vector)Adapters.clone();

    // If an adapter throws, the adapters after it are skipped and the exception reaches the
    // poster. Adapters added during delivery miss this event.
    for (int I = 0; I < Current.size(); I++)
      ((IdeEventAdapter)Current.elementAt(I)).HandleEvent(TheEvent);
   }

}
