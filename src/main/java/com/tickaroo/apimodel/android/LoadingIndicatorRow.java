/*
 * Models a Tik::ApiModel::LoadingIndicatorRow row: the shared row attributes, one reference and an
 * optional text. It reads the row from parsed JSON fields, writes it to a Jackson generator, turns
 * it into a plain map, deep-copies it and compares it by content. All five methods use the same
 * eight attributes and pass the reference to its own methods, so they must stay in step when
 * fields change.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ILoadingIndicatorRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadingIndicatorRow extends AbstractRow implements IParsableModel, ILoadingIndicatorRow{

	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::ApiModel::LoadingIndicatorRow";
	/**
	 * Null text is left out of JSON and the map, and two rows with null text compare equal.
	 */
	protected String text;

	/**
	 * Default constructor
	 */
	public LoadingIndicatorRow(){
		// Sets the default type name; a parsed "_type" field replaces it.
		_type = TypeName;
	}

	@Override
	public String getText() {
		return this.text;
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		// Fields are assigned in list order, so a repeated name keeps its last value; unknown
		// names are skipped unless strict is set.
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
					// Unchecked cast: a parsed object that is not an IAbstractRef throws
					// ClassCastException.
					this.ref = (IAbstractRef) field.objectValue;
					break;
				case "text":
					this.text = field.stringValue;
					break;
				default:
					if (strict) {
						// Strict mode stops at the first unknown name, but fields earlier in the
						// list are already applied.
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::LoadingIndicatorRow");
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
		// The primitives _delete and _col are written unconditionally, unlike the null-checked
		// fields.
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
			FastJsonParser.serializeObject(jsonGenerator, this.ref);
		}
		if (this.text != null){
			jsonGenerator.writeStringField("text", this.text);
		}
	}

	/**
	 * Strings are shared because they are immutable, and the reference is deep-copied only when it
	 * is an IModel. The unchecked cast to T means a wrong T fails with ClassCastException at the
	 * caller.
	 */
	public <T extends IModel> T deepCopy(){
		LoadingIndicatorRow copyObj = new LoadingIndicatorRow();
		copyObj.set_type(this._type);
		copyObj.set_id(this._id);
		copyObj.set_delete(this._delete);
		copyObj.set_sort(this._sort);
		copyObj.set_group(this._group);
		copyObj.set_col(this._col);
		// A non-null ref that is not an IModel is not copied, so the copy's ref stays null.
		if (this.ref != null && (this.ref instanceof IModel)){
			copyObj.setRef((IAbstractRef) ((IModel) this.ref).deepCopy());
		}
		copyObj.setText(this.text);
		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object otherObj){
		if (this == otherObj) return true;
		// Null and objects outside this runtime class fail here; subclass instances pass.
		if (!(getClass().isInstance(otherObj))){
			return false;
		}
		LoadingIndicatorRow otherModel = (LoadingIndicatorRow) otherObj;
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
		// The reference is compared by its own isEqualToObject, so nested content must match.
		if (refVal != null && !refVal.isEqualToObject(otherRefVal)){
			return false;
		}
		val = this.text;
		otherVal = otherModel.text;
		if (val == null && otherVal != null){
			return false;
		}
		if (val != null && !val.equals(otherVal)){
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
		// The primitives are boxed so the keys are always present.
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
		if (this.text != null){
			attributeMap.put("text", this.text);
		}
		return attributeMap;
	}
}
