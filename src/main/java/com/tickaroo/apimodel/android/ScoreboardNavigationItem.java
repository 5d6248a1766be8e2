/*
 * Maps a scoreboard navigation entry to and from the JSON model layer. updateJsonAttributes fills
 * fields from parsed name/value pairs, writeJsonAttributes emits them under the same keys, and
 * primitiveAttributesMap builds a plain map with those keys. Only scoreboard is declared here;
 * appearance, ref, _id, title, subtitle, isActive and icon are inherited fields that each method
 * visits in the same order. deepCopy and isEqualToObject walk those same fields and recurse into
 * nested values through IModel.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IScoreboardNavigationItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents an ScoreboardNavigationItem object.
 *
 */
public class ScoreboardNavigationItem extends NavigationItem implements IParsableModel, IScoreboardNavigationItem {
	/**
	 * The versionUID for serialization
	 */
	public static final long serialVersionUID = 0L;

	/**
	 * The type name
	 */
	public static final String TypeName = "Tik::ApiModel::ScoreboardNavigationItem";
	/**
	 * The scoreboard
	 */
	protected IAbstractScoreboard scoreboard;

	/**
	 * Creates a new ScoreboardNavigationItem instance
	 */
	public ScoreboardNavigationItem() {
		// Presets the type tag so a newly built item serializes with _type; a parsed _type field
		// can later overwrite it.
		this._type = "Tik::ApiModel::ScoreboardNavigationItem";
	}


	// Getter
	@Override
	public IAbstractScoreboard getScoreboard() {
		return scoreboard;
	}

	/**
	 * Setter for the scoreboard.
	 */
	@Override
	public void setScoreboard(IAbstractScoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	/**
	 * Fields apply in list order, so a name that appears twice keeps its later value, and names
	 * missing from the list leave current values untouched. Unhandled names are ignored unless
	 * strict is true; then the first one throws IOException after the earlier fields were already
	 * assigned.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		for (ParsedField field : fields) {
			switch (field.name) {
			case "_type":
				_type = field.stringValue;
				break;
			case "appearance":
				// Sizing the array to the list lets toArray fill it in place, e.g. two strings
				// give a two-slot array; an element that is not a String makes toArray throw
				// ArrayStoreException.
				appearance = new String[field.listValue.size()];
				field.listValue.toArray(appearance);
				break;
			case "ref":
				// The cast throws ClassCastException if the parser produced an object that is not
				// an IAbstractRef.
				ref = (IAbstractRef) field.objectValue;
				break;
			case "_id":
				_id = field.stringValue;
				break;
			case "title":
				title = field.stringValue;
				break;
			case "subtitle":
				subtitle = field.stringValue;
				break;
			case "is_active":
				isActive = field.booleanValue;
				break;
			case "icon":
				icon = field.stringValue;
				break;
			case "scoreboard":
				scoreboard = (IAbstractScoreboard) field.objectValue;
				break;
			default:
				if (strict)
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::ScoreboardNavigationItem");
			}
		}
	}

	/**
	 * Writes the attributes of the object to the jsonGenerator
	 * 
	 * @param generator
	 *            the jsonGenerator
	 * @throws IOException
	 *             propagated IO exceptions
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		// Writes only name/value pairs, so the caller must already have opened the enclosing JSON
		// object; null attributes are skipped rather than written as JSON null.
		if (this._type != null) {
			generator.writeStringField("_type", this._type);
		}
		if (this.appearance != null) {
			generator.writeFieldName("appearance");
			FastJsonParser.serializeArray(generator, this.appearance);
		}
		if (this.ref != null) {
			generator.writeFieldName("ref");
			FastJsonParser.serializeObject(generator, this.ref);
		}
		if (this._id != null) {
			generator.writeStringField("_id", this._id);
		}
		if (this.title != null) {
			generator.writeStringField("title", this.title);
		}
		if (this.subtitle != null) {
			generator.writeStringField("subtitle", this.subtitle);
		}
		// isActive is a primitive, so it is always written, as false when never set.
		generator.writeBooleanField("is_active", this.isActive);
		if (this.icon != null) {
			generator.writeStringField("icon", this.icon);
		}
		if (this.scoreboard != null) {
			generator.writeFieldName("scoreboard");
			FastJsonParser.serializeObject(generator, this.scoreboard);
		}
	}

	// Methods introduced by IModel Interface
	/**
	 * Clones this object instance including all nested objects.
	 * 
	 * @return the cloned object
	 */
	@Override
	public <T extends IModel> T deepCopy() {
		// Strings are immutable and shared with the original; only the appearance array itself is
		// rebuilt, so changing the copy's array leaves this one intact.
		ScoreboardNavigationItem copyObj = new ScoreboardNavigationItem();
		copyObj.set_type(this._type);
		if (this.appearance != null) {
			String[] copyArray = new String[this.appearance.length];
			for (int i = 0; i < this.appearance.length; i++) {
				String subValue = this.appearance[i];
				copyArray[i] = subValue;
			}
			copyObj.setAppearance(copyArray);
		}
		IAbstractRef refValue = this.ref;
		if (refValue != null) {
			// ref is carried over only when it implements IModel; a non-null ref of any other kind
			// leaves the copy's ref unset. The scoreboard below follows the same rule.
			if (refValue instanceof IModel) {
				copyObj.setRef((IAbstractRef) ((IModel) refValue).deepCopy());
			}
		}
		copyObj.set_id(this._id);
		copyObj.setTitle(this.title);
		copyObj.setSubtitle(this.subtitle);
		copyObj.setIsActive(this.isActive);
		copyObj.setIcon(this.icon);
		IAbstractScoreboard scoreboardValue = this.scoreboard;
		if (scoreboardValue != null) {
			if (scoreboardValue instanceof IModel) {
				copyObj.setScoreboard((IAbstractScoreboard) ((IModel) scoreboardValue).deepCopy());
			}
		}
		return (T) copyObj;
	}

	/**
	 * Determines whether the objects have the same content.
	 * 
	 * @param obj
	 *            the object to compare
	 * @return true if both objects have the same values, otherwise false
	 */
	@Override
	public boolean isEqualToObject(Object obj) {
		// isInstance rejects null and any object whose class is neither this runtime class nor a
		// subclass of it.
		if (this == obj) return true;
		if (!(getClass().isInstance(obj))) return false;

		ScoreboardNavigationItem other = (ScoreboardNavigationItem) obj;
		{
			String val = this._type;
			String otherVal = other._type;
			if (val == null && otherVal != null) return false;
			if (val != null && !val.equals(otherVal)) return false;
		}
		{
			String[] array = this.appearance;
			String[] otherArray = other.appearance;
			// Two null arrays count as equal, one null and one non-null do not; slots are then
			// compared in order, so ["a","b"] differs from ["b","a"].
			if ((array == null && otherArray != null) || (array != null && otherArray == null)) return false;
			if (array != null && otherArray != null) {
				if (array.length != otherArray.length) return false;
				for (int i = 0; i < array.length; i++) {
					String val = array[i];
					String otherVal = otherArray[i];
					if ((Object) val instanceof IModel) {
						if (!((IModel) (Object) val).isEqualToObject(otherVal)) return false;
					} else {
						if (val == null ? otherVal != null : !val.equals(otherVal)) return false;
					}
				}
			}
		}
		{
			IAbstractRef val = this.ref;
			IAbstractRef otherVal = other.ref;
			// A null ref here matches only a null ref there; a non-null ref decides through its
			// own isEqualToObject, reached by a cast to IModel.
			if (val == null && otherVal != null) return false;
			if (val != null) {
				if (!((IModel) val).isEqualToObject(otherVal)) return false;
			}
		}
		{
			String val = this._id;
			String otherVal = other._id;
			if (val == null && otherVal != null) return false;
			if (val != null && !val.equals(otherVal)) return false;
		}
		{
			String val = this.title;
			String otherVal = other.title;
			if (val == null && otherVal != null) return false;
			if (val != null && !val.equals(otherVal)) return false;
		}
		{
			String val = this.subtitle;
			String otherVal = other.subtitle;
			if (val == null && otherVal != null) return false;
			if (val != null && !val.equals(otherVal)) return false;
		}
		{
			boolean val = this.isActive;
			boolean otherVal = other.isActive;
			if (val != otherVal) return false;
		}
		{
			String val = this.icon;
			String otherVal = other.icon;
			if (val == null && otherVal != null) return false;
			if (val != null && !val.equals(otherVal)) return false;
		}
		{
			IAbstractScoreboard val = this.scoreboard;
			IAbstractScoreboard otherVal = other.scoreboard;
			if (val == null && otherVal != null) return false;
			if (val != null) {
				if (!((IModel) val).isEqualToObject(otherVal)) return false;
			}
		}
		return true;
	}

	/**
	 * Puts primitive values of this instance into a Map.
	 * 
	 * @return Map of values set. Arrays will be represented as ArrayList, maps as LinkedHashMap.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Null strings and null nested objects are omitted, and so is an empty appearance array,
		// so appearance [] and null produce the same map.
		Map<String, Object> map = new HashMap<String, Object>();
		if (this._type != null) {
			map.put("_type", this._type);
		}
		if (this.appearance != null && this.appearance.length > 0) {
			ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < this.appearance.length; i++) {
				String subValue = this.appearance[i];
				list.add(subValue);
			}
			map.put("appearance", list);
		}
		if (this.ref != null) {
			map.put("ref", this.ref.primitiveAttributesMap());
		}
		if (this._id != null) {
			map.put("_id", this._id);
		}
		if (this.title != null) {
			map.put("title", this.title);
		}
		if (this.subtitle != null) {
			map.put("subtitle", this.subtitle);
		}
		// Always present, boxed, because the primitive flag cannot be null.
		map.put("is_active", new Boolean(this.isActive));
		if (this.icon != null) {
			map.put("icon", this.icon);
		}
		if (this.scoreboard != null) {
			map.put("scoreboard", this.scoreboard.primitiveAttributesMap());
		}
		return map;
	}
}
