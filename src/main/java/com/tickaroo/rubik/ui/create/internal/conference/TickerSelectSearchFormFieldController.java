/*
 * Drives a game-search panel made of three form fields: a filter input with local autocomplete, a
 * list of active filter chips, and a list of search results. Each filter change updates the
 * selected-filter fields, rebuilds the chip list and the suggestions, and starts a new search
 * request. The response callback stores the returned collection. It renders each game as a row
 * whose add or delete action depends on whether the owning TickerSelectFormFieldController has
 * that game selected, and it turns the response's facets into new suggestions. A new search
 * cancels a pending one, and dispose cancels any pending request and drops the field references.
 */
package com.tickaroo.rubik.ui.create.internal.conference;

import com.tickaroo.apimodel.IRowTicker;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.ISimpleRowItem;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.AffiliationFormat;
import com.tickaroo.rubik.presenter.RowItemBuilder;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.create.internal.LocalAutoCompleteController;
import com.tickaroo.rubik.ui.forms.ItemListFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.TagListFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IItemListFormField;
import com.tickaroo.rubik.ui.forms.client.IItemListFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.ITagListFormField;
import com.tickaroo.rubik.ui.forms.client.ITagListFormFieldDelegate;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.ICollection;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.ISportstype;
import com.tickaroo.sync.ITag;
import com.tickaroo.sync.ITournament;
import com.tickaroo.sync.IWriteModel;

import java.util.ArrayList;
import java.util.List;

public class TickerSelectSearchFormFieldController implements HttpResponseCallback<IWriteModel> {

    // ///////////////////////////////////////////////////////////////
    // Fields
    // //////////////////////////////////////////////////////////////
    private final IRubikEnvironment environment;
    /**
     * Resolves sportstype ids to display titles for result rows, filter chips and sportstype
     * suggestions.
     */
    private final IRubikSportstypeManager sportstypeManager;
    private final ICreateFormPresenter presenter;
    private final IFormFieldGroup group;
    private final IOrganization organization;
    /**
     * Owns the set of selected games: it is asked which action each result row gets and told when
     * a game is added or removed. It is nulled by dispose.
     */
    private TickerSelectFormFieldController controller;

    /**
     * Latest successful search response; null until the first 200 response arrives. It is read for
     * result rows, for facet suggestions and to find the game behind an add action.
     */
    private ICollection collection;
    /**
     * Holds the full suggestion list and filters it against typed input;
     * updateAutocompleteController replaces that list after every filter change and response.
     */
    private LocalAutoCompleteController autoCompleteController;
    /**
     * Handle of the search in flight, or null when none is pending; it is cleared when a response
     * arrives.
     */
    private Cancellable currentRequest = null;

    private IAutoCompleteFormField autoCompleteFormField;
    private ITagListFormField searchFilterList;
    private IItemListFormField itemListFormField;
    /**
     * The whole suggestion item is kept because the chip shows its title while the request sends
     * the suffix of its id.
     */
    private ISuggestionItem selectedTimeframe = null;
    /**
     * A null value in this or the following three single-value filters means the filter is not
     * applied; addFilter sets each from the part of a suggestion id after its first hyphen.
     */
    private String selectedSportstype = null;
    private String selectedTournament = null;
    /**
     * Kept apart from the id because the chip shows the tournament name while the request only
     * sends the id.
     */
    private String selectedTournamentName = null;
    private String selectedTag = null;
    /**
     * Free-text terms in insertion order, joined with spaces into the q parameter; duplicates are
     * allowed and removal drops the first equal entry.
     */
    private List<String> searchTerms = new ArrayList<String>();

    // ///////////////////////////////////////////////////////////////
    // Constructor
    // //////////////////////////////////////////////////////////////
    public TickerSelectSearchFormFieldController(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager,
            ICreateFormPresenter presenter, IFormFieldGroup group, IOrganization organization, TickerSelectFormFieldController controller) {
        this.environment = environment;
        this.sportstypeManager = sportstypeManager;
        this.presenter = presenter;
        this.group = group;
        this.organization = organization;
        this.controller = controller;

        // The handler reads autoCompleteFormField when results arrive, not now, so it uses
        // whatever instance the delegate's setFormField last stored.
        autoCompleteController = new LocalAutoCompleteController(environment, null, new Handler<ISuggestionList>() {
            @Override
            public void handle(final ISuggestionList result) {
                autoCompleteFormField.updateAutoComplete(result);
            }
        });

        // Label and placeholder text come from the locale; the remaining flags are passed to the
        // presenter as they are.
        AutoCompleteFieldDescriptor autoCompleteFieldDescriptor = new AutoCompleteFieldDescriptor(environment.locale().general().filter(), environment
                .locale().general().searchStartSearchMessage(), null, true, false, true, true, false);
        autoCompleteFormField = presenter.createAutoCompleteFormField(group, autoCompleteFieldDescriptor,
                new IAutoCompleteFormFieldDelegate<IAutoCompleteFormField>() {

                    // The local controller itself is returned as the Cancellable, so cancelling an
                    // update request goes straight to it.
                    @Override
                    public Cancellable requestAutoCompleteUpdate(String value) {
                        autoCompleteController.requestUpdate(value);
                        return autoCompleteController;
                    }

                    @Override
                    public void setFormField(IAutoCompleteFormField formField) {
                        autoCompleteFormField = formField;
                    }

                    @Override
                    public void formFieldValueChanged() {
                        // A chosen suggestion with a non-empty title becomes a filter and the
                        // field is then cleared for the next input; a change event that reports
                        // the cleared (null) value fails this check and does nothing.
                        ISuggestionItem value = autoCompleteFormField.getValue();
                        if (value != null && Helpers.isStringNotEmpty(value.getTitle())) {
                            addFilter(value);
                            autoCompleteFormField.setValue(null);
                        }
                    }

                    // No fixed value list is given here; suggestions reach the field through the
                    // handler passed to autoCompleteController.
                    @Override
                    public ISuggestionList getPossibleValues() {
                        return null;
                    }

                    @Override
                    public void create() {
                        // Confirming the field applies its current value as a filter, exactly like
                        // a value change.
                        formFieldValueChanged();
                    }

                });

        TagListFormFieldDescriptor searchFilterDescriptor = new TagListFormFieldDescriptor(null, environment.locale().general()
                .formCreateconferenceNoFilters(), new IRubikActionableRowItem[] {}, false);
        searchFilterList = presenter.createTagListFormField(group, searchFilterDescriptor, new ITagListFormFieldDelegate() {

            @Override
            public void triggerRubikAction(IRubikAction action) {
                // The chip's delete action carries the filter key, or the term itself for
                // free-text chips, as set by addFilterDeleteAction.
                removeFilter(action.getInternal());

            }

            @Override
            public void setFormField(ITagListFormField formField) {
                searchFilterList = formField;

            }

            @Override
            public void formFieldValueChanged() {

            }
        });

        ItemListFormFieldDescriptor itemListFormFieldDescriptor = new ItemListFormFieldDescriptor(null, environment.locale().general()
                .formCreateconferenceNoSearchResult(), new IRubikActionableRowItem[] {}, false);

        itemListFormField = presenter.createItemListFormField(group, itemListFormFieldDescriptor, new IItemListFormFieldDelegate() {

            @Override
            public void triggerRubikAction(IRubikAction action) {
                // The qualified this is needed because this anonymous delegate declares a method
                // of the same name, which would otherwise call itself.
                TickerSelectSearchFormFieldController.this.triggerRubikAction(action);
            }

            @Override
            public void setFormField(IItemListFormField formField) {
                itemListFormField = formField;
            }

            @Override
            public void formFieldValueChanged() {
            }
        });

        // The first search runs with no filters, so results and facet suggestions are filled
        // before the user types anything.
        reloadData();

    }

    /**
     * Maps both null and the empty string to null; any other string is returned unchanged.
     */
    private static String normalizeValue(String string) {
        return string == null || string.equals("") ? null : string;
    }

    /**
     * Builds one timeframe suggestion. The "timeframe-" prefix of the id lets addFilter route it
     * to the timeframe case and lets reloadData send the suffix.
     */
    private ISuggestionItem timeframeSuggestions(String id, String title) {
        ISuggestionItem ret = environment.getApiFactory().createSuggestionItem();
        ret.setSubtitle(environment.locale().general().timeframe());
        ret.setTitle(title);
        ret.set_id(id);
        return ret;
    }

    /**
     * Lazily built cache of the timeframe suggestions; the same item objects are reused in every
     * suggestion list.
     */
    private ISuggestionItem[] timeframeSuggestions = null;

    /**
     * Builds the 17 timeframe items on the first call and returns the cached array afterwards.
     */
    private ISuggestionItem[] timeframeSuggestions() {
        if (timeframeSuggestions == null) {
            timeframeSuggestions = new ISuggestionItem[] { timeframeSuggestions("timeframe-today", environment.locale().general().timeframeToday()),
                    timeframeSuggestions("timeframe-tomorrow", environment.locale().general().timeframeTomorrow()),
                    timeframeSuggestions("timeframe-upcoming", environment.locale().general().timeframeUpcoming()),
                    timeframeSuggestions("timeframe-thisweek", environment.locale().general().timeframeThisWeek()),
                    timeframeSuggestions("timeframe-nextweek", environment.locale().general().timeframeNextWeek()),
                    timeframeSuggestions("timeframe-thismonth", environment.locale().general().timeframeThisMonth()),
                    timeframeSuggestions("timeframe-nextmonth", environment.locale().general().timeframeNextMonth()),
                    timeframeSuggestions("timeframe-current", environment.locale().general().timeframeCurrent()),
                    timeframeSuggestions("timeframe-monday", environment.locale().general().timeframeMonday()),
                    timeframeSuggestions("timeframe-tuesday", environment.locale().general().timeframeTuesday()),
                    timeframeSuggestions("timeframe-wednesday", environment.locale().general().timeframeWednesday()),
                    timeframeSuggestions("timeframe-thursday", environment.locale().general().timeframeThursday()),
                    timeframeSuggestions("timeframe-friday", environment.locale().general().timeframeFriday()),
                    timeframeSuggestions("timeframe-saturday", environment.locale().general().timeframeSaturday()),
                    timeframeSuggestions("timeframe-sunday", environment.locale().general().timeframeSunday()),
                    timeframeSuggestions("timeframe-future", environment.locale().general().timeframeFuture()),
                    timeframeSuggestions("timeframe-all", environment.locale().general().timeframeAll()), };
        }
        return timeframeSuggestions;
    }

    /**
     * Suggestion ids have the form key-value; for example "tournament_id-42" sets
     * selectedTournament to "42" and keeps the suggestion title as the tournament name. An item
     * with a null id or an unknown key adds its title as a free search term.
     */
    private void addFilter(ISuggestionItem value) {
        String id = value.get_id();
        String type = null;
        if (id != null) {
            // split only at the first "-" so ids such as tag names may contain hyphens
            String[] splits = id.split("-", 2);
            type = splits[0];
            id = splits[1];
        }

        if (type != null) {
            switch (type) {
            case "sportstype_id":
                selectedSportstype = id;
                break;

            case "tournament_id":
                selectedTournament = id;
                selectedTournamentName = value.getTitle();
                break;

            case "tags":
                selectedTag = id;
                break;

            case "timeframe":
                // The whole item is stored rather than the split id, since both its title and its
                // id are needed later.
                selectedTimeframe = value;
                break;

            default:
                searchTerms.add(value.getTitle());
                break;
            }
        } else {
            searchTerms.add(value.getTitle());
        }

        // The order matters: chips are redrawn first, then suggestions are rebuilt without the
        // facet whose filter is now set, and only then is the new search sent.
        updateFilterList();
        updateAutocompleteController();
        reloadData();
    }

    /**
     * Receives the key carried by a chip's delete action. The fixed keys clear their single-value
     * filter, and any other value is taken as a search term and its first equal entry is removed
     * from searchTerms.
     */
    private void removeFilter(String currentId) {
        if (currentId != null) {
            switch (currentId) {
            case "sportstype_id":
                selectedSportstype = null;
                break;

            case "tournament_id":
                selectedTournament = null;
                break;

            case "tags":
                selectedTag = null;
                break;

            case "timeframe":
                selectedTimeframe = null;
                break;

            default:
                searchTerms.remove(currentId);
                break;
            }
        } else {
            searchTerms.remove(currentId);
        }

        // Same refresh sequence as in addFilter, so chips, suggestions and results follow the
        // reduced filter set.
        updateFilterList();
        updateAutocompleteController();
        reloadData();

    }

    /**
     * Handles the actions of result rows, whose internal value holds the game's local id. The add
     * action looks the game up in the current collection and passes it to the controller, and the
     * delete action only passes the id. Rows are not rebuilt here.
     */
    private void triggerRubikAction(IRubikAction action) {
        if (action.get_id().equals("action_item_add")) {
            String gameId = action.getInternal();

            // The collection is set whenever this runs, because add actions only exist on rows
            // built from it.
            for (IWriteModel model : collection.getItems()) {
                // Items that do not cast to IGame give null and are skipped by the check below.
                IGame game = Helpers.nativeCast(environment, model, IGame.class);

                if (game != null && game.getLocalId().equals(gameId)) {
                    controller.addGame(game);
                }
            }
        } else if (action.get_id().equals("action_item_delete")) {
            String gameId = action.getInternal();

            controller.removeGameId(gameId);
        }
    }

    // ///////////////////////////////////////////////////////////////
    // Lifecycle
    // //////////////////////////////////////////////////////////////
    public void dispose() {
        // Cancelling the pending search keeps onRequestComplete from running against the fields
        // that are nulled next.
        if (currentRequest != null) {
            currentRequest.cancel();
            currentRequest = null;
        }
        searchFilterList = null;
        autoCompleteFormField = null;
        itemListFormField = null;
        controller = null;
    }

    /**
     * Builds the search request from the current filter state. Any pending search is cancelled
     * first, so at most one request is in flight.
     */
    private void reloadData() {
        if (currentRequest != null) {
            currentRequest.cancel();
        }

        // Unset filters are passed as null. The timeframe id "timeframe-thisweek" is split at its
        // hyphens, so "thisweek" is sent. The terms ["foo", "bar"] become q = "foo bar".
        ParamsBuilder paramsBuilder = new ParamsBuilder().addParam("owner_id", organization.get_id()).addParam("include_sportstype_facets", "true")
                .addParam("include_tournament_facets", "true").addParam("include_tag_facets", "true").addParam("q", Helpers.join(" ", searchTerms))
                .addParam("sportstype_id", selectedSportstype).addParam("tournament_id", selectedTournament).addParam("tag", selectedTag)
                .addParam("timeframe", selectedTimeframe != null ? selectedTimeframe.get_id().split("-")[1] : null);

        String url = ApiEndpoint.WriteTickerSearch.getEndpointPathWithParams(paramsBuilder);

        // Passing this as the callback routes the response to onRequestComplete.
        currentRequest = environment.makeWriteApiRequest(HttpRequestMethod.GET, url, null, this);

    }

    @Override
    public void onRequestComplete(HttpResponse<IWriteModel> response) {
        // The handle is cleared before the status check, so a failed response also frees the slot.
        // A non-200 response leaves the previous results and suggestions in place.
        currentRequest = null;
        if (response.getStatus() == 200) {
            // The search endpoint's entity is cast to a collection without a check.
            ICollection collection = (ICollection) response.getEntity();
            onNewContent(collection);
        }

    }

    /**
     * Public so content can also be pushed in without a request. It replaces the stored
     * collection, then rebuilds the result rows and the suggestions from it.
     */
    public void onNewContent(ICollection collection) {
        this.collection = collection;
        updateListItems();
        updateAutocompleteController();
    }

    /**
     * Does nothing until a collection exists. Otherwise it rebuilds every result row from scratch,
     * so it can be called again to refresh add or delete actions after the selection changes.
     */
    void updateListItems() {
        if (collection != null) {
            // Result rows show the tournament or sportstype together with the tags as their
            // affiliation line.
            IRenderingOptions renderingOptions = new RenderingOptionsBuilder().withAffiliationFormat(AffiliationFormat.TournamentOrSportstypeAndTags)
                    .build();

            List<IRubikActionableRowItem> rowItemList = new ArrayList<IRubikActionableRowItem>();
            for (IWriteModel model : collection.getItems()) {
                IGame game = Helpers.nativeCast(environment, model, IGame.class);
                if (game != null) {
                    IRubikActionableRowItem item = environment.getApiFactory().createRubikActionableRowItem();
                    // The row id, the row's internal value and the action's internal value all
                    // hold the game's local id, which triggerRubikAction matches against the
                    // collection.
                    item.set_id(game.getLocalId());
                    item.setInternal(game.getLocalId());
                    IRubikSportstype sportstype = sportstypeManager.findSportstype(game.getSportstype());

                    IRowTicker ticker = RowItemBuilder.buildRowTicker(environment, renderingOptions, sportstype, game);

                    item.setItem(ticker);

                    // The controller decides the action: a game that is already selected gets a
                    // delete action and any other game gets an add action.
                    if (controller.isSelectedGame(game)) {
                        IRubikMenuAction menuAction = environment.getApiFactory().createRubikMenuAction();
                        menuAction.set_id("action_item_delete");
                        menuAction.setInternal(game.getLocalId());
                        menuAction.setTitle(environment.locale().general().actionItemDelete());
                        menuAction.setIcon("tik-iconpack://action_remove.png");

                        item.setActions(new IRubikMenuAction[] { menuAction });
                    } else {
                        IRubikMenuAction menuAction = environment.getApiFactory().createRubikMenuAction();
                        menuAction.set_id("action_item_add");
                        menuAction.setInternal(game.getLocalId());
                        menuAction.setTitle(environment.locale().general().actionItemAdd());
                        menuAction.setIcon("tik-iconpack://action_plus.png");

                        item.setActions(new IRubikMenuAction[] { menuAction });
                    }

                    rowItemList.add(item);
                }
            }

            // Replaces the whole result list; an empty collection gives an empty array, so the
            // field's empty-result message applies.
            itemListFormField.setValue(rowItemList.toArray(new IRubikActionableRowItem[rowItemList.size()]));
        }
    }

    /**
     * Rebuilds every chip in a fixed order: sportstype, tournament, tag, timeframe, then the
     * search terms in the order they were added.
     */
    private void updateFilterList() {
        List<IRubikActionableRowItem> rowItems = new ArrayList<IRubikActionableRowItem>();

        if (selectedSportstype != null) {
            IRubikActionableRowItem sportstypeItem = environment.getApiFactory().createRubikActionableRowItem();
            sportstypeItem.set_id("sportstype_id");

            ISimpleRowItem sportstypeItemItem = environment.getApiFactory().createSimpleRowItem();
            // Only the sportstype id is stored, so its title is looked up again each time the
            // chips are rebuilt.
            sportstypeItemItem.setTitle(sportstypeManager.findSportstype(selectedSportstype).getTitle(environment));
            sportstypeItemItem.setSubtitle(environment.locale().general().sportstype());

            sportstypeItem.setItem(sportstypeItemItem);

            addFilterDeleteAction(sportstypeItem, "sportstype_id");

            rowItems.add(sportstypeItem);
        }

        if (selectedTournament != null) {
            IRubikActionableRowItem tournementItem = environment.getApiFactory().createRubikActionableRowItem();
            tournementItem.set_id("tournament_id");

            ISimpleRowItem tournementItemItem = environment.getApiFactory().createSimpleRowItem();
            // Uses the name saved by addFilter, because the tournament id alone has no display
            // text here.
            tournementItemItem.setTitle(selectedTournamentName);
            tournementItemItem.setSubtitle(environment.locale().general().tournament());

            tournementItem.setItem(tournementItemItem);

            addFilterDeleteAction(tournementItem, "tournament_id");

            rowItems.add(tournementItem);
        }

        if (selectedTag != null) {
            IRubikActionableRowItem tagItem = environment.getApiFactory().createRubikActionableRowItem();
            tagItem.set_id("tags");

            ISimpleRowItem tagItemItem = environment.getApiFactory().createSimpleRowItem();
            // Tag filters hold the tag name itself, so the name doubles as the chip title.
            tagItemItem.setTitle(selectedTag);
            tagItemItem.setSubtitle(environment.locale().general().tag());

            tagItem.setItem(tagItemItem);

            addFilterDeleteAction(tagItem, "tags");

            rowItems.add(tagItem);
        }

        if (selectedTimeframe != null) {
            IRubikActionableRowItem timeframeItem = environment.getApiFactory().createRubikActionableRowItem();
            timeframeItem.set_id("timeframe");

            ISimpleRowItem timeframeItemItem = environment.getApiFactory().createSimpleRowItem();
            timeframeItemItem.setTitle(selectedTimeframe.getTitle());
            timeframeItemItem.setSubtitle(environment.locale().general().timeframe());

            timeframeItem.setItem(timeframeItemItem);

            addFilterDeleteAction(timeframeItem, "timeframe");

            rowItems.add(timeframeItem);
        }

        for (String searchTerm : searchTerms) {
            IRubikActionableRowItem searchItem = environment.getApiFactory().createRubikActionableRowItem();
            // Every term chip shares the row id "q"; the delete action below carries the term
            // itself so removeFilter can tell terms apart.
            searchItem.set_id("q");

            ISimpleRowItem searchItemItem = environment.getApiFactory().createSimpleRowItem();
            searchItemItem.setTitle(searchTerm);

            searchItem.setItem(searchItemItem);

            addFilterDeleteAction(searchItem, searchTerm);

            rowItems.add(searchItem);
        }

        // Replaces the whole chip list; with no filters the field shows its no-filters message.
        searchFilterList.setValue(rowItems.toArray(new IRubikActionableRowItem[rowItems.size()]));

    }

    /**
     * Attaches a single delete action whose internal value is the key that removeFilter reads. Its
     * id equals that of result-row delete actions, but chip actions go through the tag-list
     * delegate, which reads only the internal value.
     */
    private void addFilterDeleteAction(IRubikActionableRowItem filterItem, String id) {
        IRubikMenuAction deleteAction = environment.getApiFactory().createRubikMenuAction();
        deleteAction.set_id("action_item_delete");
        deleteAction.setInternal(id);
        deleteAction.setTitle(environment.locale().general().delete());
        deleteAction.setIcon("tik-iconpack://action_remove.png");

        filterItem.setActions(new IRubikMenuAction[] { deleteAction });
    }

    /**
     * Rebuilds the full suggestion list: facet entries from the last response come first, in facet
     * order, and the timeframe entries come last. A facet or the timeframe list is left out when
     * its filter is already set, since each of those filters holds one value.
     */
    void updateAutocompleteController() {
        ISuggestionList suggestionList = environment.getApiFactory().createSuggestionList();
        List<ISuggestionItem> suggestionItems = new ArrayList<ISuggestionItem>();

        // no search result has arrived yet when a filter is added early
        ICollection[] facets = collection != null ? collection.getFacets() : null;
        if (facets != null) {
            for (ICollection facet : facets) {
                String id = facet.get_id();
                // Facet ids other than these three are ignored.
                switch (id) {
                case "sportstype_id":
                    if (selectedSportstype == null) {
                        updateSportstypeFacet(facet, suggestionItems);
                    }
                    break;

                case "tournament_id":
                    if (selectedTournament == null) {
                        updateTournamentFacet(facet, suggestionItems);
                    }
                    break;

                case "tags":
                    if (selectedTag == null) {
                        updateTagsFacet(facet, suggestionItems);
                    }
                    break;
                }
            }
        }

        if (selectedTimeframe == null) {
            for (ISuggestionItem item : timeframeSuggestions()) {
                suggestionItems.add(item);
            }
        }

        suggestionList.setItems(suggestionItems.toArray(new ISuggestionItem[suggestionItems.size()]));

        // Replaces the controller's whole list; filtering against typed input happens inside the
        // controller.
        autoCompleteController.setPossibleValues(suggestionList);

    }

    /**
     * Each sportstype in the facet becomes a suggestion with the id "sportstype_id-<id>" and the
     * title resolved through sportstypeManager.
     */
    private void updateSportstypeFacet(ICollection facet, List<ISuggestionItem> suggestionItems) {
        for (IWriteModel model : facet.getItems()) {
            ISportstype sportstype = Helpers.nativeCast(environment, model, ISportstype.class);
            if (sportstype != null) {
                ISuggestionItem suggestionItem = environment.getApiFactory().createSuggestionItem();
                suggestionItem.set_id("sportstype_id-" + sportstype.get_id());

                suggestionItem.setTitle(sportstypeManager.findSportstype(sportstype.get_id()).getTitle(environment));
                suggestionItem.setSubtitle(environment.locale().general().sportstype());

                suggestionItems.add(suggestionItem);
            }
        }
    }

    /**
     * Each tournament becomes a suggestion with the id "tournament_id-<id>" and the tournament
     * name as its title, which addFilter later stores as selectedTournamentName.
     */
    private void updateTournamentFacet(ICollection facet, List<ISuggestionItem> suggestionItems) {
        for (IWriteModel model : facet.getItems()) {
            ITournament tournament = Helpers.nativeCast(environment, model, ITournament.class);
            if (tournament != null) {
                ISuggestionItem suggestionItem = environment.getApiFactory().createSuggestionItem();
                suggestionItem.set_id("tournament_id-" + tournament.get_id());

                suggestionItem.setTitle(tournament.getName());
                suggestionItem.setSubtitle(environment.locale().general().tournament());

                suggestionItems.add(suggestionItem);
            }
        }
    }

    /**
     * Tags use their name both as the id suffix and as the title. For example, "tags-Final" makes
     * selectedTag "Final", which is sent as the tag parameter and shown on the chip.
     */
    private void updateTagsFacet(ICollection facet, List<ISuggestionItem> suggestionItems) {
        for (IWriteModel model : facet.getItems()) {
            ITag tag = Helpers.nativeCast(environment, model, ITag.class);
            if (tag != null) {
                ISuggestionItem suggestionItem = environment.getApiFactory().createSuggestionItem();
                suggestionItem.set_id("tags-" + tag.getName());

                suggestionItem.setTitle(tag.getName());
                suggestionItem.setSubtitle(environment.locale().general().tag());

                suggestionItems.add(suggestionItem);
            }
        }
    }

}
