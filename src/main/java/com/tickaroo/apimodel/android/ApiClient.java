/*
 * Models an API client resource with a name, a list of origin strings and a nested config object.
 * updateJsonAttributes reads these and the inherited _type and _id from parsed fields, and
 * writeJsonAttributes writes back whichever are non-null. deepCopy, isEqualToObject and
 * primitiveAttributesMap walk the same fields, handing the config to its own copy, equality and
 * map methods. Unlike the action models, no _delete, _sort, _group or _col fields are read,
 * written or compared.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IApiClient;
import com.tickaroo.apimodel.IApiClientConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiClient extends AbstractResource implements IParsableModel, IApiClient {


	public static final long serialVersionUID = 0L;

	public static final String TypeName = "Tik::ApiModel::ApiClient";

	protected String name;
	protected String[] origins;
	protected IApiClientConfig config;

	/**
	 * Sets the type tag after construction; a parsed _type field may later replace it.
	 */
	public ApiClient(){
		super();
		_type = TypeName;
	}
	/** getter name */
	public String getName() {
		return this.name;
	}

	/** setter name */
	public void setName(String name) {
		this.name = name;
	}
	/** getter origins */
	public String[] getOrigins() {
		return this.origins;
	}

	/** setter origins */
	public void setOrigins(String[] origins) {
		this.origins = origins;
	}
	/** getter config */
	public IApiClientConfig getConfig() {
		return this.config;
	}

	/** setter config */
	public void setConfig(IApiClientConfig config) {
		this.config = config;
	}

	// Parsing
	// —————————————————————————————————————————————————————————————————————————

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownField) throws IOException {
		// Fields are applied in list order; a later duplicate overwrites an earlier one, and
		// absent fields keep their current values.
		for (ParsedField parsedField : parsedFields) {
			switch (parsedField.name) {
				case "_type":
					this._type = parsedField.stringValue;
					break;
				case "_id":
					this._id = parsedField.stringValue;
					break;
				case "name":
					this.name = parsedField.stringValue;
					break;
				case "origins":
					// The parsed list is copied into a new array of the same length, e.g. two
					// origins give a length-2 array.
					this.origins = new String[parsedField.listValue.size()];
					parsedField.listValue.toArray(this.origins);
					break;
				case "config":
					// The parsed object is cast to the config interface, so parsing fails with a
					// ClassCastException if it holds another type.
					this.config = (IApiClientConfig)(parsedField.objectValue);
					break;
				default:
					// Without failOnUnknownField, unknown names are skipped and parsing continues.
					if (failOnUnknownField) {
						throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::ApiClient");
					}
					break;
			} // switch
		} // for loop
	}


	@Override
	public void writeJsonAttributes(JsonGenerator g) throws IOException {
		if (_type!=null)
			g.writeStringField("_type", _type);
		if (_id!=null)
			g.writeStringField("_id", _id);

		// Only non-null values are written; an empty origins array is still written as a field.
		if (name!=null)
			g.writeStringField("name", name);

		if (origins!=null) {
			g.writeFieldName("origins");
			FastJsonParser.serializeArray(g, origins);
		}

		if (config!=null) {
			g.writeFieldName("config");
			FastJsonParser.serializeObject(g, config);
		}

	}

	// equals, deepCopy, primitiveMap
	// —————————————————————————————————————————————————————————————————————————

	@SuppressWarnings("unchecked")
	@Override
	public <T extends  IModel> T deepCopy() {
		ApiClient copyObj = new ApiClient();
		copyObj.set_type(this._type);
		copyObj.set_id(this._id);
		copyObj.setName( this.name );

		// Origin strings are immutable and shared; only the array is new. A null origins array
		// leaves the copy's origins null.
		if ( this.origins != null) {
			final String[] copyArray = new String[this.origins.length];
			for (int i = 0; i < this.origins.length; i++) {
				final String subValue = this.origins[i];
				if (subValue != null ) {
					copyArray[i] = subValue;
				} else {
					copyArray[i] = null;
				}
			}
			copyObj.setOrigins(copyArray);
		}
		// The config is copied through its own deepCopy only when it is non-null and a model; in
		// every other case the copy's config stays null.
		if (this.config != null && this.config instanceof IModel) {
				copyObj.setConfig( (IApiClientConfig)((IModel)this.config).deepCopy() );
		}
		return (T) copyObj;
	}

	/** null-safe equality of two values */
	private static boolean isEqual(Object value, Object otherValue) {
		return value == null ? otherValue == null : value.equals(otherValue);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public boolean isEqualToObject(Object obj) {
		boolean retValue = true;
		final ApiClient self = this;
		// A same-reference comparison is equal at once; otherwise obj must be an instance of this
		// object's runtime class.
		if ( self != obj ) {
			if( !getClass().isInstance( obj ) ) {
				retValue = false; // not same class
			} else {
				final ApiClient other = (ApiClient)obj;
				// test equality of properties
				retValue &= isEqual(self._type, other._type);
				retValue &= isEqual(self._id, other._id);
				retValue &= isEqual(self.name, other.name);
				// Origins are compared only if _type, _id and name matched. A null on one side
				// makes the result false, and a length or element difference returns false at
				// once.
				if (retValue) {
					final String[] selfArray = self.origins;
					final String[] otherArray = other.origins;
					if (selfArray == null && otherArray != null || selfArray != null && otherArray == null) {
						retValue = false;
					} else {
						if (selfArray != null && otherArray != null) {
							if (selfArray.length != otherArray.length) return false;
							for (int i = 0; i < selfArray.length; i++) {
								final String selfValue = selfArray[i];
								final String otherValue = otherArray[i];
								if ((Object) selfValue instanceof IModel) {
									if (!((IModel) (Object) selfValue).isEqualToObject(otherValue)) return false;
								} else {
									if (selfValue == null ? otherValue != null : !selfValue.equals(otherValue)) return false;
								}
							}
						}
					}
				}
				// The config is checked even when earlier fields already differed. A non-null
				// config decides through its own isEqualToObject, including when the other config
				// is null.
				final IApiClientConfig o1 = self.config;
				final IApiClientConfig o2 = other.config;
				if (o1 == null && o2 != null) {
					retValue = false; // self is null but not other
				} else if (o1 != null && !o1.isEqualToObject(o2)) {
					retValue = false;
				}
			} // same class
		}
		return retValue;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		final HashMap<String, Object> map = new HashMap<String, Object>();
		if (_type != null) {
			map.put("_type", _type);
		}
		if (_id != null) {
			map.put("_id", _id);
		}
		if (name != null) {
			map.put("name", name);
		}

		// A null or empty origins array adds no key; otherwise the strings are copied into a list
		// with null slots kept.
		if ( origins != null && origins.length > 0 ) {
			final ArrayList<Object> array = new ArrayList<Object>();
			for (int i = 0; i < origins.length; i++) {
				final String subValue = origins[i];
				if (subValue != null) {
					array.add( subValue );
				} else {
					array.add( null );
				}
			}
			map.put("origins", array);
		}
		// The config is nested as its own primitive map, not as the object itself.
		if (config != null) {
			map.put("config", config.primitiveAttributesMap());
		}

		return map;
	}


} // class
