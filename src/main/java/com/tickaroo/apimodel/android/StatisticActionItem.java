/*
 * Models a statistic item that holds a title and a subtitle next to its _type tag.
 * StatisticAction's items array accepts instances of it, and StatisticAction recurses into them
 * when copying, comparing or mapping. The item converts between parsed fields, a Jackson
 * generator, a copy, an equality check and a map, using the same null rules as StatisticAction.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IStatisticActionItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticActionItem extends com.tickaroo.apimodel.android.ApiObject implements IParsableModel, IStatisticActionItem {

	public final static String TypeName = "Tik::ApiModel::StatisticActionItem";
	public final static long serialVersionUID = 0l;

	public StatisticActionItem() {
		_type = "Tik::ApiModel::StatisticActionItem";
	}

	protected String title;
	protected String subtitle;

	@Override
	public String getTitle() {
		return title;
	}
	@Override
	public void setTitle(String item) {
		this.title = item;
	}

	@Override
	public String getSubtitle() {
		return subtitle;
	}
	@Override
	public void setSubtitle(String item) {
		this.subtitle = item;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		for(ParsedField field : fields){
			switch(field.name){
				case "_type" :
					_type = (String)field.stringValue;
					break;
				case "title" :
					title = (String)field.stringValue;
					break;
				case "subtitle" :
					subtitle = (String)field.stringValue;
					break;
				default:
					if(strict){
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::StatisticActionItem");
					}
					break;
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		if(_type != null) {
			generator.writeStringField("_type", _type);
		}
		if(title != null) {
			generator.writeStringField("title", title);
		}
		if(subtitle != null) {
			generator.writeStringField("subtitle", subtitle);
		}
	}


    @Override
	 public <T extends IModel> T deepCopy () {
		// Every field is an immutable string, so copying the references gives a fully independent
		// item.
		StatisticActionItem copyObj = new StatisticActionItem();
		copyObj.set_type(this._type);
		copyObj.setTitle(this.title);
		copyObj.setSubtitle(this.subtitle);
		return (T)copyObj;
	}

	@Override
	public boolean isEqualToObject(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(getClass().isInstance(obj))) {
			return false;
		}

		StatisticActionItem other = (StatisticActionItem) obj;
		String val = this._type;
		String otherVal = other._type;
		if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
			return false;
		}
		val = this.title;
		otherVal = other.title;
		if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
			return false;
		}
		val = this.subtitle;
		otherVal = other.subtitle;
		if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
			return false;
		}
		return true;
	}

	@Override
	public Map<String,Object> primitiveAttributesMap() {
		// Uses the same keys and null omissions as writeJsonAttributes.
		Map<String, Object> map = new HashMap<String, Object>();
		if(_type != null) {
			map.put("_type", _type);
		}
		if(title != null) {
			map.put("title", title);
		}
		if(subtitle != null) {
			map.put("subtitle", subtitle);
		}
		return map;
	}
	
}
