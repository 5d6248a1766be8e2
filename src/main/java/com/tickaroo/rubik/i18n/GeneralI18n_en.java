/*
 * Supplies the English wording for the GeneralI18n keys: each public method returns one label,
 * prompt, error text, game-event name, sport name, month or weekday. Most methods append fixed
 * pieces to a new StringBuilder and return its toString. Methods that take arguments use plain
 * string concatenation instead. The class has no fields and shares no state, so methods can be
 * called in any order and each call builds its String again. Count-based keys compute a plural
 * index (0 when the count is exactly 1, otherwise 1) and delegate to the sibling method whose name
 * ends in that digit. Arguments are inserted as given, with no escaping, trimming or range checks,
 * and a null String argument shows up as the text null.
 */
package com.tickaroo.rubik.i18n;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

/**
 * GWT's JsExport and JsType annotations expose this class and its public methods to JavaScript, so
 * the method names are part of what scripts call, and renaming one changes that interface. The
 * class declares no fields or constructor, so an instance needs no setup before any method is
 * used.
 */
@JsExport
@JsType
public class GeneralI18n_en implements GeneralI18n {

    /**
    * "Cancel"
    */
    public String cancel() {
        // Each no-argument method follows this pattern: a fresh StringBuilder receives fixed text
        // and toString returns it, so every call yields a newly built String with the same
        // content.
        return new StringBuilder()
            .append("Cancel")
            .toString();
    }

    /**
    * "OK"
    */
    public String ok() {
        // Returned in upper case exactly as appended; nothing adjusts case or wording to the
        // caller's context.
        return new StringBuilder()
            .append("OK")
            .toString();
    }

    /**
    * "Delete"
    */
    public String delete() {
        // The same text as actionEventDelete, actionMediaDelete, actionItemDelete and
        // formCreateDeleteDialogTitle; each builds its own copy, so editing one leaves the others
        // unchanged.
        return new StringBuilder()
            .append("Delete")
            .toString();
    }

    /**
    * "Send"
    */
    public String save() {
        return new StringBuilder()
            .append("Send")
            .toString();
    }

    /**
    * "Done"
    */
    public String done() {
        return new StringBuilder()
            .append("Done")
            .toString();
    }

    /**
    * "Reset"
    */
    public String reset() {
        return new StringBuilder()
            .append("Reset")
            .toString();
    }

    /**
    * "Create"
    */
    public String create() {
        return new StringBuilder()
            .append("Create")
            .toString();
    }

    /**
    * "Communication Error"
    */
    public String errorCommunication() {
        // Fixed text with no error code or detail attached; nothing from a failure is passed in or
        // shown here.
        return new StringBuilder()
            .append("Communication Error")
            .toString();
    }

    /**
    * "This Ticker can not be displayed with this App (%s)."
    */
    public String errorUnknownSportstype(String sportstype) {
        // The %s of the Javadoc template is filled by concatenation, with sportstype placed
        // between the parentheses as given: soccer gives This Ticker can not be displayed with
        // this App (soccer). A null argument shows as (null), and an empty one leaves empty
        // brackets.
        return "This Ticker can not be displayed with this App (" + sportstype + ").";
    }

    /**
    * "Database Error"
    */
    public String errorGameManager(String message) {
        return new StringBuilder()
            .append("Database Error")
            .toString();
    }

    /**
    * "Share Message…"
    */
    public String actionShareTitle() {
        // The trailing ellipsis is one character appended on its own, not three periods, so the
        // result is 14 characters long: 13 for the literal plus one.
        return new StringBuilder()
            .append("Share Message")
            .append('…')
            .toString();
    }

    /**
    * "Delete"
    */
    public String actionEventDelete() {
        // The same text as delete(), built independently of it.
        return new StringBuilder()
            .append("Delete")
            .toString();
    }

    /**
    * "Edit Text, Media and Links…"
    */
    public String actionEventEditMessage() {
        // Ends with the single ellipsis character, like actionShareTitle, so the result ends in
        // one character rather than three periods.
        return new StringBuilder()
            .append("Edit Text, Media and Links")
            .append('…')
            .toString();
    }

    /**
    * "Edit"
    */
    public String actionEventEditMessageShort() {
        // Shorter counterpart of actionEventEditMessage, with no ellipsis and no mention of media
        // or links.
        return new StringBuilder()
            .append("Edit")
            .toString();
    }

    /**
    * "Edit time, date and sort…"
    */
    public String actionEventEditDate() {
        // The ellipsis character is appended separately after the literal, giving exactly one
        // character after the word sort.
        return new StringBuilder()
            .append("Edit time, date and sort")
            .append('…')
            .toString();
    }

    /**
    * "Mark as Important"
    */
    public String actionEventSticky() {
        // Long form paired with actionEventStickyShort, which returns only the first word, Mark.
        return new StringBuilder()
            .append("Mark as Important")
            .toString();
    }

    /**
    * "Mark"
    */
    public String actionEventStickyShort() {
        return new StringBuilder()
            .append("Mark")
            .toString();
    }

    /**
    * "Edit/Remove Important Flag"
    */
    public String actionEventUnsticky() {
        // Here the slash sits inside the single appended literal, while other methods append '/'
        // as a separate char. The output is the same either way.
        return new StringBuilder()
            .append("Edit/Remove Important Flag")
            .toString();
    }

    /**
    * "Hide"
    */
    public String actionEventLock() {
        // Opposite label to actionEventUnlock, which returns Show. Neither method looks at any
        // visibility state.
        return new StringBuilder()
            .append("Hide")
            .toString();
    }

    /**
    * "Show"
    */
    public String actionEventUnlock() {
        return new StringBuilder()
            .append("Show")
            .toString();
    }

    /**
    * "No messages yet"
    */
    public String tickerWriteEmptyMessage() {
        return new StringBuilder()
            .append("No messages yet")
            .toString();
    }

    /**
    * "You don't have any currents livecasts. Click the \"+\"-button to create one!"
    */
    public String reporterHomeEmptyMessage() {
        // The apostrophe is appended as an escaped char literal between two String literals. The
        // double quotes around the plus sign are escaped inside the second literal, so the result
        // holds one apostrophe and two double-quote characters.
        return new StringBuilder()
            .append("You don")
            .append('\'')
            .append("t have any currents livecasts. Click the \"+\"-button to create one!")
            .toString();
    }

    /**
    * "Message"
    */
    public String tickerWriteAddMessage() {
        // The same text as formWriteMessageRichTextAreaTitle; the two are built separately.
        return new StringBuilder()
            .append("Message")
            .toString();
    }

    /**
    * "Delete"
    */
    public String actionMediaDelete() {
        return new StringBuilder()
            .append("Delete")
            .toString();
    }

    /**
    * "%d.%dMB"
    */
    public String megabytes(int mb,int submb) {
        // Both ints are printed in plain decimal and joined by a period, with no padding or
        // rounding: (12, 5) gives 12.5MB and (0, 75) gives 0.75MB. A negative value keeps its
        // minus sign in place, and splitting a size into the two parts is up to the caller.
        return mb + "." + submb + "MB";
    }

    /**
    * "Waiting"
    */
    public String tagWaiting() {
        return new StringBuilder()
            .append("Waiting")
            .toString();
    }

    /**
    * "Exporting"
    */
    public String tagExporting() {
        return new StringBuilder()
            .append("Exporting")
            .toString();
    }

    /**
    * "Failed"
    */
    public String tagFatal() {
        return new StringBuilder()
            .append("Failed")
            .toString();
    }

    /**
    * "Downloading Livecasts"
    */
    public String listSyncingGames() {
        return new StringBuilder()
            .append("Downloading Livecasts")
            .toString();
    }

    /**
    * "Media"
    */
    public String formWriteMessageMediaUploadAreaTitle() {
        return new StringBuilder()
            .append("Media")
            .toString();
    }

    /**
    * "Add Photos or Videos"
    */
    public String formWriteMessageMediaUploadAreaAltText() {
        // The same text as actionMediaUpload, built separately.
        return new StringBuilder()
            .append("Add Photos or Videos")
            .toString();
    }

    /**
    * "Camera"
    */
    public String formWriteMessageMediaUploadUseCamera() {
        // One of five fixed source labels for the media area, running from this method through
        // formWriteMessageMediaUploadUseLatest. None of them takes an argument.
        return new StringBuilder()
            .append("Camera")
            .toString();
    }

    /**
    * "Library"
    */
    public String formWriteMessageMediaUploadUseLibrary() {
        return new StringBuilder()
            .append("Library")
            .toString();
    }

    /**
    * "Video"
    */
    public String formWriteMessageMediaUploadUseVideo() {
        return new StringBuilder()
            .append("Video")
            .toString();
    }

    /**
    * "Photo"
    */
    public String formWriteMessageMediaUploadUseImage() {
        return new StringBuilder()
            .append("Photo")
            .toString();
    }

    /**
    * "Latest"
    */
    public String formWriteMessageMediaUploadUseLatest() {
        return new StringBuilder()
            .append("Latest")
            .toString();
    }

    /**
    * "Confirm Delete"
    */
    public String formWriteMessageMediaUploadDeleteDialogTitle() {
        // The same text as tickerWriteDeleteMessageDialogTitle.
        return new StringBuilder()
            .append("Confirm Delete")
            .toString();
    }

    /**
    * "Do you really want to delete this item?"
    */
    public String formWriteMessageMediaUploadDeleteDialogMessage() {
        // The question mark is appended as its own char after the literal.
        // formWriteMessageWebEmbedAreaDeleteDialogMessage and
        // tickerWriteDeleteMessageDialogMessage build the identical text from the same two pieces.
        return new StringBuilder()
            .append("Do you really want to delete this item")
            .append('?')
            .toString();
    }

    /**
    * "Links"
    */
    public String formWriteMessageWebEmbedAreaTitle() {
        return new StringBuilder()
            .append("Links")
            .toString();
    }

    /**
    * "Add Tweets, Instagram Photos, etc..."
    */
    public String formWriteMessageWebEmbedAreaAltText() {
        // Three separate '.' chars follow the literal, so the text ends in three periods rather
        // than the single ellipsis character used by actionShareTitle. The result is 36
        // characters: 33 for the literal plus three.
        return new StringBuilder()
            .append("Add Tweets, Instagram Photos, etc")
            .append('.')
            .append('.')
            .append('.')
            .toString();
    }

    /**
    * "Add Link"
    */
    public String formWriteMessageWebEmbedAreaAddLink() {
        // The same text as formWriteMessageWebEmbedAreaAddLinkDialogTitle.
        return new StringBuilder()
            .append("Add Link")
            .toString();
    }

    /**
    * "Add Link"
    */
    public String formWriteMessageWebEmbedAreaAddLinkDialogTitle() {
        return new StringBuilder()
            .append("Add Link")
            .toString();
    }

    /**
    * "http://www.example.com"
    */
    public String formWriteMessageWebEmbedAreaAddLinkDialogMessage() {
        // Assembled from the scheme, separator chars and host pieces into one fixed example
        // address. Nothing from the caller enters it, and each call builds the same text.
        return new StringBuilder()
            .append("http")
            .append(':')
            .append('/')
            .append('/')
            .append("www")
            .append('.')
            .append("example")
            .append('.')
            .append("com")
            .toString();
    }

    /**
    * "We found the following link in your clipboard, do you want to use it: %s"
    */
    public String formWriteMessageWebEmbedAreaClipboardLinkDialogMessage(String link) {
        // The link is appended after the colon and a space exactly as passed, with no quoting,
        // trimming or validation. A null link ends the sentence with null.
        return "We found the following link in your clipboard, do you want to use it: " + link;
    }

    /**
    * "Clipboard Manager"
    */
    public String formWriteMessageWebEmbedAreaClipboardLinkDialogTitle() {
        return new StringBuilder()
            .append("Clipboard Manager")
            .toString();
    }

    /**
    * "Delete Link"
    */
    public String formWriteMessageWebEmbedAreaDeleteDialogTitle() {
        return new StringBuilder()
            .append("Delete Link")
            .toString();
    }

    /**
    * "Do you really want to delete this item?"
    */
    public String formWriteMessageWebEmbedAreaDeleteDialogMessage() {
        // Identical output to formWriteMessageMediaUploadDeleteDialogMessage, built the same way.
        return new StringBuilder()
            .append("Do you really want to delete this item")
            .append('?')
            .toString();
    }

    /**
    * "Enter your headline here…"
    */
    public String formWriteMessageHeadlineAltText() {
        // The ellipsis char is appended alone, giving 25 characters in total: 24 for the literal
        // and one for the ellipsis.
        return new StringBuilder()
            .append("Enter your headline here")
            .append('…')
            .toString();
    }

    /**
    * "Message"
    */
    public String formWriteMessageRichTextAreaTitle() {
        return new StringBuilder()
            .append("Message")
            .toString();
    }

    /**
    * "Enter your message here…"
    */
    public String formWriteMessageRichTextAreaAltText() {
        // Same shape as formWriteMessageHeadlineAltText: the literal plus one ellipsis char.
        return new StringBuilder()
            .append("Enter your message here")
            .append('…')
            .toString();
    }

    /**
    * "The date and time is implausible."
    */
    public String formEditEventDateImplausibleDate() {
        // The final period is appended as a char; the resulting text is the same as if it were
        // part of the literal.
        return new StringBuilder()
            .append("The date and time is implausible")
            .append('.')
            .toString();
    }

    /**
    * "Support"
    */
    public String mainMenuSupportTitle() {
        return new StringBuilder()
            .append("Support")
            .toString();
    }

    /**
    * "http://about.vendor.example/en/support.html"
    */
    public String mainMenuSupportUrl() {
        // Joins fixed pieces of an absolute http address whose path ends in .html. No locale, user
        // value or argument is inserted, so every call returns the same address.
        return new StringBuilder()
            .append("http")
            .append(':')
            .append('/')
            .append('/')
            .append("about")
            .append('.')
            .append("vendor")
            .append('.')
            .append("example")
            .append('/')
            .append("en")
            .append('/')
            .append("support")
            .append('.')
            .append("html")
            .toString();
    }

    /**
    * "Logout"
    */
    public String mainMenuLogoutTitle() {
        // Counterpart of mainMenuLoginTitle; neither checks whether a user is logged in.
        return new StringBuilder()
            .append("Logout")
            .toString();
    }

    /**
    * "December"
    */
    public String monthDecember() {
        // Each month method returns a capitalised full name and takes no month number, so no index
        // check or zero-based versus one-based choice happens here.
        return new StringBuilder()
            .append("December")
            .toString();
    }

    /**
    * "January"
    */
    public String monthJanuary() {
        return new StringBuilder()
            .append("January")
            .toString();
    }

    /**
    * "February"
    */
    public String monthFebruary() {
        return new StringBuilder()
            .append("February")
            .toString();
    }

    /**
    * "March"
    */
    public String monthMarch() {
        return new StringBuilder()
            .append("March")
            .toString();
    }

    /**
    * "April"
    */
    public String monthApril() {
        return new StringBuilder()
            .append("April")
            .toString();
    }

    /**
    * "May"
    */
    public String monthMay() {
        return new StringBuilder()
            .append("May")
            .toString();
    }

    /**
    * "June"
    */
    public String monthJune() {
        return new StringBuilder()
            .append("June")
            .toString();
    }

    /**
    * "July"
    */
    public String monthJuly() {
        return new StringBuilder()
            .append("July")
            .toString();
    }

    /**
    * "August"
    */
    public String monthAugust() {
        return new StringBuilder()
            .append("August")
            .toString();
    }

    /**
    * "September"
    */
    public String monthSeptember() {
        return new StringBuilder()
            .append("September")
            .toString();
    }

    /**
    * "October"
    */
    public String monthOctober() {
        return new StringBuilder()
            .append("October")
            .toString();
    }

    /**
    * "November"
    */
    public String monthNovember() {
        return new StringBuilder()
            .append("November")
            .toString();
    }

    /**
    * "Tickaroo Pro"
    */
    public String homeScreenTitle() {
        return new StringBuilder()
            .append("Tickaroo Pro")
            .toString();
    }

    /**
    * "Archive"
    */
    public String homeScreenNavigationHeadline() {
        return new StringBuilder()
            .append("Archive")
            .toString();
    }

    /**
    * "Current"
    */
    public String homeScreenCurrentHeadline() {
        // The same text as liveFilterCurrent and timeframeCurrent.
        return new StringBuilder()
            .append("Current")
            .toString();
    }

    /**
    * "Do you really want to delete this item?"
    */
    public String tickerWriteDeleteMessageDialogMessage() {
        // The same output as formWriteMessageMediaUploadDeleteDialogMessage.
        return new StringBuilder()
            .append("Do you really want to delete this item")
            .append('?')
            .toString();
    }

    /**
    * "Confirm Delete"
    */
    public String tickerWriteDeleteMessageDialogTitle() {
        return new StringBuilder()
            .append("Confirm Delete")
            .toString();
    }

    /**
    * "Create Livecast"
    */
    public String actionCreateTicker() {
        // The same text as createTickerSelectOrganizationTitle, formCreateSubmitCreate,
        // createTickerSelectSportstypeGroupTitle and createTickerSelectSportstypeTitle; each is a
        // separate copy.
        return new StringBuilder()
            .append("Create Livecast")
            .toString();
    }

    /**
    * "Who owns this Livecast?"
    */
    public String createTickerSelectOrganization() {
        // The question mark is appended as a separate char after the literal.
        return new StringBuilder()
            .append("Who owns this Livecast")
            .append('?')
            .toString();
    }

    /**
    * "Create Livecast"
    */
    public String createTickerSelectOrganizationTitle() {
        return new StringBuilder()
            .append("Create Livecast")
            .toString();
    }

    /**
    * "You are not allowed to create a Livecast for %s."
    */
    public String createTickerOrganizationNoAdminText(String organizationName) {
        // The name goes between the fixed text and a closing period: a name N gives You are not
        // allowed to create a Livecast for N. A null name shows as null.
        return "You are not allowed to create a Livecast for " + organizationName + ".";
    }

    /**
    * "Please consult the appropriate department at %s to create a Livecast or extend your permissions."
    */
    public String createTickerOrganizationNoAdminDescription(String organizationName) {
        // The organisation name sits mid-sentence between single spaces, so an empty name leaves
        // two adjacent spaces after the word at.
        return "Please consult the appropriate department at " + organizationName + " to create a Livecast or extend your permissions.";
    }

    /**
    * "Allow Comments"
    */
    public String formCreateAllowCommentsTitle() {
        return new StringBuilder()
            .append("Allow Comments")
            .toString();
    }

    /**
    * "Editorial Publishing"
    */
    public String formCreateEditorialPublishingTitle() {
        return new StringBuilder()
            .append("Editorial Publishing")
            .toString();
    }

    /**
    * "Show on Tickaroo"
    */
    public String formCreateShowOnTickarooTitle() {
        return new StringBuilder()
            .append("Show on Tickaroo")
            .toString();
    }

    /**
    * "Create Livecast"
    */
    public String formCreateSubmitCreate() {
        return new StringBuilder()
            .append("Create Livecast")
            .toString();
    }

    /**
    * "Save Livecast"
    */
    public String formCreateSubmitEdit() {
        return new StringBuilder()
            .append("Save Livecast")
            .toString();
    }

    /**
    * "Select the Livecast type"
    */
    public String createTickerSelectSportstypeGroup() {
        // The same text as createTickerSelectSportstype.
        return new StringBuilder()
            .append("Select the Livecast type")
            .toString();
    }

    /**
    * "Create Livecast"
    */
    public String createTickerSelectSportstypeGroupTitle() {
        return new StringBuilder()
            .append("Create Livecast")
            .toString();
    }

    /**
    * "Select the Livecast type"
    */
    public String createTickerSelectSportstype() {
        return new StringBuilder()
            .append("Select the Livecast type")
            .toString();
    }

    /**
    * "Create Livecast"
    */
    public String createTickerSelectSportstypeTitle() {
        return new StringBuilder()
            .append("Create Livecast")
            .toString();
    }

    /**
    * "Edit Livecast"
    */
    public String actionEditTicker() {
        return new StringBuilder()
            .append("Edit Livecast")
            .toString();
    }

    /**
    * "Delete Livecast"
    */
    public String formCreateDelete() {
        return new StringBuilder()
            .append("Delete Livecast")
            .toString();
    }

    /**
    * "Submit"
    */
    public String formCreateSubmitAction() {
        return new StringBuilder()
            .append("Submit")
            .toString();
    }

    /**
    * "Delete"
    */
    public String formCreateDeleteDialogTitle() {
        return new StringBuilder()
            .append("Delete")
            .toString();
    }

    /**
    * "Do you really want to delete this Livecast?"
    */
    public String formCreateDeleteDialogMessage() {
        // The question mark is appended as a separate char.
        return new StringBuilder()
            .append("Do you really want to delete this Livecast")
            .append('?')
            .toString();
    }

    /**
    * "Rules"
    */
    public String formCreateRulesAreaTitle() {
        return new StringBuilder()
            .append("Rules")
            .toString();
    }

    /**
    * "Marketplace"
    */
    public String formCreateMarketplaceAreaTitle() {
        return new StringBuilder()
            .append("Marketplace")
            .toString();
    }

    /**
    * "Rules can only be set before the Livecast starts!"
    */
    public String formCreateOptionsUnavailable() {
        // The exclamation mark is appended as its own char after the literal.
        return new StringBuilder()
            .append("Rules can only be set before the Livecast starts")
            .append('!')
            .toString();
    }

    /**
    * "Game phase"
    */
    public String formCreateGamePhaseTitle() {
        // Game phase with a lower-case p; formEditEventGamestateChoiceTitle returns Game Phase
        // with an upper-case P.
        return new StringBuilder()
            .append("Game phase")
            .toString();
    }

    /**
    * "Scoring"
    */
    public String formCreateGamePhaseScoringTitle() {
        return new StringBuilder()
            .append("Scoring")
            .toString();
    }

    /**
    * "Title"
    */
    public String formCreateTitleFieldTitle() {
        return new StringBuilder()
            .append("Title")
            .toString();
    }

    /**
    * "Enter Eventname"
    */
    public String formCreateTitleFieldAltText() {
        return new StringBuilder()
            .append("Enter Eventname")
            .toString();
    }

    /**
    * "Title is too short"
    */
    public String formCreateTitleFieldTooShort() {
        return new StringBuilder()
            .append("Title is too short")
            .toString();
    }

    /**
    * "Title must be shorter than 256 characters"
    */
    public String formCreateTitleFieldTooLong() {
        // The 256 limit appears in the text only; no length is measured or checked here.
        return new StringBuilder()
            .append("Title must be shorter than 256 characters")
            .toString();
    }

    /**
    * "No valid Location choosen, entry removed"
    */
    public String locationFieldNoValidValueSet() {
        // A comma and a space are appended as separate chars between the two literals, yielding
        // exactly one comma followed by one space.
        return new StringBuilder()
            .append("No valid Location choosen")
            .append(',')
            .append(' ')
            .append("entry removed")
            .toString();
    }

    /**
    * "Location"
    */
    public String formCreateLocationFieldTitle() {
        return new StringBuilder()
            .append("Location")
            .toString();
    }

    /**
    * "Location missing"
    */
    public String formCreateLocationFieldTitleMissing() {
        return new StringBuilder()
            .append("Location missing")
            .toString();
    }

    /**
    * "Address"
    */
    public String formCreateLocationFieldAddress() {
        return new StringBuilder()
            .append("Address")
            .toString();
    }

    /**
    * "Enter Location Name"
    */
    public String formCreateLocationFieldAltText() {
        return new StringBuilder()
            .append("Enter Location Name")
            .toString();
    }

    /**
    * "City"
    */
    public String formCreateLocationFieldCity() {
        // City, Zip, State and Country come from four separate methods; no address is assembled or
        // formatted here.
        return new StringBuilder()
            .append("City")
            .toString();
    }

    /**
    * "Zip"
    */
    public String formCreateLocationFieldZip() {
        return new StringBuilder()
            .append("Zip")
            .toString();
    }

    /**
    * "State"
    */
    public String formCreateLocationFieldState() {
        return new StringBuilder()
            .append("State")
            .toString();
    }

    /**
    * "Country"
    */
    public String formCreateLocationFieldCountry() {
        return new StringBuilder()
            .append("Country")
            .toString();
    }

    /**
    * "Map"
    */
    public String formCreateLocationMap() {
        return new StringBuilder()
            .append("Map")
            .toString();
    }

    /**
    * "Location suggestion"
    */
    public String formCreateLocationFieldLocationSuggestion() {
        return new StringBuilder()
            .append("Location suggestion")
            .toString();
    }

    /**
    * "Use suggestion"
    */
    public String formCreateLocationFieldUseLocationSuggestion() {
        return new StringBuilder()
            .append("Use suggestion")
            .toString();
    }

    /**
    * "Date and Time"
    */
    public String formCreateStartsAtTtile() {
        return new StringBuilder()
            .append("Date and Time")
            .toString();
    }

    /**
    * "Starts at"
    */
    public String formCreateStartsAtAltText() {
        // The same text as tickerRowMetaStartsAt.
        return new StringBuilder()
            .append("Starts at")
            .toString();
    }

    /**
    * "Home Team"
    */
    public String formCreateHomeTeamFieldTitle() {
        return new StringBuilder()
            .append("Home Team")
            .toString();
    }

    /**
    * "Guest Team"
    */
    public String formCreateAwayTeamFieldTitle() {
        // Uses the word Guest, while formCreateAwayTeamFieldAltText uses Away for the same side.
        return new StringBuilder()
            .append("Guest Team")
            .toString();
    }

    /**
    * "Team name is missing"
    */
    public String formCreateTeamFieldMissing() {
        return new StringBuilder()
            .append("Team name is missing")
            .toString();
    }

    /**
    * "Team name must be at least three characters long"
    */
    public String formCreateTeamFieldTooShort() {
        // The three-character minimum is stated in words only; nothing is measured.
        return new StringBuilder()
            .append("Team name must be at least three characters long")
            .toString();
    }

    /**
    * "Team name must be shorter than 256 characters"
    */
    public String formCreateTeamFieldTooLong() {
        // States the same 256 limit as formCreateTitleFieldTooLong and
        // formCreateTournamentFieldTooLong, written into each text separately, so changing the
        // limit means editing all three.
        return new StringBuilder()
            .append("Team name must be shorter than 256 characters")
            .toString();
    }

    /**
    * "League / Tournament"
    */
    public String formCreateTournamentFieldTitle() {
        // The spaces on both sides of the slash are part of the single literal.
        return new StringBuilder()
            .append("League / Tournament")
            .toString();
    }

    /**
    * "Enter Tournamentname"
    */
    public String formCreateTournamentFieldAltText() {
        return new StringBuilder()
            .append("Enter Tournamentname")
            .toString();
    }

    /**
    * "Tournament name must be at least three characters long"
    */
    public String formCreateTournamentFieldTooShort() {
        return new StringBuilder()
            .append("Tournament name must be at least three characters long")
            .toString();
    }

    /**
    * "Tournament name must be shorter than 256 characters"
    */
    public String formCreateTournamentFieldTooLong() {
        return new StringBuilder()
            .append("Tournament name must be shorter than 256 characters")
            .toString();
    }

    /**
    * "Regular period length"
    */
    public String formCreateRegularLengthTitle() {
        return new StringBuilder()
            .append("Regular period length")
            .toString();
    }

    /**
    * "Length of a regular period"
    */
    public String formCreateRegularLengthAltText() {
        return new StringBuilder()
            .append("Length of a regular period")
            .toString();
    }

    /**
    * "%d × 1 minute"
    */
    public String formCreateRegularLengthValueFormat0(int numberOfPhases,int currentValue) {
        // Reached from formCreateRegularLengthValueFormat only when currentValue is 1, so the
        // minute count is written as a literal 1: (2, 1) gives 2 × 1 minute. The multiplication
        // sign is one character with a space on each side.
        return numberOfPhases + " × 1 minute";
    }

    /**
    * "%d × %d minutes"
    */
    public String formCreateRegularLengthValueFormat1(int numberOfPhases,int currentValue) {
        // The plural form, used for every currentValue other than 1: (4, 15) gives 4 × 15 minutes,
        // and (2, 0) gives 2 × 0 minutes.
        return numberOfPhases + " × " + currentValue + " minutes";
    }

    /**
    * "%d × %d minute(s)"
    */
    public String formCreateRegularLengthValueFormat(int numberOfPhases,int currentValue) {
        // singular form only for exactly one minute
        int plural = currentValue == 1 ? 0 : 1;
        // Assigned on the chosen switch branch and returned after the switch.
        String result;
        // Trace: (2, 45) sets plural to 1 and returns 2 × 45 minutes; (3, 1) sets plural to 0 and
        // returns 3 × 1 minute. numberOfPhases has no part in the choice and is only printed.
        switch (plural) {
            case 0:
                result = formCreateRegularLengthValueFormat0(numberOfPhases, currentValue);
                break;
            case 1:
                result = formCreateRegularLengthValueFormat1(numberOfPhases, currentValue);
                break;
            default:
                result = "Illegal pluralization";
        }
        return result;
    }

    /**
    * "Overtime period length"
    */
    public String formCreateOvertimeLengthTitle() {
        return new StringBuilder()
            .append("Overtime period length")
            .toString();
    }

    /**
    * "Length of overtime period"
    */
    public String formCreateOvertimeLengthAltText() {
        return new StringBuilder()
            .append("Length of overtime period")
            .toString();
    }

    /**
    * "One minute"
    */
    public String formCreateOvertimeLengthValueFormat0(int currentValue) {
        // Spells out One minute with no digit. formCreateOvertimeLengthValueFormat uses it when
        // currentValue is 1.
        return new StringBuilder()
            .append("One minute")
            .toString();
    }

    /**
    * "%d minutes"
    */
    public String formCreateOvertimeLengthValueFormat1(int currentValue) {
        // Used for any other count: 0 gives 0 minutes and 20 gives 20 minutes, and a negative
        // value keeps its minus sign.
        return currentValue + " minutes";
    }

    /**
    * "One minute" or "%d minutes"
    */
    public String formCreateOvertimeLengthValueFormat(int currentValue) {
        // Only a value of exactly 1 picks the singular index 0; every other int, including zero
        // and negatives, picks 1.
        int plural = currentValue == 1 ? 0 : 1;
        String result;
        // Trace: 1 returns One minute, in words with no digit; 5 returns 5 minutes.
        switch (plural) {
            case 0:
                result = formCreateOvertimeLengthValueFormat0(currentValue);
                break;
            case 1:
                result = formCreateOvertimeLengthValueFormat1(currentValue);
                break;
            default:
                result = "Illegal pluralization";
        }
        return result;
    }

    /**
    * "Type of timing"
    */
    public String formCreateTimingTypeAltText() {
        // The same text as formCreateTimingTypeTitle.
        return new StringBuilder()
            .append("Type of timing")
            .toString();
    }

    /**
    * "Type of timing"
    */
    public String formCreateTimingTypeTitle() {
        return new StringBuilder()
            .append("Type of timing")
            .toString();
    }

    /**
    * "Count upwards"
    */
    public String formCreateTimingTypeCountUp() {
        // One of the timing choices, alongside formCreateTimingTypeCountDown, the two continuous
        // variants and formCreateTimingTypeNone; each is a separate fixed text.
        return new StringBuilder()
            .append("Count upwards")
            .toString();
    }

    /**
    * "Count downwards"
    */
    public String formCreateTimingTypeCountDown() {
        return new StringBuilder()
            .append("Count downwards")
            .toString();
    }

    /**
    * "Continuous"
    */
    public String formCreateTimingTypeAggregatingCountUp() {
        return new StringBuilder()
            .append("Continuous")
            .toString();
    }

    /**
    * "Continuous with injury time"
    */
    public String formCreateTimingTypeAggregatingCountUpWithInjury() {
        return new StringBuilder()
            .append("Continuous with injury time")
            .toString();
    }

    /**
    * "Invalid time type selected"
    */
    public String formCreateTimingTypeIsInvalid() {
        return new StringBuilder()
            .append("Invalid time type selected")
            .toString();
    }

    /**
    * "One Play Period"
    */
    public String formCreateNumberOfPhasesOne() {
        // Period counts are spelled out as words. This method and the next three cover one to four
        // phases and take no number, so no other count has a label here.
        return new StringBuilder()
            .append("One Play Period")
            .toString();
    }

    /**
    * "Two Halves"
    */
    public String formCreateNumberOfPhasesTwo() {
        return new StringBuilder()
            .append("Two Halves")
            .toString();
    }

    /**
    * "Three Periods"
    */
    public String formCreateNumberOfPhasesThree() {
        return new StringBuilder()
            .append("Three Periods")
            .toString();
    }

    /**
    * "Four Quarters"
    */
    public String formCreateNumberOfPhasesFour() {
        return new StringBuilder()
            .append("Four Quarters")
            .toString();
    }

    /**
    * "Invalid number of phases selected"
    */
    public String formCreateNumberOfPhasesIsInvalid() {
        return new StringBuilder()
            .append("Invalid number of phases selected")
            .toString();
    }

    /**
    * "Options"
    */
    public String formCreateOptionsAreaTitle() {
        return new StringBuilder()
            .append("Options")
            .toString();
    }

    /**
    * "Team is invalid for this organization"
    */
    public String formCreateTeamFieldInvalidForOrganization() {
        // Shares its wording pattern with formCreateTournamentFieldInvalidForOrganization; neither
        // one names the organisation.
        return new StringBuilder()
            .append("Team is invalid for this organization")
            .toString();
    }

    /**
    * "Tournament is invalid for this organization"
    */
    public String formCreateTournamentFieldInvalidForOrganization() {
        return new StringBuilder()
            .append("Tournament is invalid for this organization")
            .toString();
    }

    /**
    * "Offer this livecast in the marketplace"
    */
    public String formCreateMarketplaceFieldSell() {
        return new StringBuilder()
            .append("Offer this livecast in the marketplace")
            .toString();
    }

    /**
    * "Pricing"
    */
    public String formCreateMarketplaceFieldPricing() {
        return new StringBuilder()
            .append("Pricing")
            .toString();
    }

    /**
    * "Description"
    */
    public String formCreateMarkteplaceFieldDetail() {
        return new StringBuilder()
            .append("Description")
            .toString();
    }

    /**
    * "There are not pricings available for this organization. Please contact your Organization administrator to add pricings in Tickaroo Pro."
    */
    public String formCreateMarketplacePricingsNotAvailable() {
        // Builds two sentences from literals, with a period and a space appended as chars between
        // them and a final period after the second.
        return new StringBuilder()
            .append("There are not pricings available for this organization")
            .append('.')
            .append(' ')
            .append("Please contact your Organization administrator to add pricings in Tickaroo Pro")
            .append('.')
            .toString();
    }

    /**
    * "Field can't be blank"
    */
    public String formFieldErrorBlank() {
        // An escaped apostrophe char is appended between two literals, forming the contraction
        // can't with a plain apostrophe.
        return new StringBuilder()
            .append("Field can")
            .append('\'')
            .append("t be blank")
            .toString();
    }

    /**
    * "There are no templates available for %s."
    */
    public String createTickerOrganizationNoSportstypesText(String name) {
        // The name is followed by a closing period: name N gives There are no templates available
        // for N. An empty name leaves for followed directly by a space and the period.
        return "There are no templates available for " + name + ".";
    }

    /**
    * "Comments"
    */
    public String actionComments() {
        return new StringBuilder()
            .append("Comments")
            .toString();
    }

    /**
    * "Post text and media"
    */
    public String actionCommentPostUserComment() {
        return new StringBuilder()
            .append("Post text and media")
            .toString();
    }

    /**
    * "Post only media"
    */
    public String actionCommentPostUserMedia() {
        return new StringBuilder()
            .append("Post only media")
            .toString();
    }

    /**
    * "Hide comment"
    */
    public String actionCommentHide() {
        return new StringBuilder()
            .append("Hide comment")
            .toString();
    }

    /**
    * "Add Photos or Videos"
    */
    public String actionMediaUpload() {
        // The same text as formWriteMessageMediaUploadAreaAltText.
        return new StringBuilder()
            .append("Add Photos or Videos")
            .toString();
    }

    /**
    * "Game over!"
    */
    public String gameEventEndgame() {
        // The exclamation mark is appended alone. gameEventEndgameWithScore and its variants
        // repeat this opening inside their own literals and do not call this method, so a change
        // here does not reach them.
        return new StringBuilder()
            .append("Game over")
            .append('!')
            .toString();
    }

    /**
    * "Goal"
    */
    public String gameEventGoal() {
        // Short label; gameEventGoalText returns the same word followed by an exclamation mark.
        return new StringBuilder()
            .append("Goal")
            .toString();
    }

    /**
    * "Cards"
    */
    public String gameEventCards() {
        return new StringBuilder()
            .append("Cards")
            .toString();
    }

    /**
    * "Sub"
    */
    public String gameEventSubstitution() {
        // Short form of gameEventSubstitutionText.
        return new StringBuilder()
            .append("Sub")
            .toString();
    }

    /**
    * "Red Card"
    */
    public String gameEventRedCard() {
        // The same text as gameEventRedCardText.
        return new StringBuilder()
            .append("Red Card")
            .toString();
    }

    /**
    * "Yellow Card"
    */
    public String gameEventYellowCard() {
        // The same text as gameEventYellowCardText.
        return new StringBuilder()
            .append("Yellow Card")
            .toString();
    }

    /**
    * "Yellow-Red Card"
    */
    public String gameEventYellowRedCard() {
        // A hyphen is appended as a char between the two literals; gameEventYellowRedCardText
        // returns the same words with a space in place of the hyphen.
        return new StringBuilder()
            .append("Yellow")
            .append('-')
            .append("Red Card")
            .toString();
    }

    /**
    * "Score"
    */
    public String gameEventScore() {
        // The same text as gameScoreMain and gameEventScores.
        return new StringBuilder()
            .append("Score")
            .toString();
    }

    /**
    * "Game"
    */
    public String gameEventGame() {
        return new StringBuilder()
            .append("Game")
            .toString();
    }

    /**
    * "Ace"
    */
    public String gameEventAce() {
        return new StringBuilder()
            .append("Ace")
            .toString();
    }

    /**
    * "Running"
    */
    public String gameStateRunning() {
        // Long state name; the paired short text from gameStateRunningShort is Live.
        return new StringBuilder()
            .append("Running")
            .toString();
    }

    /**
    * "Pregame"
    */
    public String gameStatePre() {
        // gameStatePreShort returns the shorter Pre.
        return new StringBuilder()
            .append("Pregame")
            .toString();
    }

    /**
    * "Postgame"
    */
    public String gameStatePost() {
        // gameStatePostShort returns Post.
        return new StringBuilder()
            .append("Postgame")
            .toString();
    }

    /**
    * "Sudden victory"
    */
    public String gameStateSuddenVictoryTitle() {
        return new StringBuilder()
            .append("Sudden victory")
            .toString();
    }

    /**
    * "Sudden victory %d (%d matches)"
    */
    public String gameStateSuddenVictory(int recurrence,int matches) {
        // Both counts are printed in decimal: (2, 5) gives Sudden victory 2 (5 matches).
        return "Sudden victory " + recurrence + " (" + matches + " matches)";
    }

    /**
    * "Sudden victory %d"
    */
    public String gameStateSuddenVictoryShort(int recurrence,int matches) {
        // Example: recurrence 3 gives Sudden victory 3.
        return "Sudden victory " + recurrence;
    }

    /**
    * "Select Team"
    */
    public String formEventSelectTeamTitle() {
        // The same text as formEventSelectTeamAltText.
        return new StringBuilder()
            .append("Select Team")
            .toString();
    }

    /**
    * "Select Team"
    */
    public String formEventSelectTeamAltText() {
        return new StringBuilder()
            .append("Select Team")
            .toString();
    }

    /**
    * "Team must be selected"
    */
    public String formEventSelectTeamMissing() {
        return new StringBuilder()
            .append("Team must be selected")
            .toString();
    }

    /**
    * "Select Event Type"
    */
    public String formEventSelectSubtypeTitle() {
        // The same text as formEventSelectSubtypeAltText.
        return new StringBuilder()
            .append("Select Event Type")
            .toString();
    }

    /**
    * "Select Event Type"
    */
    public String formEventSelectSubtypeAltText() {
        return new StringBuilder()
            .append("Select Event Type")
            .toString();
    }

    /**
    * "Event type must be selected"
    */
    public String formEventSelectSubtypeMissing() {
        return new StringBuilder()
            .append("Event type must be selected")
            .toString();
    }

    /**
    * "Goal!"
    */
    public String gameEventGoalText() {
        // The word plus a separately appended exclamation mark.
        return new StringBuilder()
            .append("Goal")
            .append('!')
            .toString();
    }

    /**
    * "Substitution"
    */
    public String gameEventSubstitutionText() {
        return new StringBuilder()
            .append("Substitution")
            .toString();
    }

    /**
    * "Substitution - %s"
    */
    public String gameEventSubstitutionTextWithTeam(String teamName) {
        // A spaced hyphen is followed by the team name: Blue gives Substitution - Blue. An empty
        // name leaves a trailing space after the hyphen.
        return "Substitution - " + teamName;
    }

    /**
    * "Red Card"
    */
    public String gameEventRedCardText() {
        return new StringBuilder()
            .append("Red Card")
            .toString();
    }

    /**
    * "Yellow Card"
    */
    public String gameEventYellowCardText() {
        return new StringBuilder()
            .append("Yellow Card")
            .toString();
    }

    /**
    * "Yellow Red Card"
    */
    public String gameEventYellowRedCardText() {
        return new StringBuilder()
            .append("Yellow Red Card")
            .toString();
    }

    /**
    * "Point"
    */
    public String gameEventScoreText() {
        // The same text as scoreTypePoint.
        return new StringBuilder()
            .append("Point")
            .toString();
    }

    /**
    * "Game"
    */
    public String gameEventGameScoreText() {
        // The same text as gameEventGame.
        return new StringBuilder()
            .append("Game")
            .toString();
    }

    /**
    * "Ace"
    */
    public String gameEventAceText() {
        return new StringBuilder()
            .append("Ace")
            .toString();
    }

    /**
    * "Corner"
    */
    public String gameEventCornerKick() {
        // Short form; gameEventCornerKickText adds the word Kick.
        return new StringBuilder()
            .append("Corner")
            .toString();
    }

    /**
    * "Corner Kick"
    */
    public String gameEventCornerKickText() {
        return new StringBuilder()
            .append("Corner Kick")
            .toString();
    }

    /**
    * "How to continue?"
    */
    public String gameStateSelectNext() {
        // The question mark is appended separately.
        return new StringBuilder()
            .append("How to continue")
            .append('?')
            .toString();
    }

    /**
    * "Overtime %d"
    */
    public String gameStateTimedOvertime(int recurrence) {
        // recurrence is printed as a plain int: 1 gives Overtime 1. The break and short variants
        // further down use the same number without any offset.
        return "Overtime " + recurrence;
    }

    /**
    * "Half %d"
    */
    public String gameStateTimedHalve(int recurrence) {
        // 2 gives Half 2; the short form from gameStateTimedHalveShort for the same number is H2.
        return "Half " + recurrence;
    }

    /**
    * "Quarter %d"
    */
    public String gameStateTimedQuater(int recurrence) {
        // 3 gives Quarter 3; gameStateTimedQuaterShort gives Q3 for the same number.
        return "Quarter " + recurrence;
    }

    /**
    * "Period %d"
    */
    public String gameStateTimedPeriod(int recurrence) {
        // 1 gives Period 1; the short form is P1.
        return "Period " + recurrence;
    }

    /**
    * "Score"
    */
    public String gameScoreMain() {
        return new StringBuilder()
            .append("Score")
            .toString();
    }

    /**
    * "Set %d"
    */
    public String gameStateFrame(int recurrence) {
        // A set label: 2 gives Set 2, while gameStateFrameShort returns just the number.
        return "Set " + recurrence;
    }

    /**
    * "Player Select"
    */
    public String formGameEventSelectPlayerHeadline() {
        return new StringBuilder()
            .append("Player Select")
            .toString();
    }

    /**
    * "Player Name too long"
    */
    public String formEventSelectPlayerFieldTooLong() {
        return new StringBuilder()
            .append("Player Name too long")
            .toString();
    }

    /**
    * "Player Name too short"
    */
    public String formEventPlayerSelectFieldTooShort() {
        return new StringBuilder()
            .append("Player Name too short")
            .toString();
    }

    /**
    * "Other Player"
    */
    public String formGameEventSelectOtherPlayerHeadline() {
        return new StringBuilder()
            .append("Other Player")
            .toString();
    }

    /**
    * "Shootout"
    */
    public String gameStateSoccerShootout() {
        // Long form; gameStateSoccerShootoutShort returns 11m.
        return new StringBuilder()
            .append("Shootout")
            .toString();
    }

    /**
    * "Penalty Shootout"
    */
    public String gameStateIcehockeyShootout() {
        // Long form; gameStateIcehockeyShootoutShort returns PS.
        return new StringBuilder()
            .append("Penalty Shootout")
            .toString();
    }

    /**
    * "Edit event data"
    */
    public String actionEventEditData() {
        return new StringBuilder()
            .append("Edit event data")
            .toString();
    }

    /**
    * "Player Name"
    */
    public String formEventSelectPlayerFieldAltText() {
        return new StringBuilder()
            .append("Player Name")
            .toString();
    }

    /**
    * "%d"
    */
    public String gameStateFrameShort(int recurrence) {
        // Concatenating with the empty literal turns the int into its decimal text: 4 gives 4 and
        // -1 gives -1, with no prefix added.
        return "" + recurrence;
    }

    /**
    * "Post"
    */
    public String gameStatePostShort() {
        return new StringBuilder()
            .append("Post")
            .toString();
    }

    /**
    * "Pre"
    */
    public String gameStatePreShort() {
        return new StringBuilder()
            .append("Pre")
            .toString();
    }

    /**
    * "Live"
    */
    public String gameStateRunningShort() {
        // Short counterpart of gameStateRunning, using a different word rather than a shortened
        // one.
        return new StringBuilder()
            .append("Live")
            .toString();
    }

    /**
    * "Q%d"
    */
    public String gameStateTimedQuaterShort(int recurrence) {
        // The letter prefix is joined to the number with no space: 3 gives Q3 and 12 gives Q12.
        return "Q" + recurrence;
    }

    /**
    * "P%d"
    */
    public String gameStateTimedPeriodShort(int recurrence) {
        // P is followed directly by the number: 2 gives P2.
        return "P" + recurrence;
    }

    /**
    * "H%d"
    */
    public String gameStateTimedHalveShort(int recurrence) {
        // H plus the number: 1 gives H1.
        return "H" + recurrence;
    }

    /**
    * "OT%d"
    */
    public String gameStateTimedOvertimeShort(int recurrence) {
        // A two-letter prefix before the number: 1 gives OT1.
        return "OT" + recurrence;
    }

    /**
    * "11m"
    */
    public String gameStateSoccerShootoutShort() {
        return new StringBuilder()
            .append("11m")
            .toString();
    }

    /**
    * "PS"
    */
    public String gameStateIcehockeyShootoutShort() {
        return new StringBuilder()
            .append("PS")
            .toString();
    }

    /**
    * "Penalty"
    */
    public String gameEventPenalty() {
        // Penalty is also returned by gameEventPenaltyText, both ice hockey penalty methods,
        // gameEventYellowFlag, gameEventYellowFlagText and gameEventSoccerPenaltyKick; each builds
        // its own copy.
        return new StringBuilder()
            .append("Penalty")
            .toString();
    }

    /**
    * "Penalty"
    */
    public String gameEventPenaltyText() {
        return new StringBuilder()
            .append("Penalty")
            .toString();
    }

    /**
    * "Penalty"
    */
    public String gameEventIcehockeyPenalty() {
        return new StringBuilder()
            .append("Penalty")
            .toString();
    }

    /**
    * "Penalty"
    */
    public String gameEventIcehockeyPenaltyText() {
        return new StringBuilder()
            .append("Penalty")
            .toString();
    }

    /**
    * "Penalties"
    */
    public String gameEventPenalties() {
        return new StringBuilder()
            .append("Penalties")
            .toString();
    }

    /**
    * "Injury"
    */
    public String gameEventInjuryText() {
        // The same text as gameEventInjury.
        return new StringBuilder()
            .append("Injury")
            .toString();
    }

    /**
    * "Injury"
    */
    public String gameEventInjury() {
        return new StringBuilder()
            .append("Injury")
            .toString();
    }

    /**
    * "Try"
    */
    public String gameEventTryText() {
        // The same text as gameEventTry.
        return new StringBuilder()
            .append("Try")
            .toString();
    }

    /**
    * "Try"
    */
    public String gameEventTry() {
        return new StringBuilder()
            .append("Try")
            .toString();
    }

    /**
    * "Score"
    */
    public String gameEventScores() {
        // The same text as gameEventScore and gameScoreMain.
        return new StringBuilder()
            .append("Score")
            .toString();
    }

    /**
    * "Drop Goal"
    */
    public String gameEventDropgoalText() {
        // The same text as gameEventDropgoal.
        return new StringBuilder()
            .append("Drop Goal")
            .toString();
    }

    /**
    * "Drop Goal"
    */
    public String gameEventDropgoal() {
        return new StringBuilder()
            .append("Drop Goal")
            .toString();
    }

    /**
    * "Penalty Kick"
    */
    public String gameEventPenaltyKickText() {
        // The same text as gameEventPenaltyKick and gameEventSoccerPenaltyKickText.
        return new StringBuilder()
            .append("Penalty Kick")
            .toString();
    }

    /**
    * "Penalty Kick"
    */
    public String gameEventPenaltyKick() {
        return new StringBuilder()
            .append("Penalty Kick")
            .toString();
    }

    /**
    * "Conversion"
    */
    public String gameEventConversionText() {
        // The same text as gameEventConversion.
        return new StringBuilder()
            .append("Conversion")
            .toString();
    }

    /**
    * "Conversion"
    */
    public String gameEventConversion() {
        return new StringBuilder()
            .append("Conversion")
            .toString();
    }

    /**
    * "K.C."
    */
    public String gameStateRugbyShootoutShort() {
        // Two letters, each followed by a separately appended period, giving a four-character
        // result.
        return new StringBuilder()
            .append("K")
            .append('.')
            .append("C")
            .append('.')
            .toString();
    }

    /**
    * "Kicking Competition"
    */
    public String gameStateRugbyShootout() {
        return new StringBuilder()
            .append("Kicking Competition")
            .toString();
    }

    /**
    * "Penalty Shooutout"
    */
    public String gameStateHandballShootout() {
        return new StringBuilder()
            .append("Penalty Shooutout")
            .toString();
    }

    /**
    * "7m"
    */
    public String gameStateHandballShootoutShort() {
        return new StringBuilder()
            .append("7m")
            .toString();
    }

    /**
    * "7 Meter"
    */
    public String gameEventHandballPenalty() {
        // The same text as gameEventHandballPenaltyText.
        return new StringBuilder()
            .append("7 Meter")
            .toString();
    }

    /**
    * "7 Meter"
    */
    public String gameEventHandballPenaltyText() {
        return new StringBuilder()
            .append("7 Meter")
            .toString();
    }

    /**
    * "Parry"
    */
    public String gameEventParryText() {
        return new StringBuilder()
            .append("Parry")
            .toString();
    }

    /**
    * "Three Points"
    */
    public String gameEventThreePointText() {
        // Written-out form; gameEventThreePoint gives the abbreviated form ending in a period.
        return new StringBuilder()
            .append("Three Points")
            .toString();
    }

    /**
    * "3 Pt."
    */
    public String gameEventThreePoint() {
        // The literal plus one period char gives a five-character label.
        return new StringBuilder()
            .append("3 Pt")
            .append('.')
            .toString();
    }

    /**
    * "Two Points"
    */
    public String gameEventTwoPointsText() {
        return new StringBuilder()
            .append("Two Points")
            .toString();
    }

    /**
    * "2 Pt."
    */
    public String gameEventTwoPoints() {
        // The same five-character shape as gameEventThreePoint, with the digit 2.
        return new StringBuilder()
            .append("2 Pt")
            .append('.')
            .toString();
    }

    /**
    * "One Point"
    */
    public String gameEventOnePointText() {
        return new StringBuilder()
            .append("One Point")
            .toString();
    }

    /**
    * "1 Pt."
    */
    public String gameEventOnePoint() {
        // The same five-character shape, with the digit 1.
        return new StringBuilder()
            .append("1 Pt")
            .append('.')
            .toString();
    }

    /**
    * "Baseball"
    */
    public String sportstypeBaseball() {
        // Sport names are fixed display texts, one method per sport; none takes an argument or
        // checks a sport identifier.
        return new StringBuilder()
            .append("Baseball")
            .toString();
    }

    /**
    * "Basketball"
    */
    public String sportstypeBasketball() {
        return new StringBuilder()
            .append("Basketball")
            .toString();
    }

    /**
    * "Budo"
    */
    public String sportstypeBudo() {
        return new StringBuilder()
            .append("Budo")
            .toString();
    }

    /**
    * "Floorball"
    */
    public String sportstypeFloorball() {
        return new StringBuilder()
            .append("Floorball")
            .toString();
    }

    /**
    * "Other Sports"
    */
    public String sportstypeGeneric() {
        return new StringBuilder()
            .append("Other Sports")
            .toString();
    }

    /**
    * "Handball"
    */
    public String sportstypeHandball() {
        return new StringBuilder()
            .append("Handball")
            .toString();
    }

    /**
    * "Ice Hockey"
    */
    public String sportstypeIcehockey() {
        return new StringBuilder()
            .append("Ice Hockey")
            .toString();
    }

    /**
    * "News"
    */
    public String sportstypeNews() {
        return new StringBuilder()
            .append("News")
            .toString();
    }

    /**
    * "Triathlon"
    */
    public String sportstypeTriathlon() {
        return new StringBuilder()
            .append("Triathlon")
            .toString();
    }

    /**
    * "Ninepins 120 Single"
    */
    public String sportstypeNinepins120Ranked() {
        return new StringBuilder()
            .append("Ninepins 120 Single")
            .toString();
    }

    /**
    * "Ninepins 120 Team"
    */
    public String sportstypeNinepins120TeamRanked() {
        return new StringBuilder()
            .append("Ninepins 120 Team")
            .toString();
    }

    /**
    * "Ninepins 100/200 League"
    */
    public String sportstypeNinepins100() {
        // The slash is appended as a char between the two literals, leaving exactly one slash
        // between 100 and 200.
        return new StringBuilder()
            .append("Ninepins 100")
            .append('/')
            .append("200 League")
            .toString();
    }

    /**
    * "Ninepins 120 League"
    */
    public String sportstypeNinepins120() {
        return new StringBuilder()
            .append("Ninepins 120 League")
            .toString();
    }

    /**
    * "Ninepins Knockout Team"
    */
    public String sportstypeNinepins120Ko() {
        return new StringBuilder()
            .append("Ninepins Knockout Team")
            .toString();
    }

    /**
    * "Rugby Union"
    */
    public String sportstypeRugbyUnion() {
        return new StringBuilder()
            .append("Rugby Union")
            .toString();
    }

    /**
    * "Soccer"
    */
    public String sportstypeSoccer() {
        return new StringBuilder()
            .append("Soccer")
            .toString();
    }

    /**
    * "Futsal"
    */
    public String sportstypeFutsal() {
        return new StringBuilder()
            .append("Futsal")
            .toString();
    }

    /**
    * "Softball"
    */
    public String sportstypeSoftball() {
        return new StringBuilder()
            .append("Softball")
            .toString();
    }

    /**
    * "Table Tennis"
    */
    public String sportstypeTabletennis() {
        return new StringBuilder()
            .append("Table Tennis")
            .toString();
    }

    /**
    * "Tennis"
    */
    public String sportstypeTennis() {
        // The same text as sportstypeGroupTennis.
        return new StringBuilder()
            .append("Tennis")
            .toString();
    }

    /**
    * "Volleyball"
    */
    public String sportstypeVolleyball() {
        return new StringBuilder()
            .append("Volleyball")
            .toString();
    }

    /**
    * "Team Tennis"
    */
    public String sportstypeTennisTeamScoring() {
        return new StringBuilder()
            .append("Team Tennis")
            .toString();
    }

    /**
    * "Ninepins"
    */
    public String sportstypeGroupNinepins() {
        return new StringBuilder()
            .append("Ninepins")
            .toString();
    }

    /**
    * "Tennis"
    */
    public String sportstypeGroupTennis() {
        return new StringBuilder()
            .append("Tennis")
            .toString();
    }

    /**
    * "Player Home"
    */
    public String formCreateHomePlayerFieldTitle() {
        return new StringBuilder()
            .append("Player Home")
            .toString();
    }

    /**
    * "Player Guest"
    */
    public String formCreateAwayPlayerFieldTitle() {
        // Uses the word Guest, as formCreateAwayTeamFieldTitle does.
        return new StringBuilder()
            .append("Player Guest")
            .toString();
    }

    /**
    * "Error"
    */
    public String gameEventError() {
        // The same text as gameEventErrorText.
        return new StringBuilder()
            .append("Error")
            .toString();
    }

    /**
    * "Error"
    */
    public String gameEventErrorText() {
        return new StringBuilder()
            .append("Error")
            .toString();
    }

    /**
    * "Hit"
    */
    public String gameEventHit() {
        // The same text as gameEventHitText.
        return new StringBuilder()
            .append("Hit")
            .toString();
    }

    /**
    * "Hit"
    */
    public String gameEventHitText() {
        return new StringBuilder()
            .append("Hit")
            .toString();
    }

    /**
    * "Homerun"
    */
    public String gameEventHomerun() {
        // A plain label with no run count; the counted forms follow.
        return new StringBuilder()
            .append("Homerun")
            .toString();
    }

    /**
    * "%d-Run Homerun"
    */
    public String gameEventHomerunText0(int amount) {
        // Singular branch of gameEventHomerunText, reached only for amount 1, which gives 1-Run
        // Homerun.
        return amount + "-Run Homerun";
    }

    /**
    * "%d-Run Homerun"
    */
    public String gameEventHomerunText1(int amount) {
        // Plural branch; its output has the same shape as the singular one: 4 gives 4-Run Homerun.
        return amount + "-Run Homerun";
    }

    /**
    * "%d-Run Homerun"
    */
    public String gameEventHomerunText(int amount) {
        // Index 0 for exactly 1, otherwise 1. Both branches here produce the same wording, so only
        // the number changes the result.
        int plural = amount == 1 ? 0 : 1;
        String result;
        switch (plural) {
            case 0:
                result = gameEventHomerunText0(amount);
                break;
            case 1:
                result = gameEventHomerunText1(amount);
                break;
            default:
                result = "Illegal pluralization";
        }
        return result;
    }

    /**
    * "%d-Run"
    */
    public String gameEventRun0(int amount) {
        // Singular branch of gameEventRun for amount 1, giving 1-Run.
        return amount + "-Run";
    }

    /**
    * "%d-Run"
    */
    public String gameEventRun1(int amount) {
        // Plural branch: 3 gives 3-Run, with the same suffix as the singular.
        return amount + "-Run";
    }

    /**
    * "%d-Run"
    */
    public String gameEventRun(int amount) {
        // The same selection rule as the other pluralised methods: only amount 1 takes index 0.
        int plural = amount == 1 ? 0 : 1;
        String result;
        switch (plural) {
            case 0:
                result = gameEventRun0(amount);
                break;
            case 1:
                result = gameEventRun1(amount);
                break;
            default:
                result = "Illegal pluralization";
        }
        return result;
    }

    /**
    * "%d-Run"
    */
    public String gameEventRunText0(int amount) {
        // Singular of gameEventRunText: 1 gives 1-Run.
        return amount + "-Run";
    }

    /**
    * "%d-Runs"
    */
    public String gameEventRunText1(int amount) {
        // The plural adds a trailing s: 2 gives 2-Runs and 0 gives 0-Runs.
        return amount + "-Runs";
    }

    /**
    * "%d-Run(s)"
    */
    public String gameEventRunText(int amount) {
        // Trace: amount 1 selects index 0 and returns 1-Run; amount 2 selects index 1 and returns
        // 2-Runs. Unlike gameEventRun, the two branches here differ in text.
        int plural = amount == 1 ? 0 : 1;
        String result;
        switch (plural) {
            case 0:
                result = gameEventRunText0(amount);
                break;
            case 1:
                result = gameEventRunText1(amount);
                break;
            default:
                result = "Illegal pluralization";
        }
        return result;
    }

    /**
    * "%d-Run Homerun"
    */
    public String gameEventHomerunScore0(int amount) {
        // The same output as gameEventHomerunText0 for the same amount.
        return amount + "-Run Homerun";
    }

    /**
    * "%d-Run Homerun"
    */
    public String gameEventHomerunScore1(int amount) {
        // The same output as gameEventHomerunText1 for the same amount.
        return amount + "-Run Homerun";
    }

    /**
    * "%d-Run Homerun"
    */
    public String gameEventHomerunScore(int amount) {
        // Selection works as in gameEventHomerunText: 1 gives 1-Run Homerun and 2 gives 2-Run
        // Homerun.
        int plural = amount == 1 ? 0 : 1;
        String result;
        switch (plural) {
            case 0:
                result = gameEventHomerunScore0(amount);
                break;
            case 1:
                result = gameEventHomerunScore1(amount);
                break;
            default:
                result = "Illegal pluralization";
        }
        return result;
    }

    /**
    * "Runs"
    */
    public String gameEventRuns() {
        return new StringBuilder()
            .append("Runs")
            .toString();
    }

    /**
    * "Sets"
    */
    public String scoreboardSetScores() {
        return new StringBuilder()
            .append("Sets")
            .toString();
    }

    /**
    * "MP"
    */
    public String scoreboardNinepinsMP() {
        return new StringBuilder()
            .append("MP")
            .toString();
    }

    /**
    * "SP"
    */
    public String scoreboardNinepinsSP() {
        return new StringBuilder()
            .append("SP")
            .toString();
    }

    /**
    * "Pins"
    */
    public String scoreboardNinepinsPins() {
        // The same text as scoreTypePins.
        return new StringBuilder()
            .append("Pins")
            .toString();
    }

    /**
    * "Double"
    */
    public String scoreboardDoubleMatchs() {
        return new StringBuilder()
            .append("Double")
            .toString();
    }

    /**
    * "Single"
    */
    public String scoreboardSingleMatchs() {
        return new StringBuilder()
            .append("Single")
            .toString();
    }

    /**
    * "Create Match"
    */
    public String formGameCreateMatch() {
        return new StringBuilder()
            .append("Create Match")
            .toString();
    }

    /**
    * "Edit participants"
    */
    public String formEditRankedParticipants() {
        // The same text as actionEditRankedParticipants.
        return new StringBuilder()
            .append("Edit participants")
            .toString();
    }

    /**
    * "Edit teams"
    */
    public String formEditRankedTeams() {
        return new StringBuilder()
            .append("Edit teams")
            .toString();
    }

    /**
    * "%s"
    */
    public String formMatchCreateHome(String teamName) {
        // A null teamName returns the four-letter text null; any other value comes back with the
        // same characters, so an empty name gives an empty result.
        return null == teamName ? "null" : "" + teamName;
    }

    /**
    * "%s"
    */
    public String formMatchCreateAway(String teamName) {
        // The same null rule as formMatchCreateHome: null gives the text null, and any other value
        // is returned unchanged in content.
        return null == teamName ? "null" : "" + teamName;
    }

    /**
    * "Player needs to be selected"
    */
    public String formEventSelectPlayerMissing() {
        return new StringBuilder()
            .append("Player needs to be selected")
            .toString();
    }

    /**
    * "Write Postgame Message"
    */
    public String gameEventWritePostGameStory() {
        // Paired with gameEventWritePreGameStory, which gives the pregame wording.
        return new StringBuilder()
            .append("Write Postgame Message")
            .toString();
    }

    /**
    * "End Overtime %d"
    */
    public String gameStateTimedOvertimeBreak(int recurrence) {
        // End comes before the state name and number: 1 gives End Overtime 1.
        return "End Overtime " + recurrence;
    }

    /**
    * "End Half %d"
    */
    public String gameStateTimedHalveBreak(int recurrence) {
        // 2 gives End Half 2.
        return "End Half " + recurrence;
    }

    /**
    * "End Period %d"
    */
    public String gameStateTimedPeriodBreak(int recurrence) {
        return "End Period " + recurrence;
    }

    /**
    * "End Quarter %d"
    */
    public String gameStateTimedQuaterBreak(int recurrence) {
        // 4 gives End Quarter 4.
        return "End Quarter " + recurrence;
    }

    /**
    * "Break"
    */
    public String gameStateRunningBreak() {
        // gameStateRunningBreakShort returns the abbreviated Br. for this label.
        return new StringBuilder()
            .append("Break")
            .toString();
    }

    /**
    * "E OT%d"
    */
    public String gameStateTimedOvertimeBreakShort(int recurrence) {
        // E, a space, then the short state prefix and number with no space: 1 gives E OT1.
        return "E OT" + recurrence;
    }

    /**
    * "E H%d"
    */
    public String gameStateTimedHalveBreakShort(int recurrence) {
        // 2 gives E H2.
        return "E H" + recurrence;
    }

    /**
    * "E P%d"
    */
    public String gameStateTimedPeriodBreakShort(int recurrence) {
        return "E P" + recurrence;
    }

    /**
    * "E Q%d"
    */
    public String gameStateTimedQuaterBreakShort(int recurrence) {
        // 3 gives E Q3.
        return "E Q" + recurrence;
    }

    /**
    * "Br."
    */
    public String gameStateRunningBreakShort() {
        // Two letters plus a period char, three characters in all.
        return new StringBuilder()
            .append("Br")
            .append('.')
            .toString();
    }

    /**
    * "Previous"
    */
    public String liveFilterPrevious() {
        return new StringBuilder()
            .append("Previous")
            .toString();
    }

    /**
    * "Upcoming"
    */
    public String liveFilterUpcoming() {
        return new StringBuilder()
            .append("Upcoming")
            .toString();
    }

    /**
    * "Current"
    */
    public String liveFilterCurrent() {
        // The same text as homeScreenCurrentHeadline and timeframeCurrent.
        return new StringBuilder()
            .append("Current")
            .toString();
    }

    /**
    * "Filter: %s - %s"
    */
    public String liveFilterTitle(String sportstype,String timePeriod) {
        // Two values joined by a spaced hyphen after a fixed prefix: (Soccer, Today) gives Filter:
        // Soccer - Today. Either null shows as null.
        return "Filter: " + sportstype + " - " + timePeriod;
    }

    /**
    * "All"
    */
    public String sportstypeAll() {
        // The same text as timeframeAll.
        return new StringBuilder()
            .append("All")
            .toString();
    }

    /**
    * "Go Back"
    */
    public String gameStateSelectPrev() {
        return new StringBuilder()
            .append("Go Back")
            .toString();
    }

    /**
    * "Start %s"
    */
    public String gameStateTransitionStartState(String stateName) {
        // Start, a space and the state name as passed: Half 1 gives Start Half 1.
        return "Start " + stateName;
    }

    /**
    * "End Livecast"
    */
    public String gameStateTransitionPostgame() {
        return new StringBuilder()
            .append("End Livecast")
            .toString();
    }

    /**
    * "Restart Livecast"
    */
    public String gameStateTransitionPregame() {
        return new StringBuilder()
            .append("Restart Livecast")
            .toString();
    }

    /**
    * "Go back to %s"
    */
    public String gameStateTransitionReturnState(String title) {
        // Go back to is followed by the given title, with no trailing punctuation added.
        return "Go back to " + title;
    }

    /**
    * "Enter Scores"
    */
    public String actionEventEditMatchScoreboard() {
        return new StringBuilder()
            .append("Enter Scores")
            .toString();
    }

    /**
    * "Edit"
    */
    public String actionEditMatchOpponents() {
        // The same text as actionEventEditMessageShort and edit.
        return new StringBuilder()
            .append("Edit")
            .toString();
    }

    /**
    * "Hide message and automatically publish on selected date"
    */
    public String formEditEventDateAutoPublish() {
        return new StringBuilder()
            .append("Hide message and automatically publish on selected date")
            .toString();
    }

    /**
    * "Login"
    */
    public String mainMenuLoginTitle() {
        // Counterpart of mainMenuLogoutTitle.
        return new StringBuilder()
            .append("Login")
            .toString();
    }

    /**
    * "Points"
    */
    public String scoreboardBudoPoints() {
        return new StringBuilder()
            .append("Points")
            .toString();
    }

    /**
    * "Lineup"
    */
    public String tickerRowLineupHeadline() {
        // The same text as lineupBlockLineup.
        return new StringBuilder()
            .append("Lineup")
            .toString();
    }

    /**
    * "Goal Keeper"
    */
    public String lineupBlockKeeper() {
        return new StringBuilder()
            .append("Goal Keeper")
            .toString();
    }

    /**
    * "Defense"
    */
    public String lineupBlockSoccerDefense() {
        // The same text as lineupBlockDefense.
        return new StringBuilder()
            .append("Defense")
            .toString();
    }

    /**
    * "Bench"
    */
    public String lineupBlockBench() {
        return new StringBuilder()
            .append("Bench")
            .toString();
    }

    /**
    * "Forward"
    */
    public String lineupBlockSoccerForward() {
        // The same text as lineupBlockForward.
        return new StringBuilder()
            .append("Forward")
            .toString();
    }

    /**
    * "Midfield"
    */
    public String lineupBlockSoccerMidfield() {
        return new StringBuilder()
            .append("Midfield")
            .toString();
    }

    /**
    * "Starting Pitcher"
    */
    public String lineupBlockStartingPitcher() {
        return new StringBuilder()
            .append("Starting Pitcher")
            .toString();
    }

    /**
    * "Lineup"
    */
    public String lineupBlockLineup() {
        return new StringBuilder()
            .append("Lineup")
            .toString();
    }

    /**
    * "Field Player"
    */
    public String lineupBlockFieldPlayer() {
        return new StringBuilder()
            .append("Field Player")
            .toString();
    }

    /**
    * "Forward"
    */
    public String lineupBlockForward() {
        return new StringBuilder()
            .append("Forward")
            .toString();
    }

    /**
    * "Defense"
    */
    public String lineupBlockDefense() {
        return new StringBuilder()
            .append("Defense")
            .toString();
    }

    /**
    * "Active"
    */
    public String lineupBlockActive() {
        return new StringBuilder()
            .append("Active")
            .toString();
    }

    /**
    * "Inactive"
    */
    public String lineupBlockInactive() {
        return new StringBuilder()
            .append("Inactive")
            .toString();
    }

    /**
    * "Front Row Forwards"
    */
    public String lineupBlockFrontRowForwards() {
        return new StringBuilder()
            .append("Front Row Forwards")
            .toString();
    }

    /**
    * "Second Row Forwards"
    */
    public String lineupBlockSecondRowForwards() {
        return new StringBuilder()
            .append("Second Row Forwards")
            .toString();
    }

    /**
    * "Forwards"
    */
    public String lineupBlockBackRowForwards() {
        return new StringBuilder()
            .append("Forwards")
            .toString();
    }

    /**
    * "Half Backs"
    */
    public String lineupBlockHalfBacks() {
        return new StringBuilder()
            .append("Half Backs")
            .toString();
    }

    /**
    * "Three Quarters"
    */
    public String lineupBlockThreeQuaters() {
        return new StringBuilder()
            .append("Three Quarters")
            .toString();
    }

    /**
    * "Full Back"
    */
    public String lineupBlockFullBack() {
        return new StringBuilder()
            .append("Full Back")
            .toString();
    }

    /**
    * "Libero"
    */
    public String lineupBlockLibero() {
        return new StringBuilder()
            .append("Libero")
            .toString();
    }

    /**
    * "Search for Teams or Tournaments"
    */
    public String searchStartSearchMessage() {
        return new StringBuilder()
            .append("Search for Teams or Tournaments")
            .toString();
    }

    /**
    * "Edit Lineup"
    */
    public String actionEditHomeLineup() {
        // The same text as actionEditAwayLineup; both sides share one wording.
        return new StringBuilder()
            .append("Edit Lineup")
            .toString();
    }

    /**
    * "Edit Lineup"
    */
    public String actionEditAwayLineup() {
        return new StringBuilder()
            .append("Edit Lineup")
            .toString();
    }

    /**
    * "Delete Match"
    */
    public String formMatchCreateDeleteDialogTitle() {
        // The same text as formMatchCreateDelete.
        return new StringBuilder()
            .append("Delete Match")
            .toString();
    }

    /**
    * "Do you really want to delete this match?"
    */
    public String formMatchCreateDeleteDialogMessage() {
        // The question mark is appended as a char.
        return new StringBuilder()
            .append("Do you really want to delete this match")
            .append('?')
            .toString();
    }

    /**
    * "Delete Match"
    */
    public String formMatchCreateDelete() {
        return new StringBuilder()
            .append("Delete Match")
            .toString();
    }

    /**
    * "This message will automatically be published."
    */
    public String tickerEventIsScheduledPostMessage() {
        // The period is appended as its own char.
        return new StringBuilder()
            .append("This message will automatically be published")
            .append('.')
            .toString();
    }

    /**
    * "%d"
    */
    public String gameStateBaseballShort(int recurrence) {
        // The int becomes decimal text with no prefix, as in gameStateFrameShort: 7 gives 7.
        return "" + recurrence;
    }

    /**
    * "Inning %d"
    */
    public String gameStateBaseball(int recurrence) {
        // 7 gives Inning 7.
        return "Inning " + recurrence;
    }

    /**
    * "This edit function is not available for old livecasts."
    */
    public String errorFunctionNotAvailableForOldTicker() {
        return new StringBuilder()
            .append("This edit function is not available for old livecasts")
            .append('.')
            .toString();
    }

    /**
    * "This event can´t be shared right now"
    */
    public String errorShareEventNotPossible() {
        // The apostrophe here is the acute-accent char, while reporterHomeEmptyMessage and
        // formFieldErrorBlank append the plain apostrophe. The t and the following space are
        // appended as separate chars too.
        return new StringBuilder()
            .append("This event can")
            .append('´')
            .append('t')
            .append(' ')
            .append("be shared right now")
            .toString();
    }

    /**
    * "This comment can´t be published right now"
    */
    public String errorPostCommentNotPossible() {
        // Built like errorShareEventNotPossible, with the same accent char.
        return new StringBuilder()
            .append("This comment can")
            .append('´')
            .append('t')
            .append(' ')
            .append("be published right now")
            .toString();
    }

    /**
    * "Field Hockey"
    */
    public String sportstypeFieldhockey() {
        return new StringBuilder()
            .append("Field Hockey")
            .toString();
    }

    /**
    * "American Football"
    */
    public String sportstypeAmericanFootball() {
        return new StringBuilder()
            .append("American Football")
            .toString();
    }

    /**
    * "Offense"
    */
    public String lineupBlockOffense() {
        return new StringBuilder()
            .append("Offense")
            .toString();
    }

    /**
    * "Special Teams"
    */
    public String lineupBlockSpecialTeams() {
        return new StringBuilder()
            .append("Special Teams")
            .toString();
    }

    /**
    * "Touchdown"
    */
    public String gameEventTouchdown() {
        // The same text as gameEventTouchdownText.
        return new StringBuilder()
            .append("Touchdown")
            .toString();
    }

    /**
    * "Touchdown"
    */
    public String gameEventTouchdownText() {
        return new StringBuilder()
            .append("Touchdown")
            .toString();
    }

    /**
    * "Extra Point"
    */
    public String gameEventPAT() {
        // The same text as gameEventPATText.
        return new StringBuilder()
            .append("Extra Point")
            .toString();
    }

    /**
    * "Extra Point"
    */
    public String gameEventPATText() {
        return new StringBuilder()
            .append("Extra Point")
            .toString();
    }

    /**
    * "2-Point Conversion"
    */
    public String gameEventPAT2() {
        // The same text as gameEventPAT2Text; the hyphen is inside the literal.
        return new StringBuilder()
            .append("2-Point Conversion")
            .toString();
    }

    /**
    * "2-Point Conversion"
    */
    public String gameEventPAT2Text() {
        return new StringBuilder()
            .append("2-Point Conversion")
            .toString();
    }

    /**
    * "Field Goal"
    */
    public String gameEventFieldGoal() {
        // The same text as gameEventFieldGoalText.
        return new StringBuilder()
            .append("Field Goal")
            .toString();
    }

    /**
    * "Field Goal"
    */
    public String gameEventFieldGoalText() {
        return new StringBuilder()
            .append("Field Goal")
            .toString();
    }

    /**
    * "Safety"
    */
    public String gameEventSafety() {
        // The same text as gameEventSafetyText.
        return new StringBuilder()
            .append("Safety")
            .toString();
    }

    /**
    * "Safety"
    */
    public String gameEventSafetyText() {
        return new StringBuilder()
            .append("Safety")
            .toString();
    }

    /**
    * "Turnover"
    */
    public String gameEventTurnover() {
        // The same text as gameEventTurnoverText.
        return new StringBuilder()
            .append("Turnover")
            .toString();
    }

    /**
    * "Turnover"
    */
    public String gameEventTurnoverText() {
        return new StringBuilder()
            .append("Turnover")
            .toString();
    }

    /**
    * "Punt"
    */
    public String gameEventPunt() {
        // The same text as gameEventPuntText.
        return new StringBuilder()
            .append("Punt")
            .toString();
    }

    /**
    * "Punt"
    */
    public String gameEventPuntText() {
        return new StringBuilder()
            .append("Punt")
            .toString();
    }

    /**
    * "Penalty"
    */
    public String gameEventYellowFlag() {
        // Shares the word Penalty with gameEventPenalty and the other methods listed there.
        return new StringBuilder()
            .append("Penalty")
            .toString();
    }

    /**
    * "Penalty"
    */
    public String gameEventYellowFlagText() {
        return new StringBuilder()
            .append("Penalty")
            .toString();
    }

    /**
    * "Green Card"
    */
    public String gameEventGreenCardText() {
        // The same text as gameEventGreenCard.
        return new StringBuilder()
            .append("Green Card")
            .toString();
    }

    /**
    * "Green Card"
    */
    public String gameEventGreenCard() {
        return new StringBuilder()
            .append("Green Card")
            .toString();
    }

    /**
    * "Penalty Stroke"
    */
    public String gameEventPenaltyStroke() {
        // The same text as gameEventPenaltyStrokeText.
        return new StringBuilder()
            .append("Penalty Stroke")
            .toString();
    }

    /**
    * "Penalty Stroke"
    */
    public String gameEventPenaltyStrokeText() {
        return new StringBuilder()
            .append("Penalty Stroke")
            .toString();
    }

    /**
    * "Bully"
    */
    public String gameEventBully() {
        // The same text as gameEventBullyText.
        return new StringBuilder()
            .append("Bully")
            .toString();
    }

    /**
    * "Bully"
    */
    public String gameEventBullyText() {
        return new StringBuilder()
            .append("Bully")
            .toString();
    }

    /**
    * "Timeout"
    */
    public String gameEventTimeoutText() {
        // The same text as gameEventTimeout.
        return new StringBuilder()
            .append("Timeout")
            .toString();
    }

    /**
    * "Timeout"
    */
    public String gameEventTimeout() {
        return new StringBuilder()
            .append("Timeout")
            .toString();
    }

    /**
    * "Continue Game"
    */
    public String actionContinueTicker() {
        return new StringBuilder()
            .append("Continue Game")
            .toString();
    }

    /**
    * "Game Over"
    */
    public String actionGameOver() {
        // Game Over with a capital O; gameEventEndgame uses a lower-case over followed by an
        // exclamation mark.
        return new StringBuilder()
            .append("Game Over")
            .toString();
    }

    /**
    * "loading ..."
    */
    public String loading() {
        // The literal ends with one period and two more are appended as chars, giving three
        // periods after a space rather than the ellipsis character.
        return new StringBuilder()
            .append("loading .")
            .append('.')
            .append('.')
            .toString();
    }

    /**
    * "Enter Name of Guest Player"
    */
    public String formCreateAwayPlayerFieldPlayerAltText() {
        return new StringBuilder()
            .append("Enter Name of Guest Player")
            .toString();
    }

    /**
    * "Enter Name of Home Player"
    */
    public String formCreateHomePlayerFieldPlayerAltText() {
        return new StringBuilder()
            .append("Enter Name of Home Player")
            .toString();
    }

    /**
    * "Enter Name of Home Team"
    */
    public String formCreateHomeTeamFieldAltText() {
        // Uses Home and Away wording, while the field titles use Home Team and Guest Team.
        return new StringBuilder()
            .append("Enter Name of Home Team")
            .toString();
    }

    /**
    * "Enter Name of Away Team"
    */
    public String formCreateAwayTeamFieldAltText() {
        return new StringBuilder()
            .append("Enter Name of Away Team")
            .toString();
    }

    /**
    * "Number of Game Phases"
    */
    public String formCreateNumberOfPhasesAltText() {
        // The same text as formCreateNumberOfPhasesTitle.
        return new StringBuilder()
            .append("Number of Game Phases")
            .toString();
    }

    /**
    * "Number of Game Phases"
    */
    public String formCreateNumberOfPhasesTitle() {
        return new StringBuilder()
            .append("Number of Game Phases")
            .toString();
    }

    /**
    * "%d × %d Min, Overtime %d Min, %s"
    */
    public String formCreateRulesDescripion(int numRegularPhases,int regularPhaseLength,int overtimePhaseLength,String timingType) {
        // All four values are inserted in order: (2, 45, 15, Count upwards) gives 2 × 45 Min,
        // Overtime 15 Min, Count upwards. Lengths are not pluralised here, unlike
        // formCreateRegularLengthValueFormat.
        return numRegularPhases + " × " + regularPhaseLength + " Min, Overtime " + overtimePhaseLength + " Min, " + timingType;
    }

    /**
    * "Penalty Corner"
    */
    public String gameEventPenaltyCorner() {
        // The same text as gameEventPenaltyCornerText.
        return new StringBuilder()
            .append("Penalty Corner")
            .toString();
    }

    /**
    * "Penalty Corner"
    */
    public String gameEventPenaltyCornerText() {
        return new StringBuilder()
            .append("Penalty Corner")
            .toString();
    }

    /**
    * "+ Add Player"
    */
    public String formLineupSelectPlayerFieldAltText() {
        // The plus sign and space are part of the literal.
        return new StringBuilder()
            .append("+ Add Player")
            .toString();
    }

    /**
    * "You need to configure this %s in PRO before a livecast can be created."
    */
    public String createTickerOrganizationNotConfiguredText(String name) {
        // The name goes between this and in, inside one sentence ending with a period; a null name
        // shows as null.
        return "You need to configure this " + name + " in PRO before a livecast can be created.";
    }

    /**
    * "Channels"
    */
    public String organizations() {
        return new StringBuilder()
            .append("Channels")
            .toString();
    }

    /**
    * "Tournaments / Leagues"
    */
    public String tournaments() {
        // A space, a slash and a space are appended as three chars between the two words.
        return new StringBuilder()
            .append("Tournaments")
            .append(' ')
            .append('/')
            .append(' ')
            .append("Leagues")
            .toString();
    }

    /**
    * "Teams"
    */
    public String teams() {
        return new StringBuilder()
            .append("Teams")
            .toString();
    }

    /**
    * "Users"
    */
    public String users() {
        return new StringBuilder()
            .append("Users")
            .toString();
    }

    /**
    * "Locations"
    */
    public String locations() {
        return new StringBuilder()
            .append("Locations")
            .toString();
    }

    /**
    * "Welcome to Tickaroo!"
    */
    public String homeScreenLoginTeaser() {
        // The exclamation mark is appended separately.
        return new StringBuilder()
            .append("Welcome to Tickaroo")
            .append('!')
            .toString();
    }

    /**
    * "Search and Follow Teams"
    */
    public String homeScreenLoginButton() {
        return new StringBuilder()
            .append("Search and Follow Teams")
            .toString();
    }

    /**
    * "Tickaroo is your Live Sports App. Search and follow your favourite teams or write your own livecast."
    */
    public String homeScreenLoginTeaserText() {
        // Two sentences, with the period and joining space appended as chars and a final period
        // after the second.
        return new StringBuilder()
            .append("Tickaroo is your Live Sports App")
            .append('.')
            .append(' ')
            .append("Search and follow your favourite teams or write your own livecast")
            .append('.')
            .toString();
    }

    /**
    * "Account Settings"
    */
    public String mainMenuAccountSettings() {
        return new StringBuilder()
            .append("Account Settings")
            .toString();
    }

    /**
    * "https://www.vendor.example/oauth/authenticate?_lang=en&client_id=%s&scope=account&user_id=%s"
    */
    public String mainMenuAccountSettingsUrl(String clientId,String userId) {
        // clientId and userId are inserted as given, without URL encoding, after fixed query
        // parameters, so the values need to be valid in a query string already. A null value
        // becomes the text null.
        return "https://www.vendor.example/oauth/authenticate?_lang=en&client_id=" + clientId + "&scope=account&user_id=" + userId;
    }

    /**
    * "Foul"
    */
    public String gameEventFoul() {
        return new StringBuilder()
            .append("Foul")
            .toString();
    }

    /**
    * "http://about.vendor.example/de/imprint.html"
    */
    public String mainMenuImprintUrl() {
        // Built from fixed pieces like mainMenuSupportUrl. Nothing from the caller enters it, and
        // each call returns the same address.
        return new StringBuilder()
            .append("http")
            .append(':')
            .append('/')
            .append('/')
            .append("about")
            .append('.')
            .append("vendor")
            .append('.')
            .append("example")
            .append('/')
            .append("de")
            .append('/')
            .append("imprint")
            .append('.')
            .append("html")
            .toString();
    }

    /**
    * "Imprint"
    */
    public String mainMenuImprintTitle() {
        return new StringBuilder()
            .append("Imprint")
            .toString();
    }

    /**
    * "Show More"
    */
    public String loadMore() {
        return new StringBuilder()
            .append("Show More")
            .toString();
    }

    /**
    * "Livecast started!"
    */
    public String gameEventStart() {
        // The exclamation mark is appended as a char.
        return new StringBuilder()
            .append("Livecast started")
            .append('!')
            .toString();
    }

    /**
    * "Game over!\nSudden Victory: %d:%d"
    */
    public String gameEventSuddenVictoryEndgameWithScore(int score1,int score2) {
        // An embedded newline puts the score on a second line: (3, 2) gives Game over!, then
        // Sudden Victory: 3:2 on the next line.
        return "Game over!\nSudden Victory: " + score1 + ":" + score2;
    }

    /**
    * "Game over!\nFinal Score: %s:%s"
    */
    public String gameEventEndgameWithScore(String score1,String score2) {
        // The scores are Strings inserted as given: (2, 1) gives Game over!, a newline, then Final
        // Score: 2:1.
        return "Game over!\nFinal Score: " + score1 + ":" + score2;
    }

    /**
    * "Game over!\nSets: %s\n\nFinal Score: %s:%s"
    */
    public String gameEventEndgameWithScoreAndSets(String score1,String score2,String sets) {
        // The sets text is printed before the score even though it is the last parameter, and a
        // blank line separates the parts. (2, 1, S) gives Game over!, Sets: S, an empty line, then
        // Final Score: 2:1.
        return "Game over!\nSets: " + sets + "\n\nFinal Score: " + score1 + ":" + score2;
    }

    /**
    * "Free Throw"
    */
    public String gameEventFreeThrow() {
        // The same text as gameEventFreeThrowText.
        return new StringBuilder()
            .append("Free Throw")
            .toString();
    }

    /**
    * "Free Throw"
    */
    public String gameEventFreeThrowText() {
        return new StringBuilder()
            .append("Free Throw")
            .toString();
    }

    /**
    * "%s Minutes"
    */
    public String gameEventMinutes(String numbers) {
        // numbers is a String placed before Minutes unchanged: 2 gives 2 Minutes.
        return numbers + " Minutes";
    }

    /**
    * "5 minutes + Game Misconduct Penalty"
    */
    public String gameEventFivePlusGameTimePenaltyEvent() {
        return new StringBuilder()
            .append("5 minutes + Game Misconduct Penalty")
            .toString();
    }

    /**
    * "Game Misconduct Penalty"
    */
    public String gameEventGameTimePenaltyEvent() {
        return new StringBuilder()
            .append("Game Misconduct Penalty")
            .toString();
    }

    /**
    * "Match Penalty"
    */
    public String gameEventMatchPenalty() {
        // The same text as gameEventMatchPenaltyText.
        return new StringBuilder()
            .append("Match Penalty")
            .toString();
    }

    /**
    * "Match Penalty"
    */
    public String gameEventMatchPenaltyText() {
        return new StringBuilder()
            .append("Match Penalty")
            .toString();
    }

    /**
    * "Free Kick"
    */
    public String gameEventFreeKick() {
        // The same text as gameEventFreeKickText.
        return new StringBuilder()
            .append("Free Kick")
            .toString();
    }

    /**
    * "Free Kick"
    */
    public String gameEventFreeKickText() {
        return new StringBuilder()
            .append("Free Kick")
            .toString();
    }

    /**
    * "Penalty"
    */
    public String gameEventSoccerPenaltyKick() {
        // Returns Penalty, while gameEventSoccerPenaltyKickText returns Penalty Kick.
        return new StringBuilder()
            .append("Penalty")
            .toString();
    }

    /**
    * "Penalty Kick"
    */
    public String gameEventSoccerPenaltyKickText() {
        return new StringBuilder()
            .append("Penalty Kick")
            .toString();
    }

    /**
    * "No timing"
    */
    public String formCreateTimingTypeNone() {
        return new StringBuilder()
            .append("No timing")
            .toString();
    }

    /**
    * "On Air"
    */
    public String tickerWriteAddMedia() {
        return new StringBuilder()
            .append("On Air")
            .toString();
    }

    /**
    * "Team Captain"
    */
    public String lineupBlockCaptain() {
        return new StringBuilder()
            .append("Team Captain")
            .toString();
    }

    /**
    * "Block"
    */
    public String gameEventBlock() {
        // Short form; gameEventBlockText gives Successful block.
        return new StringBuilder()
            .append("Block")
            .toString();
    }

    /**
    * "Successful block"
    */
    public String gameEventBlockText() {
        return new StringBuilder()
            .append("Successful block")
            .toString();
    }

    /**
    * "Fumble"
    */
    public String gameEventFumble() {
        // The same text as gameEventFumbleText.
        return new StringBuilder()
            .append("Fumble")
            .toString();
    }

    /**
    * "Fumble"
    */
    public String gameEventFumbleText() {
        return new StringBuilder()
            .append("Fumble")
            .toString();
    }

    /**
    * "Interception/Fumble-Return"
    */
    public String gameEventInterceptionText() {
        // The slash is appended as a char; gameReasonInterceptionFumble builds the identical text.
        return new StringBuilder()
            .append("Interception")
            .append('/')
            .append("Fumble-Return")
            .toString();
    }

    /**
    * "Interception/Fumble-Return"
    */
    public String gameReasonInterceptionFumble() {
        return new StringBuilder()
            .append("Interception")
            .append('/')
            .append("Fumble-Return")
            .toString();
    }

    /**
    * "Interception"
    */
    public String gameEventInterception() {
        return new StringBuilder()
            .append("Interception")
            .toString();
    }

    /**
    * "Turnover On Downs"
    */
    public String gameEventTurnoverOnDownsText() {
        // The same text as gameEventTurnoverOnDowns.
        return new StringBuilder()
            .append("Turnover On Downs")
            .toString();
    }

    /**
    * "Turnover On Downs"
    */
    public String gameEventTurnoverOnDowns() {
        return new StringBuilder()
            .append("Turnover On Downs")
            .toString();
    }

    /**
    * "Beach Volleyball"
    */
    public String sportstypeBeachVolleyball() {
        return new StringBuilder()
            .append("Beach Volleyball")
            .toString();
    }

    /**
    * "Sprint/Tandem 120"
    */
    public String sportstypeNinepinsSprint120() {
        // The slash is appended separately; sportstypeNinepinsSprint120Tournament extends the
        // second literal with Tournament.
        return new StringBuilder()
            .append("Sprint")
            .append('/')
            .append("Tandem 120")
            .toString();
    }

    /**
    * "Sprint/Tandem 120 Tournament"
    */
    public String sportstypeNinepinsSprint120Tournament() {
        return new StringBuilder()
            .append("Sprint")
            .append('/')
            .append("Tandem 120 Tournament")
            .toString();
    }

    /**
    * "Two-Minute Warning"
    */
    public String gameEventTwoMinuteWarning() {
        // The hyphen is appended as a char; gameEventTwoMinuteWarningText builds the same text.
        return new StringBuilder()
            .append("Two")
            .append('-')
            .append("Minute Warning")
            .toString();
    }

    /**
    * "Two-Minute Warning"
    */
    public String gameEventTwoMinuteWarningText() {
        return new StringBuilder()
            .append("Two")
            .append('-')
            .append("Minute Warning")
            .toString();
    }

    /**
    * "%d. Substitute"
    */
    public String formGameEventSelectSubstitute(int i) {
        // The number, a period and a space come before Substitute: 2 gives 2. Substitute.
        return i + ". Substitute";
    }

    /**
    * "SV"
    */
    public String scoreboardSuddenVictory() {
        return new StringBuilder()
            .append("SV")
            .toString();
    }

    /**
    * "Pts"
    */
    public String scoreboardPoints() {
        return new StringBuilder()
            .append("Pts")
            .toString();
    }

    /**
    * "Player 1"
    */
    public String formMatchCreatePlayer1() {
        // The digit is part of the literal; formMatchCreatePlayer2 differs only in that digit.
        return new StringBuilder()
            .append("Player 1")
            .toString();
    }

    /**
    * "Player 2"
    */
    public String formMatchCreatePlayer2() {
        return new StringBuilder()
            .append("Player 2")
            .toString();
    }

    /**
    * "Edit/Substitute"
    */
    public String actionEditMatchOpponentsSubstitute() {
        // A slash is appended between the two words; actionEditMatchOpponents returns only Edit.
        return new StringBuilder()
            .append("Edit")
            .append('/')
            .append("Substitute")
            .toString();
    }

    /**
    * "Add Photo"
    */
    public String tickerWriteAddPhoto() {
        return new StringBuilder()
            .append("Add Photo")
            .toString();
    }

    /**
    * "Add Video"
    */
    public String tickerWriteAddVideo() {
        return new StringBuilder()
            .append("Add Video")
            .toString();
    }

    /**
    * "Flag as Important"
    */
    public String formEditEventImportanceTitle() {
        return new StringBuilder()
            .append("Flag as Important")
            .toString();
    }

    /**
    * "Not flagged as important"
    */
    public String formEditEventImportanceNone() {
        // One of the importance levels, with formEditEventImportanceInPlace, Sticky and Milestone;
        // each is fixed text.
        return new StringBuilder()
            .append("Not flagged as important")
            .toString();
    }

    /**
    * "Flagged as important"
    */
    public String formEditEventImportanceInPlace() {
        return new StringBuilder()
            .append("Flagged as important")
            .toString();
    }

    /**
    * "Sticky"
    */
    public String formEditEventImportanceSticky() {
        return new StringBuilder()
            .append("Sticky")
            .toString();
    }

    /**
    * "Milestone"
    */
    public String formEditEventImportanceMilestone() {
        return new StringBuilder()
            .append("Milestone")
            .toString();
    }

    /**
    * "Headline of Milestone"
    */
    public String formEditEventImportanceMilestoneAltText() {
        return new StringBuilder()
            .append("Headline of Milestone")
            .toString();
    }

    /**
    * "A title must be set for milestones"
    */
    public String formEditEventImportanceTitleMissing() {
        return new StringBuilder()
            .append("A title must be set for milestones")
            .toString();
    }

    /**
    * "OnAir (BETA)"
    */
    public String tickerWriteAddOnAir() {
        // The space, both parentheses and BETA come from separate appends, producing OnAir (BETA)
        // with one space before the bracket.
        return new StringBuilder()
            .append("OnAir")
            .append(' ')
            .append('(')
            .append("BETA")
            .append(')')
            .toString();
    }

    /**
    * "Write Pregame Message"
    */
    public String gameEventWritePreGameStory() {
        return new StringBuilder()
            .append("Write Pregame Message")
            .toString();
    }

    /**
    * "Game Phase"
    */
    public String formEditEventGamestateChoiceTitle() {
        // The same text as formEditEventGamestateChoiceAltTitle.
        return new StringBuilder()
            .append("Game Phase")
            .toString();
    }

    /**
    * "Game Phase"
    */
    public String formEditEventGamestateChoiceAltTitle() {
        return new StringBuilder()
            .append("Game Phase")
            .toString();
    }

    /**
    * "A phase must be selected"
    */
    public String formEditEventGamestateChoiceMissing() {
        return new StringBuilder()
            .append("A phase must be selected")
            .toString();
    }

    /**
    * "Motoball"
    */
    public String sportstypeMotoball() {
        return new StringBuilder()
            .append("Motoball")
            .toString();
    }

    /**
    * "Delete"
    */
    public String actionItemDelete() {
        // The same text as delete().
        return new StringBuilder()
            .append("Delete")
            .toString();
    }

    /**
    * "Conference"
    */
    public String sportstypeConference() {
        return new StringBuilder()
            .append("Conference")
            .toString();
    }

    /**
    * "Selected"
    */
    public String formCreateTickerSelectCurrent() {
        // The count-free form; formCreateTickerSelectCurrentWithCount adds the number in brackets.
        return new StringBuilder()
            .append("Selected")
            .toString();
    }

    /**
    * "Selected (%d)"
    */
    public String formCreateTickerSelectCurrentWithCount(int size) {
        // 3 gives Selected (3) and 0 gives Selected (0), since no count is treated specially.
        return "Selected (" + size + ")";
    }

    /**
    * "Search"
    */
    public String formCreateTickerSelectSearch() {
        return new StringBuilder()
            .append("Search")
            .toString();
    }

    /**
    * "Encoding"
    */
    public String tagEncoding() {
        return new StringBuilder()
            .append("Encoding")
            .toString();
    }

    /**
    * "Success"
    */
    public String tagDone() {
        return new StringBuilder()
            .append("Success")
            .toString();
    }

    /**
    * "Add"
    */
    public String actionItemAdd() {
        // The same text as scoreCalculationAdd.
        return new StringBuilder()
            .append("Add")
            .toString();
    }

    /**
    * "Sportstype"
    */
    public String sportstype() {
        return new StringBuilder()
            .append("Sportstype")
            .toString();
    }

    /**
    * "Tournament"
    */
    public String tournament() {
        // The same text as tickerRowMetaTournament.
        return new StringBuilder()
            .append("Tournament")
            .toString();
    }

    /**
    * "Tag"
    */
    public String tag() {
        return new StringBuilder()
            .append("Tag")
            .toString();
    }

    /**
    * "Today"
    */
    public String timeframeToday() {
        // The relative day labels and the weekday names that follow are fixed texts; none of them
        // computes a date.
        return new StringBuilder()
            .append("Today")
            .toString();
    }

    /**
    * "Tomorrow"
    */
    public String timeframeTomorrow() {
        return new StringBuilder()
            .append("Tomorrow")
            .toString();
    }

    /**
    * "Monday"
    */
    public String timeframeMonday() {
        // The weekdays run Monday to Sunday in the methods below, each a standalone fixed name.
        return new StringBuilder()
            .append("Monday")
            .toString();
    }

    /**
    * "Tuesday"
    */
    public String timeframeTuesday() {
        return new StringBuilder()
            .append("Tuesday")
            .toString();
    }

    /**
    * "Wednesday"
    */
    public String timeframeWednesday() {
        return new StringBuilder()
            .append("Wednesday")
            .toString();
    }

    /**
    * "Thursday"
    */
    public String timeframeThursday() {
        return new StringBuilder()
            .append("Thursday")
            .toString();
    }

    /**
    * "Friday"
    */
    public String timeframeFriday() {
        return new StringBuilder()
            .append("Friday")
            .toString();
    }

    /**
    * "Saturday"
    */
    public String timeframeSaturday() {
        return new StringBuilder()
            .append("Saturday")
            .toString();
    }

    /**
    * "Sunday"
    */
    public String timeframeSunday() {
        return new StringBuilder()
            .append("Sunday")
            .toString();
    }

    /**
    * "This Week"
    */
    public String timeframeThisWeek() {
        return new StringBuilder()
            .append("This Week")
            .toString();
    }

    /**
    * "Next Week"
    */
    public String timeframeNextWeek() {
        return new StringBuilder()
            .append("Next Week")
            .toString();
    }

    /**
    * "This Month"
    */
    public String timeframeThisMonth() {
        return new StringBuilder()
            .append("This Month")
            .toString();
    }

    /**
    * "Next Month"
    */
    public String timeframeNextMonth() {
        return new StringBuilder()
            .append("Next Month")
            .toString();
    }

    /**
    * "Upcoming"
    */
    public String timeframeUpcoming() {
        // The same text as liveFilterUpcoming.
        return new StringBuilder()
            .append("Upcoming")
            .toString();
    }

    /**
    * "Current"
    */
    public String timeframeCurrent() {
        return new StringBuilder()
            .append("Current")
            .toString();
    }

    /**
    * "Future"
    */
    public String timeframeFuture() {
        return new StringBuilder()
            .append("Future")
            .toString();
    }

    /**
    * "All"
    */
    public String timeframeAll() {
        // The same text as sportstypeAll.
        return new StringBuilder()
            .append("All")
            .toString();
    }

    /**
    * "Time Frame"
    */
    public String timeframe() {
        return new StringBuilder()
            .append("Time Frame")
            .toString();
    }

    /**
    * "Filter"
    */
    public String filter() {
        return new StringBuilder()
            .append("Filter")
            .toString();
    }

    /**
    * "No livecasts selected"
    */
    public String formCreateConferenceNoTickerSelected() {
        return new StringBuilder()
            .append("No livecasts selected")
            .toString();
    }

    /**
    * "Your search yielded no result"
    */
    public String formCreateconferenceNoSearchResult() {
        return new StringBuilder()
            .append("Your search yielded no result")
            .toString();
    }

    /**
    * "No filters selected"
    */
    public String formCreateconferenceNoFilters() {
        return new StringBuilder()
            .append("No filters selected")
            .toString();
    }

    /**
    * "Uploaded"
    */
    public String tagUploaded() {
        return new StringBuilder()
            .append("Uploaded")
            .toString();
    }

    /**
    * "Copy to Conference"
    */
    public String actionEventCopyToConference() {
        return new StringBuilder()
            .append("Copy to Conference")
            .toString();
    }

    /**
    * "All Events"
    */
    public String actionConferenceAllEvents() {
        return new StringBuilder()
            .append("All Events")
            .toString();
    }

    /**
    * "Only important Events"
    */
    public String actionConferenceOnlyImportantEvents() {
        return new StringBuilder()
            .append("Only important Events")
            .toString();
    }

    /**
    * "Handball Penalty Kick"
    */
    public String gameEventSoccerPenaltyKickHand() {
        // Short label; the sentence form is gameEventSoccerPenaltyKickHandText.
        return new StringBuilder()
            .append("Handball Penalty Kick")
            .toString();
    }

    /**
    * "Foul Penalty Kick"
    */
    public String gameEventSoccerPenaltyKickFoul() {
        // Short label; gameEventSoccerPenaltyKickFoulText gives the sentence with a closing
        // period.
        return new StringBuilder()
            .append("Foul Penalty Kick")
            .toString();
    }

    /**
    * "Penalty kick caused by a foul."
    */
    public String gameEventSoccerPenaltyKickFoulText() {
        // The closing period is appended as a char.
        return new StringBuilder()
            .append("Penalty kick caused by a foul")
            .append('.')
            .toString();
    }

    /**
    * "Penalty kick caused by handball."
    */
    public String gameEventSoccerPenaltyKickHandText() {
        return new StringBuilder()
            .append("Penalty kick caused by handball")
            .append('.')
            .toString();
    }

    /**
    * "Penalty kick for"
    */
    public String gameEventSoccerPenaltyKickTeamSelectTitle() {
        // No trailing colon or team name is added; the team is not inserted here.
        return new StringBuilder()
            .append("Penalty kick for")
            .toString();
    }

    /**
    * "Fouled player"
    */
    public String gameEventSoccerPenaltyKickFoulPlayerSelectFoulee() {
        return new StringBuilder()
            .append("Fouled player")
            .toString();
    }

    /**
    * "Committed by"
    */
    public String gameEventSoccerPenaltyKickFoulPlayerSelectFouler() {
        return new StringBuilder()
            .append("Committed by")
            .toString();
    }

    /**
    * "Own Goal"
    */
    public String gameEventOwnGoal() {
        // gameEventOwnGoalText adds an exclamation mark to the same words.
        return new StringBuilder()
            .append("Own Goal")
            .toString();
    }

    /**
    * "Own Goal!"
    */
    public String gameEventOwnGoalText() {
        return new StringBuilder()
            .append("Own Goal")
            .append('!')
            .toString();
    }

    /**
    * "Goal for"
    */
    public String gameEventGoalTeamSelect() {
        return new StringBuilder()
            .append("Goal for")
            .toString();
    }

    /**
    * "Scored by"
    */
    public String gameEventGoalPlayerSelect() {
        return new StringBuilder()
            .append("Scored by")
            .toString();
    }

    /**
    * "Assist"
    */
    public String gameEventGoalOtherPlayerSelect() {
        return new StringBuilder()
            .append("Assist")
            .toString();
    }

    /**
    * "Assist: %s."
    */
    public String gameEventGoalTextPartOtherPlayer(String name) {
        // The name goes between Assist: and a closing period: a name N gives Assist: N.
        return "Assist: " + name + ".";
    }

    /**
    * "Substituted out"
    */
    public String gameEventSubstitutionPlayerSelect() {
        return new StringBuilder()
            .append("Substituted out")
            .toString();
    }

    /**
    * "Substituted in"
    */
    public String gameEventSubstitutionOtherPlayerSelect() {
        return new StringBuilder()
            .append("Substituted in")
            .toString();
    }

    /**
    * "In: %s."
    */
    public String gameEventSubstitutionTextPartOtherPlayer(String name) {
        // In:, the name and a period: null gives In: null.
        return "In: " + name + ".";
    }

    /**
    * "Out: %s."
    */
    public String gameEventSubstitutionTextPartPlayer(String name) {
        // Mirror of the In form: a name N gives Out: N.
        return "Out: " + name + ".";
    }

    /**
    * "OPP"
    */
    public String gameEventGoalOpportunity() {
        return new StringBuilder()
            .append("OPP")
            .toString();
    }

    /**
    * "Scoring opportunity"
    */
    public String gameEventGoalOpportunityText() {
        return new StringBuilder()
            .append("Scoring opportunity")
            .toString();
    }

    /**
    * "Goal post"
    */
    public String gameEventIcehockeyPenaltyMissGoalPost() {
        // These ice hockey miss reasons and the soccer ones below share their wording, except for
        // case in Goal post versus Goal Post.
        return new StringBuilder()
            .append("Goal post")
            .toString();
    }

    /**
    * "Penalty missed!"
    */
    public String gameEventIcehockeyPenaltyMissText() {
        // The exclamation mark is appended separately; gameEventSoccerPenaltyMissText builds the
        // same text.
        return new StringBuilder()
            .append("Penalty missed")
            .append('!')
            .toString();
    }

    /**
    * "Goal Bar"
    */
    public String gameEventIcehockeyPenaltyMissGoalBar() {
        return new StringBuilder()
            .append("Goal Bar")
            .toString();
    }

    /**
    * "Outside"
    */
    public String gameEventIcehockeyPenaltyMissOutside() {
        return new StringBuilder()
            .append("Outside")
            .toString();
    }

    /**
    * "Cought by Keeper"
    */
    public String gameEventIcehockeyPenaltyMissCought() {
        return new StringBuilder()
            .append("Cought by Keeper")
            .toString();
    }

    /**
    * "Missed"
    */
    public String gameEventIcehockeyPenaltyMiss() {
        return new StringBuilder()
            .append("Missed")
            .toString();
    }

    /**
    * "(Caught by %s)"
    */
    public String gameEventIcehockeyPenaltyMissCoughtWithKeeper(String name) {
        // The name is wrapped in parentheses after Caught by: N gives (Caught by N).
        return "(Caught by " + name + ")";
    }

    /**
    * "(Caught by keeper)"
    */
    public String gameEventIcehockeyPenaltyMissCoughtWithoutKeeper() {
        // The parentheses are appended as chars around the literal, giving the same bracketed
        // shape as the method above with fixed text in place of a name.
        return new StringBuilder()
            .append('(')
            .append("Caught by keeper")
            .append(')')
            .toString();
    }

    /**
    * "Goal Post"
    */
    public String gameEventSoccerPenaltyMissGoalPost() {
        return new StringBuilder()
            .append("Goal Post")
            .toString();
    }

    /**
    * "Penalty missed!"
    */
    public String gameEventSoccerPenaltyMissText() {
        return new StringBuilder()
            .append("Penalty missed")
            .append('!')
            .toString();
    }

    /**
    * "Shooter"
    */
    public String gameEventPenaltyMissShooter() {
        return new StringBuilder()
            .append("Shooter")
            .toString();
    }

    /**
    * "Keeper"
    */
    public String gameEventPenaltyMissKeeper() {
        return new StringBuilder()
            .append("Keeper")
            .toString();
    }

    /**
    * "Goal Bar"
    */
    public String gameEventSoccerPenaltyMissGoalBar() {
        return new StringBuilder()
            .append("Goal Bar")
            .toString();
    }

    /**
    * "Outside"
    */
    public String gameEventSoccerPenaltyMissOutside() {
        return new StringBuilder()
            .append("Outside")
            .toString();
    }

    /**
    * "Cought by Keeper"
    */
    public String gameEventSoccerPenaltyMissCought() {
        return new StringBuilder()
            .append("Cought by Keeper")
            .toString();
    }

    /**
    * "Missed"
    */
    public String gameEventSoccerPenaltyMiss() {
        return new StringBuilder()
            .append("Missed")
            .toString();
    }

    /**
    * "Direct Free Kick"
    */
    public String gameEventDirectFreeKick() {
        return new StringBuilder()
            .append("Direct Free Kick")
            .toString();
    }

    /**
    * "Indirect Free Kick"
    */
    public String gameEventIndirectFreeKick() {
        return new StringBuilder()
            .append("Indirect Free Kick")
            .toString();
    }

    /**
    * "Select Reason"
    */
    public String formEventSelectReasonTitle() {
        return new StringBuilder()
            .append("Select Reason")
            .toString();
    }

    /**
    * "Unsportsmanlike Conduct"
    */
    public String gameEventUnsportsmanlikeConduct() {
        // The reason labels from here on are fixed texts, one method each, with no argument.
        return new StringBuilder()
            .append("Unsportsmanlike Conduct")
            .toString();
    }

    /**
    * "Delay of Game"
    */
    public String gameEventDelayOfGame() {
        return new StringBuilder()
            .append("Delay of Game")
            .toString();
    }

    /**
    * "Dissent by Word or Action"
    */
    public String gameEventDissentByWordOrAction() {
        return new StringBuilder()
            .append("Dissent by Word or Action")
            .toString();
    }

    /**
    * "Holding"
    */
    public String gameEventHolding() {
        return new StringBuilder()
            .append("Holding")
            .toString();
    }

    /**
    * "Slashing"
    */
    public String gameEventSlashing() {
        return new StringBuilder()
            .append("Slashing")
            .toString();
    }

    /**
    * "Slew footing"
    */
    public String gameEventSlewFooting() {
        return new StringBuilder()
            .append("Slew footing")
            .toString();
    }

    /**
    * "Illegal substitution"
    */
    public String gameEventIllegalSubstitution() {
        return new StringBuilder()
            .append("Illegal substitution")
            .toString();
    }

    /**
    * "Too many men on the ice"
    */
    public String gameEventTooManyMenOnTheIce() {
        return new StringBuilder()
            .append("Too many men on the ice")
            .toString();
    }

    /**
    * "Cross check"
    */
    public String gameEventCrossCheck() {
        return new StringBuilder()
            .append("Cross check")
            .toString();
    }

    /**
    * "Charging"
    */
    public String gameEventCharging() {
        return new StringBuilder()
            .append("Charging")
            .toString();
    }

    /**
    * "Run"
    */
    public String gameEventRunOnly() {
        return new StringBuilder()
            .append("Run")
            .toString();
    }

    /**
    * "Pass"
    */
    public String gameEventPass() {
        return new StringBuilder()
            .append("Pass")
            .toString();
    }

    /**
    * "Punt Return"
    */
    public String gameEventPuntReturn() {
        return new StringBuilder()
            .append("Punt Return")
            .toString();
    }

    /**
    * "Kick Return"
    */
    public String gameEventKickReturn() {
        return new StringBuilder()
            .append("Kick Return")
            .toString();
    }

    /**
    * "Roughing"
    */
    public String gameEventReasonRoughing() {
        return new StringBuilder()
            .append("Roughing")
            .toString();
    }

    /**
    * "Illegal Check to the head"
    */
    public String gameEventReasonIllegalCheckToTheHead() {
        return new StringBuilder()
            .append("Illegal Check to the head")
            .toString();
    }

    /**
    * "Hooking"
    */
    public String gameEventReasonHooking() {
        return new StringBuilder()
            .append("Hooking")
            .toString();
    }

    /**
    * "Abuse of Officials"
    */
    public String gameEventReasonAbuseOfOfficials() {
        return new StringBuilder()
            .append("Abuse of Officials")
            .toString();
    }

    /**
    * "Bench-Minor"
    */
    public String gameEventReasonBenchMinor() {
        // A hyphen is appended as a char between the two words.
        return new StringBuilder()
            .append("Bench")
            .append('-')
            .append("Minor")
            .toString();
    }

    /**
    * "Boarding"
    */
    public String gameEventReasonBoarding() {
        return new StringBuilder()
            .append("Boarding")
            .toString();
    }

    /**
    * "Interference"
    */
    public String gameEventReasonInterference() {
        return new StringBuilder()
            .append("Interference")
            .toString();
    }

    /**
    * "Tripping"
    */
    public String gameEventReasonTripping() {
        return new StringBuilder()
            .append("Tripping")
            .toString();
    }

    /**
    * "Misconduct Penalty"
    */
    public String gameEventReasonMisconductPenalty() {
        return new StringBuilder()
            .append("Misconduct Penalty")
            .toString();
    }

    /**
    * "Elbowing"
    */
    public String gameEventReasonElbowing() {
        return new StringBuilder()
            .append("Elbowing")
            .toString();
    }

    /**
    * "Fisticuffs"
    */
    public String gameEventReasonFisticuffs() {
        return new StringBuilder()
            .append("Fisticuffs")
            .toString();
    }

    /**
    * "High-Sticking"
    */
    public String gameEventReasonHighSticking() {
        // The same hyphen-as-char build as gameEventReasonBenchMinor.
        return new StringBuilder()
            .append("High")
            .append('-')
            .append("Sticking")
            .toString();
    }

    /**
    * "Kneeing"
    */
    public String gameEventReasonKneeing() {
        return new StringBuilder()
            .append("Kneeing")
            .toString();
    }

    /**
    * "Checking from behind"
    */
    public String gameEventReasonCheckingFromBehind() {
        return new StringBuilder()
            .append("Checking from behind")
            .toString();
    }

    /**
    * "Butt-ending"
    */
    public String gameEventReasonButtEnding() {
        // The hyphen is appended as a char between the two literals.
        return new StringBuilder()
            .append("Butt")
            .append('-')
            .append("ending")
            .toString();
    }

    /**
    * "Spearing"
    */
    public String gameEventReasonSpearing() {
        return new StringBuilder()
            .append("Spearing")
            .toString();
    }

    /**
    * "Reason"
    */
    public String formEventSelectReasonAltText() {
        return new StringBuilder()
            .append("Reason")
            .toString();
    }

    /**
    * "Information"
    */
    public String tickerRowMetaHeadline() {
        return new StringBuilder()
            .append("Information")
            .toString();
    }

    /**
    * "Tournament"
    */
    public String tickerRowMetaTournament() {
        return new StringBuilder()
            .append("Tournament")
            .toString();
    }

    /**
    * "Location"
    */
    public String tickerRowMetaLocation() {
        return new StringBuilder()
            .append("Location")
            .toString();
    }

    /**
    * "Edit"
    */
    public String edit() {
        // The same text as actionEventEditMessageShort and actionEditMatchOpponents.
        return new StringBuilder()
            .append("Edit")
            .toString();
    }

    /**
    * "Starts at"
    */
    public String tickerRowMetaStartsAt() {
        // The same text as formCreateStartsAtAltText.
        return new StringBuilder()
            .append("Starts at")
            .toString();
    }

    /**
    * "Last Updated"
    */
    public String tickerRowMetaLastUpdated() {
        return new StringBuilder()
            .append("Last Updated")
            .toString();
    }

    /**
    * "Spectators"
    */
    public String tickerRowMetaSpectators() {
        return new StringBuilder()
            .append("Spectators")
            .toString();
    }

    /**
    * "Officials"
    */
    public String tickerRowMetaOfficials() {
        return new StringBuilder()
            .append("Officials")
            .toString();
    }

    /**
    * "Referee"
    */
    public String gameOfficialReferee() {
        return new StringBuilder()
            .append("Referee")
            .toString();
    }

    /**
    * "Assistant"
    */
    public String gameOfficialAssistant() {
        return new StringBuilder()
            .append("Assistant")
            .toString();
    }

    /**
    * "Fourth Official"
    */
    public String gameOfficialFouthOfficial() {
        return new StringBuilder()
            .append("Fourth Official")
            .toString();
    }

    /**
    * "Number must be between %d and %d"
    */
    public String formNumberFieldErrorOutOfBounds(int min,int max) {
        // The bounds are inserted in the order given, with no check that min is below max: (1, 99)
        // gives Number must be between 1 and 99.
        return "Number must be between " + min + " and " + max;
    }

    /**
    * "Number of Spectators"
    */
    public String formEditSpectatorCountFieldTitle() {
        return new StringBuilder()
            .append("Number of Spectators")
            .toString();
    }

    /**
    * "10000"
    */
    public String formEditSpectatorCountAltText() {
        // Returned as a String of digits; nothing is formatted, grouped or localised.
        return new StringBuilder()
            .append("10000")
            .toString();
    }

    /**
    * "No Tags"
    */
    public String formCreateTagListAltText() {
        return new StringBuilder()
            .append("No Tags")
            .toString();
    }

    /**
    * "Tag..."
    */
    public String formCreateTagsAltText() {
        // Three periods are appended as separate chars after Tag, not the ellipsis character.
        return new StringBuilder()
            .append("Tag")
            .append('.')
            .append('.')
            .append('.')
            .toString();
    }

    /**
    * "Tags"
    */
    public String formCreateTagsTitle() {
        return new StringBuilder()
            .append("Tags")
            .toString();
    }

    /**
    * "Add Message"
    */
    public String actionEventEditMessageInline() {
        return new StringBuilder()
            .append("Add Message")
            .toString();
    }

    /**
    * "(Caught by %s)"
    */
    public String gameEventSoccerPenaltyMissCoughtWithKeeper(String name) {
        // The same format as gameEventIcehockeyPenaltyMissCoughtWithKeeper: N gives (Caught by N).
        return "(Caught by " + name + ")";
    }

    /**
    * "(Caught by keeper)"
    */
    public String gameEventSoccerPenaltyMissCoughtWithoutKeeper() {
        // The same build as gameEventIcehockeyPenaltyMissCoughtWithoutKeeper.
        return new StringBuilder()
            .append('(')
            .append("Caught by keeper")
            .append(')')
            .toString();
    }

    /**
    * "Time"
    */
    public String scoreTypeTime() {
        // Score type labels: Time, Point and Pins, each a fixed text.
        return new StringBuilder()
            .append("Time")
            .toString();
    }

    /**
    * "Point"
    */
    public String scoreTypePoint() {
        return new StringBuilder()
            .append("Point")
            .toString();
    }

    /**
    * "Pins"
    */
    public String scoreTypePins() {
        return new StringBuilder()
            .append("Pins")
            .toString();
    }

    /**
    * "Single"
    */
    public String scoreCalculationSingle() {
        // Score calculation labels: Single, Add and Subtract, each a fixed text.
        return new StringBuilder()
            .append("Single")
            .toString();
    }

    /**
    * "Add"
    */
    public String scoreCalculationAdd() {
        return new StringBuilder()
            .append("Add")
            .toString();
    }

    /**
    * "Subtract"
    */
    public String scoreCalculationSubtract() {
        return new StringBuilder()
            .append("Subtract")
            .toString();
    }

    /**
    * "Player"
    */
    public String playerName() {
        return new StringBuilder()
            .append("Player")
            .toString();
    }

    /**
    * "Team"
    */
    public String teamName() {
        return new StringBuilder()
            .append("Team")
            .toString();
    }

    /**
    * "Comment disabled by reporter"
    */
    public String commentDeletedText() {
        return new StringBuilder()
            .append("Comment disabled by reporter")
            .toString();
    }

    /**
    * "Edit participants"
    */
    public String actionEditRankedParticipants() {
        // The same text as formEditRankedParticipants.
        return new StringBuilder()
            .append("Edit participants")
            .toString();
    }

    /**
    * "All players"
    */
    public String rankedScoresAllParticipants() {
        return new StringBuilder()
            .append("All players")
            .toString();
    }

    /**
    * "Required"
    */
    public String required() {
        return new StringBuilder()
            .append("Required")
            .toString();
    }

    /**
    * "Selection required"
    */
    public String selectionRequired() {
        // Like every method here, it depends on no state or argument and builds the same text on
        // each call.
        return new StringBuilder()
            .append("Selection required")
            .toString();
    }
}
