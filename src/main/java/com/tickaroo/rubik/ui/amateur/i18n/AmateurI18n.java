package com.tickaroo.rubik.ui.amateur.i18n;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

/**
 * i18n for Amateur
 *
 <i18n-properties>
 <en>
 <player.name>First Name</player.name>
 <player.shortName>Last Name</player.shortName>
 <player.nickname>Nickname</player.nickname>
 <player.number>Shirt Number</player.number>
 <player.license>License</player.license>
 <player.position>Position</player.position>
 <player.height>Height (cm)</player.height>
 <player.weight>Weight (kg)</player.weight>
 <player.country>Country</player.country>
 <player.country2>Country 2</player.country2>
 <player.birthdate>Birthdate</player.birthdate>
 <player.team_member_since>Team Member Since</player.team_member_since>
 <editScreenButton>edit %s</editScreenButton>
 <addPlayerButton>add Player</addPlayerButton>
 <addCoachButton>add Coach</addCoachButton>
 <editTeamPhotoButton>Edit Teamphoto</editTeamPhotoButton>
 <editPhotoButton>edit Photo</editPhotoButton>
 <addgameButton>add Game</addgameButton>
 <gameOpponentSelector>Home/Away</gameOpponentSelector>
 <gameOpponentSelfChoiceHome>Home</gameOpponentSelfChoiceHome>
 <gameOpponentSelfChoiceAway>Away</gameOpponentSelfChoiceAway>
 <gameStartsAt>Kickoff</gameStartsAt>
 <gameOpponentOther>Opponent</gameOpponentOther>
 <gameLocation>Location</gameLocation>
 <removeFromTeamButton>remove from Team</removeFromTeamButton>
 <removeFromTeamTitle>Remove from Team</removeFromTeamTitle>
 <removeFromTeamMessage>Are you sure about removing this person from the team?</removeFromTeamMessage>
 </en>
 <de>
 <player.name>Vorname</player.name>
 <player.shortName>Nachname</player.shortName>
 <player.nickname>Spitzname</player.nickname>
 <player.number>Trikotnummer</player.number>
 <player.license>Trainerlizenz</player.license>
 <player.position>Position</player.position>
 <player.height>Größe (cm)</player.height>
 <player.weight>Gewicht (kg)</player.weight>
 <player.country>Nationalität</player.country>
 <player.country2>2. Staatsbürgerschaft</player.country2>
 <player.birthdate>Geburtsdatum</player.birthdate>
 <player.team_member_since>Im Team seit</player.team_member_since>
 <editScreenButton>%s bearbeiten</editScreenButton>
 <addPlayerButton>Spieler hinzufügen</addPlayerButton>
 <addCoachButton>Trainer hinzufügen</addCoachButton>
 <editTeamPhotoButton>Teamfoto bearbeiten</editTeamPhotoButton>
 <editPhotoButton>Foto bearbeiten</editPhotoButton>
 <addgameButton>Spiel hinzufügen</addgameButton>
 <gameOpponentSelector>Heim/Gast</gameOpponentSelector>
 <gameOpponentSelfChoiceHome>Heim</gameOpponentSelfChoiceHome>
 <gameOpponentSelfChoiceAway>Gast</gameOpponentSelfChoiceAway>
 <gameStartsAt>Anstoß</gameStartsAt>
 <gameOpponentOther>Gegner</gameOpponentOther>
 <gameLocation>Spielort</gameLocation>
 <removeFromTeamButton>aus dem Team entfernen</removeFromTeamButton>
 <removeFromTeamTitle>Aus dem Team entfernen</removeFromTeamTitle>
 <removeFromTeamMessage>Wollen sie wirklich die Person aus dem Team entfernen?</removeFromTeamMessage>
 </de>
 </i18n-properties>
 */
@JsExport
@JsType
public interface AmateurI18n {

    /**
     * Vorname
     */
    String playerName();

    /**
     * Nachname
     */
    String playerShortName();

    /**
     * Spitzname
     */
    String playerNickname();

    /**
     * Trikotnummer
     */
    String playerShirtNumber();

    /**
     * Trainerlizenz
     */
    String playerLicense();

    /**
     * Position
     */
    String playerPosition();


    /**
     * Größe (cm)
     */
    String playerHeight();

    /**
     * Gewicht (kg)
     */
    String playerWeight();

    /**
     * Nationalität
     */
    String playerCountry();


    /**
     * 2. Staatsbürgerschaft
     */
    String playerCountry2();


    /**
     * Geburtsdatum
     */
    String playerBirthdate();


    /**
     * Im Team seit
     */
    String playerTeamMemberSince();


    /**
     * %s bearbeiten
     */
    String editScreenButton(String title);

    /**
     * Spieler hinzufügen
     */
    String addPlayerButton();

    /**
     * Trainer hinzufügen
     */
    String addCoachButton();

    /**
     * Teamfoto bearbeiten
     */
    String editTeamPhotoButton();

    /**
     * Foto bearbeiten
     */
    String editPhotoButton();

    /**
     * Spiel hinzufügen
     */
    String addGameButton();

    /**
     * Heim/Gast
     */
    String gameOpponentSelector();

    /**
     * Heim
     */
    String gameOpponentSelfChoiceHome();

    /**
     * Gast
     */
    String gameOpponentSelfChoiceAway();

    /**
     * Anstoß
     */
    String gameStartsAt();

    /**
     * Gegner
     */
    String gameOpponentOther();

    /**
     * Spielort
     */
    String gameLocation();

    /**
     * aus dem Team entfernen
     */
    String removeFromTeamButton();

    /**
     * Aus dem Team entfernen
     */
    String removeFromTeamTitle();

    /**
     * Wollen sie wirklich die Person aus dem Team entfernen?
     */
    String removeFromTeamMessage();
}
