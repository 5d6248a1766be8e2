/*
 * Builds the edit form for one player and maps each field back onto that player. The player is the
 * object from getWriteObject. Each field controller goes into one main group, paired with an
 * update handler that writes the field's value into that same player. A position of exactly
 * "Trainer" gets a license choice; any other position, including none, gets shirt number and
 * position fields instead. isNew recognises placeholder ids, and finishRef uses that to return
 * either an exit ref chained to the new player's team ref or a back ref. The endpoint overrides
 * name the person show, update and delete endpoints.
 */
package com.tickaroo.rubik.ui.amateur.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IExitProcessRef;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.apimodel.ITeamPlayerEditRef;
import com.tickaroo.apimodel.ITeamPlayerRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.DefaultChoiceFormFieldController;
import com.tickaroo.rubik.ui.forms.internal.DefaultDateTimeFormFieldController;
import com.tickaroo.rubik.ui.forms.internal.DefaultStringFormFieldController;
import com.tickaroo.rubik.ui.forms.internal.FormFieldUpdateHandler;
import com.tickaroo.rubik.ui.write.internal.NumberStringFieldController;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides the edit form for a single player.
 */
@JsType
public class PlayerFormProvider extends AbstractEditFormProvider {

    @JsExport
    public PlayerFormProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, ITeamPlayerEditRef playerEditRef) {
        super(sportstypeManager, environment, playerEditRef);
    }


    @Override
    public void loadForm(ICreateFormPresenter formPresenter, ArrayList<FormFieldHandler> formFieldHandlers) {
        // The player and environment are final so the anonymous update handlers below can capture
        // them. Every handler therefore writes into this one player instance. The cast requires
        // the write object to be an IPlayer; anything else throws ClassCastException.
        final IPlayer player = (IPlayer) getWriteObject();
        final IRubikAmateurEnvironment environment = getEnvironment();

        // Form group for basic player information
        FormFieldGroupDescriptor descriptor = new FormFieldGroupDescriptor("", FormGroupArea.MainArea, true);
        IFormFieldGroup mainGroup = formPresenter.createFormGroup(descriptor);

        // Each FormFieldHandler pairs a controller, which is given the player's current value as
        // its initial value, with a handler that copies the edited value back. Handlers are
        // appended to the list in the order the fields are created.
        formFieldHandlers.add(new FormFieldHandler(new DefaultStringFormFieldController(environment, formPresenter, mainGroup, new StringFormFieldDescriptor(environment.amateurLocale().playerName(), null, player.getName(), StringFormFieldDescriptor.KeyboardType.Text, true)), new FormFieldUpdateHandler<DefaultStringFormFieldController>() {
            @Override
            public void update(DefaultStringFormFieldController fieldController) {
                player.setName(fieldController.getValue());
            }
        }));

        formFieldHandlers.add(new FormFieldHandler(new DefaultStringFormFieldController(environment, formPresenter, mainGroup, new StringFormFieldDescriptor(environment.amateurLocale().playerShortName(), null, player.getShortName(), StringFormFieldDescriptor.KeyboardType.Text, true)), new FormFieldUpdateHandler<DefaultStringFormFieldController>() {
            @Override
            public void update(DefaultStringFormFieldController fieldController) {
                player.setShortName(fieldController.getValue());
            }
        }));

        formFieldHandlers.add(new FormFieldHandler(new DefaultStringFormFieldController(environment, formPresenter, mainGroup, new StringFormFieldDescriptor(environment.amateurLocale().playerNickname(), null, player.getNickname(), StringFormFieldDescriptor.KeyboardType.Text, false)), new FormFieldUpdateHandler<DefaultStringFormFieldController>() {
            @Override
            public void update(DefaultStringFormFieldController fieldController) {
                player.setNickname(fieldController.getValue());
            }
        }));

        // The null check must come first, or equals would be called on null. The match is exact
        // and case-sensitive: "Trainer" takes this branch, while "trainer" or a null position
        // takes the else branch. The branch is chosen once, at load time.
        if (player.getPosition() != null && player.getPosition().equals("Trainer")) {
            ISuggestionList suggestionList = environment.getApiFactory().createSuggestionList();
            List<ISuggestionItem> items = new ArrayList<ISuggestionItem>();
            // Each item uses the same string as id and title, so the chosen value is the raw
            // string and is stored unchanged as the license.
            for (String license : new String[]{"None", "A", "B", "C", "Educator", "EliteYouth"}) {
                ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
                item.set_id(license);
                item.setTitle(license);
                items.add(item);
            }
            suggestionList.setItems(items.toArray(new ISuggestionItem[items.size()]));

            formFieldHandlers.add(new FormFieldHandler(new DefaultChoiceFormFieldController(environment, formPresenter, mainGroup, new ChoiceFormFieldDescriptor(environment.amateurLocale().playerLicense(), null, player.getLicense(), true, suggestionList), null), new FormFieldUpdateHandler<DefaultChoiceFormFieldController>() {
                @Override
                public void update(DefaultChoiceFormFieldController fieldController) {
                    player.setLicense(fieldController.getValue());
                }
            }));
        } else {
            // The shirt number is stored as a string, so it goes through Helpers.safeParseInt
            // before the numeric field gets it.
            formFieldHandlers.add(new FormFieldHandler(new NumberStringFieldController(environment, player.getSportstype(), mainGroup, formPresenter, environment.amateurLocale().playerShirtNumber(), null, Helpers.safeParseInt(player.getNumber()), 1, 99, false), new FormFieldUpdateHandler<NumberStringFieldController>() {
                @Override
                public void update(NumberStringFieldController fieldController) {
                    // The handler turns the number back into a string, so 7 is stored as "7". An
                    // empty field stores null rather than an empty string.
                    if (fieldController.getValue() != null) {
                        player.setNumber(fieldController.getValue().toString());
                    } else {
                        player.setNumber(null);
                    }
                }
            }));

            ISuggestionList suggestionList = environment.getApiFactory().createSuggestionList();
            List<ISuggestionItem> items = new ArrayList<ISuggestionItem>();
            // As with licenses, id and title are the same, so the selected label is stored
            // verbatim as the position. Choosing a position here does not rebuild the form; the
            // Trainer branch only takes effect on the next load.
            for (String position : new String[]{"Unbekannt", "Torwart", "Abwehr", "Mittelfeld", "Sturm", "Feldspieler"}) {
                ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
                item.set_id(position);
                item.setTitle(position);
                items.add(item);
            }
            suggestionList.setItems(items.toArray(new ISuggestionItem[items.size()]));

            formFieldHandlers.add(new FormFieldHandler(new DefaultChoiceFormFieldController(environment, formPresenter, mainGroup, new ChoiceFormFieldDescriptor(environment.amateurLocale().playerPosition(), null, player.getPosition(), true, suggestionList), null), new FormFieldUpdateHandler<DefaultChoiceFormFieldController>() {
                @Override
                public void update(DefaultChoiceFormFieldController fieldController) {
                    player.setPosition(fieldController.getValue());
                }
            }));
        }

        formFieldHandlers.add(new FormFieldHandler(new NumberStringFieldController(environment, player.getSportstype(), mainGroup, formPresenter, environment.amateurLocale().playerHeight(), null, player.getHeight(), 1, 250, false), new FormFieldUpdateHandler<NumberStringFieldController>() {
            @Override
            public void update(NumberStringFieldController fieldController) {
                // An empty height is stored as 0, so 0 stands for "no height" on the player.
                if (fieldController.getValue() != null) {
                    player.setHeight(fieldController.getValue());
                } else {
                    player.setHeight(0);
                }
            }
        }));

        formFieldHandlers.add(new FormFieldHandler(new NumberStringFieldController(environment, player.getSportstype(), mainGroup, formPresenter, environment.amateurLocale().playerWeight(), null, player.getWeight(), 1, 200, false), new FormFieldUpdateHandler<NumberStringFieldController>() {
            @Override
            public void update(NumberStringFieldController fieldController) {
                // Weight follows the same rule as height: an empty field writes 0.
                if (fieldController.getValue() != null) {
                    player.setWeight(fieldController.getValue());
                } else {
                    player.setWeight(0);
                }
            }
        }));

        // The stored country is wrapped in a suggestion item whose id and title are both that
        // stored string, so the autocomplete starts on the current value. Suggestions come from
        // the WritePersonCountrySuggest endpoint.
        ISuggestionItem country = environment.getApiFactory().createSuggestionItem();
        country.setTitle(player.getCountry());
        country.set_id(player.getCountry());
        formFieldHandlers.add(new FormFieldHandler(new CountrySelectFormFieldController(environment, formPresenter, mainGroup, new AutoCompleteFieldDescriptor(environment.amateurLocale().playerCountry(), null, country, false, false, true, false, false), ApiEndpoint.WritePersonCountrySuggest), new FormFieldUpdateHandler<CountrySelectFormFieldController>() {
            @Override
            public void update(CountrySelectFormFieldController fieldController) {
                player.setCountry(fieldController.getValue());
            }
        }));

        // The second country uses a separate item but the same suggest endpoint, and writes to
        // country2.
        ISuggestionItem country2 = environment.getApiFactory().createSuggestionItem();
        country2.setTitle(player.getCountry2());
        country2.set_id(player.getCountry2());
        formFieldHandlers.add(new FormFieldHandler(new CountrySelectFormFieldController(environment, formPresenter, mainGroup, new AutoCompleteFieldDescriptor(environment.amateurLocale().playerCountry2(), null, country2, false, false, true, false, false), ApiEndpoint.WritePersonCountrySuggest), new FormFieldUpdateHandler<CountrySelectFormFieldController>() {
            @Override
            public void update(CountrySelectFormFieldController fieldController) {
                player.setCountry2(fieldController.getValue());
            }
        }));

        // A birthdate of 0 means unset. The descriptor then gets a null value, so the date field
        // starts empty. Clearing the field writes 0 back, so an unset date round-trips as 0.
        IIntValue value = null;
        if (player.getBirthdate() != 0) {
            value = environment.getApiFactory().createIntValue();
            value.setValue(player.getBirthdate());
        }
        formFieldHandlers.add(new FormFieldHandler(new DefaultDateTimeFormFieldController(environment, formPresenter, mainGroup, new DateTimeFormFieldDescriptor(environment.amateurLocale().playerBirthdate(), null, value, true, false, true, false)), new FormFieldUpdateHandler<DefaultDateTimeFormFieldController>() {
            @Override
            public void update(DefaultDateTimeFormFieldController fieldController) {
                if (fieldController.getValue() != null) {
                    player.setBirthdate(fieldController.getValue().getValue());
                } else {
                    player.setBirthdate(0);
                }
            }
        }));

        // The reset is needed because value is reused. Without it, a player with teamMemberSince 0
        // but a birthdate would open this field showing the birthdate.
        value = null;
        if (player.getTeamMemberSince() != 0) {
            value = environment.getApiFactory().createIntValue();
            value.setValue(player.getTeamMemberSince());
        }
        formFieldHandlers.add(new FormFieldHandler(new DefaultDateTimeFormFieldController(environment, formPresenter, mainGroup, new DateTimeFormFieldDescriptor(environment.amateurLocale().playerTeamMemberSince(), null, value, true, false, true, false)), new FormFieldUpdateHandler<DefaultDateTimeFormFieldController>() {
            @Override
            public void update(DefaultDateTimeFormFieldController fieldController) {
                if (fieldController.getValue() != null) {
                    player.setTeamMemberSince(fieldController.getValue().getValue());
                } else {
                    player.setTeamMemberSince(0);
                }
            }
        }));
    }

    /**
     * New players carry one of two placeholder ids, "coach.new" or "player.new". get_id must not
     * be null here, since equals is called on it.
     */
    @Override
    protected boolean isNew() {
        IPlayer player = (IPlayer) getWriteObject();
        return player.get_id().equals("coach.new") || player.get_id().equals("player.new");
    }

    /**
     * For a new player, this returns an exit-process ref whose next ref is a team player ref. That
     * ref takes the scope team from the edit ref and the id from getUpdatedWriteObject rather than
     * from the form's write object. An existing player just gets a back ref.
     */
    @Override
    protected IAbstractRef finishRef() {
        IPlayer updatedPlayer = (IPlayer) getUpdatedWriteObject();
        ITeamPlayerEditRef current = (ITeamPlayerEditRef) getEditRef();

        IAbstractRef ref;
        if (isNew()) {
            IExitProcessRef ref1 = getEnvironment().getApiFactory().createExitProcessRef();
            ref = ref1;
            ITeamPlayerRef playerRef = getEnvironment().getApiFactory().createTeamPlayerRef();
            playerRef.setScopeTeamId(current.getScopeTeamId());
            playerRef.setPlayerId(updatedPlayer.get_id());

            ref1.setNextRef(playerRef);
        } else {
            ref = getEnvironment().getApiFactory().createBackRef();
        }
        return ref;

    }

    /**
     * The show, update and delete endpoints all point at the person endpoints, for players and
     * coaches alike.
     */
    @Override
    protected ApiEndpoint loadObjectEndpoint() {
        return ApiEndpoint.WritePersonShow;
    }

    @Override
    protected ApiEndpoint updateObjectEndpoint() {
        return ApiEndpoint.WritePersonUpdate;
    }

    @Override
    protected ApiEndpoint deleteObjectEndpoint() {
        return ApiEndpoint.WritePersonDelete;
    }
}
