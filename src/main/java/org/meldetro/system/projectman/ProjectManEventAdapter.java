/*
 * Filters engine events for one handler. The base class gets Obj and the handler name, and Accepts
 * passes only events posted by a ProjectManager whose id equals FEventId and whose kind equals
 * NewEventId, such as kind 2 of project event 1.
 */
package org.meldetro.system.projectman;

import org.meldetro.system.classes.events.engine.IdeEventAdapter;
import org.meldetro.system.classes.events.engine.IdeSuperEvent;

/**
 * Accepts the ProjectManager's events of one id and kind.
 */
public class ProjectManEventAdapter extends IdeEventAdapter
{

  private int FEventId;
  private int NewEventId;

  public ProjectManEventAdapter(int FEventId, int NewEventId, Object Obj, String Handler) throws NoSuchMethodException
   {
    super(Obj, Handler);
    this.FEventId   = FEventId;
    this.NewEventId = NewEventId;
   }

  public boolean Accepts(IdeSuperEvent TheEvent)
   {
    return (TheEvent.getSource() instanceof ProjectManager) &&
           (TheEvent.getEventId() == FEventId) &&
           (TheEvent.getEventKind() == NewEventId);
   }

}
