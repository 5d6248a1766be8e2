/*
 * Shows a popover form for entering the game officials of each official position the game's
 * sportstype defines, prefilled from the game's current lineup info. When the form first starts
 * updating, one FormLineupRow is built per position, and each row creates a field group with one
 * text field per allowed official. On submit, every row turns its trimmed, non-empty names into an
 * officials position info. The results go into a single update modification, which a change
 * operation executes; its outcome is reported to the submit callback. submit depends on
 * startUpdatingForm having built the rows first.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.officials.IGameOfficial;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultChangeOperation;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.screen.internal.IChangeOperation;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOfficial;
import com.tickaroo.sync.lineupinfo.IBasicLineupInfo;
import com.tickaroo.sync.lineupinfo.IOfficialsPositionInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateOfficialsPositionsModification;

import java.util.ArrayList;
import java.util.List;

public class OfficialsLineupFormProvider extends AbstractPopoverFormProvider {

	private IGame game;
	private IRubikSportstype sportstype;
	private IOfficialsPositionInfo[] lineupPositions;
	private List<FormLineupRow> lineupRows;

	public OfficialsLineupFormProvider(
			IRubikSportstypeManager sportstypeManager,
			IRubikEnvironment environment, ITickerWriteMasterScreen tickerWriteScreenProvider) {
		super(sportstypeManager, environment);
		// The game and its sportstype are resolved once here and reused for building the form and
		// for the change operation on submit.
		game = tickerWriteScreenProvider.getGame();
		sportstype = sportstypeManager.findSportstype(game.getSportstype());
		
		// A missing lineup info or officials array becomes an empty array, so the lookup loop in
		// positionInfoForBlock never has to check for null.
		IBasicLineupInfo lineupInfo = game.getLineupInfo();
		if (lineupInfo != null && lineupInfo.getOfficials() != null) {
			lineupPositions = lineupInfo.getOfficials();
		} else {
			lineupPositions = new IOfficialsPositionInfo[0];
		}
	}

	/**
	 * Matches a stored position by comparing its name with the block's id, the same key
	 * toPositionInfo writes back. The first match wins. Without a match, a fresh info from the
	 * write factory is returned, so the row starts from that info's officials rather than from any
	 * stored names.
	 */
	private IOfficialsPositionInfo positionInfoForBlock(IGameOfficial block) {
		IOfficialsPositionInfo ret = null;
		for (IOfficialsPositionInfo info : lineupPositions) {
			if (info.getName().equals(block.getId())) {
				ret = info;
				break;
			}
		}
		if (ret == null) {
			ret = environment.getWriteFactory().createOfficialsPositionInfo();
		}
		return ret;
	}

	@Override
	public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter screenPresenter) {
		super.startUpdatingForm(formPresenter, screenPresenter);
		
		// The rows are created only on the first call, so later calls keep the existing fields and
		// any values typed into them.
		if (lineupRows == null) {
			
			lineupRows = new ArrayList<FormLineupRow>();

			// Group and field creation, plus the submit buttons, happen between willCreateForm and
			// didCreateForm.
			formPresenter.willCreateForm();
			for (IGameOfficial gameOfficial : sportstype.getGameOfficials()) {
				IOfficialsPositionInfo positionInfo = positionInfoForBlock(gameOfficial);
				FormLineupRow lineupRow = new FormLineupRow(formPresenter, gameOfficial, positionInfo);
				lineupRows.add(lineupRow);
			}
			createDefaultSubmitButtons(formPresenter);
			formPresenter.didCreateForm();
		}
	}

	@Override
	public void stopUpdatingForm() {
		super.stopUpdatingForm();
	}

	/**
	 * Visits every row instead of stopping at the first failure, so each row's validate runs.
	 */
	public boolean validate() {
		boolean allCorrect = true;
		for (FormLineupRow row : lineupRows) {
			if (!row.validate()) {
				allCorrect = false;
			}
		}
		return allCorrect;
	}

	@Override
	public void submit(final ISubmitCallback callback) {
		if (validate()) {
			// Rows without any names return null and are left out. For example, with three
			// positions and only one filled in, the modification carries a one-element array.
			List<IOfficialsPositionInfo> posInfos = new ArrayList<IOfficialsPositionInfo>();
			for (FormLineupRow row : lineupRows) {
				IOfficialsPositionInfo i = row.toPositionInfo();
				if (i != null) {
					posInfos.add(i);
				}
			}

			IUpdateOfficialsPositionsModification modification = this.environment
					.getWriteFactory().createUpdateOfficialsPositionsModification();
			modification.setOfficials(posInfos
					.toArray(new IOfficialsPositionInfo[posInfos.size()]));

			List<IBasicModification> modifications = new ArrayList<IBasicModification>();
			modifications.add(modification);
			// The single modification is wrapped in a list for the change operation. The listener
			// is attached before execute so the outcome reaches the callback. If validate fails,
			// the callback is never invoked.
			IChangeOperation change = new DefaultChangeOperation(environment,
					game, modifications);
			change.appendGameListener(new GameListener() {

				@Override
				public void onGameLoad(IGame game) {
					callback.submitSucceeded(null, null);
				}

				@Override
				public void onError(com.tickaroo.sync.Error error) {
					callback.submitFailedWithError(ErrorHandler.toString(error));
				}
			});
			change.execute();
		}
	}

	/**
	 * One official position in the form. It owns the position's field group and one string field
	 * per allowed official, and it acts as the delegate of those fields.
	 */
	private class FormLineupRow implements
			IFormFieldDelegate<IStringFormField> {

		private final IGameOfficial gameOfficial;
		List<IStringFormField> officalControllers;
		IFormFieldGroup group;

		public FormLineupRow(IPopoverFormPresenter formPresenter,
				IGameOfficial gameOfficial, IOfficialsPositionInfo positionInfo) {
			this.gameOfficial = gameOfficial;

			IOfficial[] oldOfficials = positionInfo.getOfficials();
			if (oldOfficials == null) {
				oldOfficials = new IOfficial[0];
			}

			this.officalControllers = new ArrayList<IStringFormField>();

			FormFieldGroupDescriptor groupDescriptor = new FormFieldGroupDescriptor(
					gameOfficial.getName(environment), FormGroupArea.MainArea,
					true);
			group = formPresenter.createFormGroup(groupDescriptor);
			// Fields are prefilled in order from the stored officials, and fields beyond the
			// stored ones start empty. For example, with a count of 2 and three stored names, only
			// the first two are shown, so the third is not included in what submit sends.
			for (int i = 0; i < gameOfficial.getOfficialsCount(); i++) {
				String defaultvalue = "";
				if (i < oldOfficials.length) {
					defaultvalue = oldOfficials[i].getName();
				}

				StringFormFieldDescriptor descriptor = new StringFormFieldDescriptor(
						null, gameOfficial.getName(environment), defaultvalue);
				IStringFormField formField = formPresenter.createStringFormField(group,
						descriptor, this);
				officalControllers.add(formField);
			}
		}

		public void dispose() {
			officalControllers = null;
		}

		public boolean validate() {
			return true;
		}

		/**
		 * Builds a new info keyed by the position id. Null values are skipped, and so is anything
		 * that is empty after trimming. Returns null when no name is left, which submit uses to
		 * drop the position.
		 */
		public IOfficialsPositionInfo toPositionInfo() {
			IOfficialsPositionInfo positionInfo = environment.getWriteFactory()
					.createOfficialsPositionInfo();
			positionInfo.setName(gameOfficial.getId());

			List<IOfficial> officials = new ArrayList<IOfficial>();
			for (IStringFormField controller : this.officalControllers) {
				String name = controller.getValue();
				if (name != null) {
					name = Helpers.getTrimmedString(name);
					if (!name.equals("")) {
						IOfficial official = environment.getWriteFactory()
								.createOfficial();
						official.setName(name);
						officials.add(official);
					}
				}
			}
			if (officials.size() > 0) {
				positionInfo.setOfficials(officials
						.toArray(new IOfficial[officials.size()]));
				return positionInfo;
			}
			return null;
		}

		@Override
		public void formFieldValueChanged() {

		}

		@Override
		public void setFormField(IStringFormField formField) {

		}
	}
}
