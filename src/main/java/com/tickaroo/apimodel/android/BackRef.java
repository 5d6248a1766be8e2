/*
 * Models a back reference made of a step count and a nested absolute reference, alongside the
 * _type tag inherited from AbstractRef. Parsing reads the JSON key absolute_ref into absoluteRef
 * and reads steps as an int. Writing always emits steps, and emits absolute_ref only when set,
 * passing the nested value to FastJsonParser. deepCopy, isEqualToObject and primitiveAttributesMap
 * reach into absoluteRef through IModel, so the nested reference's own implementations of those
 * methods do that part of the work.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IBackRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackRef extends AbstractRef implements IParsableModel, IBackRef {

	public static final String TypeName = "Tik::ApiModel::BackRef";
  public static final long serialVersionUID = 0L;
	
	/**
	 * Holds 0 until it is parsed or set. Because it is a primitive, it is always serialized and
	 * always present in the attribute map.
	 */
	protected int steps;

	protected IAbstractRef absoluteRef;
	
	public BackRef(){
		_type = TypeName;
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IBackRef#getSteps()
	 */
	@Override
	public int getSteps() {
		return steps;
	}

	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IBackRef#setSteps(int)
	 */
	@Override
	public void setSteps(int steps) {
		this.steps = steps;
	}

	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IBackRef#getAbsoluteRef()
	 */
	@Override
	public IAbstractRef getAbsoluteRef() {
		return absoluteRef;
	}

	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IBackRef#setAbsoluteRef(com.tickaroo.apimodel.IAbstractRef)
	 */
	@Override
	public void setAbsoluteRef(IAbstractRef absoluteRef) {
		this.absoluteRef = absoluteRef;
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.parser.IParsableModel#updateJsonAttributes(java.util.List, boolean)
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields,
			boolean strict) throws IOException {
		// Fields are applied in list order; a repeated name ends with its last value and a missing
		// name keeps the current value. Unknown names throw only when strict is true.
		for(ParsedField field : parsedFields){
			switch (field.name) {
			case "_type":
				this._type = (String) field.stringValue;
				break;
			case "steps":
				this.steps = (int) field.intValue;
				break;
			// The JSON key is absolute_ref while the Java field is absoluteRef.
			// writeJsonAttributes and primitiveAttributesMap use the same key, so all three must
			// change together.
			case "absolute_ref":
				this.absoluteRef = (IAbstractRef) field.objectValue;
				break;
				
			default:
				if (strict) {
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::BackRef");
				}
				break;
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.parser.IParsableModel#writeJsonAttributes(com.fasterxml.jackson.core.JsonGenerator)
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		if (this._type != null) {
			generator.writeStringField("_type", this._type);
		}
		// Written before absolute_ref whatever its value, so a new BackRef yields "steps": 0.
		generator.writeNumberField("steps", this.steps);
		if (this.absoluteRef != null) {
			generator.writeFieldName("absolute_ref");
			// The field name is written first and the value by FastJsonParser, so this order must
			// hold.
			FastJsonParser.serializeObject(generator, this.absoluteRef);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.IModel#deepCopy()
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		BackRef copyObj = new BackRef();
		copyObj.set_type(_type);
		copyObj.setSteps(steps);
		// The nested reference goes through IModel.deepCopy, so the copy does not share the
		// source's absoluteRef instance.
		if (absoluteRef != null) {
			if (absoluteRef instanceof IModel) {
				copyObj.setAbsoluteRef((IAbstractRef)((IModel)absoluteRef).deepCopy());
			}
		}
		return (T) copyObj;
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.IModel#isEqualToObject(java.lang.Object)
	 */
	@Override
	public boolean isEqualToObject(Object object) {
		if (this == object) return true;
		if(!getClass().isInstance(object)) {
			return false;
		}
		BackRef other = (BackRef) object;
		Object val = null;
		Object otherVal = null;
		
		val = this._type;
		otherVal = other._type;
		if (val == null && otherVal != null) {
			return false;
		}
		if(val != null && !val.equals(otherVal)) {
			return false;
		}
		// Steps are compared before the nested reference, so a mismatch returns false without
		// recursing into absoluteRef.
		int val1 = this.steps;
		int otherVal1 = other.steps;
		if(val1 != otherVal1) {
			return false;
		}
		// An IModel absoluteRef is compared by recursion. Otherwise, including when it is null,
		// the comparison uses equals and handles null: this null and other non-null gives false,
		// and both null passes.
		if (this.absoluteRef instanceof IModel) {
			IModel val2 = (IModel) this.absoluteRef;
			IModel otherVal2 = (IModel) other.absoluteRef;
			if (val2 == null && otherVal2 != null) {
				return false;
			}
			if(val2 != null && val2.isEqualToObject(otherVal2) == false) {
				return false;
			}
		} else {
		Object val2 = this.absoluteRef;
		Object otherVal2 = other.absoluteRef;
		if (val2 == null && otherVal2 != null) {
			return false;
		}
		if(val2 != null && val2.equals(otherVal2) == false) {
			return false;
		}
		}
		
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.IModel#primitiveAttributesMap()
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		if (this._type != null) {
			map.put("_type", this._type);
		}
		map.put("steps", new Integer(this.steps));
		if (this.absoluteRef != null) {
			// Flattened into the nested reference's own map. The cast requires absoluteRef to
			// implement IModel, or it throws a ClassCastException.
			map.put("absolute_ref", ((IModel)this.absoluteRef).primitiveAttributesMap());
		}
		return map;
	}
}
