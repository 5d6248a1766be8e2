/*
 * Models a row with two simple scoreboards, a footnote array and an array of appearance strings,
 * on top of the row fields inherited from AbstractRow. updateJsonAttributes fills the fields from
 * parsed name/value pairs, writeJsonAttributes emits them under the same JSON names, and deepCopy,
 * isEqualToObject and primitiveAttributesMap each walk the same field list. The two arrays get
 * their own handling in each method: parsed lists become arrays, copies are built element by
 * element, comparison checks length then each position, and the attribute map leaves out empty
 * ones. Any new field has to be added to all five methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IDualScoreRow;
import com.tickaroo.apimodel.IFootnotable;
import com.tickaroo.apimodel.IRowFootnote;
import com.tickaroo.apimodel.ISimpleScoreboard;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DualScoreRow extends AbstractRow implements IParsableModel, IDualScoreRow, IFootnotable, IAppearable{

	/**
	 * Type tag stamped into _type by the constructor and quoted in the strict-mode unknown-field
	 * error.
	 */
	public static final String TypeName = "Tik::ApiModel::DualScoreRow";

	public static final long serialVersionUID = 0;

	protected IRowFootnote[] footnotes;

	protected String[] appearance;

	protected ISimpleScoreboard score1;

	protected ISimpleScoreboard score2;

	/**
	 * Starts with _type set to TypeName; parsing may replace it with the incoming _type value.
	 */
	public DualScoreRow() {
		_type = TypeName;
	}

	public IRowFootnote[] getFootnotes() {
		return footnotes;
	}

	public void setFootnotes(IRowFootnote[] footnotes) {
		this.footnotes = footnotes;
	}

	public String[] getAppearance() {
		return appearance;
	}

	public void setAppearance(String[] appearance) {
		this.appearance = appearance;
	}

	public ISimpleScoreboard getScore1() {
		return score1;
	}

	public void setScore1(ISimpleScoreboard score1) {
		this.score1 = score1;
	}

	public ISimpleScoreboard getScore2() {
		return score2;
	}

	public void setScore2(ISimpleScoreboard score2) {
		this.score2 = score2;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		// Fields are applied in list order, so a repeated name keeps its last value and names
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
			case "footnotes":
				// The parsed list is copied into a new array of the same size, so an empty list
				// gives a zero-length array rather than null; toArray throws ArrayStoreException
				// if an element is not an IRowFootnote.
				footnotes = new IRowFootnote[field.listValue.size()];
				field.listValue.toArray(footnotes);
				break;
			case "appearance":
				// Same conversion for appearance, so every element here must be a String.
				appearance = new String[field.listValue.size()];
				field.listValue.toArray(appearance);
				break;
			case "score1":
				score1 = (ISimpleScoreboard) field.objectValue;
				break;
			case "score2":
				score2 = (ISimpleScoreboard) field.objectValue;
				break;
			// Unknown names are skipped in lenient mode; with strict set, the first one throws
			// IOException after earlier entries have already been applied.
			default:
				if (strict) {
					throw new IOException("Unknown field " + field.name + " on type " + TypeName);
				}
			}
		}
	}

	/**
	 * Arrays go through serializeArray and nested objects through serializeObject; a null array is
	 * left out, but a zero-length one still reaches serializeArray.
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
			generator.writeFieldName("ref");
			FastJsonParser.serializeObject(generator, ref);
		}
		if (footnotes != null) {
			generator.writeFieldName("footnotes");
			FastJsonParser.serializeArray(generator, footnotes);
		}
		if (appearance != null) {
			generator.writeFieldName("appearance");
			FastJsonParser.serializeArray(generator, appearance);
		}
		if (score1 != null) {
			generator.writeFieldName("score1");
			FastJsonParser.serializeObject(generator, score1);
		}
		if (score2 != null) {
			generator.writeFieldName("score2");
			FastJsonParser.serializeObject(generator, score2);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		// Scalar row fields are passed across as they are, since Strings are immutable and
		// primitives are copied by value.
		DualScoreRow copyObj = new DualScoreRow();
		copyObj.set_type(_type);
		copyObj.set_id(_id);
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		copyObj.set_col(_col);
		IAbstractRef refvalue = ref;
		if (refvalue != null) {
			if (refvalue instanceof IModel) {
				copyObj.setRef((IAbstractRef) refvalue.deepCopy());
			}
		}
		// A new array is built and each footnote that is a model is deep-copied into it.
		IRowFootnote[] footnotesvalue = footnotes;
		if (footnotesvalue != null) {
			IRowFootnote[] subvalueArr = new IRowFootnote[footnotesvalue.length];
			for (int i = 0; i < footnotesvalue.length; i++) {
				IRowFootnote subvalue = footnotesvalue[i];
				subvalueArr[i] = subvalue instanceof IModel ? (IRowFootnote) ((IModel) subvalue).deepCopy() : subvalue;
			}
			copyObj.setFootnotes(subvalueArr);
		}
		// appearance gets a fresh array holding the same String references, so later changes to
		// either array do not reach the other.
		String[] appearancevalue = appearance;
		if (appearancevalue != null) {
			String[] subvalueArr = new String[appearancevalue.length];
			for (int i = 0; i < appearancevalue.length; i++) {
				String subvalue = appearancevalue[i];
				subvalueArr[i] = subvalue;
			}
			copyObj.setAppearance(subvalueArr);
		}
		ISimpleScoreboard score1value = score1;
		if (score1value != null) {
			if (score1value instanceof IModel) {
				copyObj.setScore1((ISimpleScoreboard) score1value.deepCopy());
			}
		}
		ISimpleScoreboard score2value = score2;
		if (score2value != null) {
			if (score2value instanceof IModel) {
				copyObj.setScore2((ISimpleScoreboard) score2value.deepCopy());
			}
		}
		return (T) copyObj;
	}

	/**
	 * Compares field by field and returns at the first difference; o must be this class or a
	 * subclass, and null fails the isInstance test.
	 */
	public boolean isEqualToObject(Object o) {
		if (this == o)
			return true;
		if (!(getClass().isInstance(o)))
			return false;

		DualScoreRow other = (DualScoreRow) o;

		String val = _type;
		String otherval = other._type;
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

		IRowFootnote[] footnotesval = footnotes;
		IRowFootnote[] otherFootnotesval = other.footnotes;

		// An array against null differs, while two nulls match and skip the element loop;
		// footnotes null against a zero-length array gives false.
		if (footnotesval == null && otherFootnotesval != null || footnotesval != null && otherFootnotesval == null) {
			return false;
		}
		if (footnotesval != null && otherFootnotesval != null) {
			// Matching arrays need the same length and equal elements at every index, so order
			// counts: {a, b} and {b, a} differ.
			if (footnotesval.length != otherFootnotesval.length) {
				return false;
			}
			for(int i = 0; i < footnotesval.length; i++) {
				IRowFootnote footnotesitemval = footnotesval[i];
				IRowFootnote otherfootnotesitemval = otherFootnotesval[i];

				// Footnotes that are models compare through isEqualToObject; others fall back to
				// equals, with two nulls at one index counting as equal.
				if(footnotesitemval instanceof IModel) {
					if(!((IModel)footnotesitemval).isEqualToObject(otherfootnotesitemval)) {
						return false;
					}
				} else {
					if(footnotesitemval == null ? otherfootnotesitemval != null : !footnotesitemval.equals(otherfootnotesitemval)) {
						return false;
					}
				}
			}
		}

		String[] appearanceval = appearance;
		String[] otherAppearanceval = other.appearance;

		if (appearanceval == null && otherAppearanceval != null || appearanceval != null && otherAppearanceval == null) {
			return false;
		}
		if (appearanceval != null && otherAppearanceval != null) {
			if (appearanceval.length != otherAppearanceval.length) {
				return false;
			}
			for(int i = 0; i < appearanceval.length; i++) {
				String appearanceitemval = appearanceval[i];
				String otherappearanceitemval = otherAppearanceval[i];

				if((Object)appearanceitemval instanceof IModel) {
					if(!((IModel)(Object)appearanceitemval).isEqualToObject(otherappearanceitemval)) {
						return false;
					}
				} else {
					// Strings compare by value with equals, and null entries at the same index
					// match.
					if(appearanceitemval == null ? otherappearanceitemval != null : !appearanceitemval.equals(otherappearanceitemval)) {
						return false;
					}
				}
			}
		}

		// Scoreboards compare through their own isEqualToObject, with the same null rule as the
		// scalar fields.
		ISimpleScoreboard score1val = score1;
		ISimpleScoreboard otherScore1val =  other.score1;

		if(score1val == null && otherScore1val != null) {
			return false;
		} else if(score1val != null && !score1val.isEqualToObject(otherScore1val)) {
			return false;
		}

		ISimpleScoreboard score2val = score2;
		ISimpleScoreboard otherScore2val =  other.score2;

		if(score2val == null && otherScore2val != null) {
			return false;
		} else if(score2val != null && !score2val.isEqualToObject(otherScore2val)) {
			return false;
		}

		return true;
	}

	/**
	 * Builds a map keyed by the JSON names; nested objects become attribute maps and arrays become
	 * lists, while null fields are left out and _delete and _col are always present.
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
		if (footnotes != null) {
			// An empty array is left out just like null, so a zero-length array and null give the
			// same map here even though isEqualToObject tells them apart.
			if (footnotes.length > 0) {
				ArrayList<Object> subonbjectlist = new ArrayList<Object>();
				for(IRowFootnote subobject : footnotes) {
					// Footnotes go into the list as their attribute maps, as score1 and score2 do.
					subonbjectlist.add(subobject instanceof IModel ? ((IModel) subobject).primitiveAttributesMap() : subobject);
				}
				map.put("footnotes", subonbjectlist);
			}
		}
		if (appearance != null) {
			if (appearance.length > 0) {
				// appearance goes in as a new list of the same strings in the same order.
				ArrayList<String> subonbjectlist = new ArrayList<String>();
				for(String subobject : appearance) {
					subonbjectlist.add(subobject);
				}
				map.put("appearance", subonbjectlist);
			}
		}
		if (score1 != null) {
			map.put("score1", score1.primitiveAttributesMap());
		}
		if (score2 != null) {
			map.put("score2", score2.primitiveAttributesMap());
		}
		return map;
	}

}
