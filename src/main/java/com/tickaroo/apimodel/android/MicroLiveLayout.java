/*
 * Pairs a config value and a navigation value with the inherited _type and _id, and handles both
 * as nested models. Parsing takes them as already-built objects from field.objectValue. Writing
 * emits each one as a nested JSON object. deepCopy copies each one through its own deepCopy,
 * equality compares them through their own isEqualToObject, and the attribute map nests their
 * primitiveAttributesMap results. A null nested value is skipped by every method.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IMicroLiveConfig;
import com.tickaroo.apimodel.IMicroLiveLayout;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class MicroLiveLayout extends AbstractResource implements IParsableModel, IMicroLiveLayout {
	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::ApiModel::MicroLiveLayout";
	

	protected IMicroLiveConfig config;
	protected IAbstractNavigation navigation;
	
	public MicroLiveLayout() {
		this._type = TypeName;
	}

	public IMicroLiveConfig getConfig() {
		return config;
	}
	public void setConfig(IMicroLiveConfig config) {
		this.config = config;
	}
	public IAbstractNavigation getNavigation() {
		return navigation;
	}
	public void setNavigation(IAbstractNavigation navigation) {
		this.navigation = navigation;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
		for(ParsedField field : parsedFields) {
			switch(field.name) {
				case "_type" : 
					_type = field.stringValue;
					break;
				case "_id" : 
					_id = field.stringValue;
					break;
				// The parser must already have built this object; the cast throws
				// ClassCastException if it is not an IMicroLiveConfig.
				case "config" : 
					config = (IMicroLiveConfig) field.objectValue;
					break;
				case "navigation" : 
					navigation = (IAbstractNavigation) field.objectValue;
					break;
				default:
					if (strict) {
				    throw new IOException("Unknown field " + field.name + " on type " + TypeName);
				  }
					break;
			}
		}
		
	}

	@Override
	public void writeJsonAttributes(JsonGenerator gen) throws IOException {
		if(_type != null) {
			gen.writeStringField("_type", this._type);			
		}
		if(_id != null) {
			gen.writeStringField("_id", this._id);			
		}
		// The field name has to be written before FastJsonParser.serializeObject emits the nested
		// object as its value, as Jackson requires.
		if (config != null) {
			gen.writeFieldName("config");
			FastJsonParser.serializeObject(gen, (IModel)this.config);
		}
		if (navigation != null) {
			gen.writeFieldName("navigation");
			FastJsonParser.serializeObject(gen, (IModel)this.navigation);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public<T extends IModel> T deepCopy() {
		MicroLiveLayout copyObj = new MicroLiveLayout();
		copyObj.set_type(this._type);
		copyObj.set_id(this._id);
		// Only a value that is also an IModel is copied. Otherwise the copy's config stays null
		// instead of sharing the original reference.
		IMicroLiveConfig obj;
		obj = this.config;
		if(obj != null && obj instanceof IModel){
			copyObj.setConfig((IMicroLiveConfig)((IModel)obj).deepCopy());
		}
		IAbstractNavigation obj1;
		obj1 = this.navigation;
		if(obj1 != null && obj1 instanceof IModel){
			copyObj.setNavigation((IAbstractNavigation)((IModel)obj1).deepCopy());
		}
		return (T) copyObj;
	}
	
	@Override
	public boolean isEqualToObject(Object obj) {
		boolean isEqual = true;
		if (this == obj){ 
			isEqual = true;
		} else if(!this.getClass().isInstance(obj)){
			isEqual = false;
		} else {
			MicroLiveLayout otherObject = (MicroLiveLayout)obj;
			{
				String val = this._type;
				String otherVal = otherObject._type;
				if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
					isEqual = false;
				} else {
					val = this._id;
					otherVal = otherObject._id;
					if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
						isEqual = false;
					} else {
						// Nested values are compared with their own isEqualToObject. When this
						// side is non-null and the other is null, the result depends on that
						// method; for MicroLiveConfig it is false.
						IMicroLiveConfig val1 = this.config;
						IMicroLiveConfig otherVal1 = otherObject.config;
						if((val1 == null && otherVal1 != null) || (val1 != null && !val1.isEqualToObject(otherVal1))){
							isEqual = false;
						} else {
							IAbstractNavigation val2 = this.navigation;
							IAbstractNavigation otherVal2 = otherObject.navigation;
							if((val2 == null && otherVal2 != null) || (val2 != null && !val2.isEqualToObject(otherVal2))){
								isEqual = false;
							}
						}
					}
				}
			}
		}
		return isEqual;
	}
	
	@Override
	public Map<String, Object> primitiveAttributesMap(){
		HashMap<String, Object> primitiveAttributesMap = new HashMap<String, Object>();
		if(_type != null){
			primitiveAttributesMap.put("_type", this._type);
		}
		if(_id != null){
			primitiveAttributesMap.put("_id", this._id);
		}
		// The nested value is stored as a map rather than as the object itself, so the result
		// holds only maps and primitive values.
		if(config != null){
			primitiveAttributesMap.put("config", this.config.primitiveAttributesMap());
		}
		if(navigation != null){
			primitiveAttributesMap.put("navigation", this.navigation.primitiveAttributesMap());
		}
		return primitiveAttributesMap;
	}
	
}
