/*
 * Holds two shared DatabaseSession instances, saver and restorer, built with the same argument.
 */
package app.ui.state;

import storage.DatabaseSession;

public abstract class Defaults {
    public static final DatabaseSession saver = new DatabaseSession(21);
    public static final DatabaseSession restorer = new DatabaseSession(21);
}
