/*
 * Holds a share action's display attributes (title, subtitle, icon, icon background color), a
 * nested share object and a share_data_url string, and converts them between several forms.
 * updateJsonAttributes fills the fields from a list of already-parsed name/value pairs.
 * writeJsonAttributes emits them through a Jackson generator under the same snake_case keys.
 * primitiveAttributesMap returns those keys as a plain map, with nested models turned into maps.
 * deepCopy and isEqualToObject walk the same field set and recurse into nested IModel values, so
 * all five methods must agree on the fields for a round trip to keep every attribute.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ColorType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.IShareable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * _type, _id, _delete, _sort, _group, _col and the failureActions and sucessActions arrays come
 * from the superclass chain. The methods below read and write them directly, next to the six
 * attributes declared here.
 */
public class ShareAction extends UserAction implements IParsableModel, IShareAction, IMenuAction, IBarAction, IShareable {
	/**
	 * Same string the constructor puts in _type and the one named in unknown-field errors.
	 */
	public static final String TypeName = "Tik::ApiModel::ShareAction";
	
	protected String subtitle;
	
	/**
	 * Held as a ColorType but carried as its internal string value in JSON and in the attribute
	 * map, converted by fromInternalValue and getInternalValue.
	 */
	protected ColorType iconBackgroundColorType;
	
	// internal
	public static final long serialVersionUID = 0L;	
	
	
	// attributes
	protected String title;
	
	protected String icon;
	
	/**
	 * Nested model: it is serialized, copied, compared and mapped through its own methods rather
	 * than field by field here.
	 */
	protected com.tickaroo.apimodel.IShareData share;
	
	protected String shareDataUrl;
	/**
	 * Presets _type so a new instance carries its type name before any parsing; a parsed _type
	 * field later overwrites it.
	 */
	public ShareAction() {
		_type = "Tik::ApiModel::ShareAction";
		
	}
	
	public String getSubtitle() {
		return subtitle;
		
	}
	
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
		
	}
	
	public ColorType getIconBackgroundColorType() {
		return iconBackgroundColorType;
		
	}
	
	public void setIconBackgroundColorType(ColorType iconBackgroundColorType) {
		this.iconBackgroundColorType = iconBackgroundColorType;
		
	}
	
	public String getTitle() {
		return title;
		
	}
	
	public void setTitle(String title) {
		this.title = title;
		
	}
	
	public String getIcon() {
		return icon;
		
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
		
	}
	
	public com.tickaroo.apimodel.IShareData getShare() {
		return share;
		
	}
	
	public void setShare(com.tickaroo.apimodel.IShareData share) {
		this.share = share;
		
	}
	
	public String getShareDataUrl() {
		return shareDataUrl;
		
	}
	
	public void setShareDataUrl(String shareDataUrl) {
		this.shareDataUrl = shareDataUrl;
		
	}
	
	/**
	 * Applies each parsed field in list order, so a name that occurs twice keeps its last value,
	 * and fields absent from the list keep their current values. With forward set, a name not
	 * handled here aborts with an IOException, leaving any fields already applied changed. Without
	 * forward, the unknown name is skipped.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> attributesList, boolean forward) throws IOException {
		for ( ParsedField field : attributesList) {
			switch (field.name) {
				case "_type": {
					_type = field.stringValue;
					break;
					
				}
				case "_id": {
					_id = field.stringValue;
					break;
					
				}
				case "_delete": {
					_delete = field.booleanValue;
					break;
					
				}
				case "_sort": {
					_sort = field.stringValue;
					break;
					
				}
				case "_group": {
					_group = field.stringValue;
					break;
					
				}
				case "_col": {
					_col = field.intValue;
					break;
					
				}
				// List.toArray fills the exactly sized array; an element that is not an
				// IAbstractAction raises ArrayStoreException. The parsed list is copied, so later
				// changes to it do not reach this array.
				case "failure_actions": {
					failureActions = new IAbstractAction[field.listValue.size()];
					field.listValue.toArray(failureActions);
					break;
					
				}
				// Same conversion as failure_actions, under the key spelled sucess_actions, which
				// writeJsonAttributes and primitiveAttributesMap use too.
				case "sucess_actions": {
					sucessActions = new IAbstractAction[field.listValue.size()];
					field.listValue.toArray(sucessActions);
					break;
					
				}
				case "subtitle": {
					subtitle = field.stringValue;
					break;
					
				}
				// The wire value is a string; fromInternalValue maps it to the ColorType.
				case "icon_background_color_type": {
					iconBackgroundColorType = ColorType.fromInternalValue(field.stringValue);
					break;
					
				}
				case "title": {
					title = field.stringValue;
					break;
					
				}
				case "icon": {
					icon = field.stringValue;
					break;
					
				}
				// objectValue must already be a parsed IShareData; any other type throws
				// ClassCastException here.
				case "share": {
					share = (IShareData) field.objectValue;
					break;
					
				}
				case "share_data_url": {
					shareDataUrl = field.stringValue;
					break;
					
				}
				default: {
					if (forward) {
						throw new IOException("Unknown field " + field.name + " on type " + "Tik::ApiModel::ShareAction");
						
					}
					break;
					
				}
			}
		}
		
	}
	
	/**
	 * Writes only name/value pairs, so the caller must have opened the JSON object beforehand and
	 * close it afterwards. Reference fields that are null are left out, while _delete and _col are
	 * written with no null check.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
		if (_type != null) {
			jsonGenerator.writeStringField("_type", _type);
			
		}
		if (_id != null) {
			jsonGenerator.writeStringField("_id", _id);
			
		}
		jsonGenerator.writeBooleanField("_delete", _delete);
		if (_sort != null) {
			jsonGenerator.writeStringField("_sort", _sort);
			
		}
		if (_group != null) {
			jsonGenerator.writeStringField("_group", _group);
			
		}
		jsonGenerator.writeNumberField("_col", _col);
		// Each action array is written under its key by FastJsonParser.serializeArray, and only
		// when the array reference is non-null.
		if (failureActions != null) {
			jsonGenerator.writeFieldName("failure_actions");
			FastJsonParser.serializeArray(jsonGenerator, failureActions);
			
		}
		if (sucessActions != null) {
			jsonGenerator.writeFieldName("sucess_actions");
			FastJsonParser.serializeArray(jsonGenerator, sucessActions);
			
		}
		if (subtitle != null) {
			jsonGenerator.writeStringField("subtitle", subtitle);
			
		}
		// Written as the internal string so updateJsonAttributes can map it back with
		// fromInternalValue.
		if (iconBackgroundColorType != null) {
			jsonGenerator.writeStringField("icon_background_color_type", iconBackgroundColorType.getInternalValue());
			
		}
		if (title != null) {
			jsonGenerator.writeStringField("title", title);
			
		}
		if (icon != null) {
			jsonGenerator.writeStringField("icon", icon);
			
		}
		// The nested share object is written in place by FastJsonParser.serializeObject rather
		// than as a string.
		if (share != null) {
			jsonGenerator.writeFieldName("share");
			FastJsonParser.serializeObject(jsonGenerator, share);
			
		}
		if (shareDataUrl != null) {
			jsonGenerator.writeStringField("share_data_url", shareDataUrl);
			
		}
		
	}
	
	/**
	 * Builds a new ShareAction through its setters. Strings and the ColorType are shared by
	 * reference. The action arrays are rebuilt element by element, with IModel elements
	 * deep-copied, and the share object is deep-copied when it is an IModel. Changes to nested
	 * models in the copy therefore do not reach the original.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public <T extends IModel> T deepCopy() {
		ShareAction copyObj = new ShareAction();
		copyObj.set_type(_type);
		copyObj.set_id(_id);
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		copyObj.set_col(_col);
		{
			IAbstractAction[] array = failureActions;
			if (array != null) {
				IAbstractAction[] copyArray = new IAbstractAction[array.length];
				for(int i = 0;i < array.length;i++){
					IAbstractAction subValue = array[i];
					// Elements that are not IModels, including null elements, go into the new
					// array as the same reference.
					IAbstractAction arrayItem = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
					copyArray[i] = arrayItem;
					
				}
				copyObj.setFailureActions(copyArray);
				
			}
			
		}
		{
			IAbstractAction[] array = sucessActions;
			if (array != null) {
				IAbstractAction[] copyArray = new IAbstractAction[array.length];
				for(int i = 0;i < array.length;i++){
					IAbstractAction subValue = array[i];
					IAbstractAction arrayItem = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
					copyArray[i] = arrayItem;
					
				}
				copyObj.setSucessActions(copyArray);
				
			}
			
		}
		copyObj.setSubtitle(subtitle);
		copyObj.setIconBackgroundColorType(iconBackgroundColorType);
		copyObj.setTitle(title);
		copyObj.setIcon(icon);
		{
			// The null check before instanceof is redundant in Java, because instanceof is already
			// false for null.
			IShareData obj = share;
			if (obj != null && obj instanceof IModel) {
				copyObj.setShare((IShareData) ((IModel) obj).deepCopy());
				
			}
			
		}
		copyObj.setShareDataUrl(shareDataUrl);
		// Unchecked cast: the caller's T must accept a ShareAction, or a ClassCastException
		// surfaces at the call site.
		return (T) copyObj;
		
	}
	
	/**
	 * Compares every attribute and returns false at the first mismatch. isInstance rejects null
	 * and unrelated classes but lets an instance of a subclass of the receiver's class through.
	 */
	@Override
	public boolean isEqualToObject(Object object) {
		if (this == object) {
			return true;
			
		}
		if (!getClass().isInstance(object)) {
			return false;
			
		}
		ShareAction other = (ShareAction) object;
		Object val;
		Object otherVal;
		val = this._type;
		otherVal = other._type;
		// Null-safe: two nulls are equal, a null against a value is not, otherwise equals decides.
		if (val == null && otherVal != null){
			return false;
			
		} else if ((val != null) && !val.equals(otherVal)) {
			return false;
		}
		val = this._id;
		otherVal = other._id;
		if (val == null && otherVal != null){
			return false;
			
		} else if ((val != null) && !val.equals(otherVal)) {
			return false;
		}
		// _delete and _col are compared with != and no null handling.
		if (this._delete != other._delete){
			return false;
			
		}
		val = this._sort;
		otherVal = other._sort;
		if (val == null && otherVal != null){
			return false;
			
		} else if ((val != null) && !val.equals(otherVal)) {
			return false;
		}
		val = this._group;
		otherVal = other._group;
		if (val == null && otherVal != null){
			return false;
			
		} else if ((val != null) && !val.equals(otherVal)) {
			return false;
		}
		if (this._col != other._col){
			return false;
			
		}
		{
			IAbstractAction[] array = this.failureActions;
			IAbstractAction[] otherArray = other.failureActions;
			// Arrays match only if both are null, or both have the same length and pairwise-equal
			// elements. IModel elements use isEqualToObject and other elements use equals. A null
			// element equals only a null.
			if ((array == null && otherArray != null) || (array != null && otherArray == null)) {
				return false;
				
			}
			if (array != null && otherArray != null) {
				if (array.length != otherArray.length) {
					return false;
					
				}
				for (int i = 0; i < array.length; i++) {
					IAbstractAction val1 = array[i];
					IAbstractAction otherVal1 = otherArray[i];
					if (val1 instanceof IModel) {
						if (!((IModel) val1).isEqualToObject(otherVal1)) {
							return false;
							
						}
					} else if (val1 == null ? otherVal1 != null : !val1.equals(otherVal1)) {
						return false;
					}
				}
				
			}
			
		}
		{
			IAbstractAction[] array = this.sucessActions;
			IAbstractAction[] otherArray = other.sucessActions;
			if ((array == null && otherArray != null) || (array != null && otherArray == null)) {
				return false;
				
			}
			if (array != null && otherArray != null) {
				if (array.length != otherArray.length) {
					return false;
					
				}
				for (int i = 0; i < array.length; i++) {
					IAbstractAction val1 = array[i];
					IAbstractAction otherVal1 = otherArray[i];
					if (val1 instanceof IModel) {
						if (!((IModel) val1).isEqualToObject(otherVal1)) {
							return false;
							
						}
					} else if (val1 == null ? otherVal1 != null : !val1.equals(otherVal1)) {
						return false;
					}
				}
				
			}
			
		}
		{
			String val1 = this.subtitle;
			String otherVal1 = other.subtitle;
			if (val1 == null && otherVal1 != null){
				return false;
				
			} else if ((val1 != null) && !val1.equals(otherVal1)) {
				return false;
			}
			
		}
		// Compared by reference, so equal ColorType values must be the same instance to match.
		if (this.iconBackgroundColorType != other.iconBackgroundColorType){
			return false;
			
		}
		{
			String val1 = this.title;
			String otherVal1 = other.title;
			if (val1 == null && otherVal1 != null){
				return false;
				
			} else if ((val1 != null) && !val1.equals(otherVal1)) {
				return false;
			}
			
		}
		{
			String val1 = this.icon;
			String otherVal1 = other.icon;
			if (val1 == null && otherVal1 != null){
				return false;
				
			} else if ((val1 != null) && !val1.equals(otherVal1)) {
				return false;
			}
			
		}
		{
			IShareData val1 = this.share;
			IShareData otherVal1 = other.share;
			if (val1 == null && otherVal1 != null){
				return false;
				
			} else if ((val1 != null) && (!val1.isEqualToObject(otherVal1))) {
				return false;
			}
			
		}
		{
			String val1 = this.shareDataUrl;
			String otherVal1 = other.shareDataUrl;
			if (val1 == null && otherVal1 != null){
				return false;
				
			} else if ((val1 != null) && !val1.equals(otherVal1)) {
				return false;
			}
			
		}
		return true;
		
	}
	
	/**
	 * Returns the same keys as the JSON form. Reference fields that are null are left out, and
	 * _delete and _col are boxed and always present. IModel values become nested maps, and other
	 * array elements are added as they are.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> resultMap = new HashMap<>();
		if (_type != null){
			resultMap.put("_type", _type);
			
		}
		if (_id != null){
			resultMap.put("_id", _id);
			
		}
		resultMap.put("_delete", new Boolean(_delete));
		if (_sort != null){
			resultMap.put("_sort", _sort);
			
		}
		if (_group != null){
			resultMap.put("_group", _group);
			
		}
		resultMap.put("_col", new Integer(_col));
		{
			IAbstractAction[] array = failureActions;
			// Unlike writeJsonAttributes, an empty array is left out here as well as a null one,
			// so failure_actions appears only with at least one element; sucess_actions below
			// follows the same rule.
			if (array != null && array.length > 0) {
				List<Object> list = new ArrayList<Object>();
				for(int i = 0;i < array.length;i++){
					IAbstractAction subValue = array[i];
					IAbstractAction arrayItem = subValue;
					// Elements that are IModels are turned into maps.
					list.add(arrayItem instanceof IModel ? ((IModel)arrayItem).primitiveAttributesMap() : arrayItem);
					
				}
				resultMap.put("failure_actions", list);
				
			}
			
		}
		{
			IAbstractAction[] array = sucessActions;
			if (array != null && array.length > 0) {
				List<Object> list = new ArrayList<Object>();
				for(int i = 0;i < array.length;i++){
					IAbstractAction subValue = array[i];
					IAbstractAction arrayItem = subValue;
					list.add(arrayItem instanceof IModel ? ((IModel)arrayItem).primitiveAttributesMap() : arrayItem);
					
				}
				resultMap.put("sucess_actions", list);
				
			}
			
		}
		{
			String val = subtitle;
			if (val != null){
				resultMap.put("subtitle", val);
				
			}
			
		}
		{
			ColorType val = iconBackgroundColorType;
			if (val != null) {
				// Stored as the internal string value, matching the JSON form.
				resultMap.put("icon_background_color_type", val.getInternalValue());
				
			}
			
		}
		{
			String val = title;
			if (val != null){
				resultMap.put("title", val);
				
			}
			
		}
		{
			String val = icon;
			if (val != null){
				resultMap.put("icon", val);
				
			}
			
		}
		{
			IShareData val = share;
			if (val != null) {
				// The nested share object becomes its own attribute map.
				resultMap.put("share", val.primitiveAttributesMap());
				
			}
			
		}
		{
			String val = shareDataUrl;
			if (val != null){
				resultMap.put("share_data_url", val);
				
			}
			
		}
		return resultMap;
		
	}
	
}
