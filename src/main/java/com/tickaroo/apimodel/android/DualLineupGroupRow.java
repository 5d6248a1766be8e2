/*
 * Models a row holding an optional menu and two lineup groups, one per opponent, on top of the row
 * fields inherited from AbstractRow. updateJsonAttributes applies parsed fields by name, and
 * writeJsonAttributes emits them under the same JSON names through a Jackson generator, with
 * nested objects handed to FastJsonParser. deepCopy, isEqualToObject and primitiveAttributesMap
 * each walk the same field set: the inherited _type, _id, _delete, _sort, _group, _col and ref,
 * then menu and the two groups. A new field has to be added to all five methods to keep parsing,
 * output, copying and comparison in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IDualLineupGroupRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuable;
import com.tickaroo.apimodel.IRowLineupGroup;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DualLineupGroupRow extends AbstractRow implements IParsableModel, IDualLineupGroupRow, IMenuable{

	/**
	 * Type tag stamped into _type by the constructor and quoted in the strict-mode unknown-field
	 * error.
	 */
	public static final String TypeName = "Tik::ApiModel::DualLineupGroupRow";

	public static final long serialVersionUID = 0;

	protected IMenu menu;

	protected IRowLineupGroup opponent1Group;

	protected IRowLineupGroup opponent2Group;

	/**
	 * Starts with _type set to TypeName so a row built in code carries its tag; parsing may later
	 * replace it with the incoming _type value.
	 */
	public DualLineupGroupRow() {
		_type = TypeName;
	}

	public IMenu getMenu() {
		return menu;
	}

	public void setMenu(IMenu menu) {
		this.menu = menu;
	}

	public IRowLineupGroup getOpponent1Group() {
		return opponent1Group;
	}

	public void setOpponent1Group(IRowLineupGroup opponent1Group) {
		this.opponent1Group = opponent1Group;
	}

	public IRowLineupGroup getOpponent2Group() {
		return opponent2Group;
	}

	public void setOpponent2Group(IRowLineupGroup opponent2Group) {
		this.opponent2Group = opponent2Group;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		// Fields are applied in list order, so if a name appears twice the later value wins; names
		// absent from the list leave the current value untouched.
		for (ParsedField field : fields) {
			switch (field.name) {
			case "_type":
				_type = field.stringValue;
				break;
			case "_id":
				_id = field.stringValue;
				break;
			case "_delete":
				_delete = field.booleanValue;
				break;
			case "_sort":
				_sort = field.stringValue;
				break;
			case "_group":
				_group = field.stringValue;
				break;
			case "_col":
				_col = field.intValue;
				break;
			case "ref":
				ref = (IAbstractRef) field.objectValue;
				break;
			case "menu":
				menu = (IMenu) field.objectValue;
				break;
			// JSON names are snake_case while the Java fields are camelCase, so opponent1_group
			// fills opponent1Group.
			case "opponent1_group":
				// objectValue must already be a built IRowLineupGroup; a value of another type
				// fails here with ClassCastException.
				opponent1Group = (IRowLineupGroup) field.objectValue;
				break;
			case "opponent2_group":
				opponent2Group = (IRowLineupGroup) field.objectValue;
				break;
			// Unknown names are skipped in lenient mode; with strict set, the first one throws
			// IOException, and fields set by earlier entries stay changed.
			default:
				if (strict) {
					throw new IOException("Unknown field " + field.name + " on type " + TypeName);
				}
			}
		}
	}

	/**
	 * Nullable fields are left out rather than written as JSON null, while the primitives _delete
	 * and _col are always written; a fresh row gives _type, _delete false and _col 0.
	 */
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}
		if (_id != null) {
			generator.writeStringField("_id", _id);
		}
		generator.writeBooleanField("_delete", _delete);
		if (_sort != null) {
			generator.writeStringField("_sort", _sort);
		}
		if (_group != null) {
			generator.writeStringField("_group", _group);
		}
		generator.writeNumberField("_col", _col);
		if (ref != null) {
			// The field name has to be written before the nested value so the generator pairs
			// them.
			generator.writeFieldName("ref");
			FastJsonParser.serializeObject(generator, ref);
		}
		if (menu != null) {
			generator.writeFieldName("menu");
			FastJsonParser.serializeObject(generator, menu);
		}
		if (opponent1Group != null) {
			generator.writeFieldName("opponent1_group");
			FastJsonParser.serializeObject(generator, opponent1Group);
		}
		if (opponent2Group != null) {
			generator.writeFieldName("opponent2_group");
			FastJsonParser.serializeObject(generator, opponent2Group);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		// Strings and primitives are passed across as they are, since Strings are immutable and
		// primitives are copied by value.
		DualLineupGroupRow copyObj = new DualLineupGroupRow();
		copyObj.set_type(_type);
		copyObj.set_id(_id);
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		copyObj.set_col(_col);
		// Each nested object is set to the result of its own deepCopy rather than to the shared
		// instance.
		IAbstractRef refvalue = ref;
		if (refvalue != null) {
			if (refvalue instanceof IModel) {
				copyObj.setRef((IAbstractRef) refvalue.deepCopy());
			}
		}
		IMenu menuvalue = menu;
		if (menuvalue != null) {
			if (menuvalue instanceof IModel) {
				copyObj.setMenu((IMenu) menuvalue.deepCopy());
			}
		}
		IRowLineupGroup opponent1Groupvalue = opponent1Group;
		if (opponent1Groupvalue != null) {
			if (opponent1Groupvalue instanceof IModel) {
				copyObj.setOpponent1Group((IRowLineupGroup) opponent1Groupvalue.deepCopy());
			}
		}
		IRowLineupGroup opponent2Groupvalue = opponent2Group;
		if (opponent2Groupvalue != null) {
			if (opponent2Groupvalue instanceof IModel) {
				copyObj.setOpponent2Group((IRowLineupGroup) opponent2Groupvalue.deepCopy());
			}
		}
		return (T) copyObj;
	}

	/**
	 * Compares field by field and returns at the first difference; o must be this class or a
	 * subclass, and null fails the isInstance test. Nested objects are compared with their own
	 * isEqualToObject, not with equals.
	 */
	public boolean isEqualToObject(Object o) {
		if (this == o)
			return true;
		if (!(getClass().isInstance(o)))
			return false;

		DualLineupGroupRow other = (DualLineupGroupRow) o;

		String val = _type;
		String otherval = other._type;
		// Two nulls match; null against a value fails here, and a value against null fails through
		// equals.
		if(val == null && otherval != null) {
			return false;
		} else if(val != null && !val.equals(otherval)) {
			return false;
		}

		val = _id;
		otherval = other._id;
		if(val == null && otherval != null) {
			return false;
		} else if(val != null && !val.equals(otherval)) {
			return false;
		}

		boolean valb = _delete;
		boolean otherBoolval = other._delete;
		if (valb != otherBoolval) {
			return false;
		}

		val = _sort;
		otherval = other._sort;
		if(val == null && otherval != null) {
			return false;
		} else if(val != null && !val.equals(otherval)) {
			return false;
		}

		val = _group;
		otherval = other._group;
		if(val == null && otherval != null) {
			return false;
		} else if(val != null && !val.equals(otherval)) {
			return false;
		}

		int intval = _col;
		int otherInt = other._col;
		if (intval != otherInt) {
			return false;
		}


		IAbstractRef ival = ref;
		IAbstractRef otherIval =  other.ref;

		if(ival == null && otherIval != null) {
			return false;
		} else if(ival != null && !ival.isEqualToObject(otherIval)) {
			return false;
		}

		IMenu menuval = menu;
		IMenu otherMenuval = other.menu;

		if(menuval == null && otherMenuval != null) {
			return false;
		} else if(menuval != null && !menuval.isEqualToObject(otherMenuval)) {
			return false;
		}

		IRowLineupGroup opponent1Groupval = opponent1Group;
		IRowLineupGroup otherOpponent1Groupval =  other.opponent1Group;

		if(opponent1Groupval == null && otherOpponent1Groupval != null) {
			return false;
		} else if(opponent1Groupval != null && !opponent1Groupval.isEqualToObject(otherOpponent1Groupval)) {
			return false;
		}

		IRowLineupGroup opponent2Groupval = opponent2Group;
		IRowLineupGroup otherOpponent2Groupval =  other.opponent2Group;

		if(opponent2Groupval == null && otherOpponent2Groupval != null) {
			return false;
		} else if(opponent2Groupval != null && !opponent2Groupval.isEqualToObject(otherOpponent2Groupval)) {
			return false;
		}

		return true;
	}

	/**
	 * Builds a map keyed by the JSON names in which nested objects become their own attribute
	 * maps, giving a tree of maps, Strings, Boolean and Integer. Null fields are left out, while
	 * _delete and _col are always present.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> map = new HashMap<String, Object>();

		if (_type != null) {
			map.put("_type", _type);
		}
		if (_id != null) {
			map.put("_id", _id);
		}
		Boolean valb = new Boolean(_delete);
		map.put("_delete", valb);
		if (_sort != null) {
			map.put("_sort", _sort);
		}
		if (_group != null) {
			map.put("_group", _group);
		}
		Integer vali = new Integer(_col);
		map.put("_col", vali);
		if (ref != null) {
			map.put("ref", ref.primitiveAttributesMap());
		}
		if (menu != null) {
			map.put("menu", menu.primitiveAttributesMap());
		}
		if (opponent1Group != null) {
			map.put("opponent1_group", opponent1Group.primitiveAttributesMap());
		}
		if (opponent2Group != null) {
			map.put("opponent2_group", opponent2Group.primitiveAttributesMap());
		}
		return map;
	}

}
