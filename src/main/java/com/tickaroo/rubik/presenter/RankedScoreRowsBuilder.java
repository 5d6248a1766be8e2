/*
 * Turns the ranked score info of a ninepins game into display rows: a tabbed table with one tab
 * per game state, plus a separate headline and table for one team's players or for all players.
 * The public calculate methods read the game's score info, sort its game states by recurrence and
 * build one table per state through getStartersTableRow or the team variant of getTableRow. Both
 * of these end in a getTableRow overload that turns headline and cell strings into header, data
 * and extra rows. The only shared state is the local sort value each method passes on, lowering it
 * once for the tables below the row it places.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IGetAction;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.apimodel.ITabbedTableRow;
import com.tickaroo.apimodel.ITabbedTableRowItem;
import com.tickaroo.apimodel.ITableRow;
import com.tickaroo.apimodel.TableAppearance;
import com.tickaroo.apimodel.TableColumnVisibility;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IDefaultRow;
import com.tickaroo.apimodel.tables.IHeaderRow;
import com.tickaroo.apimodel.tables.IRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.score.NinepinsRankedScore;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.UrlBuilder;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IPlayerTournamentParticipant;
import com.tickaroo.sync.ITeamStartersTournamentParticipant;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;
import com.tickaroo.sync.scoreinfo.IRankedStarter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Helps building rows for Ranked Scores
 *
 *         Creates specific table to visualize RankedScore
 */
public class RankedScoreRowsBuilder {
  /**
   * Returns ranked Score Rows
   *
   * @param environment the rubik environment
   * @param game the Game
   * @return List<IAbstractRow>
   */
  public static List<IAbstractRow> calculateRankedScoreRows(IRubikEnvironment environment, IGame game, int sort) {
    // An empty list is returned when the game is null or its sports type matches neither ninepins
    // variant, so callers can always add the result.
    List<IAbstractRow> rows = new ArrayList<>();

    if (game != null) {
      // Exact string match: any other value, including a differently cased one, falls through and
      // yields no rows.
      if (game.getSportstype().equals("ninepins120_ranked")) {
        // ninepins players
        rows = calculateNinepins120RankedRows(environment, game, sort);
      }
      else if (game.getSportstype().equals("ninepins120_team_ranked")) {
        // ninepins teams
        rows = calculateNinepins120TeamRankedRows(environment, game, sort);
      }
    }

    return rows;
  }


  /**
   * Sorts the rankedGameStates by the recurrence field
   *
   * @param gameStateInfos the rankedGameStateInfos to sort
   * @return the sorted RankedGameStateInfos
   */
  private static IRankedGameStateInfo[] sortedGamestates(IRankedGameStateInfo[] gameStateInfos) {
    // order by recurrence
    Arrays.sort(gameStateInfos, new Comparator<IRankedGameStateInfo>() {
      @Override
      public int compare(IRankedGameStateInfo o1, IRankedGameStateInfo o2) {
        // Orders ascending by recurrence, e.g. recurrences 3, 1, 2 become 1, 2, 3; object sorts in
        // Arrays are stable, so states with equal recurrence keep their given order.
        return o1.getRecurrence()
            - o2.getRecurrence();
      }
    });

    // The array passed in is sorted in place and that same array is returned.
    return gameStateInfos;
  }

  /**
   * Ninepins. Calculate the rankedScore Rows
   *
   * @param environment the rubik environment
   * @param game the Game
   * @return List<IAbstractRow>
   */
  public static List<IAbstractRow> calculateNinepins120RankedRows(IRubikEnvironment environment, IGame game, int sort) {
    // Builds at most one tabbed row holding one tab per game state that has starters, with each
    // player's pins per state; states whose scores add up carry the sums of the earlier states.
    List<IAbstractRow> rows = new ArrayList<>();

    if (game != null) {
      if (game.getScoreInfo() != null) {
        IRankedScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(), IRankedScoreInfo.class);

        if (scoreInfo != null) {
          // The game's current state and recurrence decide which tab starts selected.
          int gamestateId = game.getStateInfo().getGamestate();
          int recurrence = game.getStateInfo().getRecurrence();
          boolean selected = false;

          // create the tabs for every gamestate
          IRankedGameStateInfo[] gameStateInfos = scoreInfo.getGameStates();

          if (gameStateInfos != null && gameStateInfos.length > 0) {
            // Collects the starters of every state already handled, in recurrence order, so an Add
            // state can look up a player's earlier results.
            List<IRankedStarter> previousStarter = new ArrayList<>();
            // The sort must run before the loop, because previousStarter only makes sense when
            // earlier recurrences are handled first.
            gameStateInfos = sortedGamestates(gameStateInfos);

            ITabbedTableRow tabbedTableRow = environment.getApiFactory().createTabbedTableRow();
            tabbedTableRow.set_sort(SortBuilder.createSort(SortBuilder.Top, sort, 0));
            // The tabbed row takes the given sort value and every inner table gets the next lower
            // one, e.g. 10 for the tabs and 9 for each table.
            sort--;
            tabbedTableRow.set_id("ranked_tabbed_scores");

            List<ITabbedTableRowItem> tabbedTableRowItems = new ArrayList<>();

            for (IRankedGameStateInfo gameStateInfo : gameStateInfos) {
              String title = gameStateInfo.getName();
              // The id joins state and recurrence, e.g. state 4 in recurrence 2 gives "4_2"; it
              // becomes part of the table, header, row and cell ids.
              String id = gameStateInfo.getGamestate() + "_" + gameStateInfo.getRecurrence();

              // create the tableRow for every gamestate
              IRankedStarter[] starters = gameStateInfo.getStarters();
              // Previous starters are passed only when the state's score calculation is Add, so
              // only those tables add earlier sums; for any other state the table shows that state
              // alone, and sortScores is true so players are ranked.
              ITableRow table =
                  getStartersTableRow(environment, title, id, starters,
                      gameStateInfo.getScoreCalculation() == TikEnums.TikModelScoreCalculation.Add.getInternalValue()
                          .intValue() ? previousStarter : null, sort, true);

              // if the table is available - add it as tabbedTableRowItem
              if (table != null) {
                ITabbedTableRowItem tabbedTableRowItem = environment.getApiFactory().createTabbedTableRowItem();
                tabbedTableRowItem.setName(title);
                tabbedTableRowItem.setTableRow(table);
                // A tab is selected only when both state and recurrence equal the game's current
                // ones; e.g. a game at state 4, recurrence 2 selects the "4_2" tab.
                tabbedTableRowItem.setSelected(gameStateInfo.getGamestate() == gamestateId &&
                    gameStateInfo.getRecurrence() == recurrence);

                if (tabbedTableRowItem.getSelected()) {
                  selected = true;
                }

                tabbedTableRowItems.add(tabbedTableRowItem);
              }

              // add starter ranked score to the previous starters
              // to make it possible to calculate the next gamestate
              if (starters != null && starters.length > 0) {
                // The current state's starters are added only after its own table is built, so a
                // state never adds its own pins twice; every handled state is added, whether or
                // not it used Add.
                for (IRankedStarter starter : starters) {
                  previousStarter.add(starter);
                }
              }
            }

            // if there are available table items
            if (tabbedTableRowItems != null && tabbedTableRowItems.size() > 0) {
              // if no item is selected, we select the last one
              if (!selected) {
                // With tabs 1, 2, 3 and no match for the current state, tab 3 becomes the selected
                // one.
                tabbedTableRowItems.get(tabbedTableRowItems.size() - 1).setSelected(true);
              }

              // When no state produced a table, the tabbed row is dropped and an empty list is
              // returned.
              tabbedTableRow.setItems(tabbedTableRowItems.toArray(new ITabbedTableRowItem[tabbedTableRowItems.size()]));
              rows.add(tabbedTableRow);
            }
          }
        }
      }
    }

    return rows;
  }


  /**
   * Ninepins Teams. Calculate the rankedScore Rows
   *
   * @param environment the rubik environment
   * @param game the Game
   * @return List<IAbstractRow>
   */
  public static List<IAbstractRow> calculateNinepins120TeamRankedRows(IRubikEnvironment environment, IGame game,
      int sort) {
    // Team variant: one tab per game state, ranking teams by the pins of all their starters, where
    // each team row links to that team's player scores.
    List<IAbstractRow> rows = new ArrayList<>();

    if (game != null) {
      if (game.getScoreInfo() != null) {
        IRankedScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(), IRankedScoreInfo.class);

        if (scoreInfo != null) {
          int gamestateId = game.getStateInfo().getGamestate();
          int recurrence = game.getStateInfo().getRecurrence();
          boolean selected = false;

          // create the tabs for every gamestate
          IRankedGameStateInfo[] gameStateInfos = scoreInfo.getGameStates();

          if (gameStateInfos != null && gameStateInfos.length > 0) {
            // Recurrence order fixes the tab order and decides which tab is last, and so the
            // fallback selection.
            gameStateInfos = sortedGamestates(gameStateInfos);

            ITabbedTableRow tabbedTableRow = environment.getApiFactory().createTabbedTableRow();
            tabbedTableRow.set_sort(SortBuilder.createSort(SortBuilder.Top, sort, 0));
            sort--;
            tabbedTableRow.set_id("team_ranked_tabbed_scores");

            List<ITabbedTableRowItem> tabbedTableRowItems = new ArrayList<>();

            for (IRankedGameStateInfo gameStateInfo : gameStateInfos) {
              String title = gameStateInfo.getName();
              String id = gameStateInfo.getGamestate() + "_" + gameStateInfo.getRecurrence();

              // create the tableRow for every gamestate
              IRankedStarter[] teamRankedStarters = gameStateInfo.getStarters();

              // A state with a null starters array gets no tab; an empty array also gets none,
              // because the team list below stays empty.
              if (teamRankedStarters == null) {
                continue;
              }

              List<String> headline = new ArrayList<>();

              List<NinepinsRankedScore> ninepinsRankedScores = new ArrayList<>();

              // create the ranking list
              for (IRankedStarter rankedStarter : teamRankedStarters) {
                // Each starter at this level must have a team participant; any other participant
                // type makes the cast throw a ClassCastException.
                ITeamStartersTournamentParticipant participant =
                    (ITeamStartersTournamentParticipant) rankedStarter.getParticipant();
                NinepinsRankedScore ninepinsRankedScore =
                    new NinepinsRankedScore(participant.getTeam().get_id(),
                        participant.getTeam().getName());

                // The team's score is made by adding the scores of each of its own starters into
                // one NinepinsRankedScore keyed by the team id.
                IRankedStarter[] starters = participant.getStarters();

                if (starters != null && starters.length > 0) {
                  for (IRankedStarter starter : starters) {
                    ninepinsRankedScore.add(starter.getScores());
                  }
                }

                ninepinsRankedScores.add(ninepinsRankedScore);
              }

              // sort the list
              Collections.sort(ninepinsRankedScores);

              ITableRow table = null;
              // The headline has two columns, team name and pins, matching the two cells per team
              // row that getTableRow builds.
              if (ninepinsRankedScores != null && ninepinsRankedScores.size() > 0) {
                headline.add(environment.locale().general().teamName());
                headline.add(environment.locale().general().scoreboardNinepinsPins());

                // The game's local id, state and recurrence are passed so each team row can build
                // a link to that team's player table.
                table = getTableRow(environment, headline, ninepinsRankedScores, id, sort,
                    game.getLocalId(), gameStateInfo.getGamestate(), gameStateInfo.getRecurrence());

                // add the table as tabbedTableRowItem
                ITabbedTableRowItem tabbedTableRowItem = environment.getApiFactory().createTabbedTableRowItem();
                tabbedTableRowItem.setName(title);
                tabbedTableRowItem.setTableRow(table);
                // Same selection rule as the player tabs: the tab matches the game's current state
                // and recurrence, or else the last tab is selected below.
                tabbedTableRowItem.setSelected(gameStateInfo.getGamestate() == gamestateId &&
                    gameStateInfo.getRecurrence() == recurrence);

                if (tabbedTableRowItem.getSelected()) {
                  selected = true;
                }

                tabbedTableRowItems.add(tabbedTableRowItem);
              }
            }

            // if there are available table items
            if (tabbedTableRowItems != null && tabbedTableRowItems.size() > 0) {
              // if no item is selected, we select the last one
              if (!selected) {
                // Only the last tab is changed; all others stay unselected when no tab matched.
                tabbedTableRowItems.get(tabbedTableRowItems.size() - 1).setSelected(true);
              }

              tabbedTableRow.setItems(tabbedTableRowItems.toArray(new ITabbedTableRowItem[tabbedTableRowItems.size()]));
              rows.add(tabbedTableRow);
            }
          }
        }
      }
    }

    return rows;
  }

  /**
   * Builds the team table: a two-column header, one linked row per team, an empty separator row
   * and a final row linking to the scores of all participants.
   */
  private static ITableRow getTableRow(IRubikEnvironment environment, List<String> headline, List<NinepinsRankedScore> data,
                                       String id, int sort, String gameLocalId, int gameStateId, int recurrence) {
    List<IDefaultRow> rows = new ArrayList<>();
    sort--;
    // The table keeps the original sort while the links carry one less, e.g. sort 9 gives a table
    // sorted at 9 and links asking for 8.
    int tableSort = sort + 1;

    // create the header row
    IHeaderRow headerRow =
        environment.getApiFactory().createTablesHeaderRow();
    headerRow.set_id("header_" + id);

    List<IColumn> columns = new ArrayList<>();
    // One counter numbers header columns, rows and cells alike, so no two ids in a table share a
    // number.
    int counter = 0;
    for (int i = 0; i < headline.size(); i++) {
      IColumn column = environment.getApiFactory().createTablesColumn();
      column.setValue(headline.get(i));
      // With two headline entries and id "4_2" the header cells become header_4_2_0 and
      // header_4_2_1, and the first team row continues at 2.
      column.set_id("header_" + id + "_" + counter++);
      column.setReadOnly(true);

      // The first column keeps default visibility; each later column is compact and right aligned.
      if (i == 0) {
        column.setVisibility(TableColumnVisibility.Default);
      }
      else {
        column.setVisibility(TableColumnVisibility.Compact);
        column.setTableAppearance(new String[] { TableAppearance.Right.getInternalValue() });
      }

      columns.add(column);
    }

    headerRow.setItems(columns.toArray(new IColumn[columns.size()]));

    rows.add(headerRow);

    // Counts data rows only, so the header does not shift the alternating highlight.
    int dataCounter = 0;

    for (NinepinsRankedScore score : data) {
      IRow row =
          environment.getApiFactory().createTablesRow();
      row.set_id("row_" + id + "_" + counter++);
      columns = new ArrayList<>();
      IColumn column = environment.getApiFactory().createTablesColumn();
      column.setValue(score.name);
      // The name cell's id does not contain the table id, unlike the pins cell next to it.
      column.set_id("cell_" + counter++);
      column.setReadOnly(true);
      column.setVisibility(TableColumnVisibility.Default);
      columns.add(column);
      column = environment.getApiFactory().createTablesColumn();
      column.setValue(score.sum() + "");
      column.set_id("cell_" + id + "_" + counter++);
      column.setReadOnly(true);
      column.setVisibility(TableColumnVisibility.Compact);
      column.setTableAppearance(new String[] { TableAppearance.Right.getInternalValue() });
      columns.add(column);
      row.setItems(columns.toArray(new IColumn[columns.size()]));

      IActionRef actionRef = environment.getApiFactory().createActionRef();
      // The link names this team by its id, so following it opens the player table for this team
      // in this state and recurrence.
      IGetAction action = ActionBuilder.makeGetAction(environment, UrlBuilder.makeRankedTeamScoreTableUrl(gameLocalId,
          score.id, gameStateId, recurrence, sort));
      actionRef.setAction(action);

      row.setRef(actionRef);

      // make alternating row highlighting
      row = setRowHighlight(dataCounter++, row);

      rows.add(row);
    }

    // empty separator row
    IRow row =
        environment.getApiFactory().createTablesRow();
    // The separator row has two empty, read-only cells to keep the two-column layout.
    row.set_id("row_" + id + "_" + counter++);
    columns = new ArrayList<>();
    IColumn column = environment.getApiFactory().createTablesColumn();
    column.setValue("");
    column.set_id("cell_" + id + "_" + counter++);
    column.setReadOnly(true);
    columns.add(column);
    column = environment.getApiFactory().createTablesColumn();
    column.setValue("");
    column.set_id("cell_" + id + "_" + counter++);
    column.setReadOnly(true);
    columns.add(column);
    row.setItems(columns.toArray(new IColumn[columns.size()]));
    rows.add(row);

    // row linking to the scores of all participants
    row =
        environment.getApiFactory().createTablesRow();
    // This last row has no highlight and shows the localized label for all participants beside an
    // empty cell.
    row.set_id("row_" + id + "_" + counter++);
    columns = new ArrayList<>();
    column = environment.getApiFactory().createTablesColumn();
    column.setValue(environment.locale().general().rankedScoresAllParticipants());
    column.set_id("cell_" + id + "_" + counter++);
    column.setReadOnly(true);
    columns.add(column);
    column = environment.getApiFactory().createTablesColumn();
    column.setValue("");
    column.set_id("cell_" + id + "_" + counter++);
    column.setReadOnly(true);
    columns.add(column);
    row.setItems(columns.toArray(new IColumn[columns.size()]));
    IActionRef actionRef = environment.getApiFactory().createActionRef();
    // An empty team id in the link makes calculateNinepins120TeamRankedScoreRow gather the
    // starters of every team.
    IGetAction action = ActionBuilder.makeGetAction(environment, UrlBuilder.makeRankedTeamScoreTableUrl(gameLocalId,
        "", gameStateId, recurrence, sort));
    actionRef.setAction(action);
    row.setRef(actionRef);
    rows.add(row);

    // create the table from the rows
    ITableRow table =
        environment.getApiFactory().createTableRow();
    table.set_id("table." + id + ".table");
    table.set_group("table." + id);
    // The table's id and group derive from the state id, e.g. "table.4_2.table" in group
    // "table.4_2".
    table.set_sort(SortBuilder.createSort(SortBuilder.Top, tableSort, 0));

    table.setItems(rows.toArray(new IDefaultRow[rows.size()]));
    return table;
  }


  /**
   * Calculates the AbstractRows. Creates a headline-Row and a TableRow to visualize calculated rankedScores
   *
   * @param environment the rubik environment
   * @param game the Game
   * @param teamId id of the team to show, empty for all participants
   * @param gameStateId the gamestate
   * @param recurrence the recurrence of the gamestate
   * @param sort sort
   * @return the headline and table rows, or rows deleting them if nothing is available
   */
  public static List<IAbstractRow> calculateNinepins120TeamRankedScoreRow(IRubikEnvironment environment, IGame game,
      String teamId, int gameStateId, int recurrence, int sort) {
    // This is the target of the links built in the team table; the headline and table use fixed
    // ids, so a later call replaces or deletes the rows shown before.
    List<IAbstractRow> rows = new ArrayList<>();

    IAbstractRow headline = null;
    IAbstractRow tableRow = null;

    if (game != null) {
      if (game.getScoreInfo() != null) {
        IRankedScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(), IRankedScoreInfo.class);

        if (scoreInfo != null) {
          IRankedGameStateInfo[] gameStateInfos = scoreInfo.getGameStates();

          if (gameStateInfos != null && gameStateInfos.length > 0) {
            IRankedGameStateInfo gameState = null;

            // Takes the first state whose state and recurrence both match; when none does,
            // gameState stays null and only delete rows are returned.
            for (IRankedGameStateInfo gGameState : scoreInfo.getGameStates()) {
              if (gGameState.getGamestate() == gameStateId && gGameState.getRecurrence() == recurrence) {
                gameState = gGameState;
                break;
              }
            }

            List<IRankedStarter> rankedStarters = new ArrayList<>();
            String title = "";

            if (gameState != null) {

              IRankedStarter[] teamRankedStarters = gameState.getStarters();

              if (teamRankedStarters != null && teamRankedStarters.length > 0) {

                IRankedStarter[] starters;

                for (IRankedStarter rankedStarter : teamRankedStarters) {
                  ITeamStartersTournamentParticipant participant =
                      (ITeamStartersTournamentParticipant) rankedStarter.getParticipant();

                  // Teams without a team object are skipped; an empty or null team id takes every
                  // team, while a set id takes only the team with equal id.
                  if (participant.getTeam() != null && (Helpers.isStringEmptyOrNull(teamId) || participant
                      .getTeam().get_id().equals(teamId))) {
                    starters = participant.getStarters();

                    if (starters != null) {
                      rankedStarters.addAll(Arrays.asList(starters));
                    }

                    // With a team id the loop stops at the first matching team and its name
                    // becomes the title, so only that team's starters are shown.
                    if (Helpers.isStringNotEmpty(teamId)) {
                      title = participant.getTeam().getName();
                      break;
                    }
                  }
                }
              }
            }

            // No collected starters, e.g. an unknown team id or teams without starters, means no
            // table and so the delete rows below.
            if (rankedStarters != null && rankedStarters.size() > 0) {
              String id = null;

              if (Helpers.isStringEmptyOrNull(title)) {
                title = environment.locale().general().rankedScoresAllParticipants();
              }

              id = gameState.getGamestate() + "_" + gameState.getRecurrence();
              // A state named "Round 2" and team "X" gives the title "Round 2 - X"; with no team
              // it ends in the localized all participants label.
              title = gameState.getName() + " - " + title;
              int rowSort = sort;
              // The headline keeps the given sort and the table gets one less; previous sums are
              // never added here, and players are ranked only in the all participants view, a
              // single team keeping its given order.
              sort--;

              // create the tableRow for the selected starters
              tableRow = getStartersTableRow(environment, title, id, rankedStarters.toArray(new IRankedStarter[rankedStarters
                  .size()]), null, sort, Helpers.isStringEmptyOrNull(teamId));

              // create the sectionHeadlineRow
              if (tableRow != null) {
                ISectionHeadlineRow sectionHeadlineRow =
                    environment.getApiFactory().createSectionHeadlineRow();
                sectionHeadlineRow.setTitle(title);
                sectionHeadlineRow.set_id("team_ranked_participants_headline");
                sectionHeadlineRow.set_sort(SortBuilder.createSort(SortBuilder.Top, rowSort, 0));
                rows.add(sectionHeadlineRow);
                // The fixed id replaces the "table.<id>.table" id that getTableRow set, so the
                // client always finds the same row to update.
                tableRow.set_id("team_ranked_participants_scores");
                rows.add(tableRow);
              }
            }
          }
        }
      }
    }

    // Reached whenever no table was built, including a null game or missing score info; deleting
    // rows under the same ids removes any headline and table shown before.
    if (tableRow == null) {
      // delete the headline row
      headline =
          environment.getApiFactory().createSectionHeadlineRow();
      headline.set_id("team_ranked_participants_headline");
      headline.set_delete(true);
      rows.add(headline);

      // delete the table row
      tableRow = environment.getApiFactory().createTableRow();
      tableRow.set_id("team_ranked_participants_scores");
      tableRow.set_delete(true);
      rows.add(tableRow);
    }

    return rows;
  }

  /**
   * Returns null when starters is null or empty; otherwise builds a table of name, four score
   * cells, an optional extra cell and the pins total per player.
   */
  private static ITableRow getStartersTableRow(IRubikEnvironment environment, String title, String id, IRankedStarter[] starters,
      List<IRankedStarter> previousStarter, int sort, boolean sortScores) {
    List<String> headline = new ArrayList<>();
    List<List<String>> data = new ArrayList<>();

    List<NinepinsRankedScore> ninepinsRankedScores = new ArrayList<>();

    // Must come before the loop, which reads every element of starters.
    if (starters == null) {
      return null;
    }

    // fill the rank table with players and scores
    for (IRankedStarter rankedStarter : starters) {
      // Each starter must have a player participant here; any other type makes the cast throw a
      // ClassCastException.
      IPlayerTournamentParticipant participant = (IPlayerTournamentParticipant) rankedStarter.getParticipant();
      IPlayer player = participant.getPlayer();
      String name = player.getName();
      String country = player.getCountry();

      // The country, when not empty, is appended in brackets, e.g. name X with country AUT shows
      // as "X (AUT)".
      if (Helpers.isStringNotEmpty(country)) {
        name += " (" + country + ")";
      }

      NinepinsRankedScore ninepinsRankedScore = new NinepinsRankedScore(name, rankedStarter.getScores());

      // if the game has any previous rounds - sums will be added to the score
      if (previousStarter != null && previousStarter.size() > 0) {
        for (IRankedStarter starter : previousStarter) {
          // Players are matched by player id, not by the displayed name, so a player with a
          // changed country still matches.
          if (player.get_id().equals(((IPlayerTournamentParticipant) starter.getParticipant()).getPlayer().get_id())) {

            NinepinsRankedScore previousNinepinsRankedScore =
                new NinepinsRankedScore(name, starter
                    .getScores());
            // Each matching earlier starter adds its own sum, e.g. a player with 540 and 560 pins
            // in two earlier states gets both added to the current score.
            ninepinsRankedScore.addPreviousSum(previousNinepinsRankedScore.sum());
          }
        }
      }

      ninepinsRankedScores.add(ninepinsRankedScore);
    }

    // Without sorting, rows keep the order of the starters array.
    if (sortScores) {
      // sort the list
      Collections.sort(ninepinsRankedScores);
    }

    // make the table and content
    ITableRow table = null;
    // The extra column is shown for all rows once any player has ab above zero, so every row keeps
    // the header's length.
    boolean useAb = false;

    for (NinepinsRankedScore rankedScore : ninepinsRankedScores) {
      if (rankedScore.ab > 0) {
        useAb = true;
        break;
      }
    }

    // The header has six entries, or seven with the extra column: the player name label, empty
    // labels for the single scores and the pins label last.
    if (ninepinsRankedScores != null && ninepinsRankedScores.size() > 0) {
      headline.add(environment.locale().general().playerName());
      headline.add("");
      headline.add("");
      headline.add("");
      headline.add("");

      if (useAb) {
        headline.add("");
      }

      headline.add(environment.locale().general().scoreboardNinepinsPins());

      for (NinepinsRankedScore rankedScore : ninepinsRankedScores) {
        List<String> row = new ArrayList<>();
        row.add(rankedScore.name);
        row.add(rankedScore.t1 + "");
        row.add(rankedScore.t2 + "");
        row.add(rankedScore.t3 + "");
        row.add(rankedScore.t4 + "");

        // Players with ab of zero get an empty cell while others show the value in brackets, e.g.
        // "(3)".
        if (useAb) {
          if (rankedScore.ab > 0) {
            row.add("(" + rankedScore.ab + ")");
          }
          else {
            row.add("");
          }
        }

        row.add(rankedScore.sum() + "");

        data.add(row);
      }

      // The table takes the given sort unchanged.
      table = getTableRow(environment, headline, data, id, sort);
    }

    return table;
  }

  /**
   * Turns a headline and rows of cell strings into a table; every row should have as many cells as
   * the headline, since each cell becomes one column.
   */
  private static ITableRow getTableRow(IRubikEnvironment environment, List<String> headline, List<List<String>> data,
      String id, int sort) {
    List<IDefaultRow> rows = new ArrayList<>();

    // create the header row
    IHeaderRow headerRow =
        environment.getApiFactory().createTablesHeaderRow();
    headerRow.set_id("header_" + id);

    List<IColumn> columns = new ArrayList<>();
    // Header and data share one counter, so ids run header_0 to header_n and then rows and cells
    // go on from n+1; these ids do not contain the table id.
    int counter = 0;
    for (int i = 0; i < headline.size(); i++) {
      IColumn column = environment.getApiFactory().createTablesColumn();
      column.setValue(headline.get(i));
      column.set_id("header_" + counter++);
      column.setReadOnly(true);

      if (i == 0) {
        column.setVisibility(TableColumnVisibility.Default);
      }
      else {
        column.setVisibility(TableColumnVisibility.Compact);
        column.setTableAppearance(new String[] { TableAppearance.Right.getInternalValue() });
      }

      columns.add(column);
    }

    headerRow.setItems(columns.toArray(new IColumn[columns.size()]));

    rows.add(headerRow);

    int dataCounter = 0;
    // Add the other rows
    for (List<String> dataRow : data) {
      IRow row =
          environment.getApiFactory().createTablesRow();
      // A row's id takes the next number and its cells follow, e.g. with six header columns the
      // first row is row_6 with cells cell_7 to cell_12.
      row.set_id("row_" + counter++);
      columns = new ArrayList<>();

      // As in the header, only the first cell is default width; later cells are compact and right
      // aligned so numbers line up under their headers.
      for (int i = 0; i < dataRow.size(); i++) {
        IColumn column = environment.getApiFactory().createTablesColumn();
        column.setValue(dataRow.get(i));
        column.set_id("cell_" + counter++);
        column.setReadOnly(true);

        if (i == 0) {
          column.setVisibility(TableColumnVisibility.Default);
        }
        else {
          column.setVisibility(TableColumnVisibility.Compact);
          column.setTableAppearance(new String[] { TableAppearance.Right.getInternalValue() });
        }

        columns.add(column);
      }

      row.setItems(columns.toArray(new IColumn[columns.size()]));

      // make alternating row highlighting
      row = setRowHighlight(dataCounter++, row);

      rows.add(row);
    }

    // create the table from the rows
    ITableRow table =
        environment.getApiFactory().createTableRow();
    table.set_id("table." + id + ".table");
    table.set_group("table." + id);
    // The given sort is used as is; callers lower it before calling when a row above needs the
    // higher value.
    table.set_sort(SortBuilder.createSort(SortBuilder.Top, sort, 0));

    table.setItems(rows.toArray(new IDefaultRow[rows.size()]));
    return table;
  }

  /**
   * Rows at odd positions 1, 3, 5 get the alternate background and the same row object is
   * returned; rows at even positions are left unchanged, so a row's earlier appearance is kept.
   */
  private static IRow setRowHighlight(int dataCounter, IRow row) {
    if (dataCounter % 2 == 1) {
      List<String> tableAppearances = new ArrayList<>();
      tableAppearances.add(TableAppearance.AltBackground.getInternalValue());
      row.setTableAppearance(tableAppearances.toArray(new String[tableAppearances.size()]));
    }
    return row;
  }
}
