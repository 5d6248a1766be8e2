/*
 * Lets the user edit a game's spectator count in one number field and saves it as a single
 * spectator-count modification inserted through the game manager. The game is read from the master
 * screen once, at construction. Its current count seeds the field, and its version becomes the
 * base of the modification. The outcome reaches the caller's callback asynchronously through a
 * GameListener.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameSpectatorCountModification;

import java.util.ArrayList;

/**
 * Sets the number of spectators in a game.
 *
 */
public class SpectatorCountFormFieldProvider extends SingleFieldFormProvider<NumberStringFieldController> implements IPopoverFormProvider {

	private final IGame game;

	public SpectatorCountFormFieldProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteMasterScreen masterScreen) {
		super(sportstypeManager, environment, masterScreen);

		// Read once here; submit uses this same object for the version and the local id.
		game = masterScreen.getGame();
	}


	@Override
	protected NumberStringFieldController initializeFieldController(IPopoverFormPresenter formPresenter, IFormFieldGroup group) {
		// The current count is the starting value, and OR with 0 leaves an int unchanged; the
		// trailing 1 and 2000000000 go to the controller as they stand.
		return new NumberStringFieldController(environment, null, group, formPresenter,
				environment.locale().general().formEditSpectatorCountFieldTitle(),
				environment.locale().general().formEditSpectatorCountAltText(),
				game.getSpectatorCount() | 0, 1, 2000000000);
	}

	@Override
	public void submit(final ISubmitCallback callback) {

		// Invalid input goes straight to submitFailedWithValidationError, and no modification is
		// built.
		if (fieldController.validate()) {
			// Create the modification and insert it

			ArrayList<IBasicModification> mods = new ArrayList<IBasicModification>();
			IUpdateGameSpectatorCountModification mod = environment.getWriteFactory().createUpdateGameSpectatorCountModification();
			mod.set_id(UniqueIdGenerator.generateGUID(environment));
			// The base records which game version the new count was entered against.
			mod.setBase(game.getVersion());

			mod.setSpectatorCount(fieldController.getValue());
			mods.add(mod);

			// Success reports the game's local id with a null next reference, and errors are
			// turned into text by ErrorHandler before being passed to the callback.
			environment.getGameManager().insertModifications(game.getLocalId(), mods, new GameListener() {

				@Override
				public void onGameLoad(IGame game) {
					callback.submitSucceeded(game.getLocalId(), null);
				}

				@Override
				public void onError(com.tickaroo.sync.Error msg) {
					callback.submitFailedWithError(ErrorHandler.toString(msg));
				}
			});

		} else {
			callback.submitFailedWithValidationError();
		}

	}

}
