/*
 * Builds one player-select field per player of a players team, all in the same group, and rebuilds
 * a players team from them when read. The title depends on the sportstype's opponent type and on
 * home or away, and only the first player field shows it. getValue always creates a new team:
 * empty slots get blank players, and the team is named by joining its players. setValue writes
 * players back into the fields by index, and validate requires every player field to pass.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.presenter.OpponentBuilder;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.write.internal.PlayerSelectFormFieldController;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IPlayersTeam;
import com.tickaroo.sync.ITeam;

import java.util.ArrayList;

public class PlayersTeamFieldController extends AbstractFieldController<ITeam, IAutoCompleteFormField> implements ITeamFieldController {

	/**
	 * One controller per player slot, in the order of the team's players. The count is fixed in
	 * the constructor.
	 */
	private ArrayList<PlayerSelectFormFieldController> playerController;
	private final IOrganization organization;


	public PlayersTeamFieldController(IRubikEnvironment environment, ICreateFormPresenter presenter,
		IFormFieldGroup group,
		IRubikSportstype sportstype, IPlayersTeam playersTeam, IOrganization organization, boolean isHome, boolean noTitle) {

		// Convenience constructor that always enables the fields.
		this(environment, presenter, group, sportstype, playersTeam, organization, isHome, true, noTitle);
	}
	public PlayersTeamFieldController(IRubikEnvironment environment, ICreateFormPresenter presenter,
			IFormFieldGroup group,
			IRubikSportstype sportstype, IPlayersTeam playersTeam, IOrganization organization, boolean isHome, boolean isEnabled, boolean noTitle) {
		super(environment, sportstype.getId());
		this.organization = organization;

		// Stays empty when noTitle is set, so no player field gets a heading.
		String title = "";
		if(! noTitle) {
			// TeamsArePlayersHack sportstypes label the fields as players; all other sportstypes
			// label them as teams.
			if (sportstype.getOpponentType() == IRubikSportstype.OpponentType.TeamsArePlayersHack) {
				if (isHome) {
					title = locale.formCreateHomePlayerFieldTitle();
				} else {
					title = locale.formCreateAwayPlayerFieldTitle();
				}
			} else {
				if (isHome) {
					title = locale.formCreateHomeTeamFieldTitle();
				} else {
					title = locale.formCreateAwayTeamFieldTitle();
				}
			}
		}

		playerController = new ArrayList<PlayerSelectFormFieldController>();
		// The number of fields comes from this initial team, e.g. a team with two players yields
		// two select fields.
		IPlayer [] players  = playersTeam.getPlayers();
		for (int i = 0; i < players.length; i++) {
			IPlayer player = players[i];
			// Only the first field (i == 0) gets the title. The later ones get an empty string, so
			// the group shows one heading.
			PlayerSelectFormFieldController controller = new PlayerSelectFormFieldController.Builder()
					.withAltText(environment.locale().general().formLineupSelectPlayerFieldAltText())
					.withDefaultValue(player)
					.withOrganization(organization)
					.withTitle(i == 0 ? title : "")
					.isRequired(true)
					.isEnabled(isEnabled)
			.build(environment, presenter, group, sportstypeId);
			playerController.add(controller);
		}
	}

	@Override
	public ITeam getValue() {
		IPlayersTeam team = environment.getWriteFactory().createPlayersTeam();

		// With no player controllers, the returned team has neither players nor a name set.
		if (playerController != null  && !playerController.isEmpty()) {
			IPlayer [] players = new IPlayer[playerController.size()];
			for (int i = 0; i < playerController.size(); i++) {
				IPlayer player = playerController.get(i).getValue();
				if (player != null) {
					players[i] = playerController.get(i).getValue();
				} else {
					// An empty selection becomes a blank player, so the array holds no nulls when
					// it is stored and joined into the name.
					players[i] = environment.getWriteFactory().createPlayer();
				}
			}
			team.setPlayers(players);
			// The name is joined from every slot, blank players included, using default rendering
			// options.
			team.setName(OpponentBuilder.joinPlayers(players, new RenderingOptionsBuilder().build()));
		}

		return team;
	}

	@Override
	public void setValue(ITeam value) {
		// Converts the generic team to a players team before its players are read.
		IPlayersTeam playersTeam = Helpers.nativeCast(environment, value, IPlayersTeam.class);
		IPlayer [] players = playersTeam.getPlayers();
		// Players are matched to fields by index. A value with more players than fields throws
		// IndexOutOfBoundsException from get(i), and one with fewer leaves the remaining fields
		// unchanged.
		for (int i = 0; i < players.length; i++) {
			IPlayer player = players[i];
			playerController.get(i).setValue(player);
		}
	}

	@Override
	public boolean validate() {
		// Stops at the first player field that fails validation.
		for (PlayerSelectFormFieldController controller : playerController) {
			if (!controller.validate()) {
				return false;
			}
		}
		return true;
	}
}
