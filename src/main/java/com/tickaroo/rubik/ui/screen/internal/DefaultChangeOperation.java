/*
 * Collects game modifications and submits them to the game manager once for one game. Execute
 * stamps each modification with a fresh GUID and with the game's current version as base. It also
 * sets the current user id on user modifications, then inserts the batch with itself as the
 * listener. The load or error callback is forwarded to the registered listeners in list order,
 * after which the listener list is dropped. The operation offers no undo.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUserModification;

import java.util.ArrayList;
import java.util.List;

public class DefaultChangeOperation implements IChangeOperation, GameListener
{
	private final IRubikEnvironment environment;
	private final IGame game;
	private boolean executed = false;
	/**
	 * Listeners in call order; prependGameListener puts a listener first, so appending A and then
	 * prepending B gives B, A. The list is set to null after the first callback.
	 */
	private List<GameListener> gameListenerList;
	private final List<IBasicModification> modifications;

	public DefaultChangeOperation(IRubikEnvironment environment, IGame game,
											List<IBasicModification> modifications)
	{
		this.environment = environment;
		this.game = game;
		this.modifications = modifications;
		gameListenerList = new ArrayList<GameListener>();
	}

	@Override
	public void addModification(IBasicModification modification)
	{
		// Adds to the list passed into the constructor, so the caller's list sees the addition
		// too.
		modifications.add(modification);
	}

	@Override
	public boolean isUndoable()
	{
		return false;
	}

	@Override
	public IChangeOperation getUndoOperation()
	{
		return null;
	}

	@Override
	public void prependGameListener(GameListener gameListener)
	{
		gameListenerList.add(0, gameListener);
	}

	@Override
	public void appendGameListener(GameListener gameListener)
	{
		gameListenerList.add(gameListener);
	}

	@Override
	public void execute()
	{
		if (executed)
		{
			throw new RuntimeException("Can not execute ChangeOperation twice");
		}
		for (IBasicModification modification : modifications)
		{
			modification.set_id(UniqueIdGenerator.generateGUID(environment));
			modification.setBase(game.getVersion());
			// Uses exact type equality via environment.typeOf, not an instanceof test.
			if (environment.typeOf(modification) == IUserModification.class)
			{
				((IUserModification) modification).setUserId(environment.getUserId());
			}
		}
		environment.getGameManager().insertModifications(game.getLocalId(), modifications, this);
		// Set only after insertModifications returns, so a second execute throws. If the insert
		// itself throws, the flag stays false.
		executed = true;
	}

	// ******************** Game Listener ***************************

	@Override
	public void onGameLoad(IGame game)
	{
		for (GameListener gameListener : gameListenerList)
		{
			gameListener.onGameLoad(game);
		}
		callbackReceived();
	}

	@Override
	public void onError(com.tickaroo.sync.Error msg)
	{
		for (GameListener gameListener : gameListenerList)
		{
			gameListener.onError(msg);
		}
		callbackReceived();
	}

	private void callbackReceived()
	{
		this.gameListenerList = null;
	}

}
