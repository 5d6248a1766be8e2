/*
 * Offers a fixed array of players as a segmented switch labelled with their names. The selected
 * segment index is the player's position in that array. Setting a value looks the player up by id
 * to find its index, and reading the value indexes back into the array. Validation always
 * succeeds, and team ids are ignored.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.sync.IPlayer;

@JsType
public class PlayerSwitchFormFieldController extends
		AbstractFieldController<IPlayer, ISegmentSwitchFormField> implements
		IPlayerFormFieldController {

	private final IPlayer[] players;

	protected PlayerSwitchFormFieldController(IRubikEnvironment environment,
			ISegmentSwitchFormFieldPresenter presenter, IFormFieldGroup group, String sportstypeId,
			String title, IPlayer[] players, IPlayer selectedPlayer) {
		super(environment, sportstypeId);
		this.players = players;
		
		// Finds the selected player's index by id. For players [A, B, C] and a selected id equal
		// to B's, the default is 1. A null or unmatched player leaves the default null.
		IIntValue defaultValue = null;
		if (selectedPlayer != null) {
			for (int i = 0; i < players.length; i++) {
				IPlayer player = players[i];
				if (player.get_id().equals(selectedPlayer.get_id())) {
					defaultValue = environment.getApiFactory().createIntValue();
					defaultValue.setValue(i);
					break;
				}
			}
		}

		// Names are kept in the same order as the array, so a segment index maps straight back to
		// its player.
		String[] choices = new String[players.length];
		for (int i = 0; i < players.length; i++) {
			choices[i] = players[i].getName();
		}
		
		SegmentSwitchFormFieldDescriptor descriptor = new SegmentSwitchFormFieldDescriptor(
				title, environment.locale().general().formEventSelectPlayerFieldAltText(), defaultValue, true, choices);
		formField = presenter.createSegementSwitchFormField(group, descriptor, this);
	}

	@Override
	public void setValue(IPlayer selectedPlayer) {
		// Uses the same id lookup as the constructor. A null or unknown player passes null to the
		// field.
		IIntValue defaultValue = null;
		if (selectedPlayer != null) {
			for (int i = 0; i < players.length; i++) {
				IPlayer player = players[i];
				if (player.get_id().equals(selectedPlayer.get_id())) {
					defaultValue = environment.getApiFactory().createIntValue();
					defaultValue.setValue(i);
					break;
				}
			}
		}
		formField.setValue(defaultValue);
	}

	@Override
	public IPlayer getValue() {
		IIntValue intValue = formField.getValue();
		// The stored index is used directly on the players array. A null value gives a null
		// player.
		return intValue != null ? players[intValue.getValue()] : null;
	}
	
	@Override
	public void setTitle(String text) {
		if (formField != null) {
			formField.setTitle(text);
		}
	}

	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public void setTeamIds(String[] strings) {
		// not used here
	}
}
