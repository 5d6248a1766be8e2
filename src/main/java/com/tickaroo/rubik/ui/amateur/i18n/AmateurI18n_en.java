/*
 * Supplies the English amateur UI texts. It is also what AmateurI18nFactory returns for "en" and
 * for every locale code that factory does not recognise. Each method except editScreenButton
 * appends a fixed literal to a new StringBuilder and returns it, so each call yields a new String
 * of equal content. editScreenButton is the only method with input and puts "edit " in front of
 * the title, so "Squad" gives "edit Squad". The texts match the en entries listed on the
 * AmateurI18n interface.
 */
package com.tickaroo.rubik.ui.amateur.i18n;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsExport
@JsType
public class AmateurI18n_en implements AmateurI18n {

  @Override
  public String playerName(){
    final StringBuilder sb = new StringBuilder();
    sb.append("First Name");
    return sb.toString();
  }

  /**
   * Surname label: the method is named short name but returns "Last Name", the counterpart of
   * playerName's "First Name".
   */
  @Override
  public String playerShortName(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Last Name");
    return sb.toString();
  }

  @Override
  public String playerNickname(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Nickname");
    return sb.toString();
  }

  @Override
  public String playerShirtNumber(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Shirt Number");
    return sb.toString();
  }

  /**
   * The English label is the general "License", while the German set names a coach license.
   */
  @Override
  public String playerLicense(){
    final StringBuilder sb = new StringBuilder();
    sb.append("License");
    return sb.toString();
  }

  @Override
  public String playerPosition(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Position");
    return sb.toString();
  }

  /**
   * The height label carries its centimetre unit in the text, as playerWeight carries kilograms.
   */
  @Override
  public String playerHeight(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Height (cm)");
    return sb.toString();
  }

  @Override
  public String playerWeight(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Weight (kg)");
    return sb.toString();
  }

  @Override
  public String playerCountry(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Country");
    return sb.toString();
  }

  /**
   * Second-country label, the English counterpart of the German second-citizenship text.
   */
  @Override
  public String playerCountry2(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Country 2");
    return sb.toString();
  }

  @Override
  public String playerBirthdate(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Birthdate");
    return sb.toString();
  }

  @Override
  public String playerTeamMemberSince(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Team Member Since");
    return sb.toString();
  }

  /**
   * Prefixes the title by concatenation, so a null title gives "edit null".
   */
  @Override
  public String editScreenButton(String title){
    return "edit " + title;
  }

  @Override
  public String addPlayerButton(){
    final StringBuilder sb = new StringBuilder();
    sb.append("add Player");
    return sb.toString();
  }

  @Override
  public String addCoachButton(){
    final StringBuilder sb = new StringBuilder();
    sb.append("add Coach");
    return sb.toString();
  }

  @Override
  public String editTeamPhotoButton(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Edit Teamphoto");
    return sb.toString();
  }

  @Override
  public String editPhotoButton(){
    final StringBuilder sb = new StringBuilder();
    sb.append("edit Photo");
    return sb.toString();
  }

  @Override
  public String addGameButton(){
    final StringBuilder sb = new StringBuilder();
    sb.append("add Game");
    return sb.toString();
  }

  /**
   * Selector label whose two choices come from gameOpponentSelfChoiceHome and
   * gameOpponentSelfChoiceAway below.
   */
  @Override
  public String gameOpponentSelector(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Home/Away");
    return sb.toString();
  }

  @Override
  public String gameOpponentSelfChoiceHome(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Home");
    return sb.toString();
  }

  @Override
  public String gameOpponentSelfChoiceAway(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Away");
    return sb.toString();
  }

  @Override
  public String gameStartsAt(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Kickoff");
    return sb.toString();
  }

  @Override
  public String gameOpponentOther(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Opponent");
    return sb.toString();
  }

  @Override
  public String gameLocation(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Location");
    return sb.toString();
  }

  /**
   * Lower-case button text; removeFromTeamTitle returns the same words with a capital R.
   */
  @Override
  public String removeFromTeamButton(){
    final StringBuilder sb = new StringBuilder();
    sb.append("remove from Team");
    return sb.toString();
  }

  @Override
  public String removeFromTeamTitle(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Remove from Team");
    return sb.toString();
  }

  /**
   * Fixed confirmation text in the removeFromTeam group with the button and title above; it takes
   * no arguments.
   */
  @Override
  public String removeFromTeamMessage(){
    final StringBuilder sb = new StringBuilder();
    sb.append("Are you sure about removing this person from the team?");
    return sb.toString();
  }

}
