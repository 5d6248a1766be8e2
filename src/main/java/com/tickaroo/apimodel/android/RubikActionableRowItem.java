/*
 * Holds a row model that pairs an ISimpleRowItem with an array of actions plus string _id and
 * internal values, and moves it between JSON, deep copies, equality checks and plain maps. The
 * constructor sets _type to TypeName. updateJsonAttributes then fills the fields from a parser's
 * ParsedField list, and writeJsonAttributes writes them back through a JsonGenerator, with
 * FastJsonParser handling the nested actions and item. writeJsonAttributes, deepCopy,
 * isEqualToObject and primitiveAttributesMap all visit the fields in the same order: _type,
 * actions, _id, internal, item.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.apimodel.ISimpleRowItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Android implementation of a {@link IRubikActionableRowItem}.
 * 
 */
public class RubikActionableRowItem extends AbstractRowItem implements
		IParsableModel, IRubikActionableRowItem, IActionable {

	public static final long serialVersionUID = 0L;

	/**
	 * The constructor assigns this to _type, so a new instance reports this type name until
	 * updateJsonAttributes reads a "_type" field. The strict-mode error message spells out the
	 * same string itself instead of reading this constant.
	 */
	public static final String TypeName = "Tik::ApiModel::RubikActionableRowItem";

	/* ********************************************************************************************************** */
	/* ************* Members **************************************************************************************** */
	/* ********************************************************************************************************** */

	protected IAbstractAction[] actions;

	protected String _id;

	protected String internal;

	/**
	 * This is a nested row: isEqualToObject and primitiveAttributesMap hand it to its own methods
	 * instead of comparing or flattening it here.
	 */
	protected ISimpleRowItem item;

	/* ********************************************************************************************************** */
	/* ************* Methods **************************************************************************************** */
	/* ********************************************************************************************************** */

	/**
	 * Constructor that initializes the model class name
	 * 
	 */
	public RubikActionableRowItem() {
		this._type = TypeName;
	}

	@Override
	public IAbstractAction[] getActions() {
		return actions;
	}

	@Override
	public void setActions(IAbstractAction[] actions) {
		this.actions = actions;
	}

	@Override
	public String get_id() {
		return _id;
	}

	@Override
	public void set_id(String _id) {
		this._id = _id;
	}

	@Override
	public String getInternal() {
		return internal;
	}

	@Override
	public void setInternal(String internal) {
		this.internal = internal;
	}

	@Override
	public ISimpleRowItem getItem() {
		return item;
	}

	@Override
	public void setItem(ISimpleRowItem item) {
		this.item = item;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> jsonProperties,
			boolean strict) throws IOException {
		// Fields are applied in list order, so a name that appears twice keeps its last value.
		// Names not matched below are skipped unless strict is true.
		for (ParsedField field : jsonProperties) {
			switch (field.name) {
			case "_type":
				this._type = field.stringValue;
				break;
			case "actions":
				// Sizing the array to the list first lets toArray fill this exact array instead of
				// returning a different one.
				this.actions = new IAbstractAction[field.listValue.size()];
				field.listValue.toArray(this.actions);
				break;
			case "_id":
				this._id = field.stringValue;
				break;
			case "internal":
				this.internal = field.stringValue;
				break;
			case "item":
				// The cast throws ClassCastException if the parser produced some other kind of
				// object for "item".
				this.item = (ISimpleRowItem) field.objectValue;
				break;

			default:
				if (strict) {
					throw new IOException(
							"Unknown field "
									+ field.name
									+ " on type "
									+ "Tik::ApiModel::RubikActionableRowItem");
				}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jg) throws IOException {
		// Only non-null fields are written, so an absent value is left out of the JSON object
		// rather than written as null. An empty actions array still gets its field name written,
		// because only null is checked.
		if (this._type != null) {
			jg.writeStringField("_type", this._type);
		}
		if (this.actions != null) {
			jg.writeFieldName("actions");
			FastJsonParser.serializeArray(jg, actions);
		}
		if (this._id != null) {
			jg.writeStringField("_id", this._id);
		}
		if (this.internal != null) {
			jg.writeStringField("internal", this.internal);
		}
		if (this.item != null) {
			jg.writeFieldName("item");
			FastJsonParser.serializeObject(jg, item);
		}
	}

	@Override
	public <T extends IModel> T deepCopy() {
		RubikActionableRowItem copyObj = new RubikActionableRowItem();
		copyObj.set_type(this._type);

		// The copy gets its own array, and model actions are deep copied like item.
		if (actions != null) {
			IAbstractAction[] copyArray = new IAbstractAction[actions.length];
			for (int i = 0; i < actions.length; i++) {
				IAbstractAction subValue = actions[i];
				if (subValue instanceof IModel) {
					copyArray[i] = (IAbstractAction) ((IModel) subValue).deepCopy();
				} else {
					copyArray[i] = subValue;
				}
			}
			copyObj.setActions(copyArray);
		}
		copyObj.set_id(this._id);
		copyObj.setInternal(this.internal);

		if (this.item != null) {
			if (this.item instanceof IModel) {
				copyObj.setItem(((IModel) this.item).deepCopy());
			}
		}
		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object obj) {
		if (this == obj) {
			return true;
		}

		// isInstance is false for null and for anything that is not this class or a subclass, so
		// the cast below cannot fail.
		if (!this.getClass().isInstance(obj)) {
			return false;
		}

		RubikActionableRowItem theOther = (RubikActionableRowItem) obj;
		String val = this._type;
		String otherVal = theOther._type;
		if (val == null && otherVal != null) {
			return false;
		}
		if (val != null && !val.equals(otherVal)) {
			return false;
		}

		IAbstractAction[] array = this.actions;
		IAbstractAction[] otherArray = theOther.actions;
		// If exactly one side is null the arrays are unequal; if both are null they count as equal
		// and the element loop is skipped.
		if (array == null && otherArray != null || array != null
				&& otherArray == null) {
			return false;
		}
		if (array != null && otherArray != null) {
			if (array.length != otherArray.length) {
				return false;
			}
			for (int i = 0; i < array.length; i++) {
				IAbstractAction val1 = array[i];
				IAbstractAction otherVal1 = otherArray[i];

				// Model actions decide equality through their own isEqualToObject. Other entries
				// use equals, and a null entry matches only a null at the same index.
				if (val1 instanceof IModel) {
					if (!((IModel) val1).isEqualToObject(otherVal1)) {
						return false;
					}
				} else {
					if (val1 == null ? otherVal1 != null : !val1.equals(otherVal1)) {
						return false;
					}
				}
			}
		}

		val = this._id;
		otherVal = theOther._id;
		if (val == null && otherVal != null) {
			return false;
		}
		if (val != null && !val.equals(otherVal)) {
			return false;
		}

		val = this.internal;
		otherVal = theOther.internal;
		if (val == null && otherVal != null) {
			return false;
		}
		if (val != null && !val.equals(otherVal)) {
			return false;
		}

		ISimpleRowItem val2 = this.item;
		ISimpleRowItem otherVal2 = theOther.item;
		if (val2 == null && otherVal2 != null) {
			return false;
		}

		// Two null items count as equal. A non-null item decides equality itself, and it is also
		// handed the other item when that one is null.
		if (val2 != null && !val2.isEqualToObject(otherVal2)) {
			return false;
		}
		return true;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// The result is a HashMap, so key order is not defined, and absent fields get no key at
		// all.
		Map<String, Object> map = new HashMap<String, Object>();
		if (this._type != null) {
			map.put("_type", this._type);
		}
		// Unlike writeJsonAttributes, this leaves out an empty actions array. Model actions are
		// turned into their own maps, like item below.
		if (this.actions != null && this.actions.length > 0) {
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < actions.length; i++) {
				Object subValue = actions[i];
				if (subValue instanceof IModel) {
					list.add(((IModel) subValue).primitiveAttributesMap());
				} else {
					list.add(subValue);
				}
			}
			map.put("actions", list);
		}
		if (this._id != null) {
			map.put("_id", this._id);
		}
		if (this.internal != null) {
			map.put("internal", this.internal);
		}
		if (this.item != null) {
			map.put("item", this.item.primitiveAttributesMap());
		}

		return map;
	}

}
