/*
 * Contract for form field controllers whose value is a player, with an updatable title,
 * validation, disposal and a setter for team ids.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldTraitUpdatableTitle;
import com.tickaroo.rubik.ui.forms.internal.IValidatable;
import com.tickaroo.sync.IPlayer;

interface IPlayerFormFieldController extends
		IFormField<IPlayer>, IFormFieldTraitUpdatableTitle,
		IValidatable {

	void dispose();

	void setTeamIds(String[] teamIds);
}
