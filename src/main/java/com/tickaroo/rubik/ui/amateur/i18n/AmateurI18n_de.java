/*
 * Supplies the German amateur UI texts, one fixed string per AmateurI18n method, matching the de
 * entries listed on that interface. Each method except editScreenButton appends its literal to a
 * new StringBuilder and returns the result, so every call hands back a new String with the same
 * content and results should be compared with equals. editScreenButton is the only method that
 * takes input, and it puts the title before the verb, so "Kader" gives "Kader bearbeiten".
 */
package com.tickaroo.rubik.ui.amateur.i18n;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsExport
@JsType
public class AmateurI18n_de implements AmateurI18n {

  @Override
  public String playerName(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Vorname");
    return sb.toString();
  }

  /**
   * Label for the surname field, despite the short-name method name; playerName above gives the
   * first-name label.
   */
  @Override
  public String playerShortName(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Nachname");
    return sb.toString();
  }

  @Override
  public String playerNickname(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Spitzname");
    return sb.toString();
  }

  @Override
  public String playerShirtNumber(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Trikotnummer");
    return sb.toString();
  }

  /**
   * Returns a coach-license label in German, where the English set returns the general "License".
   */
  @Override
  public String playerLicense(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Trainerlizenz");
    return sb.toString();
  }

  @Override
  public String playerPosition(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Position");
    return sb.toString();
  }

  /**
   * The unit is part of the label, here centimetres; playerWeight likewise names kilograms in its
   * text.
   */
  @Override
  public String playerHeight(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Größe (cm)");
    return sb.toString();
  }

  @Override
  public String playerWeight(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Gewicht (kg)");
    return sb.toString();
  }

  @Override
  public String playerCountry(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Nationalität");
    return sb.toString();
  }

  /**
   * Label for a second citizenship, paired with playerCountry for the first nationality.
   */
  @Override
  public String playerCountry2(){
    final StringBuilder sb = new StringBuilder();
    sb.append("2. Staatsbürgerschaft");
    return sb.toString();
  }

  @Override
  public String playerBirthdate(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Geburtsdatum");
    return sb.toString();
  }

  @Override
  public String playerTeamMemberSince(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Im Team seit");
    return sb.toString();
  }

  /**
   * Uses plain concatenation with no format call, so a null title becomes "null bearbeiten".
   */
  @Override
  public String editScreenButton(String title){
    return title + " bearbeiten";
  }

  @Override
  public String addPlayerButton(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Spieler hinzufügen");
    return sb.toString();
  }

  @Override
  public String addCoachButton(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Trainer hinzufügen");
    return sb.toString();
  }

  @Override
  public String editTeamPhotoButton(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Teamfoto bearbeiten");
    return sb.toString();
  }

  @Override
  public String editPhotoButton(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Foto bearbeiten");
    return sb.toString();
  }

  @Override
  public String addGameButton(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Spiel hinzufügen");
    return sb.toString();
  }

  /**
   * Selector label whose two choices come from gameOpponentSelfChoiceHome and
   * gameOpponentSelfChoiceAway below.
   */
  @Override
  public String gameOpponentSelector(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Heim/Gast");
    return sb.toString();
  }

  @Override
  public String gameOpponentSelfChoiceHome(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Heim");
    return sb.toString();
  }

  @Override
  public String gameOpponentSelfChoiceAway(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Gast");
    return sb.toString();
  }

  @Override
  public String gameStartsAt(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Anstoß");
    return sb.toString();
  }

  @Override
  public String gameOpponentOther(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Gegner");
    return sb.toString();
  }

  @Override
  public String gameLocation(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Spielort");
    return sb.toString();
  }

  /**
   * Button text in lower case; removeFromTeamTitle below returns the same words with a capital
   * first letter.
   */
  @Override
  public String removeFromTeamButton(){
    final StringBuilder sb = new StringBuilder();
    sb.append("aus dem Team entfernen");
    return sb.toString();
  }

  @Override
  public String removeFromTeamTitle(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Aus dem Team entfernen");
    return sb.toString();
  }

  /**
   * Fixed confirmation text that belongs to the removeFromTeam group with the button and title
   * above.
   */
  @Override
  public String removeFromTeamMessage(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Wollen sie wirklich die Person aus dem Team entfernen?");
    return sb.toString();
  }

}
