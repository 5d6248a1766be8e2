/*
 * Models a row that carries a title and an inherited ref object beside the common row fields. It
 * converts the row between parsed JSON fields, a Jackson generator, a deep copy, an equality check
 * and a plain map. Unlike StatisticAction's array fields, ref is a single nested object: it is
 * parsed from the field's objectValue, written through FastJsonParser.serializeObject and turned
 * into a nested map. Every method visits the fields in the same order, which is the row fields,
 * then ref, then title.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ISubLinkRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubLinkRow extends com.tickaroo.apimodel.android.AbstractRow implements IParsableModel, ISubLinkRow {

	public final static String TypeName = "Tik::ApiModel::SubLinkRow";
	public final static long serialVersionUID = 0l;

	public SubLinkRow() {
		_type = "Tik::ApiModel::SubLinkRow";
	}

	protected String title;

	@Override
	public String getTitle() {
		return title;
	}
	@Override
	public void setTitle(String item) {
		this.title = item;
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
				case "ref" :
					// Casts objectValue to IAbstractRef, so an object of any other type makes this
					// throw ClassCastException; a null object leaves ref null.
					ref = (IAbstractRef)field.objectValue;
					break;
				case "title" :
					title = (String)field.stringValue;
					break;
				default:
					if(strict){
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::SubLinkRow");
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
		if(ref != null){
			generator.writeFieldName("ref");
			FastJsonParser.serializeObject(generator, ref);
		}
		if(title != null) {
			generator.writeStringField("title", title);
		}
	}


    @Override
	 public <T extends IModel> T deepCopy () {
		SubLinkRow copyObj = new SubLinkRow();
		copyObj.set_type(this._type);
		copyObj.set_id(this._id);
		copyObj.set_delete(this._delete);
		copyObj.set_sort(this._sort);
		copyObj.set_group(this._group);
		copyObj.set_col(this._col);
		com.tickaroo.apimodel.IAbstractRef subLinkRowRef = this.ref;
		// ref is deep-copied only when it is non-null and an IModel; otherwise setRef is never
		// called on the copy.
		if(subLinkRowRef != null && subLinkRowRef instanceof com.tickaroo.sharedmodel.IModel){
			copyObj.setRef((com.tickaroo.apimodel.IAbstractRef) subLinkRowRef.deepCopy());
		}
		copyObj.setTitle(this.title);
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

		SubLinkRow other = (SubLinkRow) obj;
		String val = this._type;
		String otherVal = other._type;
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
		com.tickaroo.apimodel.IAbstractRef refVal = this.ref;
		com.tickaroo.apimodel.IAbstractRef otherRefVal = other.ref;
		// A null ref matches only a null ref. A non-null ref decides through its own
		// isEqualToObject, which receives the other ref even when that one is null.
		if((refVal == null && otherRefVal != null) || (refVal != null && !refVal.isEqualToObject(otherRefVal))){
			return false;
		}
		val = this.title;
		otherVal = other.title;
		if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
			return false;
		}
		return true;
	}

	@Override
	public Map<String,Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		if(_type != null) {
			map.put("_type", _type);
		}
		if(_id != null) {
			map.put("_id", _id);
		}
			map.put("_delete", new Boolean(_delete));
		if(_sort != null) {
			map.put("_sort", _sort);
		}
		if(_group != null) {
			map.put("_group", _group);
		}
			map.put("_col", new Integer(_col));
		com.tickaroo.apimodel.IAbstractRef subLinkRowRef = this.ref;
		if(subLinkRowRef != null){
			// ref goes in as its own primitiveAttributesMap, so the result holds a nested map
			// rather than the ref object.
			map.put("ref", subLinkRowRef.primitiveAttributesMap());
		}
		if(title != null) {
			map.put("title", title);
		}
		return map;
	}
	
}
