/*
 * Models an anchor link action: a user action that also acts as a bar action and carries a title,
 * an icon and an anchor. updateJsonAttributes maps parsed fields by name onto the inherited
 * fields, the failure and success action arrays and these three strings, and writeJsonAttributes
 * emits them under the same keys. deepCopy, isEqualToObject and primitiveAttributesMap each
 * traverse the same field list, recursing into nested actions that are models. Adding or renaming
 * a field means touching all five methods so that parsing, writing, copying, comparing and mapping
 * stay in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAnchorLinkAction;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnchorLinkAction extends UserAction implements IParsableModel, IAnchorLinkAction, IBarAction {


	public static final long serialVersionUID = 0L;

	public static final String TypeName = "Tik::ApiModel::AnchorLinkAction";

	protected String title;
	protected String icon;
	protected String anchor;

	public AnchorLinkAction(){
		super();
		// The constructor sets this tag, but a parsed _type field replaces it with the value from
		// the input.
		_type = TypeName;
	}
	/** getter title */
	public String getTitle() {
		return this.title;
	}

	/** setter title */
	public void setTitle(String title) {
		this.title = title;
	}
	/** getter icon */
	public String getIcon() {
		return this.icon;
	}

	/** setter icon */
	public void setIcon(String icon) {
		this.icon = icon;
	}
	/** getter anchor */
	public String getAnchor() {
		return this.anchor;
	}

	/** setter anchor */
	public void setAnchor(String anchor) {
		this.anchor = anchor;
	}

	// Parsing
	// —————————————————————————————————————————————————————————————————————————

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownField) throws IOException {
		// Each parsed field overwrites its target in order, so a repeated name keeps its last
		// value; fields not present in the list are left unchanged.
		for (ParsedField parsedField : parsedFields) {
			switch (parsedField.name) {
				case "_type":
					this._type = parsedField.stringValue;
					break;
				case "_id":
					this._id = parsedField.stringValue;
					break;
				case "_delete":
					this._delete = parsedField.booleanValue;
					break;
				case "_sort":
					this._sort = parsedField.stringValue;
					break;
				case "_group":
					this._group = parsedField.stringValue;
					break;
				case "_col":
					this._col = parsedField.intValue;
					break;
				case "failure_actions":
					// The list's elements are copied into a fresh array sized to the list, e.g.
					// two parsed actions give a length-2 array that replaces the previous one.
					this.failureActions = new IAbstractAction[parsedField.listValue.size()];
					parsedField.listValue.toArray(this.failureActions);
					break;
				// The key sucess_actions is matched here and written under the same spelling by
				// writeJsonAttributes and primitiveAttributesMap.
				case "sucess_actions":
					this.sucessActions = new IAbstractAction[parsedField.listValue.size()];
					parsedField.listValue.toArray(this.sucessActions);
					break;
				case "title":
					this.title = parsedField.stringValue;
					break;
				case "icon":
					this.icon = parsedField.stringValue;
					break;
				case "anchor":
					this.anchor = parsedField.stringValue;
					break;
				default:
					// With failOnUnknownField false, an unknown name is ignored and the loop
					// carries on with the next field.
					if (failOnUnknownField) {
						throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::AnchorLinkAction");
					}
					break;
			} // switch
		} // for loop
	}


	@Override
	public void writeJsonAttributes(JsonGenerator g) throws IOException {
		// Null strings and arrays are skipped, while the primitive _delete and _col are written on
		// every call, including false and 0.
		if (_type!=null)
			g.writeStringField("_type", _type);
		if (_id!=null)
			g.writeStringField("_id", _id);
		g.writeBooleanField("_delete", _delete);

		if (_sort!=null)
			g.writeStringField("_sort", _sort);
		if (_group!=null)
			g.writeStringField("_group", _group);
		g.writeNumberField("_col", _col);

		// An empty but non-null array is still written, unlike in primitiveAttributesMap, which
		// leaves empty arrays out.
		if (failureActions!=null) {
			g.writeFieldName("failure_actions");
			FastJsonParser.serializeArray(g, failureActions);
		}

		if (sucessActions!=null) {
			g.writeFieldName("sucess_actions");
			FastJsonParser.serializeArray(g, sucessActions);
		}

		if (title!=null)
			g.writeStringField("title", title);
		if (icon!=null)
			g.writeStringField("icon", icon);
		if (anchor!=null)
			g.writeStringField("anchor", anchor);
	}

	// equals, deepCopy, primitiveMap
	// —————————————————————————————————————————————————————————————————————————

	@SuppressWarnings("unchecked")
	@Override
	public <T extends  IModel> T deepCopy() {
		AnchorLinkAction copyObj = new AnchorLinkAction();
		copyObj.set_type(this._type);
		copyObj.set_id(this._id);
		copyObj.set_delete(this._delete);
		copyObj.set_sort(this._sort);
		copyObj.set_group(this._group);
		copyObj.set_col(this._col);

		// Model elements are copied through their own deepCopy; any other element, including null,
		// is shared by reference in the new array.
		if ( this.failureActions != null) {
			final IAbstractAction[] copyArray = new IAbstractAction[this.failureActions.length];
			for (int i = 0; i < this.failureActions.length; i++) {
				final IAbstractAction subValue = this.failureActions[i];
				copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setFailureActions(copyArray);
		} else {
			// A null source array leaves the copy's array null.
			copyObj.setFailureActions( this.failureActions );
		}

		if ( this.sucessActions != null) {
			final IAbstractAction[] copyArray = new IAbstractAction[this.sucessActions.length];
			for (int i = 0; i < this.sucessActions.length; i++) {
				final IAbstractAction subValue = this.sucessActions[i];
				copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setSucessActions(copyArray);
		} else {
			copyObj.setSucessActions( this.sucessActions );
		}
		// The three strings are immutable, so the copy shares them directly.
		copyObj.setTitle( this.title );
		copyObj.setIcon( this.icon );
		copyObj.setAnchor( this.anchor );
		return (T) copyObj;
	}

	/** null-safe equality of two values */
	private static boolean isEqual(Object value, Object otherValue) {
		return value == null ? otherValue == null : value.equals(otherValue);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public boolean isEqualToObject(Object obj) {
		boolean retValue = true;
		final AnchorLinkAction self = this;
		// An identical reference is equal immediately; otherwise obj must be an instance of this
		// object's runtime class, which a subclass instance satisfies and null does not.
		if ( self != obj ) {
			if( !getClass().isInstance( obj ) ) {
				retValue = false; // not same class
			} else {
				final AnchorLinkAction other = (AnchorLinkAction)obj;
				// test equality of properties
				retValue &= isEqual(self._type, other._type);
				retValue &= isEqual(self._id, other._id);
				retValue &= self._delete == other._delete;
				retValue &= isEqual(self._sort, other._sort);
				retValue &= isEqual(self._group, other._group);
				retValue &= self._col == other._col;
				// The arrays are only examined while everything compared so far matched. A null on
				// only one side makes the result false, while a length difference or element
				// mismatch returns false immediately.
				if (retValue) {
					final IAbstractAction[] selfArray = self.failureActions;
					final IAbstractAction[] otherArray = other.failureActions;
					if (selfArray == null && otherArray != null || selfArray != null && otherArray == null) {
						retValue = false;
					} else {
						if (selfArray != null && otherArray != null) {
							if (selfArray.length != otherArray.length) return false;
							for (int i = 0; i < selfArray.length; i++) {
								final IAbstractAction selfValue = selfArray[i];
								final IAbstractAction otherValue = otherArray[i];
								// A model element is compared with its own isEqualToObject, any
								// other element with null-safe equals.
								if (selfValue instanceof IModel) {
									if (!((IModel) selfValue).isEqualToObject(otherValue)) return false;
								} else {
									if (!isEqual(selfValue, otherValue)) return false;
								}
							}
						}
					}
				}
				if (retValue) {
					final IAbstractAction[] selfArray = self.sucessActions;
					final IAbstractAction[] otherArray = other.sucessActions;
					if (selfArray == null && otherArray != null || selfArray != null && otherArray == null) {
						retValue = false;
					} else {
						if (selfArray != null && otherArray != null) {
							if (selfArray.length != otherArray.length) return false;
							for (int i = 0; i < selfArray.length; i++) {
								final IAbstractAction selfValue = selfArray[i];
								final IAbstractAction otherValue = otherArray[i];
								if (selfValue instanceof IModel) {
									if (!((IModel) selfValue).isEqualToObject(otherValue)) return false;
								} else {
									if (!isEqual(selfValue, otherValue)) return false;
								}
							}
						}
					}
				}
				// title, icon and anchor are still folded in with &=, so a mismatch in any of them
				// makes the result false.
				retValue &= isEqual(self.title, other.title);
				retValue &= isEqual(self.icon, other.icon);
				retValue &= isEqual(self.anchor, other.anchor);
			} // same class
		}
		return retValue;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		final HashMap<String, Object> map = new HashMap<String, Object>();
		if (_type != null) {
			map.put("_type", _type);
		}
		if (_id != null) {
			map.put("_id", _id);
		}
		// _delete and _col are always added as boxed values, so they appear even when false or 0.
		map.put("_delete", new Boolean(_delete));
		if (_sort != null) {
			map.put("_sort", _sort);
		}
		if (_group != null) {
			map.put("_group", _group);
		}
		map.put("_col", new Integer(_col));

		// A null or empty array adds no key. Otherwise each element maps to its primitive map if
		// it is a model, to itself if not, and null stays null, so an array [model, null] becomes
		// the list [map, null].
		if ( failureActions != null && failureActions.length > 0 ) {
			final ArrayList<Object> array = new ArrayList<Object>();
			for (int i = 0; i < failureActions.length; i++) {
				final IAbstractAction subValue = failureActions[i];
				if (subValue != null) {
					array.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
				} else {
					array.add( null );
				}
			}
			map.put("failure_actions", array);
		}

		if ( sucessActions != null && sucessActions.length > 0 ) {
			final ArrayList<Object> array = new ArrayList<Object>();
			for (int i = 0; i < sucessActions.length; i++) {
				final IAbstractAction subValue = sucessActions[i];
				if (subValue != null) {
					array.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
				} else {
					array.add( null );
				}
			}
			map.put("sucess_actions", array);
		}
		if (title != null) {
			map.put("title", title);
		}
		if (icon != null) {
			map.put("icon", icon);
		}
		if (anchor != null) {
			map.put("anchor", anchor);
		}

		return map;
	}


} // class
