package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.modification.IBasicModification;

/**
 * A batch of modifications of one game, sent when executed; the listeners get the changed game.
 */
public interface IChangeOperation {

	void addModification(IBasicModification modification);

	void prependGameListener(GameListener gameListener);

	void appendGameListener(GameListener gameListener);

	void execute();

	boolean isUndoable();

	IChangeOperation getUndoOperation();
}
