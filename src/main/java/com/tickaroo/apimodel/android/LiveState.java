/*
 * LiveState carries a text string and an int ts, plus activestate, which is declared outside this
 * class. Parsed JSON is applied through updateJsonAttributes and written out through
 * writeJsonAttributes. deepCopy, isEqualToObject and primitiveAttributesMap copy, compare and
 * flatten the same values. activestate is read from its string form with
 * ActiveState.fromInternalValue and written back with getInternalValue, so JSON and the map hold a
 * string while the object holds an ActiveState. ts is always emitted and text only when non-null.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.ILiveState;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveState extends AbstractState implements IParsableModel, ILiveState 
{
   public static final String TypeName = "Tik::ApiModel::LiveState";

   public static final long serialVersionUID = 0L;

	protected String text;
	protected int ts;

	public LiveState()
	{
		_type = TypeName;
	}	

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setText(String value) {
		this.text = value;
	}

	@Override
	public int getTs() {
		return ts;
	}

	@Override
	public void setTs(int value) {
		this.ts = value;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException
	{
		// Known fields
		for (ParsedField modelField : parsedFields)
		{
			switch (modelField.name)
			{
		    case "_type": _type = modelField.stringValue;
		    		break;
		    // The raw string is converted to an ActiveState at parse time. Whatever
		    // fromInternalValue returns for the string is stored as is.
		    case "activestate": activestate = ActiveState.fromInternalValue(modelField.stringValue);
		    		break;
		    case "text": text = modelField.stringValue;
		    		break;
		    case "ts": ts = modelField.intValue;
		    		break;
			// Strict mode throws on the first unknown name, after earlier fields have been
			// applied.
			default: if (strict) throw new IOException("Unknown field " + modelField.name + " on type Tik::ApiModel::LiveState");
			}
		}
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGen) throws IOException
	{
		// Known fields
		if (_type != null)
			jsonGen.writeStringField("_type", _type);
		if (activestate != null)
			jsonGen.writeStringField("activestate", activestate.getInternalValue());
		if (text != null)
			jsonGen.writeStringField("text", text);
		// ts has no null state, so it is always written, as 0 if it was never set.
		jsonGen.writeNumberField("ts", ts);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		LiveState copyObj = new LiveState();
		
		copyObj.set_type(_type);
		// The same ActiveState reference is put on the copy rather than a duplicate, and the
		// equality check below depends on that.
		copyObj.setActivestate(activestate);
		copyObj.setText(text);
		copyObj.setTs(ts);

		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object obj)
	{
		if (this == obj)
			return true;
		if (!(this.getClass().isInstance(obj)))
			return false;

		LiveState other = (LiveState) obj;
		String valueHolder = null;
		String otherValueHolder = null;
		// attributes
		valueHolder = _type;
		otherValueHolder = other._type;
		if (valueHolder == null && otherValueHolder != null)
			return false;
		if (valueHolder != null && !(valueHolder.equals(otherValueHolder)))
			return false;
		// Compared by reference, so two states are equal only when they hold the very same
		// ActiveState object, or both hold null.
		if (activestate != other.activestate)
			return false;
		valueHolder = text;
		otherValueHolder = other.text;
		if (valueHolder == null && otherValueHolder != null)
			return false;
		if (valueHolder != null && !(valueHolder.equals(otherValueHolder)))
			return false;
		if (ts != other.ts)
			return false;
		return true;
	}
	
	@Override
	public Map<String, Object> primitiveAttributesMap()
	{
		Map<String, Object> map = new HashMap<String,Object>();
		if (_type != null)
			map.put("_type", _type);
		if (activestate != null)
			map.put("activestate", activestate.getInternalValue());
		if (text != null)
			map.put("text", text);
		// ts is boxed to Integer so it can sit in the Object-valued map. It is always present,
		// while "activestate" and "text" appear only when non-null.
		map.put("ts", new Integer( ts));

		return map;
	}
}
