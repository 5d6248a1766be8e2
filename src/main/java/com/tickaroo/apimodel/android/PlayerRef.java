/*
 * Holds one player identifier plus the _type tag, and moves them between parsed JSON fields,
 * generated JSON, a copy, an equality check and a flat map. The constructor stores TypeName in
 * _type, and parsing may later overwrite it with whatever the input carries. The parse, write,
 * copy, compare and map methods all handle the same two keys, "_type" and "player_id", so a new
 * field must be added to each of them.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IPlayerRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerRef extends AbstractRef implements IParsableModel, IPlayerRef  {
	
	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::ApiModel::PlayerRef";

	protected String playerId;

	public PlayerRef() {
		this._type = TypeName;
	}

	
		
	public  String getPlayerId (){
		return this.playerId;
	}
	
	public  void setPlayerId (String playerId) {
		this.playerId = playerId;
	}
	
    /* IParsableModel specific */
	@Override
	public void updateJsonAttributes(List<ParsedField> values, boolean strict)
			throws IOException {
		// Fields apply in list order, so a repeated name keeps its last value. An unknown name is
		// skipped unless strict is true, in which case the first one throws.
		for(ParsedField field : values){
			switch (field.name){
			
				
				case "_type":
					this._type  = field.stringValue;
				break;
			
				case "player_id":
					this.playerId  = field.stringValue;
				break;
			
				default:if(strict) throw new IOException("Unknown field "+field.name+" on type "+TypeName);
			}
		}
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator)
			throws IOException {
		
		// Null fields are left out rather than written as JSON null.
		if(this._type != null)
			jsonGenerator.writeStringField("_type",this._type);
		
		if(this.playerId != null){
			jsonGenerator.writeStringField("player_id",this.playerId);
		}
		
	}


	@SuppressWarnings( "unchecked")
	public <T extends IModel> T deepCopy() {		
	   PlayerRef copyObj = new PlayerRef();
	   copyObj.set_type(this._type);
	   copyObj.setPlayerId(this.playerId);
	   return (T) copyObj;	
	} 

	
	public boolean isEqualToObject(Object obj) {
		if(this == obj)
			return true;
			
		// isInstance also accepts subclasses of this runtime class, so the cast below cannot fail.
		if(!this.getClass().isInstance(obj))
			return false;
		
		boolean equal = true;
		PlayerRef other = (PlayerRef) obj;
		 
		String thisValue = null;
		String otherValue = null;

		thisValue = this._type;
		otherValue = other._type;
		
		// A null value matches only null. For example, this "7" against other null fails because
		// "7".equals(null) is false.
		if (thisValue == null && otherValue != null) {
		   return false;
		} else if (thisValue != null && !thisValue.equals(otherValue)) {
		   return false;
		} else {
		  thisValue = this.playerId;
		  otherValue = other.playerId;
		  
		  if (thisValue == null && otherValue != null) {
		      return false;
		  } else if (thisValue != null && !thisValue.equals(otherValue)) {
		      return false;
		  } 
		  
		}
		
		return equal;
	}

	
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String,Object> map = new HashMap<String,Object>();
		if(this._type != null)
			map.put("_type", this._type);
		
		if(this.playerId != null)
			map.put("player_id",this.playerId);
		
		return map;
	}

}
