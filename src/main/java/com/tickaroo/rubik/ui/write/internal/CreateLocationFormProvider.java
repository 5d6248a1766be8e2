/*
 * Builds a popover form for entering a new location (name, address, zip, city, state, country and
 * a map pin), keeps its fields in step with location lookups, and hands the result to a location
 * field controller. startUpdatingForm creates every group, field, suggestion line and button, and
 * wires three ApiCallControllers whose handlers write back into those fields; it then requests the
 * current location. Typing an address with a zip or city triggers a lookup that moves the map and
 * fills empty text fields. Moving the map triggers a coordinate lookup that shows a suggestion
 * panel, whose button copies the suggestion into the fields. Submitting checks the name and builds
 * `location`, which stopUpdatingForm passes to cController.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ILocation;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.MapFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.create.client.IMapFormField;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.create.internal.ILocationFieldController;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.FormTextParagraphDescriptor;
import com.tickaroo.rubik.ui.forms.FormTextParagraphType;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.client.ITextParagraphElement;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.util.ApiCallController;
import com.tickaroo.rubik.util.Helpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Exported to JavaScript. It also acts as its own button delegate, because startUpdatingForm
 * registers `this` for the primary create button.
 */
@JsType
public class CreateLocationFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements IPopoverFormProvider, IFormButtonDelegate {

    /**
     * Created by updateCurrentLocation against the LocationCurrent endpoint; startUpdatingForm
     * makes the only call to it.
     */
    private ApiCallController apiCallControllerCountry;

    /**
     * Forward lookup driven by edits to the text and country fields; its value is replaced before
     * each getData call.
     */
    private ApiCallController apiCallControllerFields;

    /**
     * Lookup driven by the map pin; its request carries only coordinates.
     */
    private ApiCallController apiCallControllerMap;

    /**
     * Shared by the name, address, zip, city and state fields, so an edit to any of them can start
     * a field lookup.
     */
    private IFormFieldDelegate stringFieldDelegate;

    private IFormFieldDelegate mapFieldDelegate;

    /**
     * Used only by the country field; unlike stringFieldDelegate, it also rebuilds the state
     * choices before the lookup.
     */
    private IFormFieldDelegate choiceFieldLocationCountryDelegate;


    /**
     * Field references are assigned in startUpdatingForm and cleared in dispose. updateStates,
     * convertFieldsToLocation and fillLocation dereference them, so they need startUpdatingForm to
     * have run.
     */
    private IStringFormField formFieldLocationName;
    private IStringFormField formFieldLocationAddress;
    private IStringFormField formFieldLocationCity;
    private IStringFormField formFieldLocationZip;
    private IChoiceFormField choiceFormFieldLocationState;
    private IChoiceFormField choiceFormFieldLocationCountry;
    private IMapFormField mapFormFieldLocation;

    /*
    Locations suggestion lines
     */

    private IFormFieldGroup locationSuggestionsGroup;
    /**
     * Holds the latest result from either the field or the map controller, since both handlers
     * overwrite it. The suggestion button copies from whichever response arrived last.
     */
    private ILocation apiLocation = null;
    /**
     * The four suggestion lines are filled only by the map controller's handler.
     */
    private ITextParagraphElement suggestionLineAddress;
    private ITextParagraphElement suggestionLineCity;
    private ITextParagraphElement suggestionLineZip;
    private ITextParagraphElement suggestionLineCountry;


    /**
     * Write-model location, separate from the apimodel ILocation used for lookups. It stays null
     * until a submit passes validation, so stopUpdatingForm otherwise hands null to cController.
     */
    private com.tickaroo.sync.ILocation location = null;


    private ILocationFieldController cController;

    /**
     * Initial value of the name field.
     */
    private String locationName;


    /**
     * Only stores its arguments and passes null as the first superclass argument. No UI is built
     * until startUpdatingForm.
     */
    @JsExport
    public CreateLocationFormProvider(IRubikEnvironment environment, String locationName, ILocationFieldController cController) {
        super(null, environment);
        this.cController = cController;
        this.locationName = locationName;
    }

    /**
     * Build order matters. The delegates refer to the controllers only when they fire, so the
     * controllers may be created later. updateCurrentLocation and updateStates run only after the
     * country, state and map fields exist, because they read those fields. willCreateForm and
     * didCreateForm bracket all the creation calls.
     */
    @Override
    public void startUpdatingForm(IPopoverFormPresenter formPresent, IScreenPresenter screenPresenter) {
        super.startUpdatingForm(formPresent, screenPresenter);

        formPresent.willCreateForm();

        IFormFieldGroup locationNameGroup = formPresent.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SecondaryArea, true));

        stringFieldDelegate = new IFormFieldDelegate<IStringFormField>() {

            @Override
            public void setFormField(IStringFormField iStringFormField) {

            }

            @Override
            public void formFieldValueChanged() {
                ILocation convertedLocation = convertFieldsToLocation();

                // A lookup is sent only when the address is non-empty and the zip or city is too.
                // For example, address "Main St 1" with zip "" and city "Springfield" fires; an
                // empty address never fires, whatever the other fields hold.
                if (!convertedLocation.getAddress().isEmpty() && (!convertedLocation.getZip().isEmpty() || !convertedLocation.getCity().isEmpty())) {
                    apiCallControllerFields.setValue(convertedLocation);
                    apiCallControllerFields.getData();
                }
            }
        };

        formFieldLocationName = formPresent.createStringFormField(locationNameGroup, new StringFormFieldDescriptor(environment.locale().general().formCreateLocationFieldTitle(), "", this.locationName), stringFieldDelegate);

        IFormFieldGroup addressGroup = formPresent.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SmallArea, true));

        formFieldLocationAddress = formPresent.createStringFormField(addressGroup, new StringFormFieldDescriptor(environment.locale().general().formCreateLocationFieldAddress(), "", ""), stringFieldDelegate);

        IFormFieldGroup zipGroup = formPresent.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SmallOneThirdArea, true));

        formFieldLocationZip = formPresent.createStringFormField(zipGroup, new StringFormFieldDescriptor(environment.locale().general().formCreateLocationFieldZip(), "", ""), stringFieldDelegate);


        IFormFieldGroup cityGroup = formPresent.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SmallTwoThirdsArea, true));

        formFieldLocationCity = formPresent.createStringFormField(cityGroup, new StringFormFieldDescriptor(environment.locale().general().formCreateLocationFieldCity(), "", ""), stringFieldDelegate);


        IFormFieldGroup countryGroup = formPresent.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SmallArea, true));

        // The locale code, upper-cased, becomes the state field's initial value. Its choices come
        // from getCountryStates(""), and updateStates replaces them near the end of
        // startUpdatingForm.
        choiceFormFieldLocationState = formPresent.createChoiceFormField(countryGroup, new ChoiceFormFieldDescriptor(environment.locale().general().formCreateLocationFieldState(), "", environment.locale().getLocale().toUpperCase(), true,
                mapToSuggestionList(environment.locale().getCountryStates(""))), stringFieldDelegate);

        choiceFieldLocationCountryDelegate = new IFormFieldDelegate<IStringFormField>() {

            @Override
            public void setFormField(IStringFormField iStringFormField) {

            }

            @Override
            public void formFieldValueChanged() {
                // The state choices are rebuilt before convertFieldsToLocation reads the state
                // field. This way the request carries the new country's default state, not a state
                // left over from the old country.
                updateStates();

                ILocation convertedLocation = convertFieldsToLocation();

                if (!convertedLocation.getAddress().isEmpty() && (!convertedLocation.getZip().isEmpty() || !convertedLocation.getCity().isEmpty())) {
                    apiCallControllerFields.setValue(convertedLocation);
                    apiCallControllerFields.getData();
                }
            }
        };

        choiceFormFieldLocationCountry = formPresent.createChoiceFormField(countryGroup, new ChoiceFormFieldDescriptor(environment.locale().general().formCreateLocationFieldCountry(), "", environment.locale().getLocale().toUpperCase(),
                true, mapToSuggestionList(environment.locale().getCountries())), choiceFieldLocationCountryDelegate);

        mapFieldDelegate = new IFormFieldDelegate<IStringFormField>() {

            @Override
            public void setFormField(IStringFormField iStringFormField) {

            }

            @Override
            public void formFieldValueChanged() {
                // Only the pin's latitude and longitude are sent, with no address fields.
                apiCallControllerMap.setValue(convertFieldsToLocation(mapFormFieldLocation.getLatitude(), mapFormFieldLocation.getLongitude()));
                apiCallControllerMap.getData();
            }
        };

        /*
                Create a form group for displaying location suggestions.
                 */
        locationSuggestionsGroup = formPresent.createFormGroup(new FormFieldGroupDescriptor(environment.locale().general().formCreateLocationFieldLocationSuggestion(), FormGroupArea.MergeArea, true));

        // Lines are created in the order address, city, zip, country. All use the Address
        // paragraph type and start empty.
        suggestionLineAddress = formPresent.createTextParagraph(locationSuggestionsGroup, new FormTextParagraphDescriptor(FormTextParagraphType.Address, ""));
        suggestionLineCity = formPresent.createTextParagraph(locationSuggestionsGroup, new FormTextParagraphDescriptor(FormTextParagraphType.Address, ""));
        suggestionLineZip = formPresent.createTextParagraph(locationSuggestionsGroup, new FormTextParagraphDescriptor(FormTextParagraphType.Address, ""));
        suggestionLineCountry = formPresent.createTextParagraph(locationSuggestionsGroup, new FormTextParagraphDescriptor(FormTextParagraphType.Address, ""));


        //Create a button that updates the form fields from the suggested location
        final IFormButtonDelegate suggestionButtonDelegate = new IFormButtonDelegate() {
            @Override
            public void onFormButtonClicked() {
                // When a suggestion exists, its address, city, zip and country are copied into the
                // fields. updateStates then resets the state field to the first state of that
                // country.
                if (apiLocation != null) {
                    formFieldLocationAddress.setValue(apiLocation.getAddress());
                    formFieldLocationCity.setValue(apiLocation.getCity());
                    formFieldLocationZip.setValue(apiLocation.getZip());
                    choiceFormFieldLocationCountry.setValue(apiLocation.getCountry());
                    updateStates();
                    // The case-insensitive "us" check lets the suggested state override that reset
                    // and forces the state field visible.
                    if (apiLocation.getCountry().equalsIgnoreCase("us")) {
                        choiceFormFieldLocationState.setValue(apiLocation.getState());
                        choiceFormFieldLocationState.setVisible(true);
                    }
                }
                // The panel is hidden even when no suggestion was stored.
                locationSuggestionsGroup.setVisible(false);
            }
        };

        // Secondary button placed inside the suggestions group, so it is hidden and shown together
        // with the panel.
        final FormButtonDescriptor updateFormButtonDescriptor = new FormButtonDescriptor(environment.locale().general().formCreateLocationFieldUseLocationSuggestion(), FormButtonType.Secondary);
        formPresent.createFormButton(locationSuggestionsGroup, updateFormButtonDescriptor, suggestionButtonDelegate);

        // The handler stores the result. When both coordinates are non-empty, it moves the map
        // marker and fills the address, city and zip fields only where they are still empty, so
        // text the user typed is kept. It does not show the suggestion panel.
        apiCallControllerFields = new ApiCallController<>(environment, ApiCallController.EnpointType.Location, new Handler<ILocation>() {
            @Override
            public void handle(ILocation newLocation) {
                apiLocation = newLocation;

                if (apiLocation != null && !apiLocation.getLng().isEmpty() && !apiLocation.getLat().isEmpty()) {
                    if (!apiLocation.getLng().isEmpty() && !apiLocation.getLat().isEmpty() &&
                            mapFormFieldLocation != null) {
                        mapFormFieldLocation.updateLocation(newLocation.getLat(), newLocation.getLng());
                    }

                    updateStringFormFieldIfEmpty(formFieldLocationAddress, apiLocation.getAddress());
                    updateStringFormFieldIfEmpty(formFieldLocationCity, apiLocation.getCity());
                    updateStringFormFieldIfEmpty(formFieldLocationZip, apiLocation.getZip());
                }

            }
        });

        // The handler shows the panel and fills its lines when the result has both coordinates,
        // and hides it otherwise. The country line shows the translated country name rather than
        // the raw code.
        apiCallControllerMap = new ApiCallController<>(environment, ApiCallController.EnpointType.Location, new Handler<ILocation>() {
            @Override
            public void handle(ILocation newLocation) {
                apiLocation = newLocation;

                if (apiLocation != null && !apiLocation.getLng().isEmpty() && !apiLocation.getLat().isEmpty()) {
                    locationSuggestionsGroup.setVisible(true);

                    suggestionLineAddress.updateText(apiLocation.getAddress());
                    suggestionLineCity.updateText(apiLocation.getCity());
                    suggestionLineZip.updateText(apiLocation.getZip());
                    suggestionLineCountry.updateText(environment.locale().getCountryTranslated(apiLocation.getCountry()));
                } else {
                    locationSuggestionsGroup.setVisible(false);
                }
            }
        });

        // Hidden at first; only a map lookup that returns coordinates reveals it.
        locationSuggestionsGroup.setVisible(false);
        FormFieldGroupDescriptor descriptorMap = new FormFieldGroupDescriptor("", FormGroupArea.SmallArea, true);
        IFormFieldGroup mapGroup = formPresent.createFormGroup(descriptorMap);

        // The map field is created after apiCallControllerMap, which its delegate uses.
        mapFormFieldLocation = formPresent.createMapFormField(mapGroup, new MapFormFieldDescriptor(environment.locale().general().formCreateLocationMap(), "", "", ""), mapFieldDelegate);

        // The current-location request runs asynchronously. updateStates runs right away so the
        // state field is correct before any response, and the response handler calls it again.
        updateCurrentLocation();
        updateStates();

        // Create a form group that arranges all the auxiliary buttons at the bottom of the form.
        final IFormFieldGroup auxGroup = formPresent.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));

        // Create a primary button that submits the form
        FormButtonDescriptor formButtonDescriptor = new FormButtonDescriptor(environment.locale().general().create(), FormButtonType.Primary);
        // Clicking this button reaches onFormButtonClicked below, which runs submit.
        formPresent.createFormButton(auxGroup, formButtonDescriptor, this);

        // Create a cancel button for the form.
        formPresent.createCancelButton(environment.locale().general().cancel());


        formPresent.didCreateForm();
    }

    /**
     * Writes the value only when the field is non-null and its current value is null or empty. A
     * field the user has filled is left unchanged.
     */
    private void updateStringFormFieldIfEmpty(IStringFormField field, String value) {
        if (field != null) {
            String oldValue = field.getValue();
            if (Helpers.isStringEmptyOrNull(oldValue)) {
                field.setValue(value);
            }
        }
    }

    /**
     * The handler needs both coordinates to be non-empty. It then centres the map view, sets the
     * country and rebuilds the state choices to match that country.
     */
    private void updateCurrentLocation() {
        apiCallControllerCountry = new ApiCallController<>(environment, ApiCallController.EnpointType.LocationCurrent, new Handler<ILocation>() {
            @Override
            public void handle(ILocation newLocation) {
                if (newLocation != null && !newLocation.getLng().isEmpty() && !newLocation.getLat().isEmpty()) {
                    if (mapFormFieldLocation != null) {
                        mapFormFieldLocation.updateView(newLocation.getLat(), newLocation.getLng());
                    }
                    if (choiceFormFieldLocationCountry != null) {
                        choiceFormFieldLocationCountry.setValue(newLocation.getCountry());
                    }
                    updateStates();
                }
            }
        });
        apiCallControllerCountry.getData();
    }

    /**
     * Rebuilds the state choices for the selected country, using the upper-cased locale when no
     * country is selected. For example, with country "US" and a non-empty state map, the field
     * becomes visible and the first state is selected. A country with no states hides the field
     * and leaves it with no choices.
     */
    private void updateStates() {
        String countryCode = choiceFormFieldLocationCountry.getValue();
        if (countryCode == null) {
            countryCode = environment.locale().getLocale().toUpperCase();
        }

        ISuggestionList suggestions = mapToSuggestionList(environment.locale().getCountryStates(countryCode));
        ISuggestionItem[] suggestionItems = suggestions.getItems();
        //Only show "state" if there is a state to display
        choiceFormFieldLocationState.setVisible(suggestionItems.length > 0);
        choiceFormFieldLocationState.updateChoices(suggestions);
        // Selecting the first item replaces any state chosen earlier, including one from a
        // suggestion. This is why the suggestion button sets the state again after calling this.
        if (suggestionItems.length > 0) {
            choiceFormFieldLocationState.setValue(suggestionItems[0].get_id());
        }
    }

    /**
     * Each map entry becomes one suggestion item, with the key as id and the value as title, in
     * the map's insertion order. A null or empty map yields a list with zero items rather than
     * null, which the length checks in updateStates rely on.
     */
    private ISuggestionList mapToSuggestionList(LinkedHashMap<String, String> map) {
        ISuggestionList choices = environment.getApiFactory().createSuggestionList();
        List<ISuggestionItem> items = new ArrayList<>();

        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
                item.set_id(entry.getKey());
                item.setTitle(entry.getValue());
                items.add(item);
            }
        }

        choices.setItems(items.toArray(new ISuggestionItem[items.size()]));
        return choices;
    }

    /**
     * Passes the built location, or null, to the controller that opened this form.
     */
    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();

        cController.setValue(location);
    }

    /**
     * Must only run after startUpdatingForm, because it calls cancel on the three controllers that
     * method creates. Cancelling first stops pending responses from reaching handlers whose fields
     * are then cleared.
     */
    @Override
    public void dispose() {
        super.dispose();

        apiCallControllerCountry.cancel();
        apiCallControllerCountry = null;

        apiCallControllerFields.cancel();
        apiCallControllerFields = null;

        apiCallControllerMap.cancel();
        apiCallControllerMap = null;

        stringFieldDelegate = null;
        mapFieldDelegate = null;

        choiceFieldLocationCountryDelegate = null;


        formFieldLocationName = null;
        formFieldLocationAddress = null;
        formFieldLocationCity = null;
        formFieldLocationZip = null;
        choiceFormFieldLocationState = null;
        choiceFormFieldLocationCountry = null;
        mapFormFieldLocation = null;


        suggestionLineAddress = null;
        suggestionLineCity = null;
        suggestionLineZip = null;
        suggestionLineCountry = null;

    }

    /**
     * Builds a lookup request with a fresh GUID on each call. It copies address, city, zip, state
     * and country, but not the name or coordinates.
     */
    private ILocation convertFieldsToLocation() {
        ILocation l = this.environment.getApiFactory().createLocation();

        //Create id
        l.set_id(UniqueIdGenerator.generateGUID(environment));

        l.setAddress(formFieldLocationAddress.getValue());
        l.setCity(formFieldLocationCity.getValue());
        l.setZip(formFieldLocationZip.getValue());
        l.setState(choiceFormFieldLocationState.getValue());
        l.setCountry(choiceFormFieldLocationCountry.getValue());

        return l;
    }

    /**
     * Request for the map lookup: a fresh GUID plus the given coordinates only.
     */
    private ILocation convertFieldsToLocation(String latitude, String longitude) {
        ILocation l = this.environment.getApiFactory().createLocation();

        //Create id
        l.set_id(UniqueIdGenerator.generateGUID(environment));

        l.setLat(latitude);
        l.setLng(longitude);

        return l;
    }


    /**
     * Builds the write-model location from the fields. Name, address, city, zip and both
     * coordinates are copied as they are.
     */
    private void fillLocation() {
        location = environment.getWriteFactory().createLocation();

        location.setName(formFieldLocationName.getValue());
        location.setAddress(formFieldLocationAddress.getValue());
        location.setCity(formFieldLocationCity.getValue());
        location.setZip(formFieldLocationZip.getValue());

        // The state is kept only when the country equals "us" in any case and the state is a key
        // of that country's state map. For example, a country other than "us" drops whatever the
        // state field holds.
        if (Helpers.isStringNotEmpty(choiceFormFieldLocationCountry.getValue())
                && choiceFormFieldLocationCountry.getValue().equalsIgnoreCase("us")
                && Helpers.isStringNotEmpty(choiceFormFieldLocationState.getValue())
                && environment.locale().getCountryStates(choiceFormFieldLocationCountry.getValue()).containsKey(choiceFormFieldLocationState.getValue())) {
            location.setState(choiceFormFieldLocationState.getValue());
        }
        // The country is kept only when it is a key in the locale's country map; otherwise it is
        // left unset.
        if (Helpers.isStringNotEmpty(choiceFormFieldLocationCountry.getValue())
                && environment.locale().getCountries().containsKey(choiceFormFieldLocationCountry.getValue())) {
            location.setCountry(choiceFormFieldLocationCountry.getValue());
        }
        location.setLatitude(mapFormFieldLocation.getLatitude());
        location.setLongitude(mapFormFieldLocation.getLongitude());

    }

    /**
     * The only validation is a non-empty name. On failure the error is shown on the name field; on
     * success the location is built and submitSucceeded receives null for both id and next
     * reference.
     */
    @Override
    public void submit(ISubmitCallback callback) {
        if (Helpers.isStringEmptyOrNull(formFieldLocationName.getValue())) {
            formFieldLocationName.setError(environment.locale().general().formCreateLocationFieldTitleMissing());
            callback.submitFailedWithValidationError();
        } else {
            fillLocation();
            callback.submitSucceeded(null, null);
        }
    }

    /**
     * Handler for the primary create button; a successful submit closes the form through the
     * presenter.
     */
    @Override
    public void onFormButtonClicked() {

        submit(new ISubmitCallback() {
            @Override
            public void submitSucceeded(String localId, IAbstractRef nextRef) {
                withFormPresenter(new DefaultFinishFormCallableWithPresenter<>(nextRef));

            }

            @Override
            public void submitFailedWithValidationError() {
                // Do nothing. The form has already shown an error.
            }

            @Override
            public void submitFailedWithError(String errorMessage) {
                // Show the error to the user.
                withFormPresenter(new DefaultErrorCallableWithPresenter<>(errorMessage));
            }
        });
    }


}
