/*
 * Fluent builder that fills one RenderingOptions through its setters and hands it out as
 * IRenderingOptions. Each with-method sets one option and returns this for chaining. The reporter
 * methods only ever switch edit flags on, so the order of calls matters where a later call
 * overwrites the same field.
 */
package com.tickaroo.rubik.util;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.names.PlayerNameFormat;
import com.tickaroo.rubik.names.TeamNameFormat;
import com.tickaroo.rubik.names.TournamentNameFormat;
import com.tickaroo.rubik.presenter.AffiliationFormat;
import com.tickaroo.rubik.presenter.IEventRowBuilder;
import com.tickaroo.rubik.presenter.ScoreFormat;

/**
 * GWT's JsType annotation exposes this class to JavaScript, and JsExport exports the constructor.
 */
@JsType
public class RenderingOptionsBuilder {

  /**
   * One instance per builder. build() returns this same object rather than a copy, so builder
   * calls made after build() change options already handed out.
   */
  RenderingOptions renderingOptions = new RenderingOptions();

  /**
   * Uses the full score format, HTTPS, the default name formats and shows meta info rows
   */
  @JsExport
  public RenderingOptionsBuilder() {
    renderingOptions.setScoreFormat(ScoreFormat.Full);
    // This and setIsListItem(false) restate the false defaults explicitly.
    renderingOptions.setUseRawStates(false);
    renderingOptions.setUseHTTPS(true);
    renderingOptions.setIsListItem(false);
    renderingOptions.setPlayerNameFormatter(PlayerNameFormat.Default);
    renderingOptions.setTeamNameFormatter(TeamNameFormat.Default);
    renderingOptions.setTournamentNameFormatter(TournamentNameFormat.Default);
    renderingOptions.setShowMetaInfoRows(true);
  }

  public RenderingOptionsBuilder withEventRowBuilder(IEventRowBuilder eventRowFormatBuilder) {
    renderingOptions.setEventRowBuilder(eventRowFormatBuilder);
    return this;
  }

  public RenderingOptionsBuilder withPlayerNameFormat(PlayerNameFormat playerNameFormatter) {
    renderingOptions.setPlayerNameFormatter(playerNameFormatter);
    return this;
  }

  public RenderingOptionsBuilder withTeamNameFormat(TeamNameFormat teamNameFormatter) {
    renderingOptions.setTeamNameFormatter(teamNameFormatter);
    return this;
  }

  public RenderingOptionsBuilder withTournamentNameFormat(TournamentNameFormat tournamentNameFormatter) {
    renderingOptions.setTournamentNameFormatter(tournamentNameFormatter);
    return this;
  }

  public RenderingOptionsBuilder withAffiliationFormat(AffiliationFormat affiliationBuilder) {
    renderingOptions.setAffiliationBuilder(affiliationBuilder);
    return this;
  }

  public RenderingOptionsBuilder withScoreFormat(ScoreFormat scoreFormat) {
    renderingOptions.setScoreFormat(scoreFormat);
    return this;
  }

  public RenderingOptionsBuilder withUseRawState(boolean withRawStates) {
    renderingOptions.setUseRawStates(withRawStates);
    return this;
  }

  /**
   * Takes no argument and can only switch list-item mode on.
   */
  public RenderingOptionsBuilder isListItem() {
    renderingOptions.setIsListItem(true);
    return this;
  }

  /**
   * Reporter mode with write rights, without owner rights, for a ticker that is not bought.
   * Show incomplete media will also be turned on
   */
  public RenderingOptionsBuilder reporterMode() {
    // This is the writable, not-owner, not-bought case, so it takes the full edit branch and turns
    // raw states on.
    return reporterModeWithRights(true, false, false);
  }

  /**
   * Turns on the edit options allowed by the given rights.
   * Unpublished events, editors and incomplete media are always shown.
   *
   * @param isWrite if user can write tickers
   * @param isOwner if user is the owner of said ticker
   */
  public RenderingOptionsBuilder reporterModeWithRights(boolean isWrite, boolean isOwner, boolean isTickerBought) {

    // Ownership alone grants only ticker edit actions. Flags are set to true and never back to
    // false, so repeated calls accumulate.
    if (isOwner) {
      renderingOptions.setShowEditTickerActions(true);
    }

    // The two write branches exclude each other through isTickerBought. A bought ticker gets only
    // event editing and deleting, while a not-bought one gets the full set below.
    if (isWrite && isTickerBought) {
      renderingOptions.setShowDeleteNotOwnedEventActions(true);
      renderingOptions.setShowEditEventActions(true);
    }

    if (isWrite && !isTickerBought) {
      renderingOptions.setShowEditScoreboard(true);
      renderingOptions.setShowTickerForm(true);
      renderingOptions.setShowEditMetaInfoActions(true);
      renderingOptions.setShowEditEventActions(true);
      renderingOptions.setShowDeleteNotOwnedEventActions(true);
      renderingOptions.setShowLineupEdit(true);
      // This overrides an earlier withUseRawState(false), but a later withUseRawState(false) turns
      // it back off.
      renderingOptions.setUseRawStates(true);
    }

    // These three are set whatever the rights, even when isWrite and isOwner are both false.
    renderingOptions.setShowUnpublishedEvents(true);
    renderingOptions.setShowEditors(true);
    renderingOptions.setShowIncompleteMedia(true);
    return this;
  }

  public RenderingOptionsBuilder withoutMedia() {
    renderingOptions.setShowMedia(false);
    return this;
  }

  /**
   * No validation or copy happens here. The same mutable instance is returned on every call.
   */
  public IRenderingOptions build() {
    return renderingOptions;
  }
}
