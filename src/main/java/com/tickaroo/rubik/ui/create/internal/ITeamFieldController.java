package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.internal.IValidatable;
import com.tickaroo.sync.ITeam;

/**
 * A field that picks or names a team of the game.
 */
public interface ITeamFieldController extends IValidatable, IFormField<ITeam> {
}
