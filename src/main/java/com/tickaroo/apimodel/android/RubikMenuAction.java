package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ColorType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An action model that reads from and writes to JSON under the type name held in TypeName. Its
 * `_type`, `_delete`, `_sort`, `_group`, `_col`, `failureActions` and `sucessActions` come from
 * UserAction and are handled here alongside its own fields.
 */
public class RubikMenuAction extends UserAction implements IParsableModel, IRubikMenuAction, IRubikAction, IBarAction, IMenuAction {
	/**
	 * This static final field holds the  UID.
	 */
	public static final long serialVersionUID = 0L;

	/**
	 * This field represents our _id.
	 */
	protected String _id;

	/**
	 * This field represents our internal.
	 */
	protected String internal;

	/**
	 * This field represents our title.
	 */
	protected String title;

	/**
	 * This field represents our subtitle.
	 */
	protected String subtitle;

	/**
	 * This field represents our icon.
	 */
	protected String icon;

	/**
	 * This field represents our iconBackgroundColorType.
	 */
	protected ColorType iconBackgroundColorType;

	/**
	 * This static final String holds the Type Info.
	 */
	public static final String TypeName = "Tik::ApiModel::RubikMenuAction";

	/**
	 * Default Constructor.
	 */
	public RubikMenuAction () {
		// The constructor sets the default type tag. A `_type` field in parsed input replaces it.
		_type = "Tik::ApiModel::RubikMenuAction";
	}

	/**
	 * Getter for field {@link #_id}.
	 * @return a {@link String}.
	 */
	public String get_id() {
		return _id;
	}

	/**
	 * Setter for field {@link #_id}.
	 */
	public void set_id(String _id) {
		this._id=_id;
	}

	/**
	 * Getter for field {@link #internal}.
	 * @return a {@link String}.
	 */
	public String getInternal() {
		return internal;
	}

	/**
	 * Setter for field {@link #internal}.
	 */
	public void setInternal(String internal) {
		this.internal=internal;
	}

	/**
	 * Getter for field {@link #title}.
	 * @return a {@link String}.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Setter for field {@link #title}.
	 */
	public void setTitle(String title) {
		this.title=title;
	}

	/**
	 * Getter for field {@link #subtitle}.
	 * @return a {@link String}.
	 */
	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * Setter for field {@link #subtitle}.
	 */
	public void setSubtitle(String subtitle) {
		this.subtitle=subtitle;
	}

	/**
	 * Getter for field {@link #icon}.
	 * @return a {@link String}.
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * Setter for field {@link #icon}.
	 */
	public void setIcon(String icon) {
		this.icon=icon;
	}

	/**
	 * Getter for field {@link #iconBackgroundColorType}.
	 * @return a {@link ColorType}.
	 */
	public ColorType getIconBackgroundColorType() {
		return iconBackgroundColorType;
	}

	/**
	 * Setter for field {@link #iconBackgroundColorType}.
	 */
	public void setIconBackgroundColorType(ColorType iconBackgroundColorType) {
		this.iconBackgroundColorType=iconBackgroundColorType;
	}

	/**
	 * Fields missing from the input keep their current values. If a name appears twice, the last
	 * one wins. Unknown names are ignored unless `strict` is set, in which case they raise an
	 * IOException.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		// iterate over all fields and set corresponding values
		for (ParsedField field:fields) {
			switch (field.name) {
				case "_id":
					this._id = field.stringValue;
					break;

				case "_type":
					this._type = field.stringValue;
					break;

				case "_delete":
					this._delete = field.booleanValue;
					break;

				case "_sort":
					this._sort = field.stringValue;
					break;

				case "_group":
					this._group = field.stringValue;
					break;

				case "_col":
					this._col = field.intValue;
					break;

				// `field.listValue` must be non-null here. Every element must be an
				// IAbstractAction, or `toArray` throws an ArrayStoreException.
				case "failure_actions":
					this.failureActions=new IAbstractAction[field.listValue.size()];
					field.listValue.toArray(this.failureActions);
					break;

				case "sucess_actions":
					this.sucessActions=new IAbstractAction[field.listValue.size()];
					field.listValue.toArray(this.sucessActions);
					break;

				case "internal":
					this.internal = field.stringValue;
					break;

				case "title":
					this.title = field.stringValue;
					break;

				case "subtitle":
					this.subtitle = field.stringValue;
					break;

				case "icon":
					this.icon = field.stringValue;
					break;

				// The wire value goes through `ColorType.fromInternalValue`, and
				// `writeJsonAttributes` writes it back with `getInternalValue`, so the two must
				// stay mapped one to one.
				case "icon_background_color_type":
					this.iconBackgroundColorType = ColorType.fromInternalValue(field.stringValue);
					break;

				default:
					if (strict) {
						throw new IOException("Unknown field "+field.name+" on type Tik::ApiModel::RubikMenuAction");
					}
			}

		}
	}

	/**
	 * `_delete` and `_col` are primitives, so they are always written, even when false or 0.
	 * Reference fields are written only when non-null, so a null field is left out rather than
	 * written as JSON null.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		if (_type!=null) {generator.writeStringField("_type", _type);}
		generator.writeBooleanField("_delete", _delete);
		if (_sort!=null) {generator.writeStringField("_sort", _sort);}
		if (_group!=null) {generator.writeStringField("_group", _group);}
		generator.writeNumberField("_col", _col);
		// An empty array is still written as an empty JSON array. Only null leaves the key out.
		if (failureActions!=null) {generator.writeFieldName("failure_actions");FastJsonParser.serializeArray(generator,failureActions);}
		if (sucessActions!=null) {generator.writeFieldName("sucess_actions");FastJsonParser.serializeArray(generator,sucessActions);}
		if (_id!=null) {generator.writeStringField("_id", _id);}
		if (internal!=null) {generator.writeStringField("internal", internal);}
		if (title!=null) {generator.writeStringField("title", title);}
		if (subtitle!=null) {generator.writeStringField("subtitle", subtitle);}
		if (icon!=null) {generator.writeStringField("icon", icon);}
		if (iconBackgroundColorType!=null) {generator.writeStringField("icon_background_color_type", iconBackgroundColorType.getInternalValue());}
	}

	/**
	 * The cast is unchecked. A caller that asks for a T the copy cannot be cast to gets a
	 * ClassCastException at its own assignment, not here.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// create new instance
		RubikMenuAction copyObj = new RubikMenuAction();
		copyObj.set_type(this._type);
		copyObj.set_delete(this._delete);
		copyObj.set_sort(this._sort);
		copyObj.set_group(this._group);
		copyObj.set_col(this._col);
		if (this.failureActions!=null) {
			// create new array
			IAbstractAction[] copyArray = new IAbstractAction[this.failureActions.length];
			// copy array elements
			for (int i=0;i<this.failureActions.length;i++) {
				// read old value
				IAbstractAction subValue = this.failureActions[i];
				// deep copy model values
				copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setFailureActions(copyArray);
		} else {
			copyObj.setFailureActions(this.failureActions);
		}
		if (this.sucessActions!=null) {
			// create new array
			IAbstractAction[] copyArray = new IAbstractAction[this.sucessActions.length];
			// copy array elements
			for (int i=0;i<this.sucessActions.length;i++) {
				// read old value
				IAbstractAction subValue = this.sucessActions[i];
				// deep copy model values
				copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setSucessActions(copyArray);
		} else {
			copyObj.setSucessActions(this.sucessActions);
		}
		// Strings are shared as they are, which is enough because Java strings are immutable.
		copyObj.set_id(this._id);
		copyObj.setInternal(this.internal);
		copyObj.setTitle(this.title);
		copyObj.setSubtitle(this.subtitle);
		copyObj.setIcon(this.icon);
		copyObj.setIconBackgroundColorType(this.iconBackgroundColorType);
		return (T)copyObj;
	}

	/**
	 * Passing null returns false, because `isInstance(null)` is false. A subclass instance passes
	 * the type check against this class, but not the other way round, so the result can depend on
	 * which side the call is made from.
	 */
	@Override
	public boolean isEqualToObject(Object o) {
		// check if same object
		if (this==o) return true;
		// check if possible type
		else if (!(getClass().isInstance(o))) return false;
		else {
			// downcast object
			RubikMenuAction other = (RubikMenuAction)o;
			Object val;
			Object otherVal;
			val = this._type;
			otherVal = other._type;
			if (val == null && otherVal!=null) return false;
			else if (val != null && val.equals(otherVal)==false) return false;
			// check primitive type
			else if (this._delete != other._delete) return false;
			val = this._sort;
			otherVal = other._sort;
			if (val == null && otherVal!=null) return false;
			else if (val != null && val.equals(otherVal)==false) return false;
			val = this._group;
			otherVal = other._group;
			if (val == null && otherVal!=null) return false;
			else if (val != null && val.equals(otherVal)==false) return false;
			// check primitive type
			else if (this._col != other._col) return false;
			// Action arrays must match in length and order. Elements that implement IModel are
			// compared with `isEqualToObject`, and all others with `equals`.
			val = this.failureActions;
			otherVal = other.failureActions;
			if (val == null && otherVal!=null) return false;
			else if (val!=null && otherVal==null) return false;
			else if (val!=null && otherVal!=null) {
				// compare length
				if (((IAbstractAction[])val).length!=((IAbstractAction[])otherVal).length) return false;
				// comare all sub values
				for (int i=0;i<((IAbstractAction[])val).length;i++) {
					// read values
					Object val1 = ((IAbstractAction[])val)[i];
					// read other values
					Object otherVal1 = ((IAbstractAction[])otherVal)[i];
					if (val1 instanceof IModel)  {
						if (((IModel)val1).isEqualToObject(otherVal1)==false)  return false;
					} else {
						if (val1 == null ? otherVal1 != null : val1.equals(otherVal1)==false)  return false;
					}
				}
			}
			val = this.sucessActions;
			otherVal = other.sucessActions;
			if (val == null && otherVal!=null) return false;
			else if (val!=null && otherVal==null) return false;
			else if (val!=null && otherVal!=null) {
				// compare length
				if (((IAbstractAction[])val).length!=((IAbstractAction[])otherVal).length) return false;
				// comare all sub values
				for (int i=0;i<((IAbstractAction[])val).length;i++) {
					// read values
					Object val1 = ((IAbstractAction[])val)[i];
					// read other values
					Object otherVal1 = ((IAbstractAction[])otherVal)[i];
					if (val1 instanceof IModel)  {
						if (((IModel)val1).isEqualToObject(otherVal1)==false)  return false;
					} else {
						if (val1 == null ? otherVal1 != null : val1.equals(otherVal1)==false)  return false;
					}
				}
			}
			val = this._id;
			otherVal = other._id;
			if (val == null && otherVal!=null) return false;
			else if (val != null && val.equals(otherVal)==false) return false;
			val = this.internal;
			otherVal = other.internal;
			if (val == null && otherVal!=null) return false;
			else if (val != null && val.equals(otherVal)==false) return false;
			val = this.title;
			otherVal = other.title;
			if (val == null && otherVal!=null) return false;
			else if (val != null && val.equals(otherVal)==false) return false;
			val = this.subtitle;
			otherVal = other.subtitle;
			if (val == null && otherVal!=null) return false;
			else if (val != null && val.equals(otherVal)==false) return false;
			val = this.icon;
			otherVal = other.icon;
			if (val == null && otherVal!=null) return false;
			else if (val != null && val.equals(otherVal)==false) return false;
			// This is a reference comparison. It holds only when both fields point to the same
			// ColorType instance or both are null.
			val = this.iconBackgroundColorType;
			otherVal = other.iconBackgroundColorType;
			if (val != otherVal) return false;
			return true;
		}
	}

	/**
	 * Unlike the JSON output, action arrays are left out here when they are empty as well as when
	 * null. For example, zero failure actions produce no `failure_actions` key at all. The lists
	 * hold the attribute maps of the actions that are IModels.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> map = new HashMap<String,Object>();
		if (_type!=null) {map.put("_type", _type);}
		// Primitives are boxed so they fit in the Object-valued map. They are always present, even
		// when false or 0.
		map.put("_delete", new Boolean(_delete));
		if (_sort!=null) {map.put("_sort", _sort);}
		if (_group!=null) {map.put("_group", _group);}
		map.put("_col", new Integer(_col));
		if (failureActions!=null && failureActions.length>0) {
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i=0;i<failureActions.length;i++) {
				// read old value
				com.tickaroo.apimodel.IAbstractAction subValue = failureActions[i];
				list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			map.put("failure_actions", list);
		}
		if (sucessActions!=null && sucessActions.length>0) {
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i=0;i<sucessActions.length;i++) {
				// read old value
				com.tickaroo.apimodel.IAbstractAction subValue = sucessActions[i];
				list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			map.put("sucess_actions", list);
		}
		if (_id!=null) {map.put("_id", _id);}
		if (internal!=null) {map.put("internal", internal);}
		if (title!=null) {map.put("title", title);}
		if (subtitle!=null) {map.put("subtitle", subtitle);}
		if (icon!=null) {map.put("icon", icon);}
		// The color is stored as its internal string value, the same one used in JSON, not as the
		// ColorType object.
		if (iconBackgroundColorType!=null) {map.put("icon_background_color_type", iconBackgroundColorType.getInternalValue());}
		return map;
	}
}
