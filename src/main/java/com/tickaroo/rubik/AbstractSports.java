package com.tickaroo.rubik;

import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IChangeSet;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUserModification;

import java.util.Arrays;

/**
 * Abstract implementation for Basic actions for the Rubik API
 */
public class AbstractSports {

	/**
	 * The environment reference
	 */
	protected IRubikEnvironment environment;

	public AbstractSports(IRubikEnvironment environment) {
		this.environment = environment;
	}

	/**
	 * Initializes a modification with required generic parameters
	 * 
	 * @param game
	 *            The parent game
	 * @param modification
	 *            The modification
	 * @return Returns back the modification
	 */
	protected <T extends IUserModification> T createModification(IGame game, T modification) {
		modification.set_id(UniqueIdGenerator.generateGUID(environment));
		modification.setUserId(environment.getUserId());
		modification.setAppId(environment.getAppId());
		modification.setCreatedAt(Helpers.now());
		modification.setBase(game.getVersion());
		return modification;
	}

	/**
	 * Rebases a basic modification to the current game version, modifies the
	 * passed one!
	 * 
	 * @param game
	 * @param modification
	 */
	protected void rebaseModification(IGame game, IBasicModification modification) {
		modification.setCreatedAt(Helpers.now());
		modification.setBase(game.getVersion());
	}

	/**
	 * Rebases the undo modifications of a change set to now
	 * 
	 * @param game
	 * @param changeSet
	 * @return
	 */
	protected IChangeSet undo(IGame game, IChangeSet changeSet) {

		// Only change sets that carry undo modifications can be reversed.
		LogicError.isTrue(changeSet.getHasUndo(), "ChangeSet can not be undone");

		IBasicModification[] undoMods = changeSet.getUndoModifications();

		// Each undo modification is moved in place onto the game's current version.
		for (IBasicModification mod : undoMods) {
			rebaseModification(game, mod);
		}

		return changes(undoMods);
	}

	/**
	 * Null modifications are dropped, so callers may pass optional ones; no undo data is set here.
	 */
	protected IChangeSet changes(IBasicModification... modifications) {
		IChangeSet changeSet = environment.getWriteFactory().createChangeSet();
		changeSet.setModifications(values(modifications));
		return changeSet;

	}

	/**
	 * Unlike changes(), null entries are kept as given.
	 */
	protected IChangeSet changesWithUndo(IBasicModification[] modifications, IBasicModification[] undoModifications) {
		IChangeSet changeSet = environment.getWriteFactory().createChangeSet();
		changeSet.setModifications(modifications);
		changeSet.setUndoModifications(undoModifications);
		changeSet.setHasUndo(true);
		return changeSet;
	}

	/**
	 * Drops nulls but keeps order: [a, null, b] becomes [a, b], and all nulls give an empty array.
	 * Entries are compacted in place first, so an array passed directly is overwritten.
	 */
	protected <T> T[] values(T... arr) {
		int idx = 0;
		for (int i = 0; i < arr.length; i++) {
			if (arr[i] != null) {
				arr[idx] = arr[i];
				idx++;
			}
		}
		return Arrays.copyOf(arr, idx);
	}

}
