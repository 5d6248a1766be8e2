/*
 * Models a statistic action that adds a title, an icon and an array of statistic items to the
 * inherited action fields. It converts the action between parsed JSON fields, a Jackson generator,
 * a deep copy, a field-by-field equality check and a plain map. updateJsonAttributes reads the
 * same JSON names that writeJsonAttributes writes, so a value written by one can be read back by
 * the other. The three array fields (failure_actions, sucess_actions, items) are treated alike in
 * each method: a null array stays distinct from an array, and elements that are IModels are
 * recursed into.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IStatisticAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticAction extends com.tickaroo.apimodel.android.UserAction implements IParsableModel, IStatisticAction, com.tickaroo.apimodel.IBarAction {

	/**
	 * The same type tag the constructor puts into _type and that strict parse errors name.
	 */
	public final static String TypeName = "Tik::ApiModel::StatisticAction";
	public final static long serialVersionUID = 0l;

	public StatisticAction() {
		// Seeds _type so that a newly built instance writes its type tag; a parsed _type field or
		// set_type replaces it.
		_type = "Tik::ApiModel::StatisticAction";
	}

	protected String title;
	protected String icon;
	/**
	 * Null until set or parsed. While null, the items key is left out of the JSON and the map,
	 * whereas a parsed list, even an empty one, yields an array of that list's size.
	 */
	protected com.tickaroo.apimodel.IStatisticActionItem[] items;

	@Override
	public String getTitle() {
		return title;
	}
	@Override
	public void setTitle(String item) {
		this.title = item;
	}

	@Override
	public String getIcon() {
		return icon;
	}
	@Override
	public void setIcon(String item) {
		this.icon = item;
	}

	@Override
	public com.tickaroo.apimodel.IStatisticActionItem[] getItems() {
		// Returns the stored array itself, so writing into its slots changes this action; deepCopy
		// gives an independent one.
		return items;
	}
	@Override
	public void setItems(com.tickaroo.apimodel.IStatisticActionItem[] item) {
		this.items = item;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		for(ParsedField field : fields){
			switch(field.name){
				case "_type" :
					_type = (String)field.stringValue;
					break;
				case "_id" :
					_id = (String)field.stringValue;
					break;
				case "_delete" :
					_delete = (boolean)field.booleanValue;
					break;
				case "_sort" :
					_sort = (String)field.stringValue;
					break;
				case "_group" :
					_group = (String)field.stringValue;
					break;
				case "_col" :
					_col = (int)field.intValue;
					break;
				case "failure_actions" :
					// Copies the parsed list into a new array of exactly its size, so an empty
					// list gives an empty array rather than null.
					failureActions = new com.tickaroo.apimodel.IAbstractAction[field.listValue.size()];
					field.listValue.toArray(failureActions);
					break;
				case "sucess_actions" :
					sucessActions = new com.tickaroo.apimodel.IAbstractAction[field.listValue.size()];
					field.listValue.toArray(sucessActions);
					break;
				case "title" :
					title = (String)field.stringValue;
					break;
				case "icon" :
					icon = (String)field.stringValue;
					break;
				case "items" :
					items = new com.tickaroo.apimodel.IStatisticActionItem[field.listValue.size()];
					field.listValue.toArray(items);
					break;
				default:
					if(strict){
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::StatisticAction");
					}
					break;
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		if(_type != null) {
			generator.writeStringField("_type", _type);
		}
		if(_id != null) {
			generator.writeStringField("_id", _id);
		}
		generator.writeBooleanField("_delete", (boolean)_delete);
		if(_sort != null) {
			generator.writeStringField("_sort", _sort);
		}
		if(_group != null) {
			generator.writeStringField("_group", _group);
		}
		generator.writeNumberField("_col", (int)_col);
		if(failureActions != null){
			generator.writeFieldName("failure_actions");
			FastJsonParser.serializeArray(generator, failureActions);
		}
		if(sucessActions != null){
			generator.writeFieldName("sucess_actions");
			FastJsonParser.serializeArray(generator, sucessActions);
		}
		if(title != null) {
			generator.writeStringField("title", title);
		}
		if(icon != null) {
			generator.writeStringField("icon", icon);
		}
		if(items != null){
			generator.writeFieldName("items");
			FastJsonParser.serializeArray(generator, items);
		}
	}


    /**
     * Scalar fields are copied by value or reference. Array elements that are IModels are
     * deep-copied one by one.
     */
    @Override
	 public <T extends IModel> T deepCopy () {
		// Starts from a new instance; the next line replaces the constructor's _type with this
		// object's _type.
		StatisticAction copyObj = new StatisticAction();
		copyObj.set_type(this._type);
		copyObj.set_id(this._id);
		copyObj.set_delete(this._delete);
		copyObj.set_sort(this._sort);
		copyObj.set_group(this._group);
		copyObj.set_col(this._col);
		com.tickaroo.apimodel.IAbstractAction[] failureActionsArray = this.failureActions;
		if(failureActionsArray != null){
			com.tickaroo.apimodel.IAbstractAction[] failureActionsArrayCopy = new com.tickaroo.apimodel.IAbstractAction[failureActionsArray.length];
			for(int i = 0; i < failureActionsArray.length; i++){
				com.tickaroo.apimodel.IAbstractAction failureActionsArrayValue = failureActionsArray[i];
				// Elements that are not IModels, nulls included, are placed in the new array as
				// the same references rather than copied.
				failureActionsArrayCopy[i] = failureActionsArrayValue instanceof IModel ? (com.tickaroo.apimodel.IAbstractAction)((IModel)failureActionsArrayValue).deepCopy() : failureActionsArrayValue;
			}
			copyObj.setFailureActions(failureActionsArrayCopy);
		} else {
			// A null array stays null in the copy.
			copyObj.setFailureActions(this.failureActions);
		}
		com.tickaroo.apimodel.IAbstractAction[] sucessActionsArray = this.sucessActions;
		if(sucessActionsArray != null){
			com.tickaroo.apimodel.IAbstractAction[] sucessActionsArrayCopy = new com.tickaroo.apimodel.IAbstractAction[sucessActionsArray.length];
			for(int i = 0; i < sucessActionsArray.length; i++){
				com.tickaroo.apimodel.IAbstractAction sucessActionsArrayValue = sucessActionsArray[i];
				sucessActionsArrayCopy[i] = sucessActionsArrayValue instanceof IModel ? (com.tickaroo.apimodel.IAbstractAction)((IModel)sucessActionsArrayValue).deepCopy() : sucessActionsArrayValue;
			}
			copyObj.setSucessActions(sucessActionsArrayCopy);
		} else {
			copyObj.setSucessActions(this.sucessActions);
		}
		// Strings are immutable, so sharing the references leaves the copy independent.
		copyObj.setTitle(this.title);
		copyObj.setIcon(this.icon);
		com.tickaroo.apimodel.IStatisticActionItem[] itemsArray = this.items;
		if(itemsArray != null){
			com.tickaroo.apimodel.IStatisticActionItem[] itemsArrayCopy = new com.tickaroo.apimodel.IStatisticActionItem[itemsArray.length];
			for(int i = 0; i < itemsArray.length; i++){
				com.tickaroo.apimodel.IStatisticActionItem itemsArrayValue = itemsArray[i];
				itemsArrayCopy[i] = itemsArrayValue instanceof IModel ? (com.tickaroo.apimodel.IStatisticActionItem)((IModel)itemsArrayValue).deepCopy() : itemsArrayValue;
			}
			copyObj.setItems(itemsArrayCopy);
		} else {
			copyObj.setItems(this.items);
		}
		// Unchecked cast: if the caller's T is not a type that StatisticAction can be assigned to,
		// a ClassCastException is raised at the call site.
		return (T)copyObj;
	}

	@Override
	public boolean isEqualToObject(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(getClass().isInstance(obj))) {
			return false;
		}

		StatisticAction other = (StatisticAction) obj;
		String val = this._type;
		String otherVal = other._type;
		// Null matches only null; a non-null string is compared with equals.
		if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
			return false;
		}
		val = this._id;
		otherVal = other._id;
		if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
			return false;
		}
		else if(this._delete != other._delete){
			return false;
		}
		val = this._sort;
		otherVal = other._sort;
		if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
			return false;
		}
		val = this._group;
		otherVal = other._group;
		if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
			return false;
		}
		else if(this._col != other._col){
			return false;
		}
		com.tickaroo.apimodel.IAbstractAction[] failureActionsArray = this.failureActions;
		com.tickaroo.apimodel.IAbstractAction[] otherfailureActionsArray = other.failureActions;
		// One null array and one non-null array differ. Two null arrays pass and skip the element
		// loop below.
		if(((failureActionsArray == null && otherfailureActionsArray != null) || (failureActionsArray != null && otherfailureActionsArray == null))){
			return false;
		}
		if(failureActionsArray != null && otherfailureActionsArray != null){
			   // Arrays match only if they have the same length and equal elements at each index.
			   // For example, [a, b] and [b, a] differ.
			   if(failureActionsArray.length != otherfailureActionsArray.length){
				   return false;
			   }
		 		for(int i = 0; i < failureActionsArray.length; i++){
					com.tickaroo.apimodel.IAbstractAction failureActionsArrayValue = failureActionsArray[i];
					com.tickaroo.apimodel.IAbstractAction otherfailureActionsArrayValue = otherfailureActionsArray[i];
					// IModel elements decide equality through their own isEqualToObject. Other
					// elements use equals, and two null elements count as equal.
					if(failureActionsArrayValue instanceof IModel){
						if(!((IModel)failureActionsArrayValue).isEqualToObject(otherfailureActionsArrayValue)){
							return false;
						}
					}
					else if(failureActionsArrayValue == null ? otherfailureActionsArrayValue != null : !failureActionsArrayValue.equals(otherfailureActionsArrayValue)){
						return false;
					}
				}
			}
		com.tickaroo.apimodel.IAbstractAction[] sucessActionsArray = this.sucessActions;
		com.tickaroo.apimodel.IAbstractAction[] othersucessActionsArray = other.sucessActions;
		if(((sucessActionsArray == null && othersucessActionsArray != null) || (sucessActionsArray != null && othersucessActionsArray == null))){
			return false;
		}
		if(sucessActionsArray != null && othersucessActionsArray != null){
			   if(sucessActionsArray.length != othersucessActionsArray.length){
				   return false;
			   }
		 		for(int i = 0; i < sucessActionsArray.length; i++){
					com.tickaroo.apimodel.IAbstractAction sucessActionsArrayValue = sucessActionsArray[i];
					com.tickaroo.apimodel.IAbstractAction othersucessActionsArrayValue = othersucessActionsArray[i];
					if(sucessActionsArrayValue instanceof IModel){
						if(!((IModel)sucessActionsArrayValue).isEqualToObject(othersucessActionsArrayValue)){
							return false;
						}
					}
					else if(sucessActionsArrayValue == null ? othersucessActionsArrayValue != null : !sucessActionsArrayValue.equals(othersucessActionsArrayValue)){
						return false;
					}
				}
			}
		val = this.title;
		otherVal = other.title;
		if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
			return false;
		}
		val = this.icon;
		otherVal = other.icon;
		if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
			return false;
		}
		com.tickaroo.apimodel.IStatisticActionItem[] itemsArray = this.items;
		com.tickaroo.apimodel.IStatisticActionItem[] otheritemsArray = other.items;
		if(((itemsArray == null && otheritemsArray != null) || (itemsArray != null && otheritemsArray == null))){
			return false;
		}
		if(itemsArray != null && otheritemsArray != null){
			   if(itemsArray.length != otheritemsArray.length){
				   return false;
			   }
		 		for(int i = 0; i < itemsArray.length; i++){
					com.tickaroo.apimodel.IStatisticActionItem itemsArrayValue = itemsArray[i];
					com.tickaroo.apimodel.IStatisticActionItem otheritemsArrayValue = otheritemsArray[i];
					if(itemsArrayValue instanceof IModel){
						if(!((IModel)itemsArrayValue).isEqualToObject(otheritemsArrayValue)){
							return false;
						}
					}
					else if(itemsArrayValue == null ? otheritemsArrayValue != null : !itemsArrayValue.equals(otheritemsArrayValue)){
						return false;
					}
				}
			}
		// Every field matched.
		return true;
	}

	/**
	 * Field values keyed by their JSON names. Unlike writeJsonAttributes, this leaves out empty
	 * arrays as well as null ones. Array elements that are IModels go in converted to maps.
	 */
	@Override
	public Map<String,Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		if(_type != null) {
			map.put("_type", _type);
		}
		if(_id != null) {
			map.put("_id", _id);
		}
			// _delete and _col are added as boxed values every time, because a primitive has no
			// null to skip.
			map.put("_delete", new Boolean(_delete));
		if(_sort != null) {
			map.put("_sort", _sort);
		}
		if(_group != null) {
			map.put("_group", _group);
		}
			map.put("_col", new Integer(_col));
		com.tickaroo.apimodel.IAbstractAction[] failureActionsArray = this.failureActions;
		if(failureActionsArray != null && failureActionsArray.length > 0){
			java.util.List<Object> valuesList = new java.util.ArrayList<Object>();
			for(int i = 0; i < failureActionsArray.length; i++){
				com.tickaroo.apimodel.IAbstractAction failureActionsArrayValue = failureActionsArray[i];
				// IModel elements go in as nested maps, while other elements, nulls included, are
				// added as they are.
				valuesList.add(failureActionsArrayValue instanceof IModel ? ((IModel)failureActionsArrayValue).primitiveAttributesMap() : failureActionsArrayValue);
			}
			map.put("failure_actions",valuesList);
		}
		com.tickaroo.apimodel.IAbstractAction[] sucessActionsArray = this.sucessActions;
		if(sucessActionsArray != null && sucessActionsArray.length > 0){
			java.util.List<Object> valuesList = new java.util.ArrayList<Object>();
			for(int i = 0; i < sucessActionsArray.length; i++){
				com.tickaroo.apimodel.IAbstractAction sucessActionsArrayValue = sucessActionsArray[i];
				valuesList.add(sucessActionsArrayValue instanceof IModel ? ((IModel)sucessActionsArrayValue).primitiveAttributesMap() : sucessActionsArrayValue);
			}
			map.put("sucess_actions",valuesList);
		}
		if(title != null) {
			map.put("title", title);
		}
		if(icon != null) {
			map.put("icon", icon);
		}
		com.tickaroo.apimodel.IStatisticActionItem[] itemsArray = this.items;
		if(itemsArray != null && itemsArray.length > 0){
			java.util.List<Object> valuesList = new java.util.ArrayList<Object>();
			for(int i = 0; i < itemsArray.length; i++){
				com.tickaroo.apimodel.IStatisticActionItem itemsArrayValue = itemsArray[i];
				valuesList.add(itemsArrayValue instanceof IModel ? ((IModel)itemsArrayValue).primitiveAttributesMap() : itemsArrayValue);
			}
			map.put("items",valuesList);
		}
		return map;
	}
	
}
