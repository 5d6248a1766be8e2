/*
 * Models an app with a title plus a nested navigation and a nested screen config. Parsing takes
 * nested objects that are already built from field.objectValue. Writing passes them to
 * FastJsonParser.serializeObject after writing each field name. deepCopy, isEqualToObject and
 * primitiveAttributesMap reach into the nested values through the IModel interface, so each nested
 * object's own implementation decides how it is copied, compared or flattened.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IApp;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class App extends ApiObject implements IParsableModel, IApp {

	public static final String TypeName = "Tik::ApiModel::App";
  public static final long serialVersionUID = 0L;
	
	protected String title;

	protected IAbstractNavigation navigation;

	protected IScreenConfig config;
	
	/**
	 * Runs after ApiObject's field initializer and replaces its _type with App's TypeName.
	 */
	public App(){
		_type = TypeName;
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IApp#getTitle()
	 */
	@Override
	public String getTitle() {
		return title;
	}

	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IApp#setTitle(java.lang.String)
	 */
	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IApp#getNavigation()
	 */
	@Override
	public IAbstractNavigation getNavigation() {
		// Returns the stored object itself, so a caller that changes it changes this App. Use
		// deepCopy to get an independent tree.
		return navigation;
	}

	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IApp#setNavigation(com.tickaroo.apimodel.IAbstractNavigation)
	 */
	@Override
	public void setNavigation(IAbstractNavigation navigation) {
		this.navigation = navigation;
	}

	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IApp#getConfig()
	 */
	@Override
	public IScreenConfig getConfig() {
		return config;
	}

	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IApp#setConfig(com.tickaroo.apimodel.IScreenConfig)
	 */
	@Override
	public void setConfig(IScreenConfig config) {
		this.config = config;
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
			case "title":
				this.title = (String) field.stringValue;
				break;
			case "navigation":
				// The parser must already have built the nested object. A value that does not
				// implement IAbstractNavigation fails this cast with a ClassCastException.
				this.navigation = (IAbstractNavigation) field.objectValue;
				break;
			case "config":
				this.config = (IScreenConfig) field.objectValue;
				break;
				
			default:
				if (strict) {
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::App");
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
		if (this.title != null) {
			generator.writeStringField("title", this.title);
		}
		// The field name is written here and the value by FastJsonParser, so the two calls must
		// stay in this order.
		if (this.navigation != null) {
			generator.writeFieldName("navigation");
			FastJsonParser.serializeObject(generator, this.navigation);
		}
		if (this.config != null) {
			generator.writeFieldName("config");
			FastJsonParser.serializeObject(generator, this.config);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.IModel#deepCopy()
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		App copyObj = new App();
		copyObj.set_type(_type);
		// The title is shared by reference, which is enough because Strings are immutable.
		copyObj.setTitle(title);
		// Nested values go through IModel.deepCopy, so a navigation copied here is not shared with
		// the source App.
		if (navigation != null) {
			if (navigation instanceof IModel) {
				copyObj.setNavigation((IAbstractNavigation)((IModel)navigation).deepCopy());
			}
		}
		if (config != null) {
			if (config instanceof IModel) {
				copyObj.setConfig((IScreenConfig)((IModel)config).deepCopy());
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
		App other = (App) object;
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
		val = this.title;
		otherVal = other.title;
		if (val == null && otherVal != null) {
			return false;
		}
		if(val != null && !val.equals(otherVal)) {
			return false;
		}
		// When this navigation is an IModel, the comparison recurses into it. Otherwise, including
		// when it is null, the else branch compares with equals and handles null: this null and
		// other non-null gives false, and both null passes.
		if (this.navigation instanceof IModel) {
			IModel val1 = (IModel) this.navigation;
			IModel otherVal1 = (IModel) other.navigation;
			if (val1 == null && otherVal1 != null) {
				return false;
			}
			if(val1 != null && val1.isEqualToObject(otherVal1) == false) {
				return false;
			}
		} else {
		Object val1 = this.navigation;
		Object otherVal1 = other.navigation;
		if (val1 == null && otherVal1 != null) {
			return false;
		}
		if(val1 != null && val1.equals(otherVal1) == false) {
			return false;
		}
		}
		// Same two-branch comparison as for navigation, first by isEqualToObject and then by
		// equals that handles null.
		if (this.config instanceof IModel) {
			IModel val1 = (IModel) this.config;
			IModel otherVal1 = (IModel) other.config;
			if (val1 == null && otherVal1 != null) {
				return false;
			}
			if(val1 != null && val1.isEqualToObject(otherVal1) == false) {
				return false;
			}
		} else {
		Object val1 = this.config;
		Object otherVal1 = other.config;
		if (val1 == null && otherVal1 != null) {
			return false;
		}
		if(val1 != null && val1.equals(otherVal1) == false) {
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
		if (this.title != null) {
			map.put("title", this.title);
		}
		if (this.navigation != null) {
			// Nested values are flattened into their own attribute maps, which gives a map of
			// maps. The cast requires each nested value to implement IModel, or it throws a
			// ClassCastException.
			map.put("navigation", ((IModel)this.navigation).primitiveAttributesMap());
		}
		if (this.config != null) {
			map.put("config", ((IModel)this.config).primitiveAttributesMap());
		}
		return map;
	}
}
