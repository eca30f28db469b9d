package org.meldetro.gui.ide;

import org.meldetro.gui.ideoptions.PaletteOptions;
import org.meldetro.system.classes.events.engine.IdeEventsEngine;
import org.meldetro.system.classes.events.engine.IdeSuperEvent;
import org.meldetro.system.classes.options.OptionsEvent;
import org.meldetro.system.classes.options.OptionsEventAdapter;
import org.meldetro.system.debug.Debug;
import org.meldetro.system.ideengine.Globals;

/**
 * A Palette that manages the settings part on palette's options.
 */
public class IdeBeansPalette extends Palette {

	/**
	 * Default Constructor.
	 */
	public IdeBeansPalette() {
		// Starts from default palette options, then subscribes so options the IDE fires later can
		// replace them.
		super();
		FPaletteMan = new PaletteOptions();
		AddHandleOptions();
		this.setPalette(FPaletteMan);
	}

	/**
	 * Adds the options listners to the Globals.EventsEngine instance
	 * which then can be used to fire apropriate events and
	 * control this object during the lifetime of the Meldetro IDE.
	 *
	 * @see org.meldetro.system.classes.events.engine.IdeEventsEngine
	 * @see org.meldetro.system.classes.events.engine.IdeSuperEvent
	 * @see org.meldetro.system.classes.options.OptionsEventAdapter
	 */
	public void AddHandleOptions() {
		// Both listeners use this source name; OnStartUp only receives events from it.
		String SourceName = "Palette Options";
		IdeEventsEngine TheEventsEngine = Globals.EventsEngine;
		// Without an events engine no listener is registered and the default options stay in use.
		if (TheEventsEngine == null) 
			return;
		try {
			// OnStartUp is found by its name through reflection, so renaming it raises
			// NoSuchMethodException here and leaves the listeners unregistered.
			TheEventsEngine.AddEventListener(new OptionsEventAdapter(SourceName,
			                                                         OptionsEvent.cChanged,
			                                                         this,
			                                                         "OnStartUp"));
			// Registered a second time for cLoaded so both event codes reach the same handler.
			TheEventsEngine.AddEventListener(new OptionsEventAdapter(SourceName,
			                                                         OptionsEvent.cLoaded,
			                                                         this,
			                                                         "OnStartUp"));
		} catch (NoSuchMethodException ex) {
			if (Debug.isDebug) Debug.Assert(ex, this, "NoSuchMethodException");
		} catch (SecurityException exx) {
			if (Debug.isDebug) Debug.Assert(exx, this, "SecurityException");
		}
	}

	/**
	 * Event Handler fired by the Globals.EventsEngine instance when an
	 * event of the "Palette Options" source has been fired in the Meldetro IDE
	 * and needs to be treated appropriately.
	 * During this kind of events, this class sets a new
	 * "Palette Options" to its Palette object.
	 * @param TheEvent is the event fired by the Meldetro IDE.
	 *
	 * @see org.meldetro.system.classes.events.engine.IdeEventsEngine
	 * @see org.meldetro.system.classes.events.engine.IdeSuperEvent
	 * @see org.meldetro.system.classes.options.OptionsEvent
	 */
	public void OnStartUp(IdeSuperEvent TheEvent) {
		// The event must be an OptionsEvent carrying PaletteOptions; any other type throws
		// ClassCastException.
		this.setPalette((PaletteOptions) ((OptionsEvent) TheEvent).getOptions());
	}
}
