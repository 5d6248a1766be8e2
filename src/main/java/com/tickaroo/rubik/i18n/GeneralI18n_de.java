/*
 * Supplies the German user-interface texts as one class. Each method returns a fixed label,
 * message or short code, and the methods that take arguments splice those arguments into a fixed
 * German sentence with string concatenation. The class declares no fields, so each result depends
 * only on the arguments and the methods can be called in any order. Texts that depend on a count
 * go through a small dispatcher: it compares the count with 1, picks a "one" or "other" form, and
 * calls a numbered helper that builds that form. The class implements GeneralI18n and is exposed
 * to JavaScript through GWT interop annotations.
 */
package com.tickaroo.rubik.i18n;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

/**
 * These GWT JS-interop annotations expose the class and its public methods to JavaScript.
 * JavaScript code therefore reaches these texts by their Java method names. Renaming a method
 * changes that JavaScript-visible name and also breaks the GeneralI18n method it overrides.
 */
@JsExport
@JsType
public class GeneralI18n_de implements GeneralI18n
{
  /**
   * Each no-argument method here follows one pattern: a new StringBuilder receives a single
   * literal, and toString() returns it. Every call therefore yields a new String with the same
   * content. Only the literal differs between methods, so changing a text means editing just that
   * literal.
   */
  @Override
  public String cancel()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Abbrechen");
    return sb.toString();
  }

  /**
   * The literal is the same word that an English text set would use. It is kept as a separate
   * method so that the interface can return a different value per language.
   */
  @Override
  public String ok()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("OK");
    return sb.toString();
  }

  /**
   * Four methods return this same word: delete, actionEventDelete, actionMediaDelete and
   * actionItemDelete. They are separate keys, so editing one leaves the other three unchanged.
   */
  @Override
  public String delete()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Löschen");
    return sb.toString();
  }

  @Override
  public String save()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Senden");
    return sb.toString();
  }

  /**
   * done and tagDone return the same literal from two independent methods. Changing the tag text
   * does not change the general button text.
   */
  @Override
  public String done()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Fertig");
    return sb.toString();
  }

  @Override
  public String reset()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Reset");
    return sb.toString();
  }

  /**
   * create returns a verb on its own. formCreateSubmitCreate and the createTicker titles return
   * longer phrases, so changing this word does not change them.
   */
  @Override
  public String create()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Erstellen");
    return sb.toString();
  }

  @Override
  public String errorCommunication()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Netzwerkfehler");
    return sb.toString();
  }

  /**
   * Puts sportstype in parentheses at the end of a fixed sentence: "xyz" gives "...nicht
   * dargestellt werden (xyz).". A null argument becomes the text null through Java string
   * concatenation; no exception is thrown.
   */
  @Override
  public String errorUnknownSportstype(String sportstype)
  {
    // Concatenation inserts the argument unchanged, with no trimming or escaping. Whitespace
    // inside sportstype therefore shows up in the text as given.
    return "Dieser Ticker kann in dieser App nicht dargestellt werden (" + sportstype + ").";
  }

  @Override
  public String errorGameManager(String message)
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Datenbankfehler");
    return sb.toString();
  }

  /**
   * The trailing ellipsis is the single Unicode character U+2026, not three ASCII dots. Some later
   * texts in this class end with three dots instead, and both forms are kept exactly as written.
   */
  @Override
  public String actionShareTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Nachricht teilen…");
    return sb.toString();
  }

  /**
   * actionEventDelete returns the same word as delete. It is its own key for event actions, so it
   * can be changed without affecting the general delete label.
   */
  @Override
  public String actionEventDelete()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Löschen");
    return sb.toString();
  }

  /**
   * This long form has a short partner, actionEventEditMessageShort. Each returns its own literal,
   * so the two are edited independently.
   */
  @Override
  public String actionEventEditMessage()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Text, Media und Links anpassen…");
    return sb.toString();
  }

  /**
   * Short variant of actionEventEditMessage. It returns the same word as edit and
   * actionEditMatchOpponents, but each of these is a separate literal.
   */
  @Override
  public String actionEventEditMessageShort()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Bearbeiten");
    return sb.toString();
  }

  /**
   * Like actionShareTitle, this literal ends with the single ellipsis character. A change that
   * should keep matching display must keep that character.
   */
  @Override
  public String actionEventEditDate()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Zeit, Datum und Sortierung verändern…");
    return sb.toString();
  }

  /**
   * The German low and high quotation marks „ and “ are ordinary characters inside a Java string
   * literal. They need no escaping; only an ASCII double quote would need a backslash.
   */
  @Override
  public String actionEventSticky()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Als „Wichtig“ markieren");
    return sb.toString();
  }

  /**
   * Compact label paired with actionEventSticky. The two are returned by different methods, so a
   * caller chooses between them; this class never picks one for the caller.
   */
  @Override
  public String actionEventStickyShort()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Markieren");
    return sb.toString();
  }

  /**
   * This literal also contains the German quotation marks. The slash between the two verbs is part
   * of the returned text.
   */
  @Override
  public String actionEventUnsticky()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("„Wichtig“-Markierung bearbeiten/entfernen");
    return sb.toString();
  }

  /**
   * actionEventLock and actionEventUnlock return opposite verbs for one toggle. Each has its own
   * literal, so changing one does not update the other.
   */
  @Override
  public String actionEventLock()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Verstecken");
    return sb.toString();
  }

  @Override
  public String actionEventUnlock()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Anzeigen");
    return sb.toString();
  }

  @Override
  public String tickerWriteEmptyMessage()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Keine Nachrichten");
    return sb.toString();
  }

  /**
   * The backslash-escaped quotes \" put literal double quotes around the plus sign in the returned
   * text. Removing the backslashes would end the string literal early and break compilation.
   */
  @Override
  public String reporterHomeEmptyMessage()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Es gibt keine aktuellen Ticker. Klicke auf den \"+\"-Button, um einen Ticker anzulegen.");
    return sb.toString();
  }

  @Override
  public String tickerWriteAddMessage()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Nachricht");
    return sb.toString();
  }

  @Override
  public String actionMediaDelete()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Löschen");
    return sb.toString();
  }

  /**
   * Joins the two integers with a comma and adds the unit with no space. For example,
   * megabytes(12, 5) returns "12,5MB" and megabytes(12, 50) returns "12,50MB".
   */
  @Override
  public String megabytes(int mb, int submb)
  {
    // No rounding, padding or range check happens here, so the caller decides how many digits
    // submb carries. Negative values print with their minus sign, as int concatenation always
    // does.
    return mb + "," + submb + "MB";
  }

  /**
   * tagWaiting, tagExporting and tagFatal each return one fixed status word. tagEncoding, tagDone
   * and tagUploaded further down form the rest of the same group.
   */
  @Override
  public String tagWaiting()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Wartet");
    return sb.toString();
  }

  @Override
  public String tagExporting()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Exportiert");
    return sb.toString();
  }

  @Override
  public String tagFatal()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Fehler");
    return sb.toString();
  }

  @Override
  public String listSyncingGames()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ticker werden geladen");
    return sb.toString();
  }

  /**
   * The formWriteMessage methods come in title and alternative-text pairs. The title names an
   * area, and the alternative text is a separate literal that can be worded differently.
   */
  @Override
  public String formWriteMessageMediaUploadAreaTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Medien");
    return sb.toString();
  }

  /**
   * This returns the same phrase as actionMediaUpload. The two are separate literals, so a wording
   * change must be made in both places to keep them identical.
   */
  @Override
  public String formWriteMessageMediaUploadAreaAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Fotos oder Videos hinzufügen");
    return sb.toString();
  }

  /**
   * The four media-source labels Camera, Library, Video and Image, plus Latest, are independent
   * one-word literals. No method combines them.
   */
  @Override
  public String formWriteMessageMediaUploadUseCamera()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kamera");
    return sb.toString();
  }

  @Override
  public String formWriteMessageMediaUploadUseLibrary()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Mediathek");
    return sb.toString();
  }

  @Override
  public String formWriteMessageMediaUploadUseVideo()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Video");
    return sb.toString();
  }

  @Override
  public String formWriteMessageMediaUploadUseImage()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Foto");
    return sb.toString();
  }

  @Override
  public String formWriteMessageMediaUploadUseLatest()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Letztes");
    return sb.toString();
  }

  /**
   * Title of a confirmation dialog. Its body text comes from
   * formWriteMessageMediaUploadDeleteDialogMessage, and the two are returned by separate calls.
   */
  @Override
  public String formWriteMessageMediaUploadDeleteDialogTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Löschen bestätigen");
    return sb.toString();
  }

  /**
   * This body text uses the formal address "Sie". The web-embed delete dialog further down words
   * its question differently, because each dialog has its own literal.
   */
  @Override
  public String formWriteMessageMediaUploadDeleteDialogMessage()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Wollen Sie dieses Objekt wirklich löschen?");
    return sb.toString();
  }

  @Override
  public String formWriteMessageWebEmbedAreaTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Links");
    return sb.toString();
  }

  /**
   * This placeholder ends with three ASCII dots, not the single ellipsis character used by
   * actionShareTitle.
   */
  @Override
  public String formWriteMessageWebEmbedAreaAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Tweets, Instagram Bilder, etc. hinzufügen...");
    return sb.toString();
  }

  /**
   * formWriteMessageWebEmbedAreaAddLink and formWriteMessageWebEmbedAreaAddLinkDialogTitle return
   * the same phrase from two separate literals. Either can be changed alone.
   */
  @Override
  public String formWriteMessageWebEmbedAreaAddLink()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Link hinzufügen");
    return sb.toString();
  }

  @Override
  public String formWriteMessageWebEmbedAreaAddLinkDialogTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Link hinzufügen");
    return sb.toString();
  }

  @Override
  public String formWriteMessageWebEmbedAreaAddLinkDialogMessage()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("http://www.beispiel.de");
    return sb.toString();
  }

  /**
   * Appends link after a colon and a space, so the link always ends the sentence. Given "x", it
   * returns "...übernehmen: x". A null link becomes the text null.
   */
  @Override
  public String formWriteMessageWebEmbedAreaClipboardLinkDialogMessage(String link)
  {
    return "Möchtest du den Link aus deiner Zwischenablage übernehmen: " + link;
  }

  /**
   * Title for the clipboard dialog whose message is built by
   * formWriteMessageWebEmbedAreaClipboardLinkDialogMessage. It takes no argument.
   */
  @Override
  public String formWriteMessageWebEmbedAreaClipboardLinkDialogTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Zwischenablage");
    return sb.toString();
  }

  /**
   * Title of the link delete dialog; formWriteMessageWebEmbedAreaDeleteDialogMessage supplies its
   * body.
   */
  @Override
  public String formWriteMessageWebEmbedAreaDeleteDialogTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Link löschen");
    return sb.toString();
  }

  @Override
  public String formWriteMessageWebEmbedAreaDeleteDialogMessage()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Willst du dieses Objekt wirklich löschen?");
    return sb.toString();
  }

  /**
   * The headline and rich-text placeholders both end with three ASCII dots.
   */
  @Override
  public String formWriteMessageHeadlineAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Gib deine Überschrift hier ein...");
    return sb.toString();
  }

  @Override
  public String formWriteMessageRichTextAreaTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Nachricht");
    return sb.toString();
  }

  @Override
  public String formWriteMessageRichTextAreaAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Gib deine Nachricht hier ein...");
    return sb.toString();
  }

  /**
   * Fixed validation message. Nothing in this class checks whether a date is plausible; it only
   * supplies the wording.
   */
  @Override
  public String formEditEventDateImplausibleDate()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Dieses Datum ist nicht plausibel.");
    return sb.toString();
  }

  @Override
  public String mainMenuSupportTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Support");
    return sb.toString();
  }

  /**
   * Unlike the title methods around it, this returns a fixed absolute web address rather than a
   * label. mainMenuSupportTitle supplies the matching caption.
   */
  @Override
  public String mainMenuSupportUrl()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("http://about.scorely.example/en/support.html");
    return sb.toString();
  }

  /**
   * mainMenuLogoutTitle and mainMenuLoginTitle further down are separate literals. Nothing here
   * links the two.
   */
  @Override
  public String mainMenuLogoutTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ausloggen");
    return sb.toString();
  }

  /**
   * The month methods start with December and then run January to November in this file. Callers
   * look each one up by its method name, so the order in the file has no effect.
   */
  @Override
  public String monthDecember()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Dezember");
    return sb.toString();
  }

  @Override
  public String monthJanuary()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Januar");
    return sb.toString();
  }

  @Override
  public String monthFebruary()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Februar");
    return sb.toString();
  }

  /**
   * This literal contains an umlaut. The file must be read with the same character encoding it was
   * saved in, or this and similar texts change.
   */
  @Override
  public String monthMarch()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("März");
    return sb.toString();
  }

  @Override
  public String monthApril()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("April");
    return sb.toString();
  }

  @Override
  public String monthMay()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Mai");
    return sb.toString();
  }

  @Override
  public String monthJune()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Juni");
    return sb.toString();
  }

  @Override
  public String monthJuly()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Juli");
    return sb.toString();
  }

  @Override
  public String monthAugust()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("August");
    return sb.toString();
  }

  @Override
  public String monthSeptember()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("September");
    return sb.toString();
  }

  @Override
  public String monthOctober()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Oktober");
    return sb.toString();
  }

  @Override
  public String monthNovember()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("November");
    return sb.toString();
  }

  @Override
  public String homeScreenTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Scorely Pro");
    return sb.toString();
  }

  /**
   * homeScreenNavigationHeadline and homeScreenCurrentHeadline are two fixed section headings.
   * They do not depend on each other.
   */
  @Override
  public String homeScreenNavigationHeadline()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Archiv");
    return sb.toString();
  }

  @Override
  public String homeScreenCurrentHeadline()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Aktuelles");
    return sb.toString();
  }

  /**
   * Message of the ticker-entry delete dialog. Its title, tickerWriteDeleteMessageDialogTitle,
   * returns the same literal as formWriteMessageMediaUploadDeleteDialogTitle.
   */
  @Override
  public String tickerWriteDeleteMessageDialogMessage()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Soll dieser Eintrag wirklich gelöscht werden?");
    return sb.toString();
  }

  @Override
  public String tickerWriteDeleteMessageDialogTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Löschen bestätigen");
    return sb.toString();
  }

  @Override
  public String actionCreateTicker()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ticker anlegen");
    return sb.toString();
  }

  /**
   * The organization-selection step has a question text here and a screen title in
   * createTickerSelectOrganizationTitle. They are fetched separately.
   */
  @Override
  public String createTickerSelectOrganization()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Wem gehört der Ticker?");
    return sb.toString();
  }

  /**
   * Four methods return this same phrase: createTickerSelectOrganizationTitle,
   * formCreateSubmitCreate, createTickerSelectSportstypeGroupTitle and
   * createTickerSelectSportstypeTitle. Each is an independent literal.
   */
  @Override
  public String createTickerSelectOrganizationTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ticker erstellen");
    return sb.toString();
  }

  /**
   * Places organizationName in the middle of the sentence. "Verein X" gives "Du bist nicht
   * berechtigt Ticker für Verein X anzulegen.", and a null name appears as the text null.
   */
  @Override
  public String createTickerOrganizationNoAdminText(String organizationName)
  {
    return "Du bist nicht berechtigt Ticker für " + organizationName + " anzulegen.";
  }

  /**
   * Also puts organizationName mid-sentence, after "bei" and before the rest of the request. The
   * surrounding spaces come from the literals, so the name should be passed without its own
   * padding.
   */
  @Override
  public String createTickerOrganizationNoAdminDescription(String organizationName)
  {
    return "Bitte wende dich an die zuständige Abteilung bei " + organizationName + " um einen Ticker anzulegen.";
  }

  @Override
  public String formCreateAllowCommentsTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kommentare erlauben");
    return sb.toString();
  }

  @Override
  public String formCreateEditorialPublishingTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Editorial Publishing");
    return sb.toString();
  }

  @Override
  public String formCreateShowOnTickarooTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Auf Scorely zeigen");
    return sb.toString();
  }

  /**
   * formCreateSubmitCreate and formCreateSubmitEdit are the two submit labels for creating and
   * updating a ticker. formCreateSubmitAction further down is a third, generic one.
   */
  @Override
  public String formCreateSubmitCreate()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ticker erstellen");
    return sb.toString();
  }

  @Override
  public String formCreateSubmitEdit()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ticker aktualisieren");
    return sb.toString();
  }

  @Override
  public String createTickerSelectSportstypeGroup()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Welche Art von Ticker willst du anlegen?");
    return sb.toString();
  }

  @Override
  public String createTickerSelectSportstypeGroupTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ticker erstellen");
    return sb.toString();
  }

  @Override
  public String createTickerSelectSportstype()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ticker-Kategorie wählen");
    return sb.toString();
  }

  @Override
  public String createTickerSelectSportstypeTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ticker erstellen");
    return sb.toString();
  }

  @Override
  public String actionEditTicker()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ticker bearbeiten");
    return sb.toString();
  }

  /**
   * formCreateDelete is the button text; formCreateDeleteDialogTitle and
   * formCreateDeleteDialogMessage supply the confirmation dialog for the same action.
   */
  @Override
  public String formCreateDelete()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ticker löschen");
    return sb.toString();
  }

  @Override
  public String formCreateSubmitAction()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Abschicken");
    return sb.toString();
  }

  @Override
  public String formCreateDeleteDialogTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Löschen");
    return sb.toString();
  }

  @Override
  public String formCreateDeleteDialogMessage()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Willst du diesen Ticker wirklich löschen?");
    return sb.toString();
  }

  @Override
  public String formCreateRulesAreaTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spielregeln");
    return sb.toString();
  }

  @Override
  public String formCreateMarketplaceAreaTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Marketplace");
    return sb.toString();
  }

  /**
   * Fixed notice only. Whether rules can still be changed is decided outside this class.
   */
  @Override
  public String formCreateOptionsUnavailable()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Regeln können nur vor Spielstart geändert werden!");
    return sb.toString();
  }

  @Override
  public String formCreateGamePhaseTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spielphase");
    return sb.toString();
  }

  @Override
  public String formCreateGamePhaseScoringTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Wertung");
    return sb.toString();
  }

  @Override
  public String formCreateTitleFieldTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Titel");
    return sb.toString();
  }

  @Override
  public String formCreateTitleFieldAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Name des Events");
    return sb.toString();
  }

  /**
   * The too-short and too-long title messages give no limits. The numeric bounds, if any, live in
   * the code that validates the field.
   */
  @Override
  public String formCreateTitleFieldTooShort()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Titel ist zu kurz");
    return sb.toString();
  }

  @Override
  public String formCreateTitleFieldTooLong()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Titel ist zu lang");
    return sb.toString();
  }

  /**
   * Fixed notice that names no field value. Callers that want to show the rejected value must add
   * it themselves.
   */
  @Override
  public String locationFieldNoValidValueSet()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ort nicht korrekt gesetzt, Eintrag entfernt");
    return sb.toString();
  }

  @Override
  public String formCreateLocationFieldTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ort");
    return sb.toString();
  }

  @Override
  public String formCreateLocationFieldTitleMissing()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ort muss eingegeben werden");
    return sb.toString();
  }

  /**
   * The address subfields Address, City, Zip, State and Country are separate one-word labels.
   * formCreateLocationFieldTitle supplies the heading above them.
   */
  @Override
  public String formCreateLocationFieldAddress()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Adresse");
    return sb.toString();
  }

  @Override
  public String formCreateLocationFieldAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Name des Orts eingeben");
    return sb.toString();
  }

  @Override
  public String formCreateLocationFieldCity()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Stadt");
    return sb.toString();
  }

  @Override
  public String formCreateLocationFieldZip()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("PLZ");
    return sb.toString();
  }

  @Override
  public String formCreateLocationFieldState()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Bundesland");
    return sb.toString();
  }

  @Override
  public String formCreateLocationFieldCountry()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Land");
    return sb.toString();
  }

  @Override
  public String formCreateLocationMap()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Karte");
    return sb.toString();
  }

  @Override
  public String formCreateLocationFieldLocationSuggestion()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Vorschlag");
    return sb.toString();
  }

  @Override
  public String formCreateLocationFieldUseLocationSuggestion()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Vorschlag anwenden");
    return sb.toString();
  }

  /**
   * The title method is spelled "Ttile" here. It is used exactly as the interface declares it, so
   * the spelling must stay in step with GeneralI18n.
   */
  @Override
  public String formCreateStartsAtTtile()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Datum und Uhrzeit");
    return sb.toString();
  }

  @Override
  public String formCreateStartsAtAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Beginn am");
    return sb.toString();
  }

  @Override
  public String formCreateHomeTeamFieldTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Heim-Mannschaft");
    return sb.toString();
  }

  @Override
  public String formCreateAwayTeamFieldTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Gast-Mannschaft");
    return sb.toString();
  }

  @Override
  public String formCreateTeamFieldMissing()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Mannschaftsname muss eingegeben werden");
    return sb.toString();
  }

  /**
   * Unlike formCreateTeamFieldTooLong, this message states a minimum length in words. The number
   * in it is fixed text, not read from any setting.
   */
  @Override
  public String formCreateTeamFieldTooShort()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Mannschaftsname muss mindestens drei Zeichen lang sein");
    return sb.toString();
  }

  @Override
  public String formCreateTeamFieldTooLong()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Mannschaftsname ist zu lang");
    return sb.toString();
  }

  @Override
  public String formCreateTournamentFieldTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Liga / Turnier");
    return sb.toString();
  }

  @Override
  public String formCreateTournamentFieldAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Name der Liga/ des Turniers eingeben");
    return sb.toString();
  }

  /**
   * The tournament length messages mirror the team ones: the too-short text names a minimum in
   * words, and the too-long text names no maximum.
   */
  @Override
  public String formCreateTournamentFieldTooShort()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Turniername muss mindestens drei Zeichen lang sein");
    return sb.toString();
  }

  @Override
  public String formCreateTournamentFieldTooLong()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Turniername ist zu lang");
    return sb.toString();
  }

  /**
   * formCreateRegularLengthTitle and formCreateRegularLengthAltText return the same phrase from
   * two separate literals.
   */
  @Override
  public String formCreateRegularLengthTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Länge der Spielperiode");
    return sb.toString();
  }

  @Override
  public String formCreateRegularLengthAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Länge der Spielperiode");
    return sb.toString();
  }

  /**
   * Singular helper for formCreateRegularLengthValueFormat. It writes the literal 1 and the
   * singular "Minute" instead of reading currentValue, which is correct only because the
   * dispatcher calls it when currentValue is 1. For example, (2, 1) gives "2 × 1 Minute".
   */
  public String formCreateRegularLengthValueFormat0(int numberOfPhases, int currentValue)
  {
    // numberOfPhases is printed before the multiplication sign ×, which is a Unicode character in
    // the literal, not the letter x.
    return numberOfPhases + " × 1 Minute";
  }

  /**
   * Plural helper: (4, 12) gives "4 × 12 Minuten". The dispatcher sends every currentValue other
   * than 1 here, so (2, 0) gives "2 × 0 Minuten" and (2, -5) gives "2 × -5 Minuten".
   */
  public String formCreateRegularLengthValueFormat1(int numberOfPhases, int currentValue)
  {
    return numberOfPhases + " × " + currentValue + " Minuten";
  }

  /**
   * Picks the plural form from currentValue alone. numberOfPhases only appears in the output, so
   * (1, 45) takes the plural branch and (3, 1) the singular one.
   */
  @Override
  public String formCreateRegularLengthValueFormat(int numberOfPhases, int currentValue)
  {
    // Starting from "other" means every count except exactly 1 takes the plural branch, matching
    // German, which uses the singular only for one.
    String pluralType = "other";
    int n = currentValue;
    // Only the value 1 selects "one". Values such as 0, 21 and negative numbers keep "other",
    // unlike languages whose plural rules look at the last digit.
    if (n == 1) {
      pluralType = "one";
    }
    // This placeholder is returned only if pluralType held a label with no case below. If a third
    // label is ever assigned above, a matching case must be added, or callers receive this text.
    String result = "Illegal pluralization";
    // A Java switch on a String compares with equals. The labels set above must therefore match
    // these case constants exactly, including lower case.
    switch (pluralType) {
      case "one":
        result = formCreateRegularLengthValueFormat0(numberOfPhases, currentValue);
        break;
      case "other":
        result = formCreateRegularLengthValueFormat1(numberOfPhases, currentValue);
        break;
    }
    return result;
  }

  /**
   * formCreateOvertimeLengthTitle and formCreateOvertimeLengthAltText are worded differently,
   * unlike the regular-length pair above.
   */
  @Override
  public String formCreateOvertimeLengthTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Länge der Verlängerung");
    return sb.toString();
  }

  @Override
  public String formCreateOvertimeLengthAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Dauer der Verlängerung");
    return sb.toString();
  }

  /**
   * Singular helper for formCreateOvertimeLengthValueFormat. It returns a spelled-out phrase and
   * ignores currentValue, since the dispatcher reaches it only when currentValue is 1.
   */
  public String formCreateOvertimeLengthValueFormat0(int currentValue)
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Eine Minute");
    return sb.toString();
  }

  /**
   * Plural helper: 5 gives "5 Minuten" and 0 gives "0 Minuten". It prints the number in digits,
   * whereas the singular helper spells it out.
   */
  public String formCreateOvertimeLengthValueFormat1(int currentValue)
  {
    return currentValue + " Minuten";
  }

  /**
   * Same one/other rule as formCreateRegularLengthValueFormat, but with a single argument: 1
   * returns "Eine Minute", and 90 returns "90 Minuten".
   */
  @Override
  public String formCreateOvertimeLengthValueFormat(int currentValue)
  {
    // The default label covers zero and negative overtime lengths too, so they are printed in
    // digits with "Minuten".
    String pluralType = "other";
    int n = currentValue;
    // Equality with 1 is the only test. No other value reaches the singular helper.
    if (n == 1) {
      pluralType = "one";
    }
    // This text is returned only if neither case below matches. With the two labels set above, one
    // case always applies.
    String result = "Illegal pluralization";
    // Each case assigns result and breaks. Without a break, the "one" branch would fall through
    // and overwrite result with the plural form.
    switch (pluralType) {
      case "one":
        result = formCreateOvertimeLengthValueFormat0(currentValue);
        break;
      case "other":
        result = formCreateOvertimeLengthValueFormat1(currentValue);
        break;
    }
    return result;
  }

  /**
   * formCreateTimingTypeAltText and formCreateTimingTypeTitle return the same word from separate
   * literals.
   */
  @Override
  public String formCreateTimingTypeAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Zeiteinstellung");
    return sb.toString();
  }

  @Override
  public String formCreateTimingTypeTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Zeiteinstellung");
    return sb.toString();
  }

  /**
   * The timing-type labels (CountUp, CountDown, AggregatingCountUp, AggregatingCountUpWithInjury,
   * and None further down) are independent texts. Which timing types exist is decided outside this
   * class.
   */
  @Override
  public String formCreateTimingTypeCountUp()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Zeit hochzählen");
    return sb.toString();
  }

  @Override
  public String formCreateTimingTypeCountDown()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Zeit runterzählen");
    return sb.toString();
  }

  @Override
  public String formCreateTimingTypeAggregatingCountUp()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Zeit fortlaufend");
    return sb.toString();
  }

  @Override
  public String formCreateTimingTypeAggregatingCountUpWithInjury()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Zeit fortlaufend mit Nachspielzeit");
    return sb.toString();
  }

  @Override
  public String formCreateTimingTypeIsInvalid()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ungültige Zeiteinstellung");
    return sb.toString();
  }

  /**
   * The number-of-phases labels exist only for one to four phases, each worded for its count. Any
   * other count has no label here, and formCreateNumberOfPhasesIsInvalid supplies the error text.
   */
  @Override
  public String formCreateNumberOfPhasesOne()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ein Spielabschnitt");
    return sb.toString();
  }

  @Override
  public String formCreateNumberOfPhasesTwo()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Zwei Halbzeiten");
    return sb.toString();
  }

  @Override
  public String formCreateNumberOfPhasesThree()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Drei Drittel");
    return sb.toString();
  }

  @Override
  public String formCreateNumberOfPhasesFour()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Vier Viertel");
    return sb.toString();
  }

  @Override
  public String formCreateNumberOfPhasesIsInvalid()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ungültige Anzahl der Spielphasen ausgewählt");
    return sb.toString();
  }

  @Override
  public String formCreateOptionsAreaTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Optionen");
    return sb.toString();
  }

  @Override
  public String formCreateTeamFieldInvalidForOrganization()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Team ist für diese Organisation nicht zulässig");
    return sb.toString();
  }

  @Override
  public String formCreateTournamentFieldInvalidForOrganization()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Turnier ist für diese Organisation nicht zulässig");
    return sb.toString();
  }

  @Override
  public String formCreateMarketplaceFieldSell()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ticker im Marketplace anbieten");
    return sb.toString();
  }

  @Override
  public String formCreateMarketplaceFieldPricing()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Preiskategorie");
    return sb.toString();
  }

  /**
   * The method name spells Marketplace as "Markteplace". It must keep that spelling to override
   * the interface method.
   */
  @Override
  public String formCreateMarkteplaceFieldDetail()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Beschreibung");
    return sb.toString();
  }

  @Override
  public String formCreateMarketplacePricingsNotAvailable()
  {
    StringBuilder sb = new StringBuilder();
    // A single long literal holding two sentences. Line breaks, if needed, come from the caller's
    // layout, since the text contains none.
    sb.append("Für diese Organisation sind keine Preiskategorien verfügbar. Bitte kontaktiere deinen Orgaisations-Administrator um Preiskategorien in Scorely Pro anzulegen.");
    return sb.toString();
  }

  /**
   * Generic empty-field message, shared by any form field that calls it. It names no field.
   */
  @Override
  public String formFieldErrorBlank()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Feld darf nicht leer sein");
    return sb.toString();
  }

  /**
   * Puts name between fixed words: "FC Y" gives "Es stehen keine Vorlagen für FC Y zur
   * Verfügung.".
   */
  @Override
  public String createTickerOrganizationNoSportstypesText(String name)
  {
    return "Es stehen keine Vorlagen für " + name + " zur Verfügung.";
  }

  @Override
  public String actionComments()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kommentare");
    return sb.toString();
  }

  /**
   * actionCommentPostUserComment and actionCommentPostUserMedia are two alternative actions on a
   * comment. One posts text with an image, and the other posts only the image, as their literals
   * state.
   */
  @Override
  public String actionCommentPostUserComment()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kommentar und Bild tickern");
    return sb.toString();
  }

  @Override
  public String actionCommentPostUserMedia()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Nur Bild tickern");
    return sb.toString();
  }

  @Override
  public String actionCommentHide()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kommentar verstecken");
    return sb.toString();
  }

  @Override
  public String actionMediaUpload()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Fotos oder Videos hinzufügen");
    return sb.toString();
  }

  /**
   * gameEventEndgame returns a fixed exclamation. The with-score variants further down build a
   * multi-line text instead.
   */
  @Override
  public String gameEventEndgame()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spielende!");
    return sb.toString();
  }

  @Override
  public String gameEventGoal()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Tor");
    return sb.toString();
  }

  /**
   * gameEventCards and formCreateLocationMap return the same German word from separate methods.
   * Changing one does not change the other.
   */
  @Override
  public String gameEventCards()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Karte");
    return sb.toString();
  }

  @Override
  public String gameEventSubstitution()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Wechsel");
    return sb.toString();
  }

  @Override
  public String gameEventRedCard()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Rote Karte");
    return sb.toString();
  }

  @Override
  public String gameEventYellowCard()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Gelbe Karte");
    return sb.toString();
  }

  @Override
  public String gameEventYellowRedCard()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Gelb-Rote Karte");
    return sb.toString();
  }

  @Override
  public String gameEventScore()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Punkt");
    return sb.toString();
  }

  /**
   * gameEventGame and gameEventGameScoreText return the same word. Which one a caller gets depends
   * only on the method it calls.
   */
  @Override
  public String gameEventGame()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spiel");
    return sb.toString();
  }

  @Override
  public String gameEventAce()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ass");
    return sb.toString();
  }

  @Override
  public String gameStateRunning()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spiel läuft");
    return sb.toString();
  }

  @Override
  public String gameStatePre()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Vorbericht");
    return sb.toString();
  }

  @Override
  public String gameStatePost()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Nachbericht");
    return sb.toString();
  }

  /**
   * The sudden-victory texts keep the English term in the literal. The title has a lower-case
   * "victory", while gameEventSuddenVictoryEndgameWithScore writes "Victory".
   */
  @Override
  public String gameStateSuddenVictoryTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Sudden victory");
    return sb.toString();
  }

  /**
   * Combines both numbers: (2, 5) gives "Sudden victory 2 (5 Duelle)". The word after matches is
   * always plural, so a value of 1 also reads "Duelle".
   */
  @Override
  public String gameStateSuddenVictory(int recurrence, int matches)
  {
    return "Sudden victory " + recurrence + " (" + matches + " Duelle)";
  }

  /**
   * Compact form of gameStateSuddenVictory: (2, 5) gives "Sudden victory 2".
   */
  @Override
  public String gameStateSuddenVictoryShort(int recurrence, int matches)
  {
    return "Sudden victory " + recurrence;
  }

  /**
   * formEventSelectTeamTitle and formEventSelectTeamAltText return the same phrase from separate
   * literals; the same holds for the subtype pair below.
   */
  @Override
  public String formEventSelectTeamTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Team auswählen");
    return sb.toString();
  }

  @Override
  public String formEventSelectTeamAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Team auswählen");
    return sb.toString();
  }

  @Override
  public String formEventSelectTeamMissing()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Team muss ausgewählt sein");
    return sb.toString();
  }

  @Override
  public String formEventSelectSubtypeTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Event auswählen");
    return sb.toString();
  }

  @Override
  public String formEventSelectSubtypeAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Event auswählen");
    return sb.toString();
  }

  @Override
  public String formEventSelectSubtypeMissing()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Event muss ausgewählt werden");
    return sb.toString();
  }

  /**
   * Event texts come in pairs. The plain name gives one label and the Text-suffixed twin another
   * string, which may match (Rote Karte) or differ (Tor against Tor!), so each must be edited on
   * its own.
   */
  @Override
  public String gameEventGoalText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Tor!");
    return sb.toString();
  }

  /**
   * gameEventSubstitution gives a shorter word than this Text variant, which
   * gameEventSubstitutionTextWithTeam extends with a team name.
   */
  @Override
  public String gameEventSubstitutionText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Auswechslung");
    return sb.toString();
  }

  /**
   * Appends teamName after a single space: "Heim" gives "Auswechslung Heim". An empty teamName
   * leaves a trailing space.
   */
  @Override
  public String gameEventSubstitutionTextWithTeam(String teamName)
  {
    return "Auswechslung " + teamName;
  }

  @Override
  public String gameEventRedCardText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Rote Karte");
    return sb.toString();
  }

  @Override
  public String gameEventYellowCardText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Gelbe Karte");
    return sb.toString();
  }

  @Override
  public String gameEventYellowRedCardText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Gelb-Rote Karte");
    return sb.toString();
  }

  @Override
  public String gameEventScoreText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Punkt");
    return sb.toString();
  }

  @Override
  public String gameEventGameScoreText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spiel");
    return sb.toString();
  }

  @Override
  public String gameEventAceText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ass");
    return sb.toString();
  }

  @Override
  public String gameEventCornerKick()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ecke");
    return sb.toString();
  }

  @Override
  public String gameEventCornerKickText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ecke");
    return sb.toString();
  }

  /**
   * gameStateSelectNext and gameStateSelectPrev further down are navigation texts for moving
   * between game states. They take no state name.
   */
  @Override
  public String gameStateSelectNext()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Wie geht es weiter?");
    return sb.toString();
  }

  /**
   * The long game-state names put the number after the word ("Verlängerung 2", "Viertel 3",
   * "Abschnitt 1"). The exception is gameStateTimedHalve, which writes an ordinal.
   */
  @Override
  public String gameStateTimedOvertime(int recurrence)
  {
    return "Verlängerung " + recurrence;
  }

  /**
   * Writes the recurrence as a German ordinal with a dot: 2 gives "2. Halbzeit". The dot comes
   * from the literal, not from any number formatting.
   */
  @Override
  public String gameStateTimedHalve(int recurrence)
  {
    return recurrence + ". Halbzeit";
  }

  /**
   * The method name spells Quarter as "Quater". It and its Short and Break variants must keep that
   * spelling to match the interface.
   */
  @Override
  public String gameStateTimedQuater(int recurrence)
  {
    return "Viertel " + recurrence;
  }

  @Override
  public String gameStateTimedPeriod(int recurrence)
  {
    return "Abschnitt " + recurrence;
  }

  /**
   * gameScoreMain returns the same word as gameEventScore and gameEventScoreText, from its own
   * literal.
   */
  @Override
  public String gameScoreMain()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Punkt");
    return sb.toString();
  }

  /**
   * recurrence is printed as a plain int with no formatting: 3 gives "Satz 3".
   */
  @Override
  public String gameStateFrame(int recurrence)
  {
    return "Satz " + recurrence;
  }

  @Override
  public String formGameEventSelectPlayerHeadline()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spieler auswählen");
    return sb.toString();
  }

  /**
   * Player-name length messages give no bounds. The names differ in word order
   * (SelectPlayerFieldTooLong against PlayerSelectFieldTooShort), and each must match the
   * interface as written.
   */
  @Override
  public String formEventSelectPlayerFieldTooLong()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spielername zu lang");
    return sb.toString();
  }

  @Override
  public String formEventPlayerSelectFieldTooShort()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spielername zu kurz");
    return sb.toString();
  }

  @Override
  public String formGameEventSelectOtherPlayerHeadline()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Anderer Spieler");
    return sb.toString();
  }

  /**
   * Shootout names are sport-specific: soccer, ice hockey, rugby and handball each have a long
   * name and a short code.
   */
  @Override
  public String gameStateSoccerShootout()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Elfmeterschießen");
    return sb.toString();
  }

  @Override
  public String gameStateIcehockeyShootout()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Penaltyschießen");
    return sb.toString();
  }

  @Override
  public String actionEventEditData()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spieldaten bearbeiten");
    return sb.toString();
  }

  @Override
  public String formEventSelectPlayerFieldAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spielername");
    return sb.toString();
  }

  /**
   * Returns only the digits of recurrence, so 3 gives "3". The empty-string prefix is what turns
   * the int into a String.
   */
  @Override
  public String gameStateFrameShort(int recurrence)
  {
    return "" + recurrence;
  }

  /**
   * gameStatePostShort, gameStatePreShort and gameStateRunningShort are compact forms of
   * gameStatePost, gameStatePre and gameStateRunning.
   */
  @Override
  public String gameStatePostShort()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Nach");
    return sb.toString();
  }

  @Override
  public String gameStatePreShort()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Vor");
    return sb.toString();
  }

  @Override
  public String gameStateRunningShort()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Live");
    return sb.toString();
  }

  /**
   * The short period forms put a letter code directly before the number with no space: 3 gives
   * "Q3", and the same pattern holds for P, H and OT below.
   */
  @Override
  public String gameStateTimedQuaterShort(int recurrence)
  {
    return "Q" + recurrence;
  }

  @Override
  public String gameStateTimedPeriodShort(int recurrence)
  {
    return "P" + recurrence;
  }

  @Override
  public String gameStateTimedHalveShort(int recurrence)
  {
    return "H" + recurrence;
  }

  /**
   * Two-letter prefix: recurrence 1 gives "OT1". The break variant further down adds "E " in front
   * of it.
   */
  @Override
  public String gameStateTimedOvertimeShort(int recurrence)
  {
    return "OT" + recurrence;
  }

  /**
   * The short shootout code starts with a digit. Like the other codes, it is returned as text and
   * not parsed.
   */
  @Override
  public String gameStateSoccerShootoutShort()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("11m");
    return sb.toString();
  }

  @Override
  public String gameStateIcehockeyShootoutShort()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("PS");
    return sb.toString();
  }

  /**
   * gameEventPenalty, gameEventPenaltyKick and gameEventSoccerPenaltyKick return the same German
   * word, but gameEventSoccerPenaltyKickText returns a different one. The pairs are not kept in
   * step automatically.
   */
  @Override
  public String gameEventPenalty()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Strafstoß");
    return sb.toString();
  }

  @Override
  public String gameEventPenaltyText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Strafstoß");
    return sb.toString();
  }

  /**
   * The ice-hockey penalty label keeps the English word, separate from the German penalty texts
   * above.
   */
  @Override
  public String gameEventIcehockeyPenalty()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Penalty");
    return sb.toString();
  }

  @Override
  public String gameEventIcehockeyPenaltyText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Penalty");
    return sb.toString();
  }

  /**
   * gameEventPenalties is a plural group label, separate from the individual penalty events.
   */
  @Override
  public String gameEventPenalties()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Strafen");
    return sb.toString();
  }

  @Override
  public String gameEventInjuryText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Verletzung");
    return sb.toString();
  }

  @Override
  public String gameEventInjury()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Verletzung");
    return sb.toString();
  }

  /**
   * Rugby scoring labels (Try, Drop Goal, Conversion) keep English terms in both the plain and the
   * Text variant.
   */
  @Override
  public String gameEventTryText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Try");
    return sb.toString();
  }

  @Override
  public String gameEventTry()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Try");
    return sb.toString();
  }

  @Override
  public String gameEventScores()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Score");
    return sb.toString();
  }

  @Override
  public String gameEventDropgoalText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Drop Goal");
    return sb.toString();
  }

  @Override
  public String gameEventDropgoal()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Drop Goal");
    return sb.toString();
  }

  @Override
  public String gameEventPenaltyKickText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Strafstoß");
    return sb.toString();
  }

  @Override
  public String gameEventPenaltyKick()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Strafstoß");
    return sb.toString();
  }

  @Override
  public String gameEventConversionText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Conversion");
    return sb.toString();
  }

  @Override
  public String gameEventConversion()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Conversion");
    return sb.toString();
  }

  /**
   * Short rugby shootout code. Its dots are part of the literal.
   */
  @Override
  public String gameStateRugbyShootoutShort()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("K.C.");
    return sb.toString();
  }

  @Override
  public String gameStateRugbyShootout()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kicking Competition");
    return sb.toString();
  }

  @Override
  public String gameStateHandballShootout()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Siebenmeterwerfen");
    return sb.toString();
  }

  @Override
  public String gameStateHandballShootoutShort()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("7m");
    return sb.toString();
  }

  /**
   * The handball penalty uses a written-out distance. gameEventPenaltyStroke further down uses a
   * compound word for a different event.
   */
  @Override
  public String gameEventHandballPenalty()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("7 Meter");
    return sb.toString();
  }

  @Override
  public String gameEventHandballPenaltyText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("7 Meter");
    return sb.toString();
  }

  @Override
  public String gameEventParryText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Parade");
    return sb.toString();
  }

  /**
   * The point events differ between forms: the Text variant spells the number as a word, and the
   * plain label uses a digit and the abbreviation "Pkt.".
   */
  @Override
  public String gameEventThreePointText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Drei Punkte");
    return sb.toString();
  }

  @Override
  public String gameEventThreePoint()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("3 Pkt.");
    return sb.toString();
  }

  @Override
  public String gameEventTwoPointsText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Zwei Punkte");
    return sb.toString();
  }

  @Override
  public String gameEventTwoPoints()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("2 Pkt.");
    return sb.toString();
  }

  @Override
  public String gameEventOnePointText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ein Punkt");
    return sb.toString();
  }

  @Override
  public String gameEventOnePoint()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("1 Pkt.");
    return sb.toString();
  }

  /**
   * The sportstype methods each return one display name. The group names sportstypeGroupNinepins
   * and sportstypeGroupTennis return the shared base word used by several entries.
   */
  @Override
  public String sportstypeBaseball()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Baseball");
    return sb.toString();
  }

  @Override
  public String sportstypeBasketball()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Basketball");
    return sb.toString();
  }

  @Override
  public String sportstypeBudo()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Budo");
    return sb.toString();
  }

  @Override
  public String sportstypeFloorball()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Floorball");
    return sb.toString();
  }

  /**
   * sportstypeGeneric covers sports without their own entry, with a plural label.
   */
  @Override
  public String sportstypeGeneric()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Andere Sportarten");
    return sb.toString();
  }

  @Override
  public String sportstypeHandball()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Handball");
    return sb.toString();
  }

  @Override
  public String sportstypeIcehockey()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Eishockey");
    return sb.toString();
  }

  @Override
  public String sportstypeNews()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("News");
    return sb.toString();
  }

  @Override
  public String sportstypeTriathlon()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Triathlon");
    return sb.toString();
  }

  /**
   * The ninepins variants include numbers in their literals. These numbers are fixed text, and
   * nothing in this class computes them.
   */
  @Override
  public String sportstypeNinepins120Ranked()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kegeln 120 Einzel");
    return sb.toString();
  }

  @Override
  public String sportstypeNinepins120TeamRanked()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kegeln 120 Mannschaft");
    return sb.toString();
  }

  @Override
  public String sportstypeNinepins100()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kegeln 100/200 Liga");
    return sb.toString();
  }

  @Override
  public String sportstypeNinepins120()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kegeln 120 Liga");
    return sb.toString();
  }

  @Override
  public String sportstypeNinepins120Ko()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kegeln K.o.-Modus Team");
    return sb.toString();
  }

  @Override
  public String sportstypeRugbyUnion()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Rugby");
    return sb.toString();
  }

  @Override
  public String sportstypeSoccer()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Fußball");
    return sb.toString();
  }

  @Override
  public String sportstypeFutsal()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Futsal");
    return sb.toString();
  }

  @Override
  public String sportstypeSoftball()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Softball");
    return sb.toString();
  }

  @Override
  public String sportstypeTabletennis()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Tisch Tennis");
    return sb.toString();
  }

  /**
   * The two tennis variants differ only in their parenthesised suffix. sportstypeGroupTennis
   * returns the word without it.
   */
  @Override
  public String sportstypeTennis()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Tennis (Einzel)");
    return sb.toString();
  }

  @Override
  public String sportstypeVolleyball()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Volleyball");
    return sb.toString();
  }

  @Override
  public String sportstypeTennisTeamScoring()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Tennis (Mannschaft)");
    return sb.toString();
  }

  @Override
  public String sportstypeGroupNinepins()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kegeln");
    return sb.toString();
  }

  @Override
  public String sportstypeGroupTennis()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Tennis");
    return sb.toString();
  }

  /**
   * Labels for the home and away player fields. formCreateHomePlayerFieldPlayerAltText and its
   * away twin further down supply their placeholders.
   */
  @Override
  public String formCreateHomePlayerFieldTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spieler Heim");
    return sb.toString();
  }

  @Override
  public String formCreateAwayPlayerFieldTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spieler Gast");
    return sb.toString();
  }

  /**
   * The baseball event texts (Error, Hit, Homerun) keep English words in both the plain and the
   * Text variant.
   */
  @Override
  public String gameEventError()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Error");
    return sb.toString();
  }

  @Override
  public String gameEventErrorText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Error");
    return sb.toString();
  }

  @Override
  public String gameEventHit()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Hit");
    return sb.toString();
  }

  @Override
  public String gameEventHitText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Hit");
    return sb.toString();
  }

  @Override
  public String gameEventHomerun()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Homerun");
    return sb.toString();
  }

  /**
   * Singular helper for gameEventHomerunText: 1 gives "1-Run Homerun".
   */
  public String gameEventHomerunText0(int amount)
  {
    return amount + "-Run Homerun";
  }

  /**
   * Plural helper: 4 gives "4-Run Homerun". It builds the same text as the singular helper, so the
   * branch choice does not change the output for this key.
   */
  public String gameEventHomerunText1(int amount)
  {
    return amount + "-Run Homerun";
  }

  /**
   * Chooses between the two helpers with the same rule as the other dispatchers: only amount 1 is
   * "one", and every other amount, including 0, is "other".
   */
  @Override
  public String gameEventHomerunText(int amount)
  {
    String pluralType = "other";
    int n = amount;
    if (n == 1) {
      pluralType = "one";
    }
    // Returned only if neither case matches. It is replaced in both branches below.
    String result = "Illegal pluralization";
    switch (pluralType) {
      case "one":
        result = gameEventHomerunText0(amount);
        break;
      case "other":
        result = gameEventHomerunText1(amount);
        break;
    }
    return result;
  }

  /**
   * Singular helper for gameEventRun: 1 gives "1-Run".
   */
  public String gameEventRun0(int amount)
  {
    return amount + "-Run";
  }

  /**
   * Plural helper for gameEventRun: 3 gives "3-Run". Both helpers end in the same word.
   */
  public String gameEventRun1(int amount)
  {
    return amount + "-Run";
  }

  /**
   * Dispatcher for gameEventRun. The plural test uses amount directly, and n is only a local copy
   * used in the comparison.
   */
  @Override
  public String gameEventRun(int amount)
  {
    String pluralType = "other";
    int n = amount;
    if (n == 1) {
      pluralType = "one";
    }
    String result = "Illegal pluralization";
    switch (pluralType) {
      case "one":
        result = gameEventRun0(amount);
        break;
      case "other":
        result = gameEventRun1(amount);
        break;
    }
    return result;
  }

  /**
   * Singular helper for gameEventRunText: 1 gives "1-Run".
   */
  public String gameEventRunText0(int amount)
  {
    return amount + "-Run";
  }

  /**
   * Plural helper for gameEventRunText. This is the one run text whose forms differ: 2 gives
   * "2-Runs" and 0 gives "0-Runs".
   */
  public String gameEventRunText1(int amount)
  {
    return amount + "-Runs";
  }

  /**
   * Dispatcher for gameEventRunText. Passing 1 returns "1-Run", and any other value returns the
   * "-Runs" form.
   */
  @Override
  public String gameEventRunText(int amount)
  {
    String pluralType = "other";
    int n = amount;
    if (n == 1) {
      pluralType = "one";
    }
    String result = "Illegal pluralization";
    switch (pluralType) {
      case "one":
        result = gameEventRunText0(amount);
        break;
      case "other":
        result = gameEventRunText1(amount);
        break;
    }
    return result;
  }

  /**
   * Singular helper for gameEventHomerunScore: 1 gives "1-Run Homerun".
   */
  public String gameEventHomerunScore0(int amount)
  {
    return amount + "-Run Homerun";
  }

  /**
   * Plural helper for gameEventHomerunScore: 2 gives "2-Run Homerun".
   */
  public String gameEventHomerunScore1(int amount)
  {
    return amount + "-Run Homerun";
  }

  /**
   * Dispatcher for gameEventHomerunScore. Its helpers have the same wording as the
   * gameEventHomerunText helpers but are separate methods, so editing one set leaves the other
   * unchanged.
   */
  @Override
  public String gameEventHomerunScore(int amount)
  {
    String pluralType = "other";
    int n = amount;
    if (n == 1) {
      pluralType = "one";
    }
    // Placeholder kept only until one of the two cases below assigns the real text.
    String result = "Illegal pluralization";
    switch (pluralType) {
      case "one":
        result = gameEventHomerunScore0(amount);
        break;
      case "other":
        result = gameEventHomerunScore1(amount);
        break;
    }
    return result;
  }

  @Override
  public String gameEventRuns()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Runs");
    return sb.toString();
  }

  @Override
  public String scoreboardSetScores()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Sätze");
    return sb.toString();
  }

  /**
   * The ninepins scoreboard headers MP and SP are returned as given. This class does not expand
   * the abbreviations.
   */
  @Override
  public String scoreboardNinepinsMP()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("MP");
    return sb.toString();
  }

  @Override
  public String scoreboardNinepinsSP()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("SP");
    return sb.toString();
  }

  @Override
  public String scoreboardNinepinsPins()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kegel");
    return sb.toString();
  }

  /**
   * The method names spell "Matchs" as written, and that spelling must match the interface.
   */
  @Override
  public String scoreboardDoubleMatchs()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Doppel");
    return sb.toString();
  }

  @Override
  public String scoreboardSingleMatchs()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Einzel");
    return sb.toString();
  }

  @Override
  public String formGameCreateMatch()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spielbegegnung anlegen");
    return sb.toString();
  }

  @Override
  public String formEditRankedParticipants()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Teilnehmer bearbeiten");
    return sb.toString();
  }

  @Override
  public String formEditRankedTeams()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Mannschaften bearbeiten");
    return sb.toString();
  }

  /**
   * Returns teamName as text. The empty-string prefix turns a null teamName into the text null
   * instead of returning null.
   */
  @Override
  public String formMatchCreateHome(String teamName)
  {
    return "" + teamName;
  }

  /**
   * Same as formMatchCreateHome for the away side: the argument is returned as a String, with null
   * becoming "null".
   */
  @Override
  public String formMatchCreateAway(String teamName)
  {
    return "" + teamName;
  }

  @Override
  public String formEventSelectPlayerMissing()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spieler muss ausgewählt werden");
    return sb.toString();
  }

  @Override
  public String gameEventWritePostGameStory()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Nachbericht schreiben");
    return sb.toString();
  }

  /**
   * The long break names start with "Ende" for overtime, halves and quarters, but the period
   * variant uses "Pause". Each literal stands alone.
   */
  @Override
  public String gameStateTimedOvertimeBreak(int recurrence)
  {
    return "Ende Verlängerung " + recurrence;
  }

  /**
   * recurrence follows the word without an ordinal dot: 1 gives "Ende Hälfte 1", unlike
   * gameStateTimedHalve, which writes "1. Halbzeit".
   */
  @Override
  public String gameStateTimedHalveBreak(int recurrence)
  {
    return "Ende Hälfte " + recurrence;
  }

  @Override
  public String gameStateTimedPeriodBreak(int recurrence)
  {
    return "Pause " + recurrence;
  }

  @Override
  public String gameStateTimedQuaterBreak(int recurrence)
  {
    return "Ende Viertel " + recurrence;
  }

  @Override
  public String gameStateRunningBreak()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Unterbrechung");
    return sb.toString();
  }

  /**
   * The short break codes put "E " before the code of the matching period form: recurrence 2 gives
   * "E OT2". The space separates the prefix from the code.
   */
  @Override
  public String gameStateTimedOvertimeBreakShort(int recurrence)
  {
    return "E OT" + recurrence;
  }

  @Override
  public String gameStateTimedHalveBreakShort(int recurrence)
  {
    return "E H" + recurrence;
  }

  /**
   * Short period break: 3 gives "E P3". The code follows the same pattern as the other short break
   * forms even though the long form uses a different word.
   */
  @Override
  public String gameStateTimedPeriodBreakShort(int recurrence)
  {
    return "E P" + recurrence;
  }

  @Override
  public String gameStateTimedQuaterBreakShort(int recurrence)
  {
    return "E Q" + recurrence;
  }

  /**
   * Short form of gameStateRunningBreak. The trailing dot is part of the abbreviation literal.
   */
  @Override
  public String gameStateRunningBreakShort()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Br.");
    return sb.toString();
  }

  /**
   * The live-filter period names (Previous, Upcoming, Current) match the words liveFilterTitle
   * receives as timePeriod only if the caller passes these results in.
   */
  @Override
  public String liveFilterPrevious()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Vergangene");
    return sb.toString();
  }

  @Override
  public String liveFilterUpcoming()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kommende");
    return sb.toString();
  }

  @Override
  public String liveFilterCurrent()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Aktuell");
    return sb.toString();
  }

  /**
   * Joins two texts around fixed separators: ("Fußball", "Heute") gives "Filter: Fußball - Heute".
   * Either argument being null shows as the text null.
   */
  @Override
  public String liveFilterTitle(String sportstype, String timePeriod)
  {
    return "Filter: " + sportstype + " - " + timePeriod;
  }

  @Override
  public String sportstypeAll()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Alle");
    return sb.toString();
  }

  @Override
  public String gameStateSelectPrev()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("zurück");
    return sb.toString();
  }

  /**
   * Adds a verb after the given state name: "2. Halbzeit" gives "2. Halbzeit starten". stateName
   * is used as given, so a caller can pass any of the game-state texts above.
   */
  @Override
  public String gameStateTransitionStartState(String stateName)
  {
    return stateName + " starten";
  }

  @Override
  public String gameStateTransitionPostgame()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ticker beenden");
    return sb.toString();
  }

  @Override
  public String gameStateTransitionPregame()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ticker neu starten");
    return sb.toString();
  }

  /**
   * Puts title after fixed words: "Vorbericht" gives "Zurück zu Vorbericht".
   */
  @Override
  public String gameStateTransitionReturnState(String title)
  {
    return "Zurück zu " + title;
  }

  @Override
  public String actionEventEditMatchScoreboard()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ergebnisse");
    return sb.toString();
  }

  @Override
  public String actionEditMatchOpponents()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Bearbeiten");
    return sb.toString();
  }

  /**
   * A single long option text. Scheduling itself happens elsewhere;
   * tickerEventIsScheduledPostMessage supplies the related notice.
   */
  @Override
  public String formEditEventDateAutoPublish()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Nachricht verstecken und automatisch am eingestellten Datum veröffentlichen");
    return sb.toString();
  }

  @Override
  public String mainMenuLoginTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Login");
    return sb.toString();
  }

  @Override
  public String scoreboardBudoPoints()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Punkte");
    return sb.toString();
  }

  @Override
  public String tickerRowLineupHeadline()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Aufstellung");
    return sb.toString();
  }

  /**
   * The lineupBlock methods name sections of a lineup. Several keep English terms (Forward,
   * Defense, Half Backs), and lineupBlockOffense returns the same German word as
   * lineupBlockSoccerForward.
   */
  @Override
  public String lineupBlockKeeper()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Torhüter");
    return sb.toString();
  }

  @Override
  public String lineupBlockSoccerDefense()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Abwehr");
    return sb.toString();
  }

  @Override
  public String lineupBlockBench()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Bank");
    return sb.toString();
  }

  @Override
  public String lineupBlockSoccerForward()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Angriff");
    return sb.toString();
  }

  @Override
  public String lineupBlockSoccerMidfield()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Mittelfeld");
    return sb.toString();
  }

  @Override
  public String lineupBlockStartingPitcher()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Starting Pitcher");
    return sb.toString();
  }

  @Override
  public String lineupBlockLineup()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Lineup");
    return sb.toString();
  }

  @Override
  public String lineupBlockFieldPlayer()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Feldspieler");
    return sb.toString();
  }

  @Override
  public String lineupBlockForward()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Forward");
    return sb.toString();
  }

  @Override
  public String lineupBlockDefense()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Defense");
    return sb.toString();
  }

  @Override
  public String lineupBlockActive()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Aktive");
    return sb.toString();
  }

  @Override
  public String lineupBlockInactive()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Inaktiv");
    return sb.toString();
  }

  @Override
  public String lineupBlockFrontRowForwards()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Front Row Forwards");
    return sb.toString();
  }

  @Override
  public String lineupBlockSecondRowForwards()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Second Row Forwards");
    return sb.toString();
  }

  @Override
  public String lineupBlockBackRowForwards()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Forwards");
    return sb.toString();
  }

  @Override
  public String lineupBlockHalfBacks()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Half Backs");
    return sb.toString();
  }

  /**
   * The method name spells "Quaters" while the returned literal spells "Quarters". The method name
   * must stay as the interface declares it.
   */
  @Override
  public String lineupBlockThreeQuaters()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Three Quarters");
    return sb.toString();
  }

  @Override
  public String lineupBlockFullBack()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Full Back");
    return sb.toString();
  }

  @Override
  public String lineupBlockLibero()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Libero");
    return sb.toString();
  }

  @Override
  public String searchStartSearchMessage()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Nach Teams und Turnieren / Ligen suchen");
    return sb.toString();
  }

  /**
   * actionEditHomeLineup and actionEditAwayLineup return the same phrase. The caller, not the
   * text, tells home and away apart.
   */
  @Override
  public String actionEditHomeLineup()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Aufstellung bearbeiten");
    return sb.toString();
  }

  @Override
  public String actionEditAwayLineup()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Aufstellung bearbeiten");
    return sb.toString();
  }

  /**
   * formMatchCreateDeleteDialogTitle and formMatchCreateDelete return the same phrase from
   * separate literals.
   */
  @Override
  public String formMatchCreateDeleteDialogTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spielbegegnung löschen");
    return sb.toString();
  }

  @Override
  public String formMatchCreateDeleteDialogMessage()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Willst Du wirklich die Spielbegegnung löschen?");
    return sb.toString();
  }

  @Override
  public String formMatchCreateDelete()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spielbegegnung löschen");
    return sb.toString();
  }

  @Override
  public String tickerEventIsScheduledPostMessage()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Diese Nachricht wird automatisch veröffentlicht.");
    return sb.toString();
  }

  /**
   * Like gameStateFrameShort, this returns only the digits of recurrence.
   */
  @Override
  public String gameStateBaseballShort(int recurrence)
  {
    return "" + recurrence;
  }

  /**
   * Writes an ordinal before a fixed word: 7 gives "7. Inning".
   */
  @Override
  public String gameStateBaseball(int recurrence)
  {
    return recurrence + ". Inning";
  }

  /**
   * The three error texts here are complete sentences with no argument; the latter two have no
   * closing full stop in their literals.
   */
  @Override
  public String errorFunctionNotAvailableForOldTicker()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Diese Funktion ist für alte Ticker nicht verfügbar.");
    return sb.toString();
  }

  @Override
  public String errorShareEventNotPossible()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Dieses Ereignis kann aktuell nicht geteilt werden");
    return sb.toString();
  }

  @Override
  public String errorPostCommentNotPossible()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Dieser Kommentar kann aktuell nicht veröffentlicht werden");
    return sb.toString();
  }

  @Override
  public String sportstypeFieldhockey()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Feldhockey");
    return sb.toString();
  }

  @Override
  public String sportstypeAmericanFootball()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("American Football");
    return sb.toString();
  }

  @Override
  public String lineupBlockOffense()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Angriff");
    return sb.toString();
  }

  @Override
  public String lineupBlockSpecialTeams()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Special Teams");
    return sb.toString();
  }

  /**
   * The American-football event pairs return identical English terms for the plain and Text
   * variants.
   */
  @Override
  public String gameEventTouchdown()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Touchdown");
    return sb.toString();
  }

  @Override
  public String gameEventTouchdownText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Touchdown");
    return sb.toString();
  }

  @Override
  public String gameEventPAT()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Extra Point");
    return sb.toString();
  }

  @Override
  public String gameEventPATText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Extra Point");
    return sb.toString();
  }

  @Override
  public String gameEventPAT2()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("2-Point Conversion");
    return sb.toString();
  }

  @Override
  public String gameEventPAT2Text()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("2-Point Conversion");
    return sb.toString();
  }

  @Override
  public String gameEventFieldGoal()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Field Goal");
    return sb.toString();
  }

  @Override
  public String gameEventFieldGoalText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Field Goal");
    return sb.toString();
  }

  @Override
  public String gameEventSafety()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Safety");
    return sb.toString();
  }

  @Override
  public String gameEventSafetyText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Safety");
    return sb.toString();
  }

  @Override
  public String gameEventTurnover()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Turnover");
    return sb.toString();
  }

  @Override
  public String gameEventTurnoverText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Turnover");
    return sb.toString();
  }

  @Override
  public String gameEventPunt()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Punt");
    return sb.toString();
  }

  @Override
  public String gameEventPuntText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Punt");
    return sb.toString();
  }

  /**
   * The yellow-flag pair returns the same English word as the ice-hockey penalty label, from
   * separate literals.
   */
  @Override
  public String gameEventYellowFlag()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Penalty");
    return sb.toString();
  }

  @Override
  public String gameEventYellowFlagText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Penalty");
    return sb.toString();
  }

  @Override
  public String gameEventGreenCardText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Grüne Karte");
    return sb.toString();
  }

  @Override
  public String gameEventGreenCard()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Grüne Karte");
    return sb.toString();
  }

  /**
   * Despite its name, this returns a compound for a seven-metre throw. The label is fixed here and
   * not derived from the sport.
   */
  @Override
  public String gameEventPenaltyStroke()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Siebenmeter");
    return sb.toString();
  }

  @Override
  public String gameEventPenaltyStrokeText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Siebenmeter");
    return sb.toString();
  }

  @Override
  public String gameEventBully()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Bully");
    return sb.toString();
  }

  @Override
  public String gameEventBullyText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Bully");
    return sb.toString();
  }

  @Override
  public String gameEventTimeoutText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Timeout");
    return sb.toString();
  }

  @Override
  public String gameEventTimeout()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Timeout");
    return sb.toString();
  }

  @Override
  public String actionContinueTicker()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spiel fortsetzen");
    return sb.toString();
  }

  @Override
  public String actionGameOver()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spiel beenden");
    return sb.toString();
  }

  /**
   * The loading text starts with a lower-case letter and ends with a spaced ellipsis of three
   * ASCII dots.
   */
  @Override
  public String loading()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("lade Daten ...");
    return sb.toString();
  }

  @Override
  public String formCreateAwayPlayerFieldPlayerAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Gastspieler eingeben");
    return sb.toString();
  }

  @Override
  public String formCreateHomePlayerFieldPlayerAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Heimspieler eingeben");
    return sb.toString();
  }

  @Override
  public String formCreateHomeTeamFieldAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Heimteam eingeben");
    return sb.toString();
  }

  @Override
  public String formCreateAwayTeamFieldAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Gastteam eingeben");
    return sb.toString();
  }

  @Override
  public String formCreateNumberOfPhasesAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Anzahl Spielphasen");
    return sb.toString();
  }

  @Override
  public String formCreateNumberOfPhasesTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Anzahl Spielphasen");
    return sb.toString();
  }

  /**
   * Builds a one-line summary from four values: (2, 45, 15, "Zeit hochzählen") gives "2 × 45 Min,
   * Verlängerung 15 Min, Zeit hochzählen". The method name is spelled "Descripion" to match the
   * interface.
   */
  @Override
  public String formCreateRulesDescripion(int numRegularPhases, int regularPhaseLength, int overtimePhaseLength, String timingType)
  {
    // The ints are printed with no locale formatting, and timingType is appended as given. A
    // caller can pass the result of one of the formCreateTimingType methods.
    return numRegularPhases + " × " + regularPhaseLength + " Min, Verlängerung " + overtimePhaseLength + " Min, " + timingType;
  }

  @Override
  public String gameEventPenaltyCorner()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Strafecke");
    return sb.toString();
  }

  @Override
  public String gameEventPenaltyCornerText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Strafecke");
    return sb.toString();
  }

  @Override
  public String formLineupSelectPlayerFieldAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spieler hinzufügen");
    return sb.toString();
  }

  /**
   * Starts the sentence with name: "Verein X" gives "Verein X muss erst konfiguriert werden, bevor
   * ein Ticker angelegt werden kann.".
   */
  @Override
  public String createTickerOrganizationNotConfiguredText(String name)
  {
    return name + " muss erst konfiguriert werden, bevor ein Ticker angelegt werden kann.";
  }

  /**
   * organizations returns an English word, while tournaments, teams, users and locations return
   * German words.
   */
  @Override
  public String organizations()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Channels");
    return sb.toString();
  }

  @Override
  public String tournaments()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Turniere / Ligen");
    return sb.toString();
  }

  @Override
  public String teams()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Teams");
    return sb.toString();
  }

  @Override
  public String users()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Benutzer");
    return sb.toString();
  }

  @Override
  public String locations()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Orte");
    return sb.toString();
  }

  @Override
  public String homeScreenLoginTeaser()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Willkommen bei Scorely!");
    return sb.toString();
  }

  @Override
  public String homeScreenLoginButton()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Teams suchen und folgen");
    return sb.toString();
  }

  /**
   * A single literal with two sentences. Any line breaking comes from the caller's layout.
   */
  @Override
  public String homeScreenLoginTeaserText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Scorely ist deine Live Sport-App. Suche und folge deinen Teams oder schreibe deinen eigenen Liveticker.");
    return sb.toString();
  }

  @Override
  public String mainMenuAccountSettings()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Einstellungen");
    return sb.toString();
  }

  /**
   * Builds the account-settings address by appending clientId and then userId as the values of two
   * query parameters. The language parameter is part of the literal, and a null argument appears
   * as the text null.
   */
  @Override
  public String mainMenuAccountSettingsUrl(String clientId, String userId)
  {
    return "https://www.scorely.example/oauth/authenticate?_lang=de&client_id=" + clientId + "&scope=account&user_id=" + userId;
  }

  @Override
  public String gameEventFoul()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Foul");
    return sb.toString();
  }

  /**
   * Returns a fixed absolute web address; mainMenuImprintTitle supplies its caption.
   */
  @Override
  public String mainMenuImprintUrl()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("http://about.scorely.example/en/imprint.html");
    return sb.toString();
  }

  @Override
  public String mainMenuImprintTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Impressum");
    return sb.toString();
  }

  @Override
  public String loadMore()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Mehr anzeigen");
    return sb.toString();
  }

  @Override
  public String gameEventStart()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ticker startet!");
    return sb.toString();
  }

  /**
   * The \n inserts a line break: (3, 2) gives "Spiel beendet!" on one line and "Sudden Victory:
   * 3:2" on the next. The scores are ints here, unlike the String scores of the next two methods.
   */
  @Override
  public String gameEventSuddenVictoryEndgameWithScore(int score1, int score2)
  {
    return "Spiel beendet!\nSudden Victory: " + score1 + ":" + score2;
  }

  /**
   * Scores are Strings, so they are printed exactly as passed, including any padding or non-digit
   * text: ("2", "1") gives "Spiel beendet!", a line break, then "Endstand: 2:1".
   */
  @Override
  public String gameEventEndgameWithScore(String score1, String score2)
  {
    return "Spiel beendet!\nEndstand: " + score1 + ":" + score2;
  }

  /**
   * Produces three parts: the headline, a line with sets, then a blank line before the final
   * score, because of the double \n. For example, ("3", "1", "25:20, 25:18") ends with "Endstand:
   * 3:1".
   */
  @Override
  public String gameEventEndgameWithScoreAndSets(String score1, String score2, String sets)
  {
    return "Spiel beendet!\nSätze: " + sets + "\n\nEndstand: " + score1 + ":" + score2;
  }

  @Override
  public String gameEventFreeThrow()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Freiwurf");
    return sb.toString();
  }

  @Override
  public String gameEventFreeThrowText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Freiwurf");
    return sb.toString();
  }

  /**
   * numbers is a String, so it may hold anything the caller formats, such as "2+2", which gives
   * "2+2 Minuten".
   */
  @Override
  public String gameEventMinutes(String numbers)
  {
    return numbers + " Minuten";
  }

  /**
   * gameEventFivePlusGameTimePenaltyEvent and gameEventGameTimePenaltyEvent share a compound word.
   * The first prefixes it with a fixed duration.
   */
  @Override
  public String gameEventFivePlusGameTimePenaltyEvent()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("5 Minuten + Spieldauer-Disziplinarstrafe");
    return sb.toString();
  }

  @Override
  public String gameEventGameTimePenaltyEvent()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spieldauer-Disziplinarstrafe");
    return sb.toString();
  }

  @Override
  public String gameEventMatchPenalty()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Matchstrafe");
    return sb.toString();
  }

  @Override
  public String gameEventMatchPenaltyText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Matchstrafe");
    return sb.toString();
  }

  @Override
  public String gameEventFreeKick()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Freistoß");
    return sb.toString();
  }

  @Override
  public String gameEventFreeKickText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Freistoß");
    return sb.toString();
  }

  @Override
  public String gameEventSoccerPenaltyKick()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Strafstoß");
    return sb.toString();
  }

  /**
   * gameEventSoccerPenaltyKick and this Text variant return different words for the same event. A
   * wording change must be decided for each separately.
   */
  @Override
  public String gameEventSoccerPenaltyKickText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Elfmeter");
    return sb.toString();
  }

  @Override
  public String formCreateTimingTypeNone()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Keine Zeitangabe");
    return sb.toString();
  }

  /**
   * tickerWriteAddMedia and tickerWriteAddOnAir return different literals, and the latter carries
   * a BETA marker in parentheses.
   */
  @Override
  public String tickerWriteAddMedia()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("On Air");
    return sb.toString();
  }

  @Override
  public String lineupBlockCaptain()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kapitän");
    return sb.toString();
  }

  @Override
  public String gameEventBlock()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Block");
    return sb.toString();
  }

  @Override
  public String gameEventBlockText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Erfolgreicher Block");
    return sb.toString();
  }

  @Override
  public String gameEventFumble()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Fumble");
    return sb.toString();
  }

  @Override
  public String gameEventFumbleText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Fumble");
    return sb.toString();
  }

  /**
   * gameEventInterceptionText and gameReasonInterceptionFumble return the same phrase.
   * gameEventInterception returns only the first word.
   */
  @Override
  public String gameEventInterceptionText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Interception/Fumble-Return");
    return sb.toString();
  }

  @Override
  public String gameReasonInterceptionFumble()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Interception/Fumble-Return");
    return sb.toString();
  }

  @Override
  public String gameEventInterception()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Interception");
    return sb.toString();
  }

  @Override
  public String gameEventTurnoverOnDownsText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Turnover On Downs");
    return sb.toString();
  }

  @Override
  public String gameEventTurnoverOnDowns()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Turnover On Downs");
    return sb.toString();
  }

  @Override
  public String sportstypeBeachVolleyball()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Beach Volleyball");
    return sb.toString();
  }

  @Override
  public String sportstypeNinepinsSprint120()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Sprint/Tandem 120");
    return sb.toString();
  }

  @Override
  public String sportstypeNinepinsSprint120Tournament()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Sprint/Tandem 120 Turnier");
    return sb.toString();
  }

  @Override
  public String gameEventTwoMinuteWarning()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Two-Minute Warning");
    return sb.toString();
  }

  @Override
  public String gameEventTwoMinuteWarningText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Two-Minute Warning");
    return sb.toString();
  }

  /**
   * Writes an ordinal before a fixed noun: 1 gives "1. Auswechselspieler". No check stops 0 or
   * negative values.
   */
  @Override
  public String formGameEventSelectSubstitute(int i)
  {
    return i + ". Auswechselspieler";
  }

  @Override
  public String scoreboardSuddenVictory()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("SV");
    return sb.toString();
  }

  /**
   * Short scoreboard header. Unlike scoreTypePoint and scoreboardBudoPoints, it is an
   * abbreviation.
   */
  @Override
  public String scoreboardPoints()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Pkte");
    return sb.toString();
  }

  @Override
  public String formMatchCreatePlayer1()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spieler 1");
    return sb.toString();
  }

  @Override
  public String formMatchCreatePlayer2()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spieler 2");
    return sb.toString();
  }

  @Override
  public String actionEditMatchOpponentsSubstitute()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Auswechseln");
    return sb.toString();
  }

  @Override
  public String tickerWriteAddPhoto()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Foto");
    return sb.toString();
  }

  @Override
  public String tickerWriteAddVideo()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Video");
    return sb.toString();
  }

  /**
   * The importance texts cover a title, four states (None, InPlace, Sticky, Milestone) and the
   * milestone title field with its missing-title error.
   */
  @Override
  public String formEditEventImportanceTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Als WICHTIG markieren");
    return sb.toString();
  }

  @Override
  public String formEditEventImportanceNone()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Nicht markiert");
    return sb.toString();
  }

  @Override
  public String formEditEventImportanceInPlace()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Als wichtig markiert");
    return sb.toString();
  }

  @Override
  public String formEditEventImportanceSticky()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Sticky");
    return sb.toString();
  }

  @Override
  public String formEditEventImportanceMilestone()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Meilenstein");
    return sb.toString();
  }

  @Override
  public String formEditEventImportanceMilestoneAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Titel des Meilensteins");
    return sb.toString();
  }

  @Override
  public String formEditEventImportanceTitleMissing()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Meilensteine benötigen einen Titel");
    return sb.toString();
  }

  @Override
  public String tickerWriteAddOnAir()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("OnAir (BETA)");
    return sb.toString();
  }

  @Override
  public String gameEventWritePreGameStory()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Vorbericht schreiben");
    return sb.toString();
  }

  /**
   * The gamestate-choice title and alternative title return the same word, which is also returned
   * by formCreateGamePhaseTitle.
   */
  @Override
  public String formEditEventGamestateChoiceTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spielphase");
    return sb.toString();
  }

  @Override
  public String formEditEventGamestateChoiceAltTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spielphase");
    return sb.toString();
  }

  @Override
  public String formEditEventGamestateChoiceMissing()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spielphase muss ausgewählt werden");
    return sb.toString();
  }

  @Override
  public String sportstypeMotoball()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Motoball");
    return sb.toString();
  }

  @Override
  public String actionItemDelete()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Löschen");
    return sb.toString();
  }

  @Override
  public String sportstypeConference()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Konferenz");
    return sb.toString();
  }

  @Override
  public String formCreateTickerSelectCurrent()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ausgewählt");
    return sb.toString();
  }

  /**
   * Appends the count in parentheses: 3 gives "Ausgewählt (3)". formCreateTickerSelectCurrent
   * gives the same word without a count.
   */
  @Override
  public String formCreateTickerSelectCurrentWithCount(int size)
  {
    return "Ausgewählt (" + size + ")";
  }

  @Override
  public String formCreateTickerSelectSearch()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Suche");
    return sb.toString();
  }

  @Override
  public String tagEncoding()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Encoding");
    return sb.toString();
  }

  @Override
  public String tagDone()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Fertig");
    return sb.toString();
  }

  @Override
  public String actionItemAdd()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Hinzufügen");
    return sb.toString();
  }

  @Override
  public String sportstype()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Sportart");
    return sb.toString();
  }

  @Override
  public String tournament()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Liga/Turnier");
    return sb.toString();
  }

  @Override
  public String tag()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Tag");
    return sb.toString();
  }

  /**
   * The timeframe methods return one fixed word each. Weekdays run Monday to Sunday, and relative
   * periods cover this and next week and month.
   */
  @Override
  public String timeframeToday()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Heute");
    return sb.toString();
  }

  @Override
  public String timeframeTomorrow()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Morgen");
    return sb.toString();
  }

  @Override
  public String timeframeMonday()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Montag");
    return sb.toString();
  }

  @Override
  public String timeframeTuesday()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Dienstag");
    return sb.toString();
  }

  @Override
  public String timeframeWednesday()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Mittwoch");
    return sb.toString();
  }

  @Override
  public String timeframeThursday()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Donnerstag");
    return sb.toString();
  }

  @Override
  public String timeframeFriday()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Freitag");
    return sb.toString();
  }

  @Override
  public String timeframeSaturday()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Samstag");
    return sb.toString();
  }

  @Override
  public String timeframeSunday()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Sonntag");
    return sb.toString();
  }

  @Override
  public String timeframeThisWeek()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Diese Woche");
    return sb.toString();
  }

  @Override
  public String timeframeNextWeek()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Nächste Woche");
    return sb.toString();
  }

  @Override
  public String timeframeThisMonth()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Dieser Monat");
    return sb.toString();
  }

  @Override
  public String timeframeNextMonth()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Nächster Monat");
    return sb.toString();
  }

  /**
   * timeframeUpcoming and liveFilterUpcoming return the same word from separate literals.
   */
  @Override
  public String timeframeUpcoming()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kommende");
    return sb.toString();
  }

  @Override
  public String timeframeCurrent()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Aktuelle");
    return sb.toString();
  }

  @Override
  public String timeframeFuture()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Zukünftige");
    return sb.toString();
  }

  /**
   * timeframeAll and sportstypeAll return the same word, each from its own literal.
   */
  @Override
  public String timeframeAll()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Alle");
    return sb.toString();
  }

  @Override
  public String timeframe()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Zeitraum");
    return sb.toString();
  }

  @Override
  public String filter()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Filter");
    return sb.toString();
  }

  @Override
  public String formCreateConferenceNoTickerSelected()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Keine Ticker ausgewählt");
    return sb.toString();
  }

  /**
   * The method names use a lower-case "c" in "conference" here and must keep it to match the
   * interface.
   */
  @Override
  public String formCreateconferenceNoSearchResult()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Keine Suchergebnisse gefunden");
    return sb.toString();
  }

  @Override
  public String formCreateconferenceNoFilters()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kein Filter ausgewählt");
    return sb.toString();
  }

  @Override
  public String tagUploaded()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Hochgeladen");
    return sb.toString();
  }

  @Override
  public String actionEventCopyToConference()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("In die Konferenz kopieren");
    return sb.toString();
  }

  @Override
  public String actionConferenceAllEvents()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Alle Ereignisse");
    return sb.toString();
  }

  @Override
  public String actionConferenceOnlyImportantEvents()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Nur wichtige Ereignisse");
    return sb.toString();
  }

  @Override
  public String gameEventSoccerPenaltyKickHand()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Handelfmeter");
    return sb.toString();
  }

  @Override
  public String gameEventSoccerPenaltyKickFoul()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Foulelfmeter");
    return sb.toString();
  }

  @Override
  public String gameEventSoccerPenaltyKickFoulText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Foulelfmeter!");
    return sb.toString();
  }

  @Override
  public String gameEventSoccerPenaltyKickHandText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Handelfmeter!");
    return sb.toString();
  }

  /**
   * gameEventSoccerPenaltyKickTeamSelectTitle and gameEventGoalTeamSelect end with the preposition
   * "für" and no trailing space. Any team name shown after them needs its own separator.
   */
  @Override
  public String gameEventSoccerPenaltyKickTeamSelectTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Elfmeter für");
    return sb.toString();
  }

  @Override
  public String gameEventSoccerPenaltyKickFoulPlayerSelectFoulee()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Gefoulter Spieler");
    return sb.toString();
  }

  @Override
  public String gameEventSoccerPenaltyKickFoulPlayerSelectFouler()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Begangen von");
    return sb.toString();
  }

  @Override
  public String gameEventOwnGoal()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Eigentor");
    return sb.toString();
  }

  @Override
  public String gameEventOwnGoalText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Eigentor!");
    return sb.toString();
  }

  @Override
  public String gameEventGoalTeamSelect()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Tor für");
    return sb.toString();
  }

  @Override
  public String gameEventGoalPlayerSelect()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Torschütze");
    return sb.toString();
  }

  @Override
  public String gameEventGoalOtherPlayerSelect()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Assist");
    return sb.toString();
  }

  /**
   * Appends a fixed marker after name: "Meier" gives "Meier (Assist)".
   */
  @Override
  public String gameEventGoalTextPartOtherPlayer(String name)
  {
    return name + " (Assist)";
  }

  @Override
  public String gameEventSubstitutionPlayerSelect()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ausgewechselt");
    return sb.toString();
  }

  @Override
  public String gameEventSubstitutionOtherPlayerSelect()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Eingewechselt");
    return sb.toString();
  }

  /**
   * Builds one complete sentence ending in a full stop: "Meier" gives "Eingewechselt: Meier.".
   */
  @Override
  public String gameEventSubstitutionTextPartOtherPlayer(String name)
  {
    return "Eingewechselt: " + name + ".";
  }

  /**
   * Counterpart of the substituted-in text: "Schulz" gives "Ausgewechselt: Schulz.". Joining both
   * parts needs a space added by the caller.
   */
  @Override
  public String gameEventSubstitutionTextPartPlayer(String name)
  {
    return "Ausgewechselt: " + name + ".";
  }

  @Override
  public String gameEventGoalOpportunity()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Chance");
    return sb.toString();
  }

  @Override
  public String gameEventGoalOpportunityText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Torchance");
    return sb.toString();
  }

  @Override
  public String gameEventIcehockeyPenaltyMissGoalPost()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Pfosten");
    return sb.toString();
  }

  /**
   * The literal ends with "von" and no trailing space. A shooter name placed after it needs its
   * own separating space; the soccer variant further down has the same shape.
   */
  @Override
  public String gameEventIcehockeyPenaltyMissText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Vergebener Penalty von");
    return sb.toString();
  }

  @Override
  public String gameEventIcehockeyPenaltyMissGoalBar()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Latte");
    return sb.toString();
  }

  @Override
  public String gameEventIcehockeyPenaltyMissOutside()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Vorbei");
    return sb.toString();
  }

  /**
   * The method names spell "Caught" as "Cought", which must be kept to match the interface.
   */
  @Override
  public String gameEventIcehockeyPenaltyMissCought()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Gehalten");
    return sb.toString();
  }

  @Override
  public String gameEventIcehockeyPenaltyMiss()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Vergeben");
    return sb.toString();
  }

  /**
   * Returns the keeper name already wrapped in parentheses: "Meier" gives "(Gehalten von Meier)".
   * Callers should not add their own brackets.
   */
  @Override
  public String gameEventIcehockeyPenaltyMissCoughtWithKeeper(String name)
  {
    return "(Gehalten von " + name + ")";
  }

  /**
   * The no-keeper form also includes its parentheses in the literal, so both forms can be used in
   * the same place.
   */
  @Override
  public String gameEventIcehockeyPenaltyMissCoughtWithoutKeeper()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("(vom Torhüter gehalten)");
    return sb.toString();
  }

  @Override
  public String gameEventSoccerPenaltyMissGoalPost()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Pfosten");
    return sb.toString();
  }

  @Override
  public String gameEventSoccerPenaltyMissText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Vergebener Elfmeter von");
    return sb.toString();
  }

  @Override
  public String gameEventPenaltyMissShooter()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Schütze");
    return sb.toString();
  }

  @Override
  public String gameEventPenaltyMissKeeper()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Torwart");
    return sb.toString();
  }

  @Override
  public String gameEventSoccerPenaltyMissGoalBar()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Latte");
    return sb.toString();
  }

  @Override
  public String gameEventSoccerPenaltyMissOutside()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Vorbei");
    return sb.toString();
  }

  @Override
  public String gameEventSoccerPenaltyMissCought()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Gehalten");
    return sb.toString();
  }

  @Override
  public String gameEventSoccerPenaltyMiss()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Vergeben");
    return sb.toString();
  }

  @Override
  public String gameEventDirectFreeKick()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Direkter Freistoß");
    return sb.toString();
  }

  @Override
  public String gameEventIndirectFreeKick()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Indirekter Freistoß");
    return sb.toString();
  }

  /**
   * formEventSelectReasonTitle and formEventSelectReasonAltText return the same word from separate
   * literals.
   */
  @Override
  public String formEventSelectReasonTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Grund");
    return sb.toString();
  }

  /**
   * The reason texts from here onward are fixed German names for individual penalty reasons, each
   * in its own method. Adding a reason means adding a method to GeneralI18n and here.
   */
  @Override
  public String gameEventUnsportsmanlikeConduct()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Unsportliches Verhalten");
    return sb.toString();
  }

  @Override
  public String gameEventDelayOfGame()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spielverzögerung");
    return sb.toString();
  }

  @Override
  public String gameEventDissentByWordOrAction()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Meckern");
    return sb.toString();
  }

  @Override
  public String gameEventHolding()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Halten");
    return sb.toString();
  }

  @Override
  public String gameEventSlashing()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Stockschlag");
    return sb.toString();
  }

  /**
   * gameEventSlewFooting and gameEventReasonTripping are two separate literals that differ only in
   * spacing ("Bein stellen" against "Beinstellen").
   */
  @Override
  public String gameEventSlewFooting()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Bein stellen");
    return sb.toString();
  }

  @Override
  public String gameEventIllegalSubstitution()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Wechselfehler");
    return sb.toString();
  }

  @Override
  public String gameEventTooManyMenOnTheIce()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spieler am Eis");
    return sb.toString();
  }

  @Override
  public String gameEventCrossCheck()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Cross Check");
    return sb.toString();
  }

  @Override
  public String gameEventCharging()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Unkorrekter Körperangriff");
    return sb.toString();
  }

  @Override
  public String gameEventRunOnly()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Run");
    return sb.toString();
  }

  @Override
  public String gameEventPass()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Pass");
    return sb.toString();
  }

  @Override
  public String gameEventPuntReturn()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Punt Return");
    return sb.toString();
  }

  @Override
  public String gameEventKickReturn()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kick Return");
    return sb.toString();
  }

  @Override
  public String gameEventReasonRoughing()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Unnötige Härte");
    return sb.toString();
  }

  @Override
  public String gameEventReasonIllegalCheckToTheHead()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Check gegen den Kopf");
    return sb.toString();
  }

  @Override
  public String gameEventReasonHooking()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Haken");
    return sb.toString();
  }

  @Override
  public String gameEventReasonAbuseOfOfficials()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Reklamieren");
    return sb.toString();
  }

  @Override
  public String gameEventReasonBenchMinor()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Bankstrafe");
    return sb.toString();
  }

  @Override
  public String gameEventReasonBoarding()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Bandencheck");
    return sb.toString();
  }

  @Override
  public String gameEventReasonInterference()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Behinderung");
    return sb.toString();
  }

  @Override
  public String gameEventReasonTripping()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Beinstellen");
    return sb.toString();
  }

  @Override
  public String gameEventReasonMisconductPenalty()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Disziplinarstrafe");
    return sb.toString();
  }

  @Override
  public String gameEventReasonElbowing()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ellenbogencheck");
    return sb.toString();
  }

  @Override
  public String gameEventReasonFisticuffs()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Faustschlag");
    return sb.toString();
  }

  @Override
  public String gameEventReasonHighSticking()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Hoher Stock");
    return sb.toString();
  }

  @Override
  public String gameEventReasonKneeing()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kniecheck");
    return sb.toString();
  }

  @Override
  public String gameEventReasonCheckingFromBehind()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Check von hinten");
    return sb.toString();
  }

  @Override
  public String gameEventReasonButtEnding()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Stockendstoss");
    return sb.toString();
  }

  @Override
  public String gameEventReasonSpearing()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Stockstich");
    return sb.toString();
  }

  @Override
  public String formEventSelectReasonAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Grund");
    return sb.toString();
  }

  /**
   * The tickerRowMeta texts label rows of a metadata block: Tournament, Location, StartsAt,
   * LastUpdated, Spectators and Officials.
   */
  @Override
  public String tickerRowMetaHeadline()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Informationen");
    return sb.toString();
  }

  @Override
  public String tickerRowMetaTournament()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Liga/Turnier");
    return sb.toString();
  }

  @Override
  public String tickerRowMetaLocation()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Ort");
    return sb.toString();
  }

  @Override
  public String edit()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Bearbeiten");
    return sb.toString();
  }

  @Override
  public String tickerRowMetaStartsAt()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Beginn");
    return sb.toString();
  }

  @Override
  public String tickerRowMetaLastUpdated()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Zuletzt aktualisiert");
    return sb.toString();
  }

  @Override
  public String tickerRowMetaSpectators()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Zuschauer");
    return sb.toString();
  }

  @Override
  public String tickerRowMetaOfficials()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Offizielle");
    return sb.toString();
  }

  @Override
  public String gameOfficialReferee()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Schiedsrichter");
    return sb.toString();
  }

  @Override
  public String gameOfficialAssistant()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Assistent");
    return sb.toString();
  }

  /**
   * The method name spells Fourth as "Fouth", which the interface requires.
   */
  @Override
  public String gameOfficialFouthOfficial()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Vierter Offizieller");
    return sb.toString();
  }

  /**
   * Fills both bounds: (0, 99) gives "Zahl muss zwischen 0 und 99 liegen". The ints are printed
   * without a thousands separator, and the order of min and max is not checked.
   */
  @Override
  public String formNumberFieldErrorOutOfBounds(int min, int max)
  {
    return "Zahl muss zwischen " + min + " und " + max + " liegen";
  }

  @Override
  public String formEditSpectatorCountFieldTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Anzahl der Zuschauer");
    return sb.toString();
  }

  @Override
  public String formEditSpectatorCountAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("10000");
    return sb.toString();
  }

  @Override
  public String formCreateTagListAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Keine Tags");
    return sb.toString();
  }

  @Override
  public String formCreateTagsAltText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Tag...");
    return sb.toString();
  }

  @Override
  public String formCreateTagsTitle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Tags");
    return sb.toString();
  }

  @Override
  public String actionEventEditMessageInline()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Nachricht hinzufügen");
    return sb.toString();
  }

  /**
   * Same wording as gameEventIcehockeyPenaltyMissCoughtWithKeeper, with the parentheses included.
   * The two are separate methods, so the sports can diverge.
   */
  @Override
  public String gameEventSoccerPenaltyMissCoughtWithKeeper(String name)
  {
    return "(Gehalten von " + name + ")";
  }

  @Override
  public String gameEventSoccerPenaltyMissCoughtWithoutKeeper()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("(vom Torhüter gehalten)");
    return sb.toString();
  }

  /**
   * The scoreType texts name the unit a score is counted in; the scoreCalculation texts below name
   * how scores are combined.
   */
  @Override
  public String scoreTypeTime()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Zeit");
    return sb.toString();
  }

  @Override
  public String scoreTypePoint()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Punkte");
    return sb.toString();
  }

  @Override
  public String scoreTypePins()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kegel");
    return sb.toString();
  }

  @Override
  public String scoreCalculationSingle()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Einzelwertung");
    return sb.toString();
  }

  @Override
  public String scoreCalculationAdd()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Aufrechnung");
    return sb.toString();
  }

  @Override
  public String scoreCalculationSubtract()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Punktabzug");
    return sb.toString();
  }

  @Override
  public String playerName()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Spieler");
    return sb.toString();
  }

  @Override
  public String teamName()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Mannschaft");
    return sb.toString();
  }

  /**
   * Fixed replacement text. It carries no information about who hid the comment beyond its
   * wording.
   */
  @Override
  public String commentDeletedText()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Kommentar vom Reporter ausgeblendet");
    return sb.toString();
  }

  @Override
  public String actionEditRankedParticipants()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Teilnehmer bearbeiten");
    return sb.toString();
  }

  @Override
  public String rankedScoresAllParticipants()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Alle Spieler");
    return sb.toString();
  }

  /**
   * required and selectionRequired are generic validation texts that name no field. Callers place
   * them next to the field they concern.
   */
  @Override
  public String required()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Erforderlich");
    return sb.toString();
  }

  @Override
  public String selectionRequired()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Auswahl erforderlich");
    return sb.toString();
  }
}
