/*
 * Sets up a soccer-style timed sportstype. The constructor builds the game states, every event
 * type with its reasons and follow-ups, the creatable-event menus and one editable main score, and
 * registers them all on the base class. States link forward: pregame leads to the timed running
 * state, which lists shootout and post game as next states, and shootout leads to post game. The
 * same event instances are shared between registration, reason lists, follow-ups and menus, so the
 * penalty, goal and miss events refer to one another directly. newGame adds team metadata and
 * timed options, while legacyGameOptions returns a separate single-phase setup.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.rubik.games.SingleEditableMainScore;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultGameEvent;
import com.tickaroo.rubik.games.events.DefaultGameEventOtherPlayer;
import com.tickaroo.rubik.games.events.DefaultGameEventPlayer;
import com.tickaroo.rubik.games.events.DefaultGameEventTeam;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.FreeKickGameEvent;
import com.tickaroo.rubik.games.events.GoalGameEvent;
import com.tickaroo.rubik.games.events.GoalOpportunityGameEvent;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.events.OwnGoalGameEvent;
import com.tickaroo.rubik.games.events.ReasonGameEvent;
import com.tickaroo.rubik.games.events.RedCardGameEvent;
import com.tickaroo.rubik.games.events.SoccerPenaltyMiss;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.SubstitutionEvent;
import com.tickaroo.rubik.games.events.YellowCardGameEvent;
import com.tickaroo.rubik.games.events.YellowRedCardEvent;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.lineupinfo.ITeamGameLineupInfo;
import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

public abstract class BaseSoccer extends TimedTeamSportstype {
	
	/**
	 * Uses the standard goal icon; subclasses that want a different goal icon call the other
	 * constructor.
	 */
	public BaseSoccer() {
		this("tik-iconpack://icon_event_goal.svg");
	}

	/**
	 * Build order matters here: each state must exist before the state that names it as a
	 * successor, and each event before any event or menu that lists it. createGoal is created
	 * empty and filled only after eventGoal exists, because eventGoal lists the penalty events as
	 * reasons and those events already need createGoal as a follow-up.
	 */
	public BaseSoccer (String goalIcon) {
		// Created first because both the shootout and the running state name it as their next
		// state.
		PostGameState postGameState = new PostGameState();

		// shootout
		SimpleRunningState shootoutState = new SimpleRunningState(2, postGameState) {
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameStateSoccerShootout();
			}
			
			@Override
			public String getShortTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameStateSoccerShootoutShort();
			}
		};

		// TimedRunningState
		TimedRunningState runningState = new TimedRunningState(this, 1, new IGameState[]{shootoutState, postGameState});

		// Pregame
		PreGameState preGameState = new PreGameState(runningState);

		// Legacy post game state
		PostGameState oldPostGameState = new PostGameState(3);

		// The legacy post game state numbered 3 is registered even though no state built here
		// leads to it.
		addGameStates(preGameState, runningState, shootoutState, oldPostGameState, postGameState);

		// The reason events 251 to 253 and the foul event 250 are never passed to addGameEvents;
		// they appear only as possible reasons on the card events.
		IGameEvent eventDissent = new ReasonGameEvent(this, 251, ReasonGameEvent.ReasonType.DissentByWordOrActionEvent);
		IGameEvent eventUnsportsmanlikeConduct = new ReasonGameEvent(this, 252,  ReasonGameEvent.ReasonType.UnsportsmanlikeConduct);
		IGameEvent eventDelayOfGame = new ReasonGameEvent(this, 253, ReasonGameEvent.ReasonType.DelayOfGame);
		IGameEvent eventFoul = new DefaultGameEvent(this, 250, "tik-iconpack://icon_event_foul.svg") {
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventFoul();
			}
		};

		// Substitution
		IGameEvent eventSubstitution = new SubstitutionEvent(this);

		// Cards
		IGameEvent eventYellowCard = new YellowCardGameEvent(this).withPossibleReasons(eventFoul,
				eventDissent, eventUnsportsmanlikeConduct, eventDelayOfGame);
		// All three card types share the same four reasons: foul, dissent, unsportsmanlike conduct
		// and delay of game.
		IGameEvent eventRedCard = new RedCardGameEvent(this).withPossibleReasons(eventFoul,
				eventDissent, eventUnsportsmanlikeConduct, eventDelayOfGame);

		IGameEvent eventYellowRedCard = new YellowRedCardEvent(this).withPossibleReasons(eventFoul, eventDissent, eventUnsportsmanlikeConduct, eventDelayOfGame);

		// Corner
		IGameEvent eventCorner = new DefaultGameEvent(this, 90, "tik-iconpack://icon_event_corner.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventCornerKick();
			}
			
			@Override
			public String getText(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventCornerKickText();
			}
		};

		// Freekick
		IGameEvent eventFreeKick = new FreeKickGameEvent(this);
		// Direct (275) and indirect (276) free kicks reuse FreeKickGameEvent with their own
		// titles. They serve as goal reasons, while createFreeKick offers only the plain free
		// kick.
		IGameEvent eventDirectFreeKick = new FreeKickGameEvent(this, 275) {
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventDirectFreeKick();
			}
		};
		IGameEvent eventIndirectFreeKick = new FreeKickGameEvent(this, 276) {
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventIndirectFreeKick();
			}
		};

		// Goal Opportunity
		IGameEvent eventGoalOpportunity = new GoalOpportunityGameEvent(this, "tik-iconpack://icon_soccer_opportunity.svg");
		// Opportunity menu wrapping only the opportunity event, with no overridden title or icon.
		ICreatableEvent createOpportunity = new DefaultCreatableEvent(this, eventGoalOpportunity);

		// Create Goal
		DefaultCreatableEvent createGoal = new DefaultCreatableEvent(this);

		// Create penalty miss
		IGameEvent eventPenaltyMissGoalPost = new SoccerPenaltyMiss(this, 281) {
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventSoccerPenaltyMissGoalPost();
			}
		};
		IGameEvent eventPenaltyMissGoalBar = new SoccerPenaltyMiss(this, 282) {
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventSoccerPenaltyMissGoalBar();
			}
		};
		IGameEvent eventPenaltyMissOutside = new SoccerPenaltyMiss(this, 283) {
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventSoccerPenaltyMissOutside();
			}
		};
		IGameEvent eventPenaltyMissCought = new SoccerPenaltyMiss(this, 284) {
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventSoccerPenaltyMissCought();
			}
		};
		IGameEvent eventPenaltyMiss = new SoccerPenaltyMiss(this, 280) {
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventSoccerPenaltyMiss();
			}
		}.withPossibleReasons(eventPenaltyMissGoalBar, eventPenaltyMissGoalPost, eventPenaltyMissOutside, eventPenaltyMissCought);
		// Offered in the main menu and also used as a follow-up of both penalty kick events, so a
		// penalty can be resolved as either a goal or a miss.
		ICreatableEvent createPenaltyMiss = new DefaultCreatableEvent(this, eventPenaltyMiss) {
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventSoccerPenaltyMiss();
			}
		};

		// Penalty
		IGameEvent eventPenaltyKick_Deprecated = new DefaultGameEvent(this, 270, "tik-iconpack://icon_event_penalty.svg",
								TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {
			// Event 270 is still registered so it keeps a title and text, but no creatable menu
			// offers it; createPenaltyKick lists only 272 and 273.
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventSoccerPenaltyKick();
			}
			
			@Override
			public String getText(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventSoccerPenaltyKickText();
			}
		};
		// Handball penalty 272: the team is picked with the penalty team-select title, the player
		// comes from the team that was not selected, and createGoal or createPenaltyMiss follow.
		IGameEvent eventPenaltyKickHand = new DefaultGameEvent(this, 272, "tik-iconpack://icon_event_penalty.svg",
								TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) 
		{
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventSoccerPenaltyKickHand();
			}

			@Override
			public String getText(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventSoccerPenaltyKickHandText();
			}
		}.withEventTeam(new DefaultGameEventTeam(TeamSelect.Select) {
			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameEventSoccerPenaltyKickTeamSelectTitle();
			}
		}).withEventPlayer(new DefaultGameEventPlayer(PlayerSelect.NotSelectedOnly) {
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventSoccerPenaltyKickFoulPlayerSelectFouler();
			}
		}).withSimpleFollowUpEvents(createGoal, createPenaltyMiss);
		// Foul penalty 273: the main player comes from the selected team and the other player from
		// the opposing team, with the same follow-ups as the handball penalty.
		IGameEvent eventPenaltyKickFoul = new DefaultGameEvent(this, 273, "tik-iconpack://icon_event_penalty.svg")
		{
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventSoccerPenaltyKickFoul();
			}

			@Override
			public String getText(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventSoccerPenaltyKickFoulText();
			}
		}.withEventTeam(new DefaultGameEventTeam(TeamSelect.Select) {
			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameEventSoccerPenaltyKickTeamSelectTitle();
			}
		}).withEventPlayer(new DefaultGameEventPlayer(PlayerSelect.SelectedOnly) {
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventSoccerPenaltyKickFoulPlayerSelectFoulee();
			}
		}).withEventOtherPlayer(new DefaultGameEventOtherPlayer(PlayerSelect.NotSelectedOnly) {
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventSoccerPenaltyKickFoulPlayerSelectFouler();
			}
		}).withSimpleFollowUpEvents(createGoal, createPenaltyMiss);

		// Goal
		IGameEvent eventOwnGoal = new OwnGoalGameEvent(this);

		// A goal may give a direct or indirect free kick or either penalty type as its reason.
		IGameEvent eventGoal = new GoalGameEvent(this, goalIcon).withPossibleReasons(eventDirectFreeKick, eventIndirectFreeKick,
										eventPenaltyKickHand, eventPenaltyKickFoul);
		// createGoal was handed to both penalty events before it had contents; this line gives it
		// the goal and own goal events it offers.
		createGoal.withEvents(eventGoal, eventOwnGoal);

		// Start & Endgame
		IGameEvent eventStartgame = new StartgameEvent(this);
		IGameEvent eventEndgame = new EndgameEvent(this);

		// Create cards
		ICreatableEvent createCards = new DefaultCreatableEvent(this, eventYellowCard, eventRedCard, eventYellowRedCard) {
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventCards();
			}
			
			@Override
			public String getIcon() {
				return "tik-iconpack://icon_event_cards.svg";
			}
		};

		// Create substitution
		ICreatableEvent createSubstitution = new DefaultCreatableEvent(this, eventSubstitution);

		// Create corner
		ICreatableEvent createCorner = new DefaultCreatableEvent(this, eventCorner);

		// Create Freekick
		ICreatableEvent createFreeKick = new DefaultCreatableEvent(this, eventFreeKick);

		// Create Penalty Kick; as a follow-up, the opposing keeper is preset as the other player
		ICreatableEvent createPenaltyKick = new DefaultCreatableEvent(this, eventPenaltyKickFoul, eventPenaltyKickHand) {

			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventSoccerPenaltyKick();
			}

			@Override
			public String getIcon() {
				return "tik-iconpack://icon_event_penalty.svg";
			}

			// Builds the follow-up event from an origin event. It uses the first event type of
			// this menu and the origin's side, and presets the other player to the opposing keeper
			// when a lineup is available. Example: an origin event for the home team produces a
			// home-side event and scans the away team's positions.
			@Override
			public IEvent makeFollowUpEvent(IRubikEnvironment rubik, IGame game, IEvent originEvent) {
				IEvent event = rubik.getWriteFactory().createEvent();
				IBasicEventInfo eventInfo = rubik.getWriteFactory().createBasicEventInfo();
				// getEvents()[0] is eventPenaltyKickFoul (273) because it is listed first in this
				// menu's constructor; reordering that list changes the type of every follow-up.
				eventInfo.setEventType(this.getEvents()[0].getId());
				boolean isHomeEvent = originEvent.getEventInfo().getIsHomeTeam();
				eventInfo.setIsHomeTeam(isHomeEvent);

				// When the cast yields null, no keeper is preset and the event carries only its
				// type and side.
				ITeamGameLineupInfo lineupInfo = Helpers.nativeCast(rubik, game.getLineupInfo(), ITeamGameLineupInfo.class);
				if (lineupInfo != null) {
					// Reads the opposite side's positions, since the keeper facing the penalty
					// belongs to the other team.
					IPositionInfo[] positions = isHomeEvent ? lineupInfo.getAwayTeamPositions() : lineupInfo.getHomeTeamPositions();
					if (positions != null) {
						// The loop does not break, so when several positions named "keeper" have
						// players, the last one seen wins. Only the first player of each such
						// position is considered.
						for (IPositionInfo positionInfo : positions) {
							if (positionInfo.getPlayers() != null
									&& positionInfo.getPlayers().length > 0
									&& positionInfo.getName().equals("keeper")) {
								IPlayer opponentPlayer = positionInfo.getPlayers()[0];
								eventInfo.setOtherPlayer(opponentPlayer);
							}
						}
					}

				}

				event.setEventInfo(eventInfo);
				return event;
			}
		};

		// Register GameEvents
		addGameEvents(eventStartgame, eventGoal, eventOwnGoal, eventSubstitution, eventYellowCard, eventRedCard,
				eventYellowRedCard, eventCorner, eventFreeKick, eventPenaltyKick_Deprecated, eventPenaltyKickHand, eventPenaltyKickFoul, eventGoalOpportunity, eventPenaltyMiss,
				eventPenaltyMissGoalPost, eventPenaltyMissGoalBar, eventPenaltyMissCought, eventPenaltyMissOutside,
				eventDirectFreeKick, eventIndirectFreeKick, eventEndgame);

		// Creatable Events
		addCreatableEvents(createGoal, createCards, createSubstitution, createCorner, createFreeKick, createPenaltyKick, createPenaltyMiss, createOpportunity);

		// GameScore
		addGameScores(new SingleEditableMainScore());
	}

	/**
	 * Shared by every subclass, since none of the shown code overrides it.
	 */
	@Override
	public String getId() {
	    return "soccer";
	}

	@Override
	public String getTitle(IRubikEnvironment rubik) {
	    return rubik.locale().general().sportstypeSoccer();
	}
	
	/**
	 * Sets two regular phases of length 45 and overtime phases of length 15. The timing type is
	 * stored as the internal value of the enum constant rather than the constant itself.
	 */
	@Override
	public IGame newGame(IRubikEnvironment rubik) {
		IGame game = super.newGame(rubik);
		ITeamGameMetaInfo metaInfo = rubik.getWriteFactory().createTeamGameMetaInfo();
		setTeamGameMetaInfoDefaults(metaInfo);
		game.setMetaInfo(metaInfo);

		ITimedGameOptions options = rubik.getWriteFactory().createTimedGameOptions();
		options.setNumRegularPhases(2);
		options.setRegularPhaseLength(45);
		options.setOvertimePhaseLength(15);
		options.setTimingType(TikEnums.TikModelGameOptionsTimingType.AggregatingCountUpWithInjury.getInternalValue());
		game.setOptions(options);

		return game;
	}
	
	@Override
	public String getIcon() {
		return "tik-iconpack://icon_soccer_ball.svg";
	}

	@Override
	public boolean isFastPaced() {
		return false;
	}

	@Override
	public boolean canHaveLineup() {
		return true;
	}

	@Override
	public boolean showEventsOfPlayers() {
		return true;
	}

	/**
	 * Unlike newGame, this uses one regular phase of length 120 with no overtime, and it sets the
	 * timing type as the literal "au" instead of going through TikEnums.
	 */
	@Override
	public IBasicGameOptions legacyGameOptions(IRubikEnvironment rubik) {
		ITimedGameOptions timedGameOptions = rubik.getWriteFactory().createTimedGameOptions();
		timedGameOptions.setNumRegularPhases(1);
		timedGameOptions.setOvertimePhaseLength(0);
		timedGameOptions.setRegularPhaseLength(120);
		timedGameOptions.setTimingType("au");
		return timedGameOptions;
	}
}
