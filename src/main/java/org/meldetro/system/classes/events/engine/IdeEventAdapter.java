package org.meldetro.system.classes.events.engine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Holds a target object and its public handler void Name(IdeSuperEvent), found by name when the
 * adapter is built, and calls it for each event that it accepts.
 */
public abstract class IdeEventAdapter
{

  protected Object Target;
  protected Method Handler;

  public IdeEventAdapter(Object Obj, String HandlerName) throws NoSuchMethodException
   {
    Target  = Obj;
    // getMethod finds only public methods. A missing handler fails here, when the adapter is
    // built, rather than at the first event.
    Handler = Obj.getClass().getMethod(HandlerName, new Class[] { IdeSuperEvent.class });
   }

  public abstract boolean Accepts(IdeSuperEvent TheEvent);

  /**
   * An exception thrown by the handler is passed on to the poster.
   */
  public void HandleEvent(IdeSuperEvent TheEvent)
   {
    if (!Accepts(TheEvent))
      return;

    try
     {
      Handler.invoke(Target, new Object[] { TheEvent });
     }
    catch (InvocationTargetException E)
     {
      // Unchecked exceptions keep their type. Checked ones are wrapped in a RuntimeException.
      if (E.getCause() instanceof RuntimeException)
        throw (RuntimeException)E.getCause();
      throw new RuntimeException(E.getCause());
     }
    catch (IllegalAccessException E)
     {
      throw new RuntimeException(E);
     }
   }

}
