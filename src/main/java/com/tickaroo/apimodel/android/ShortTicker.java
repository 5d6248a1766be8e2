/*
 * Holds a ticker's local id, title and nested state, and moves them between parsed JSON fields,
 * Jackson output, deep copies, field-by-field equality and a map of plain values.
 * updateJsonAttributes fills the fields from a ParsedField list. writeJsonAttributes emits the
 * same keys and skips null ones, and primitiveAttributesMap mirrors that with the state nested as
 * its own map. The inherited _type and _id go through every one of these conversions alongside the
 * class's own fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IShortTicker;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortTicker extends AbstractResource implements IParsableModel, IShortTicker 
{
    /**
     * The constructor puts this type string in _type, and the same literal appears in the
     * strict-mode error message, so a change to one should be matched in the other.
     */
    public static final String TypeName = "Tik::ApiModel::ShortTicker";
    
	protected String localId;
	protected String title;
	/**
	 * deepCopy, isEqualToObject and primitiveAttributesMap all delegate to this object, so it
	 * decides how nested copies, comparisons and maps come out.
	 */
	protected IAbstractState state;
	
	public static final long serialVersionUID = 0L;
	
	public ShortTicker()
	{
	    this._type = TypeName;
	}
	
	@Override
	public String getLocalId() { return localId; }
	
	@Override
	public void setLocalId(String newVal) {	localId = newVal; }
	
	@Override
	public String getTitle() { return title; }
	
	@Override
	public void setTitle(String newVal) {	title = newVal; }
	
	@Override
	public IAbstractState getState() { return state; }
	
	@Override
	public void setState(IAbstractState newVal) {	state = newVal; }
	
	@Override
	public void updateJsonAttributes(List<ParsedField> attributes, boolean strict) throws IOException
	{
		// Fields are assigned in list order, so a name repeated in the input keeps its last value.
		// _type is overwritten as well, so a parsed object carries whatever type string the input
		// gave.
		for (ParsedField f : attributes) {
	        switch (f.name) {

	            case "_type": _type = f.stringValue; break;
	            case "_id": _id = f.stringValue; break;
	            case "local_id": localId = f.stringValue; break;
	            case "title": title = f.stringValue; break;
	            // The parser must already have built the nested object; a value that is not an
	            // IAbstractState fails here with ClassCastException.
	            case "state": state = (IAbstractState)f.objectValue; break;
	            default:
	            	// Without strict, unknown names are skipped and the loop goes on. With strict,
	            	// the first unknown name aborts, and fields read before it stay set.
	            	if (strict)
	            	{
	            		throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::ShortTicker");
	            	}
	        }
	    }
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGen) throws IOException 
	{
		// A null field is left out rather than written as JSON null, and the keys match the ones
		// updateJsonAttributes reads.
		if (_type != null) jsonGen.writeStringField("_type", _type);
		if (_id != null) jsonGen.writeStringField("_id", _id);
		if (localId != null) jsonGen.writeStringField("local_id", localId);
		if (title != null) jsonGen.writeStringField("title", title);
		if (state != null)
		{
			jsonGen.writeFieldName("state");
			FastJsonParser.serializeObject(jsonGen, state);
		}
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy()
	{
		ShortTicker copyObj = new ShortTicker();
	    copyObj.set_type(_type);
		copyObj.set_id(_id);
		copyObj.setLocalId(localId);
		copyObj.setTitle(title);
        
		{
			// Strings are shared, being immutable, while state gets its own deepCopy; a null state
			// leaves the copy's state null, as the constructor left it.
			IModel obj = (IModel)state;
			if (obj != null && obj instanceof IModel)
			{
				copyObj.setState((IAbstractState)obj.<IAbstractState>deepCopy());
			}
		}
		return (T)copyObj;
	}
	
	@Override
	public boolean isEqualToObject(Object obj)
	{
		boolean ret = true;
		// Every field is checked even after a mismatch. Two nulls count as equal, and a null on
		// only one side counts as different.
		if (this != obj)
		{
			if (!getClass().isInstance(obj))
			{
				ret = false;
			} 
			else
			{
				ShortTicker other = (ShortTicker)obj;
				{
					String val = this._type;
					String otherVal = other._type;
					if ( val == null && otherVal != null)
					{
						ret = false;
					} 
					else if( val != null && !val.equals(otherVal) )
					{
						ret = false;
					}
				}
				{
					String val = this._id;
					String otherVal = other._id;
					if ( val == null && otherVal != null)
					{
						ret = false;
					} 
					else if( val != null && !val.equals(otherVal) )
					{
						ret = false;
					}
				}
				{
					String val = this.localId;
					String otherVal = other.localId;
					if ( val == null && otherVal != null)
					{
						ret = false;
					} 
					else if( val != null && !val.equals(otherVal) )
					{
						ret = false;
					}
				}
				{
					String val = this.title;
					String otherVal = other.title;
					if ( val == null && otherVal != null)
					{
						ret = false;
					} 
					else if( val != null && !val.equals(otherVal) )
					{
						ret = false;
					}
				}
				{
					IAbstractState val = this.state;
					IAbstractState otherVal = other.state;
					if ( val == null && otherVal != null)
					{
						ret = false;
					} 
					else if( val != null && !val.isEqualToObject(otherVal) )
					{
						// state is compared through its own isEqualToObject, so the nested
						// comparison goes as deep as that object makes it.
						ret = false;
					}
				}
			}
		}
		return ret;
	}
	
	@Override
	public Map<String, Object> primitiveAttributesMap()
	{
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (_type != null) map.put("_type", _type);
		if (_id != null) map.put("_id", _id);
		if (localId != null) map.put("local_id", localId);
		if (title != null) map.put("title", title);
		// state goes in as a nested map rather than as the object, so the result holds only maps
		// and strings at this level.
		if (state != null) map.put("state", state.primitiveAttributesMap());
		return map;
	}
}
