/*
 * Keeps a list of tags in a tag-list form field, fed by a companion auto-complete text field that
 * sits in the same form group. Text committed in the auto-complete field is split on commas, and
 * each trimmed tag becomes a row item with its own delete action. Rows are numbered by position,
 * and the numbers are kept in step on delete. Reading the value first commits any text still
 * pending in the auto-complete field, then turns each row's stored title into an ITag.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.ISimpleRowItem;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.forms.TagListFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IAutoCompleteFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ITagListFormField;
import com.tickaroo.rubik.ui.forms.client.ITagListFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.ITagListFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.ITag;

public class TagFormFieldController extends AbstractFieldController<ITag[], ITagListFormField> implements
		ITagListFormFieldDelegate {
	/**
	 * Delegate for the auto-complete field: it offers no suggestions and no async updates, and
	 * treats a value change or a create request as a request to add tags.
	 */
	private IAutoCompleteFormFieldDelegate<IAutoCompleteFormField> autoCompleteDel = new IAutoCompleteFormFieldDelegate<IAutoCompleteFormField>() {

		@Override
		public Cancellable requestAutoCompleteUpdate(String value) {
			return null;
		}

		@Override
		public void setFormField(IAutoCompleteFormField formField) {
			// Keeps the reference given by the field, which the constructor also assigns from the
			// presenter's return value.
			autoCompleteFormField = formField;

		}

		@Override
		public void formFieldValueChanged() {
			// Commits whatever the user typed as tags; the helper clears the input afterwards.
			addTag(autoCompleteFormField.getValue());
		}

		@Override
		public ISuggestionList getPossibleValues() {
			return null;
		}

		@Override
		public void create() {
			formFieldValueChanged();
		}
	};
	private IAutoCompleteFormField autoCompleteFormField;

	/**
	 * The auto-complete field is built before the tag list, but the list field only exists after
	 * setFormField, so addTag must not run until construction finishes. Passing this as the list
	 * delegate routes row delete actions back to triggerRubikAction.
	 */
	@JsExport
	public TagFormFieldController(IRubikEnvironment environment, ITagListFormFieldPresenter presenter,
			IAutoCompleteFormFieldPresenter autoCompleteFormFieldPresenter, IFormFieldGroup group, String sportstypeId,
			ITag[] tags) {
		super(environment, sportstypeId);

		AutoCompleteFieldDescriptor autoCompleteDesc = new AutoCompleteFieldDescriptor(environment.locale().general().formCreateTagsTitle(), environment.locale().general().formCreateTagsAltText(), null, true, false, true, true, false);
		autoCompleteFormField = autoCompleteFormFieldPresenter.createAutoCompleteFormField(group, autoCompleteDesc, autoCompleteDel);

		IRubikActionableRowItem[] items = tags2itemList(tags);
		TagListFormFieldDescriptor desc = new TagListFormFieldDescriptor(null, environment.locale().general().formCreateTagListAltText(), items, false);

		ITagListFormField tagListFormField = presenter.createTagListFormField(group, desc, this);
		this.setFormField(tagListFormField);
	}

	/**
	 * A null suggestion is mapped to the empty string, which the String overload treats as a no-op
	 * that returns the current rows.
	 */
	private IRubikActionableRowItem[] addTag(ISuggestionItem value) {

		IRubikActionableRowItem[] value1 = formField.getValue();

		return value != null ? addTag(value.getTitle()) : addTag("");
	}

	/**
	 * Example: with two existing rows, " a, ,b" yields "a" and "b" (the blank piece is skipped)
	 * with ids "2" and "3", because items.length grows after each concat. The field is written
	 * back and the input cleared only when the text was non-empty.
	 */
	private IRubikActionableRowItem[] addTag(String value) {
		IRubikActionableRowItem[] items = formField.getValue();
		if (Helpers.isStringNotEmpty(value)) {
			String[] tagValues = value.split(",");
			for (String tagValue : tagValues) {
				String tag = Helpers.getTrimmedString(tagValue);
				if (!tag.equals("")) {
					IRubikActionableRowItem item = tag2item(tag, items.length);
					items = Helpers.concat(items, item);
				}
			}
			this.formField.setValue(items);
			this.autoCompleteFormField.setValue(null);
		}
		return items;
	}

	/**
	 * The row id and the delete action's internal value both hold the row index, which
	 * triggerRubikAction reads back. The row's internal value holds the title, which getValue
	 * turns into the tag name.
	 */
	private IRubikActionableRowItem tag2item(String title, int index) {
		IRubikActionableRowItem item = environment.getApiFactory().createRubikActionableRowItem();
		item.set_id(Integer.toString(index));
		item.setInternal(title);

		ISimpleRowItem simpleRowItem = environment.getApiFactory().createSimpleRowItem();
		simpleRowItem.setTitle(title);

		IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
		rubikAction.set_id("action_item_delete");
		rubikAction.setInternal(Integer.toString(index));
		rubikAction.setTitle(environment.locale().general().actionItemDelete());
		rubikAction.setIcon("tik-iconpack://action_remove.png");
		item.setActions(new IAbstractAction[] { rubikAction });

		item.setItem(simpleRowItem);
		return item;
	}

	/**
	 * A null tag array gives an empty row list, so the field never receives null here.
	 */
	public IRubikActionableRowItem[] tags2itemList(ITag[] tags) {
		IRubikActionableRowItem[] items;
		if (tags != null) {
			items = new IRubikActionableRowItem[tags.length];
			int i = 0;
			for (ITag tag : tags) {
				IRubikActionableRowItem item = tag2item(tag.getName(), i);
				items[i] = item;
				i++;
			}
		} else {
			items = new IRubikActionableRowItem[0];
		}
		return items;
	}

	@Override
	public void setValue(ITag[] value) {
		this.formField.setValue(tags2itemList(value));
	}

	/**
	 * Has a side effect: pending auto-complete text is added to the list and the input is cleared
	 * before the tags are built.
	 */
	@Override
	public ITag[] getValue() {
		ISuggestionItem autoCompleteValue = autoCompleteFormField.getValue();

		IRubikActionableRowItem[] items = addTag(autoCompleteValue);
		ITag[] tags = new ITag[items.length];
		for (int i = 0; i < items.length; i++) {
			IRubikActionableRowItem item = items[i];
			ITag tag = environment.getWriteFactory().createTag();
			tag.setName(item.getInternal());
			tags[i] = tag;
		}
		return tags;
	}

	@Override
	public boolean validate() {
		return true;
	}

	/**
	 * Example: rows [a,b,c] and index 1 give [a,c], with c's id and action internal renumbered
	 * from "2" to "1", so later deletes still match positions.
	 */
	@Override
	public void triggerRubikAction(IRubikAction action) {
		if (action.get_id().equals("action_item_delete")) {
			int index = Helpers.safeParseInt(action.getInternal());
			IRubikActionableRowItem[] items = this.formField.getValue();
			
			IRubikActionableRowItem[] newItems = new IRubikActionableRowItem[items.length - 1];
			
			for (int i = 0; i < items.length; i++) {
				if (i < index) {
					newItems[i] = items[i];
					items[i].set_id(Integer.toString(i));
					((IRubikMenuAction) items[i].getActions()[0]).setInternal(Integer.toString(i));
				} else if (i > index) {
					newItems[i - 1] = items[i];
					items[i].set_id(Integer.toString(i - 1));
					((IRubikMenuAction) items[i].getActions()[0]).setInternal(Integer.toString(i - 1));
				}
				
			}
			
			this.formField.setValue(newItems);
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		this.autoCompleteFormField = null;
		this.autoCompleteDel = null;
		
	}
}
