/*
 * Links carries four link strings named first, last, next and prev, together with the _type tag
 * that the constructor sets. updateJsonAttributes fills the fields from parsed name/value pairs,
 * and writeJsonAttributes turns them back into JSON. deepCopy, isEqualToObject and
 * primitiveAttributesMap copy, compare and flatten the same five values. Both output paths skip
 * null fields, so an unset link is left out of the output rather than written as JSON null.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ILinks;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Links extends ApiObject implements IParsableModel, ILinks 
{
   public static final String TypeName = "Tik::ApiModel::Links";

   public static final long serialVersionUID = 0L;

	protected String first;
	protected String last;
	protected String next;
	protected String prev;

	public Links()
	{
		// A new instance starts tagged "Tik::ApiModel::Links". A parsed "_type" field later
		// replaces that value, even with whatever string the parser supplied.
		_type = TypeName;
	}	

	@Override
	public String getFirst() {
		return first;
	}

	@Override
	public void setFirst(String value) {
		this.first = value;
	}

	@Override
	public String getNext() {
		return next;
	}

	@Override
	public void setNext(String value) {
		this.next = value;
	}

	@Override
	public String getPrev() {
		return prev;
	}

	@Override
	public void setPrev(String value) {
		this.prev = value;
	}

	@Override
	public String getLast() {
		return last;
	}

	@Override
	public void setLast(String value) {
		this.last = value;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException
	{
		// Known fields
		for (ParsedField modelField : parsedFields)
		{
			// Fields are applied in list order, so if a name appears twice the last value wins.
			// Switching on a String uses equals, and a null name would throw NullPointerException.
			switch (modelField.name)
			{
		    case "_type": _type = modelField.stringValue;
		    		break;
		    case "first": first = modelField.stringValue;
		    		break;
		    case "next": next = modelField.stringValue;
		    		break;
		    case "prev": prev = modelField.stringValue;
		    		break;
		    case "last": last = modelField.stringValue;
		    		break;
			// In non-strict mode an unknown name is skipped silently. In strict mode the
			// IOException stops the loop, and fields earlier in the list have already been
			// assigned.
			default: if (strict) throw new IOException("Unknown field " + modelField.name + " on type Tik::ApiModel::Links");
			}
		}
	}
	
	/**
	 * Only name/value pairs are written here, so the caller must already have opened the enclosing
	 * JSON object. The order is _type, first, next, prev, last.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGen) throws IOException
	{
		// Known fields
		if (_type != null)
			jsonGen.writeStringField("_type", _type);
		if (first != null)
			jsonGen.writeStringField("first", first);
		if (next != null)
			jsonGen.writeStringField("next", next);
		if (prev != null)
			jsonGen.writeStringField("prev", prev);
		if (last != null)
			jsonGen.writeStringField("last", last);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		Links copyObj = new Links();
		
		// Strings are immutable, so copying the references is enough to make the copy independent.
		copyObj.set_type(_type);
		copyObj.setFirst(first);
		copyObj.setNext(next);
		copyObj.setPrev(prev);
		copyObj.setLast(last);

		// The caller chooses T. If T is not Links or one of its supertypes, the ClassCastException
		// happens at the caller's assignment, not here.
		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object obj)
	{
		if (this == obj)
			return true;
		// isInstance returns false for null and true for subclasses of this object's runtime
		// class. So comparing a Links with a subclass instance can succeed in one direction and
		// fail in the other.
		if (!(this.getClass().isInstance(obj)))
			return false;

		Links other = (Links) obj;
		String valueHolder = null;
		String otherValueHolder = null;
		// attributes
		valueHolder = _type;
		otherValueHolder = other._type;
		// Two nulls count as equal. Null against "a" fails here, and "a" against null fails on the
		// next check because equals(null) is false.
		if (valueHolder == null && otherValueHolder != null)
			return false;
		if (valueHolder != null && !(valueHolder.equals(otherValueHolder)))
			return false;
		valueHolder = first;
		otherValueHolder = other.first;
		if (valueHolder == null && otherValueHolder != null)
			return false;
		if (valueHolder != null && !(valueHolder.equals(otherValueHolder)))
			return false;
		valueHolder = next;
		otherValueHolder = other.next;
		if (valueHolder == null && otherValueHolder != null)
			return false;
		if (valueHolder != null && !(valueHolder.equals(otherValueHolder)))
			return false;
		valueHolder = prev;
		otherValueHolder = other.prev;
		if (valueHolder == null && otherValueHolder != null)
			return false;
		if (valueHolder != null && !(valueHolder.equals(otherValueHolder)))
			return false;
		valueHolder = last;
		otherValueHolder = other.last;
		if (valueHolder == null && otherValueHolder != null)
			return false;
		if (valueHolder != null && !(valueHolder.equals(otherValueHolder)))
			return false;
		return true;
	}
	
	@Override
	public Map<String, Object> primitiveAttributesMap()
	{
		// A new map is built on every call and holds only the non-null fields. For example, with
		// only next set, the result has exactly "_type" and "next".
		Map<String, Object> map = new HashMap<String,Object>();
		if (_type != null)
			map.put("_type", _type);
		if (first != null)
			map.put("first", first);
		if (next != null)
			map.put("next", next);
		if (prev != null)
			map.put("prev", prev);
		if (last != null)
			map.put("last", last);

		return map;
	}
}
