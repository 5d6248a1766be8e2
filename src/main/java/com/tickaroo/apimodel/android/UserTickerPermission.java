package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IUserTickerPermission;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model for the type named by TypeName, holding a ticker id and a permission as strings. All
 * handling covers _type plus these two.
 */
public class UserTickerPermission extends ApiObject implements IParsableModel, IUserTickerPermission {

	/**
	 * Java serialization id
	 */
	public static final long serialVersionUID = 0L;

	/**
	 * Typ des ApiObjects von UserTickerPermission
	 */
	public final static String TypeName = "Tik::ApiModel::UserTickerPermission";

	/**
	 * ticker id
	 */
	protected String tickerLocalId;

	/**
	 * permission
	 */
	protected String permission;


	/**
	 * Standard Constructor
	 */
	public UserTickerPermission() {
		super();
		// Sets the type name so a new instance writes it; parsing may overwrite it.
		this._type=TypeName;
	}


	/**
	 * ticker id
	 */
	@Override
	public String getTickerLocalId() {
		return tickerLocalId;
	}

	/**
	 * ticker id
	 */
	@Override
	public void setTickerLocalId(String tickerLocalId) {
		this.tickerLocalId = tickerLocalId;
	}


	/**
	 * permission
	 */
	@Override
	public String getPermission() {
		return permission;
	}

	/**
	 * permission
	 */
	@Override
	public void setPermission(String permission) {
		this.permission = permission;
	}

	/**
	 * Update the json attributes of this object
	 * @param jsonFields List of the json parsed fields
	 * @param strict is only settable if the developer creating a model wants to disallow unknown fields.
	 * @throws IOException
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> jsonFields, boolean strict) throws IOException {
		// Fields are applied in list order. A repeated name keeps its last value, and absent names
		// leave fields unchanged.
		for(ParsedField jsonField: jsonFields) {
			switch(jsonField.name) {
				case "_type":
					this._type = jsonField.stringValue;
					break;
				// The JSON key is ticker_local_id while the field is tickerLocalId. The writer and
				// the attribute map use the same key.
				case "ticker_local_id":
					this.tickerLocalId = jsonField.stringValue;
					break;
				case "permission":
					this.permission = jsonField.stringValue;
					break;
				// Unknown names are skipped unless strict; then the exception follows any fields
				// already applied.
				default:
					if(strict) {
						throw new IOException("Unknown field " + jsonField.name + " on type " + TypeName);
					}
			}
		}
	}

	/**
	 * Write the json attributes of this object
	 * @param jgen json generator
	 * @throws IOException
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jgen) throws IOException {
		// Every field is a string, so a null one is simply left out.
		if (_type!=null)
		{
			jgen.writeStringField("_type", _type);
		}
		if (tickerLocalId!=null)
		{
			jgen.writeStringField("ticker_local_id", tickerLocalId);
		}
		if (permission!=null)
		{
			jgen.writeStringField("permission", permission);
		}
	}

	/**
	 * Creates a deep copy of the ApiObject
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// Strings need no nested copy, so the references are shared.
		UserTickerPermission copyObj = new UserTickerPermission();
		copyObj.set_type(_type);
		copyObj.setTickerLocalId(tickerLocalId);
		copyObj.setPermission(permission);
		return (T)copyObj;
	}

	/**
	 * Compares this object with the specified object
	 * @param obj the object to compare this object with
	 * @return true if the objects attributes are equal
	 */
	@Override
	public boolean isEqualToObject(Object obj) {
		boolean equal = true;
		if(this != obj)
		{
			if(!getClass().isInstance(obj))
			{
				equal = false;
			}
			else
			{
				UserTickerPermission otherObj = (UserTickerPermission)obj;
				String attrValue_type = this._type;
				String otherValue_type = otherObj._type;
				// Two nulls count as equal; null against a value does not.
				if(attrValue_type == null && otherValue_type != null || attrValue_type != null && !attrValue_type.equals(otherValue_type))
				{
					equal = false;
				}
				else
				{
					String attrValue_tickerLocalId = this.tickerLocalId;
					String otherValue_tickerLocalId = otherObj.tickerLocalId;
					if(attrValue_tickerLocalId == null && otherValue_tickerLocalId != null || attrValue_tickerLocalId != null && !attrValue_tickerLocalId.equals(otherValue_tickerLocalId))
					{
						equal = false;
					}
					else
					{
						String attrValue_permission = this.permission;
						String otherValue_permission = otherObj.permission;
						if(attrValue_permission == null && otherValue_permission != null || attrValue_permission != null && !attrValue_permission.equals(otherValue_permission))
						{
							equal = false;
						}
					}
				}
			}
		}
		return equal;
	}

	/**
	 * A simple key value map of all primitive or primitive array attributes
	 *
	 * @return A key value map of all primitive attributes
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> map = new HashMap<>();
		if(this._type != null)
		{
			map.put("_type", this._type);
		}
		if(this.tickerLocalId != null)
		{
			map.put("ticker_local_id", this.tickerLocalId);
		}
		if(this.permission != null)
		{
			map.put("permission", this.permission);
		}
		return map;
	}
}
