/*
 * Checked exception; the no-argument constructor supplies a fixed initialisation-failure message.
 */
package org.meldetro.system.ideengine;

public class IdeException extends Exception {

    public IdeException() {
        super("Exception occures while Initializing IDE");
    }

    public IdeException(String s)
    {
     super(s);
    }
}
