/*
 * Mutable holder behind IRenderingOptions that presenters read through getters: name formatters,
 * affiliation and event-row builders, score format, and boolean switches for media, editing and
 * list display. Setters fill it, and RenderingOptionsBuilder drives them. Only showMedia,
 * affiliationBuilder and eventRowBuilder have initial values here. The other booleans start false,
 * and the formatters and score format start null until set.
 */
package com.tickaroo.rubik.util;

import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.names.IPlayerNameFormatter;
import com.tickaroo.rubik.names.ITeamNameFormatter;
import com.tickaroo.rubik.names.ITournamentNameFormatter;
import com.tickaroo.rubik.presenter.AffiliationFormat;
import com.tickaroo.rubik.presenter.EventRowBuilderWrapper;
import com.tickaroo.rubik.presenter.IAffiliationBuilder;
import com.tickaroo.rubik.presenter.IEventRowBuilder;
import com.tickaroo.rubik.presenter.ScoreFormat;

/**
 * Package-private, so code outside this package only sees it as IRenderingOptions, for example as
 * returned by RenderingOptionsBuilder.build().
 */
class RenderingOptions implements IRenderingOptions {

  /**
   * These three formatter fields stay null unless a setter runs. The builder's constructor gives
   * each a Default format.
   */
  private IPlayerNameFormatter playerNameFormatter;
  private ITeamNameFormatter teamNameFormatter;
  private ITournamentNameFormatter tournamentNameFormatter;
  /**
   * Java booleans without an initializer start false, so every switch here is off until set.
   */
  private boolean showIncompleteMedia;
  /**
   * This is the only boolean that starts true, so media shows unless setShowMedia(false) is
   * called.
   */
  private boolean showMedia = true;
  private boolean showMetaInfoRows;
  private boolean useHTTPS;
  private boolean showUnpublishedEvents;
  private boolean showEditScoreboard;
  private boolean showEditMetaInfoActions;
  private boolean showEditEventActions;
  private boolean showDeleteNotOwnedEventActions;
  private boolean showEditors;
  private boolean showEditTickerActions;
  private boolean showLineupEdit;
  /**
   * Because these two fields start non-null, their getters return null only if a setter was given
   * null.
   */
  private IAffiliationBuilder affiliationBuilder = AffiliationFormat.None;
  private IEventRowBuilder eventRowBuilder = new EventRowBuilderWrapper();
  /**
   * Null until set. The builder's constructor sets Full.
   */
  private ScoreFormat scoreFormat;

  /**
   * Both start false. useRawStates is also turned on by the builder's writable, not-bought
   * reporter mode.
   */
  private boolean isListItem;
  private boolean useRawStates;

  /**
   * Off by default. Only the writable, not-bought reporter branch of the builder turns it on.
   */
  private boolean showTickerForm;

  /**
   * Getters return the stored references as they are, so presenters share the same formatter and
   * builder objects.
   */
  @Override
  public IPlayerNameFormatter getPlayerNameFormatter() {
    return playerNameFormatter;
  }

  @Override
  public ITeamNameFormatter getTeamNameFormatter() {
    return teamNameFormatter;
  }

  @Override
  public ITournamentNameFormatter getTournamentNameFormatter() {
    return tournamentNameFormatter;
  }

  @Override
  public IAffiliationBuilder getAffiliationBuilder() {
    return affiliationBuilder;
  }

  @Override
  public IEventRowBuilder getEventRowBuilder() {
    return eventRowBuilder;
  }

  @Override
  public boolean showIncompleteMedia() {
    return showIncompleteMedia;
  }

  @Override
  public boolean useHTTPS() {
    return useHTTPS;
  }

  @Override
  public boolean showUnpublishedEvents() {
    return showUnpublishedEvents;
  }

  @Override
  public boolean showEditScoreboard() {
    return showEditScoreboard;
  }

  @Override
  public boolean showEditEventActions() {
    return showEditEventActions;
  }

  @Override
  public boolean showEditMetaInfoActions() {
    return showEditMetaInfoActions;
  }

  @Override
  public boolean showDeleteNotOwnedEventActions() {
    return showDeleteNotOwnedEventActions;
  }

  @Override
  public boolean showTickerForm() {
    return showTickerForm;
  }

  @Override
  public boolean showEditors() {
    return showEditors;
  }

  @Override
  public boolean showLineupEdit() {
    return showLineupEdit;
  }

  @Override
  public boolean showMedia() {
    return showMedia;
  }

  @Override
  public boolean isListItem() {
    return isListItem;
  }

  @Override
  public boolean useRawStates() {
    return useRawStates;
  }

  @Override
  public ScoreFormat getScoreFormat() {
    return scoreFormat;
  }

  @Override
  public boolean showMetaInfoRows() {
    return showMetaInfoRows;
  }

  @Override
  public boolean showEditTickerActions() {
    return showEditTickerActions;
  }

  /**
   * Setters store the value as given, with no null check or validation, and the last call wins.
   */
  public void setPlayerNameFormatter(IPlayerNameFormatter playerNameFormatter) {
    this.playerNameFormatter = playerNameFormatter;
  }

  public void setTeamNameFormatter(ITeamNameFormatter teamNameFormatter) {
    this.teamNameFormatter = teamNameFormatter;
  }

  public void setTournamentNameFormatter(ITournamentNameFormatter tournamentNameFormatter) {
    this.tournamentNameFormatter = tournamentNameFormatter;
  }

  /**
   * A null here makes getEventRowBuilder return null, unlike the default wrapper.
   */
  public void setEventRowBuilder(IEventRowBuilder eventRowBuilder) {
    this.eventRowBuilder = eventRowBuilder;
  }

  public void setAffiliationBuilder(IAffiliationBuilder affiliationBuilder) {
    this.affiliationBuilder = affiliationBuilder;
  }

  public void setShowIncompleteMedia(boolean showIncompleteMedia) {
    this.showIncompleteMedia = showIncompleteMedia;
  }

  public void setUseHTTPS(boolean useHTTPS) {
    this.useHTTPS = useHTTPS;
  }

  public void setShowEditScoreboard(boolean showEditScoreboard) {
    this.showEditScoreboard = showEditScoreboard;
  }

  public void setShowEditEventActions(boolean showEditEventActions) {
    this.showEditEventActions = showEditEventActions;
  }

  public void setShowEditMetaInfoActions(boolean showEditMetaInfoActions) {
    this.showEditMetaInfoActions = showEditMetaInfoActions;
  }

  public void setShowDeleteNotOwnedEventActions(boolean showDeleteNotOwnedEventActions) {
    this.showDeleteNotOwnedEventActions = showDeleteNotOwnedEventActions;
  }

  public void setShowUnpublishedEvents(boolean showUnpublishedEvents) {
    this.showUnpublishedEvents = showUnpublishedEvents;
  }

  public void setShowEditors(boolean showEditors) {
    this.showEditors = showEditors;
  }

  /**
   * The builder calls this only with false, from withoutMedia.
   */
  public void setShowMedia(boolean showMedia) {
    this.showMedia = showMedia;
  }

  public void setShowLineupEdit(boolean showLineupEdit) {
    this.showLineupEdit = showLineupEdit;
  }

  /**
   * The name differs from the field, but the passed value is stored directly.
   */
  public void setIsListItem(boolean listItem) {
    isListItem = listItem;
  }

  public void setUseRawStates(boolean useRawStates) {
    this.useRawStates = useRawStates;
  }

  /**
   * Null is accepted and replaces the Full default set by the builder.
   */
  public void setScoreFormat(ScoreFormat scoreFormat) {
    this.scoreFormat = scoreFormat;
  }

  public void setShowMetaInfoRows(boolean showMetaInfoRows) {
    this.showMetaInfoRows = showMetaInfoRows;
  }

  public void setShowEditTickerActions(boolean showEditTickerActions) {
    this.showEditTickerActions = showEditTickerActions;
  }

  public void setShowTickerForm(boolean showTickerForm) {
    this.showTickerForm = showTickerForm;
  }
}
