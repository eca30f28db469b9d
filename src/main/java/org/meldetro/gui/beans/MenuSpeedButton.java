/*
 * A speed button bound to a main-menu command number: each action posts a MainMenuEvent carrying
 * that number to the global events engine. Enabled state passes straight through to SpeedButton,
 * and the menu add, remove and hover hooks do nothing.
 */
package org.meldetro.gui.beans;

import java.awt.Image;
import java.awt.event.ActionEvent;

import org.meldetro.gui.idemenu.EnDisableI;
import org.meldetro.gui.idemenu.MainMenuEvent;
import org.meldetro.system.ideengine.Globals;

public class MenuSpeedButton extends SpeedButton  implements EnDisableI, SpeedListener {

	int FCmndNumber;

	public MenuSpeedButton(int cmndNumber, Image icon, int iconWidth, int iconHeight) {
		super(icon, iconWidth, iconHeight);
		Init(cmndNumber);
	}

	public MenuSpeedButton(int cmndNumber, Image icon, int iconWH) {
		super(icon, iconWH, 3);
		Init(cmndNumber);
	}

	private void Init(int cmndNumber) {
		setCmndNumber(cmndNumber);
		// The button listens to its own actions, so every press reaches actionPerformed below.
		addActionListener(this);
	}

	private void setCmndNumber(int cmndNumber) {
		FCmndNumber = cmndNumber;
	}

	public void setEnabled(boolean enabFlag) {
		super.setEnabled(enabFlag);
	}

	public boolean isEnabled() {
		return super.isEnabled();
	}

	public boolean RefreshIsEnabled() {
		return (isEnabled());
	}

	public void RemoveFromMenu() {
	}

	public void AddToMenu() {
	}

	public int getCmndNumber() {
		return FCmndNumber;
	}

	// Action Listener interface
	public void actionPerformed(ActionEvent e) {
		Globals.EventsEngine.PostEvent(new MainMenuEvent(FCmndNumber, this));
	}

	// SpeedListener interface
	public void speedEntered(SpeedButton button) {}
	public void speedExited(SpeedButton button) {}


}
