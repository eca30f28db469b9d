/*
 * Callbacks for split panes: setNewOptions after divider drags, getCurrentOptions at first layout.
 */
package org.meldetro.gui.ide;

import org.meldetro.system.classes.events.engine.IdeSuperEvent;

interface OptionsSetable {
	void setNewOptions();
	void getCurrentOptions(IdeSuperEvent TheEvent);
}
