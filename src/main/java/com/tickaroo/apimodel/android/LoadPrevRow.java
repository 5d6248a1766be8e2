/*
 * Models a Tik::ApiModel::LoadPrevRow row: the shared row attributes plus a title and two
 * references. It converts the row between parsed JSON fields, a Jackson generator, a plain
 * attribute map, deep copies and content comparison. updateJsonAttributes and writeJsonAttributes
 * use the same nine keys, and deepCopy, isEqualToObject and primitiveAttributesMap follow the same
 * list. Each nested reference is handled by its own methods, so adding a field means touching
 * every one of the five methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ILoadPrevRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadPrevRow extends LoadMoreRow implements IParsableModel, ILoadPrevRow{

	public static final long serialVersionUID = 0L;
	/**
	 * Used as the default _type and repeated in the strict-mode error text, so both must change
	 * together.
	 */
	public static final String TypeName = "Tik::ApiModel::LoadPrevRow";

	/**
	 * Default constructor
	 */
	public LoadPrevRow(){
		// A parsed "_type" field replaces this default, even with null.
		_type = TypeName;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		// Each field overwrites the attribute of the same name in list order, so a later duplicate
		// wins; unknown names are ignored unless strict is true.
		for(ParsedField field : fields) {
			switch (field.name) {
				case "_type":
					this._type = field.stringValue;
					break;
				case "_id":
					this._id = field.stringValue;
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
				case "ref":
					// This cast is unchecked, so a parsed object of another type throws
					// ClassCastException.
					this.ref = (IAbstractRef) field.objectValue;
					break;
				case "title":
					this.title = field.stringValue;
					break;
				case "deep_ref":
					this.deepRef = (IAbstractRef) field.objectValue;
					break;
				default:
					if (strict) {
						// Fields before the unknown one have already been applied when this
						// exception is thrown.
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::LoadPrevRow");
					}
					break;
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
		if (this._type != null){
			jsonGenerator.writeStringField("_type", this._type);
		}
		if (this._id != null){
			jsonGenerator.writeStringField("_id", this._id);
		}
		// Because _delete and _col are primitives they have no null case and are always emitted.
		jsonGenerator.writeBooleanField("_delete", this._delete);
		if (this._sort != null){
			jsonGenerator.writeStringField("_sort", this._sort);
		}
		if (this._group != null){
			jsonGenerator.writeStringField("_group", this._group);
		}
		jsonGenerator.writeNumberField("_col", this._col);
		if (this.ref != null){
			jsonGenerator.writeFieldName("ref");
			// The reference is written as a nested value by FastJsonParser, right after its field
			// name.
			FastJsonParser.serializeObject(jsonGenerator, this.ref);
		}
		if (this.title != null){
			jsonGenerator.writeStringField("title", this.title);
		}
		if (this.deepRef != null){
			jsonGenerator.writeFieldName("deep_ref");
			FastJsonParser.serializeObject(jsonGenerator, this.deepRef);
		}
	}

	/**
	 * Shares immutable strings and deep-copies each reference that is an IModel. The return is an
	 * unchecked cast to T, so a mismatched T throws ClassCastException at the caller.
	 */
	public <T extends IModel> T deepCopy(){
		LoadPrevRow copyObj = new LoadPrevRow();
		copyObj.set_type(this._type);
		copyObj.set_id(this._id);
		copyObj.set_delete(this._delete);
		copyObj.set_sort(this._sort);
		copyObj.set_group(this._group);
		copyObj.set_col(this._col);
		// A non-null ref that is not an IModel is dropped rather than shared, which leaves the
		// copy's ref null.
		if (this.ref != null && (this.ref instanceof IModel)){
			copyObj.setRef((IAbstractRef) ((IModel) this.ref).deepCopy());
		}
		copyObj.setTitle(this.title);
		if (this.deepRef != null && (this.deepRef instanceof IModel)){
			copyObj.setDeepRef((IAbstractRef) ((IModel) this.deepRef).deepCopy());
		}
		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object otherObj){
		if (this == otherObj) return true;
		// A null argument fails here because isInstance(null) is false.
		if (!(getClass().isInstance(otherObj))){
			return false;
		}
		LoadPrevRow otherModel = (LoadPrevRow) otherObj;
		String val = this._type;
		String otherVal = otherModel._type;
		if (val == null && otherVal != null){
			return false;
		}
		if (val != null && !val.equals(otherVal)){
			return false;
		}
		val = this._id;
		otherVal = otherModel._id;
		if (val == null && otherVal != null){
			return false;
		}
		if (val != null && !val.equals(otherVal)){
			return false;
		}
		if (this._delete != otherModel._delete){
			return false;
		}
		val = this._sort;
		otherVal = otherModel._sort;
		if (val == null && otherVal != null){
			return false;
		}
		if (val != null && !val.equals(otherVal)){
			return false;
		}
		val = this._group;
		otherVal = otherModel._group;
		if (val == null && otherVal != null){
			return false;
		}
		if (val != null && !val.equals(otherVal)){
			return false;
		}
		if (this._col != otherModel._col){
			return false;
		}
		IAbstractRef refVal = this.ref;
		IAbstractRef otherRefVal = otherModel.ref;
		if (refVal == null && otherRefVal != null){
			return false;
		}
		// Uses the reference's own isEqualToObject, so nested references must match in content.
		if (refVal != null && !refVal.isEqualToObject(otherRefVal)){
			return false;
		}
		val = this.title;
		otherVal = otherModel.title;
		if (val == null && otherVal != null){
			return false;
		}
		if (val != null && !val.equals(otherVal)){
			return false;
		}
		refVal = this.deepRef;
		otherRefVal = otherModel.deepRef;
		if (refVal == null && otherRefVal != null){
			return false;
		}
		if (refVal != null && !refVal.isEqualToObject(otherRefVal)){
			return false;
		}
		return true;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap(){
		Map<String, Object> attributeMap = new HashMap<>();
		if (this._type != null){
			attributeMap.put("_type", this._type);
		}
		if (this._id != null){
			attributeMap.put("_id", this._id);
		}
		// The boolean and int are always present, boxed.
		attributeMap.put("_delete", new Boolean(this._delete));
		if (this._sort != null){
			attributeMap.put("_sort", this._sort);
		}
		if (this._group != null){
			attributeMap.put("_group", this._group);
		}
		attributeMap.put("_col", new Integer(this._col));
		if (this.ref != null){
			attributeMap.put("ref", this.ref.primitiveAttributesMap());
		}
		if (this.title != null){
			attributeMap.put("title", this.title);
		}
		if (this.deepRef != null){
			attributeMap.put("deep_ref", this.deepRef.primitiveAttributesMap());
		}
		return attributeMap;
	}
}
