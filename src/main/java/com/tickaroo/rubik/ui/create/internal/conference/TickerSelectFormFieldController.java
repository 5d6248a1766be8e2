/*
 * Manages which games (tickers) belong to a conference, with the selected list as the one shared
 * state. A segment switch shows either a list group, which displays the selection, or a search
 * group. The initial selection is loaded with a bulk write-API request for the meta info's game
 * ids. Each change to the selection, whether a load, add or remove, pushes the list to the list
 * controller, refreshes the search items, and relabels the segment with the game count. The form
 * value is the selected games' local ids, in selection order. In non-editable mode only the
 * current-games segment exists and the search group is hidden.
 */
package com.tickaroo.rubik.ui.create.internal.conference;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField;
import com.tickaroo.rubik.ui.forms.internal.IValidatable;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sync.ICollection;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IWriteModel;
import com.tickaroo.sync.gamemetainfo.IConferenceGameMetaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@JsType
public class TickerSelectFormFieldController implements IValidatable, IFormField<String[]>, HttpResponseCallback<IWriteModel> {
	
	private final IRubikEnvironment environment;
	private final IRubikSportstypeManager sportstypeManager;
	private final ICreateFormPresenter presenter;
	private final IConferenceGameMetaInfo conferenceGameMetaInfo;
	private final IOrganization organization;
	private final boolean isEditable;
	
	/**
	 * This list is passed by reference to the list controller on every change. Sorting or removing
	 * here therefore changes the same list the list controller keeps for its add lookups.
	 */
	private List<IGame> selectedGames;
	
	/**
	 * Replaced whenever the presenter calls setFormField on the delegate below.
	 */
	private ISegmentSwitchFormField switchFormField;
	
	private final IFormFieldGroup listGroup;
	private TickerSelectListFormFieldController listController;
	
	private final IFormFieldGroup searchGroup;
	private TickerSelectSearchFormFieldController searchController;
	
	@JsExport
	public TickerSelectFormFieldController(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, ICreateFormPresenter presenter, IFormFieldGroup group, IConferenceGameMetaInfo conferenceGameMetaInfo, IOrganization organization, boolean isEditable) {
		this.environment = environment;
		this.sportstypeManager = sportstypeManager;
		this.presenter = presenter;
		this.conferenceGameMetaInfo = conferenceGameMetaInfo;
		this.organization = organization;
		this.isEditable = isEditable;
		
		String[] gameIds = conferenceGameMetaInfo.getGameIds();
		boolean hasGames = gameIds != null && gameIds.length > 0;
		
		this.selectedGames = new ArrayList<IGame>();
		
		IIntValue segmentDefaultValue = environment.getApiFactory().createIntValue();
		// Starts on the search segment (1) only when editable with no stored games. Otherwise it
		// starts on current (0). For example, editable with no ids gives 1, and non-editable
		// always gives 0.
		segmentDefaultValue.setValue((!hasGames && isEditable) ? 1 : 0);
		
		SegmentSwitchFormFieldDescriptor segmentDescriptor = null;
		if (isEditable) {
			segmentDescriptor = new SegmentSwitchFormFieldDescriptor(null, null, segmentDefaultValue, true, new String[]{
				environment.locale().general().formCreateTickerSelectCurrent(),
				environment.locale().general().formCreateTickerSelectSearch()
			}, true);
		} else {
			segmentDescriptor = new SegmentSwitchFormFieldDescriptor(null, null, segmentDefaultValue, true, new String[]{
					environment.locale().general().formCreateTickerSelectCurrent()
					}, true);
		}
		// The delegate reads the field and both groups when it is called. Segment 0 shows the
		// list, and any other value shows search.
		this.switchFormField = presenter.createSegementSwitchFormField(group, segmentDescriptor, new IFormFieldDelegate<ISegmentSwitchFormField>() {
			
			@Override
			public void setFormField(ISegmentSwitchFormField formField) {
				TickerSelectFormFieldController.this.switchFormField = formField;
			}
			
			@Override
			public void formFieldValueChanged() {
				IIntValue intValue = TickerSelectFormFieldController.this.switchFormField.getValue();

				if (intValue.getValue() == 0) {
					TickerSelectFormFieldController.this.listGroup.setVisible(true);
					TickerSelectFormFieldController.this.searchGroup.setVisible(false);
				} else {
					TickerSelectFormFieldController.this.listGroup.setVisible(false);
					TickerSelectFormFieldController.this.searchGroup.setVisible(true);
				}
			}
		});
		
		// The initial visibility matches the default segment: the list shows when there are games,
		// and search shows when there are none.
		this.listGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.SecondaryArea, hasGames));
		this.listController = new TickerSelectListFormFieldController(environment, sportstypeManager, presenter, listGroup, isEditable, this);
		this.searchGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.SecondaryArea, !hasGames));
		this.searchController = new TickerSelectSearchFormFieldController(environment, sportstypeManager, presenter, searchGroup, organization, this);

		// Needs a non-null organization whenever the meta info has game ids, because its id is
		// sent as owner_id. The response arrives in onRequestComplete.
		if (hasGames) {
			String ids = Helpers.join(",", gameIds);
			
			ParamsBuilder paramsBuilder = new ParamsBuilder()
			.addParam("owner_id", organization.get_id())
			.addParam("compact", "true")
			.addParam("deocrated", "true")
			.addParam("local_ids", ids);
					
			String url = ApiEndpoint.WriteTickerShowBulk.getEndpointPathWithParams(paramsBuilder);

			environment.makeWriteApiRequest(HttpRequestMethod.GET, url, null, this);
		}
		
		// Search is hidden in non-editable mode even without stored games, although the switch
		// then offers only the current segment.
		if (!isEditable) {
			searchGroup.setVisible(false);
		}
	}
	
	/**
	 * Only a 200 response adds the returned games, cast to IGame. Any other status still refreshes
	 * the list, the search items and the label with the current selection.
	 */
	public void onRequestComplete(HttpResponse<IWriteModel> response) {
		if (response.getStatus() == 200) {
			ICollection collection = (ICollection)response.getEntity();
			
			for (IWriteModel model : collection.getItems()) {
				IGame game = Helpers.nativeCast(environment, model, IGame.class);
				this.selectedGames.add(game);
			}
		}
		
		this.listController.setValue(this.selectedGames);
		this.updateSegmentControl();
		this.searchController.updateListItems();
	}
	
	/**
	 * Releases the switch and both child controllers. The selection list itself is kept.
	 */
	public void dispose() {
		this.switchFormField = null;
		if (this.listController != null) {
			this.listController.dispose();
			this.listController = null;
		}
		if (this.searchController != null) {
			this.searchController.dispose();
			this.searchController = null;
		}
	}

	@Override
	public void setValue(String[] value) {
		throw new RuntimeException("not implemented");
	}

	@Override
	public String[] getValue() {
		// The order follows selectedGames, which sortGames can rearrange.
		String[] ret = new String[this.selectedGames.size()];
		for (int i = 0; i < this.selectedGames.size();i++) {
			ret[i] = this.selectedGames.get(i).getLocalId();
		}
		return ret;
	}

	@Override
	public void setError(String message) {
		// Errors for the whole selection are shown on the segment switch.
		this.switchFormField.setError(message);
	}

	@Override
	public void setVisible(boolean visible) {
		
	}

	@Override
	public boolean validate() {
		// Needs at least one selected game. No error message is set here.
		return this.selectedGames.size() > 0;
	}

	/**
	 * Appends without a duplicate check, then refreshes the list, the search items and the count
	 * label.
	 */
	public void addGame(IGame game) {
		this.selectedGames.add(game);
		this.listController.setValue(this.selectedGames);
		this.searchController.updateListItems();
		this.updateSegmentControl();
	}
	
	/**
	 * Games are matched by local id, not by object identity.
	 */
	public boolean isSelectedGame(IGame game) {
		for (IGame selectedGame : this.selectedGames) {
			if (selectedGame.getLocalId().equals(game.getLocalId())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes only the first game with this local id. An unknown id leaves the list as it was, but
	 * the views are still refreshed.
	 */
	public void removeGameId(String gameId) {
		for (int i = 0; i < this.selectedGames.size();i++) {
			if (this.selectedGames.get(i).getLocalId().equals(gameId)) {
				this.selectedGames.remove(i);
				break;
			}
		}
		this.listController.setValue(this.selectedGames);
		this.searchController.updateListItems();
		this.updateSegmentControl();
	}
	
	/**
	 * The first label always shows the current count. The search label is added only when
	 * editable, which keeps the number of choices the same as at construction.
	 */
	private void updateSegmentControl() {
		if (!this.isEditable) {
			this.switchFormField.updateChoices(new String[] {
					environment.locale().general().formCreateTickerSelectCurrentWithCount(this.selectedGames.size())
				});
			return;
		}
		this.switchFormField.updateChoices(new String[] {
				environment.locale().general().formCreateTickerSelectCurrentWithCount(this.selectedGames.size()),
				environment.locale().general().formCreateTickerSelectSearch()
			});
	}
	
	/**
	 * Reorders the games to match their positions in idList. For example, with idList ["b","a"],
	 * game "b" gets index 0 and "a" gets index 1, so "b" comes first. The list field is not
	 * refreshed, because idList is read from that field's own row order.
	 */
	public void sortGames(final String[] idList) {
		
		Collections.sort(this.selectedGames, new Comparator<IGame>() {
			@Override
			public int compare(IGame first, IGame second) {
				int firstIndex = Helpers.indexOf(idList, first.getLocalId());
				int secondIndex = Helpers.indexOf(idList, second.getLocalId());
				
				return firstIndex-secondIndex;
			}
		});
	}
}
