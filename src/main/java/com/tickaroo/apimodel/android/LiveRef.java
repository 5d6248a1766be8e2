/*
 * LiveRef is a reference object with a deep-link flag, three optional strings and two int
 * counters, mapped to snake_case JSON names. Parsing, writing, copying, equality and the map view
 * all cover the same seven values, including _type. The strings are skipped when null. The boolean
 * and the two ints have no null state, so they are always written and always put in the map, using
 * their Java defaults of false and 0 when never parsed.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDeepLinkable;
import com.tickaroo.apimodel.ILiveRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveRef extends AbstractRef implements IParsableModel, ILiveRef, IDeepLinkable 
{
   public static final String TypeName = "Tik::ApiModel::LiveRef";

   public static final long serialVersionUID = 0L;

	protected boolean deepLink;
	protected String timePeriod;
	protected String sportstypeId;
	protected String sportstypeGroupId;
	protected int more;
	protected int limit;

	public LiveRef()
	{
		// A new instance is tagged "Tik::ApiModel::LiveRef" until a parsed "_type" field replaces
		// it.
		_type = TypeName;
	}	

	@Override
	public boolean getDeepLink() {
		return deepLink;
	}

	@Override
	public void setDeepLink(boolean value) {
		this.deepLink = value;
	}

	@Override
	public String getTimePeriod() {
		return timePeriod;
	}

	@Override
	public void setTimePeriod(String value) {
		this.timePeriod = value;
	}

	@Override
	public String getSportstypeId() {
		return sportstypeId;
	}

	@Override
	public void setSportstypeId(String value) {
		this.sportstypeId = value;
	}

	@Override
	public String getSportstypeGroupId() {
		return sportstypeGroupId;
	}

	@Override
	public void setSportstypeGroupId(String value) {
		this.sportstypeGroupId = value;
	}

	@Override
	public int getMore() {
		return more;
	}

	@Override
	public void setMore(int value) {
		this.more = value;
	}

	@Override
	public int getLimit() {
		return limit;
	}

	@Override
	public void setLimit(int value) {
		this.limit = value;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException
	{
		// Known fields
		for (ParsedField modelField : parsedFields)
		{
			// Each JSON name is mapped to its camelCase field, for example "sportstype_group_id"
			// to sportstypeGroupId. A field missing from the list keeps its current value, so
			// parsing into a fresh object leaves it at false, 0 or null.
			switch (modelField.name)
			{
		    case "_type": _type = modelField.stringValue;
		    		break;
		    // The flag is taken from booleanValue, and "more" and "limit" from intValue. Each
		    // field reads the ParsedField slot that matches its Java type.
		    case "deep_link": deepLink = modelField.booleanValue;
		    		break;
		    case "time_period": timePeriod = modelField.stringValue;
		    		break;
		    case "sportstype_id": sportstypeId = modelField.stringValue;
		    		break;
		    case "sportstype_group_id": sportstypeGroupId = modelField.stringValue;
		    		break;
		    case "more": more = modelField.intValue;
		    		break;
		    case "limit": limit = modelField.intValue;
		    		break;
			// Strict mode rejects unknown names by throwing partway through. Fields listed before
			// the unknown one stay applied.
			default: if (strict) throw new IOException("Unknown field " + modelField.name + " on type Tik::ApiModel::LiveRef");
			}
		}
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGen) throws IOException
	{
		// Known fields
		if (_type != null)
			jsonGen.writeStringField("_type", _type);
		// Written without a null check, so the output always contains "deep_link", "more" and
		// "limit". A value of 0 cannot be told apart from a value that was never sent.
		jsonGen.writeBooleanField("deep_link", deepLink);
		if (timePeriod != null)
			jsonGen.writeStringField("time_period", timePeriod);
		if (sportstypeId != null)
			jsonGen.writeStringField("sportstype_id", sportstypeId);
		if (sportstypeGroupId != null)
			jsonGen.writeStringField("sportstype_group_id", sportstypeGroupId);
		// The ints are written as JSON numbers through writeNumberField, unlike the string fields.
		jsonGen.writeNumberField("more", more);
		jsonGen.writeNumberField("limit", limit);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		LiveRef copyObj = new LiveRef();
		
		// All fields are immutable Strings or primitives, so copying the values gives a fully
		// independent object.
		copyObj.set_type(_type);
		copyObj.setDeepLink(deepLink);
		copyObj.setTimePeriod(timePeriod);
		copyObj.setSportstypeId(sportstypeId);
		copyObj.setSportstypeGroupId(sportstypeGroupId);
		copyObj.setMore(more);
		copyObj.setLimit(limit);

		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object obj)
	{
		if (this == obj)
			return true;
		// Null and objects of unrelated classes return false. A subclass instance passes the check
		// and is then compared field by field.
		if (!(this.getClass().isInstance(obj)))
			return false;

		LiveRef other = (LiveRef) obj;
		String valueHolder = null;
		String otherValueHolder = null;
		// attributes
		valueHolder = _type;
		otherValueHolder = other._type;
		if (valueHolder == null && otherValueHolder != null)
			return false;
		if (valueHolder != null && !(valueHolder.equals(otherValueHolder)))
			return false;
		// Primitives are compared directly. The strings use the two-step null check: both null is
		// equal, exactly one null is unequal.
		if (deepLink != other.deepLink)
			return false;
		valueHolder = timePeriod;
		otherValueHolder = other.timePeriod;
		if (valueHolder == null && otherValueHolder != null)
			return false;
		if (valueHolder != null && !(valueHolder.equals(otherValueHolder)))
			return false;
		valueHolder = sportstypeId;
		otherValueHolder = other.sportstypeId;
		if (valueHolder == null && otherValueHolder != null)
			return false;
		if (valueHolder != null && !(valueHolder.equals(otherValueHolder)))
			return false;
		valueHolder = sportstypeGroupId;
		otherValueHolder = other.sportstypeGroupId;
		if (valueHolder == null && otherValueHolder != null)
			return false;
		if (valueHolder != null && !(valueHolder.equals(otherValueHolder)))
			return false;
		if (more != other.more)
			return false;
		if (limit != other.limit)
			return false;
		return true;
	}
	
	@Override
	public Map<String, Object> primitiveAttributesMap()
	{
		Map<String, Object> map = new HashMap<String,Object>();
		if (_type != null)
			map.put("_type", _type);
		// The primitives are boxed because the map holds Objects. For example, deepLink false,
		// more 3 and limit 20 give Boolean.FALSE, 3 and 20 under those keys.
		map.put("deep_link", new Boolean(deepLink));
		if (timePeriod != null)
			map.put("time_period", timePeriod);
		if (sportstypeId != null)
			map.put("sportstype_id", sportstypeId);
		if (sportstypeGroupId != null)
			map.put("sportstype_group_id", sportstypeGroupId);
		map.put("more", new Integer( more));
		map.put("limit", new Integer( limit));

		return map;
	}
}
