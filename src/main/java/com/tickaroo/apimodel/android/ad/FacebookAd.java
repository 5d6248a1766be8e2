/*
 * Models a Facebook-type ad: the AbstractAd fields _type, trackable and probability, plus a
 * placement id carried in JSON as placement_id. updateJsonAttributes copies parsed name/value
 * pairs into the fields, and writeJsonAttributes writes each non-null field back under the same
 * key. deepCopy, isEqualToObject and primitiveAttributesMap cover all four fields. Only the
 * placement id mapping and handling differ from the base ad.
 */
package com.tickaroo.apimodel.android.ad;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.ad.IFacebookAd;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FacebookAd extends AbstractAd implements IParsableModel, 
IFacebookAd
{
     
     public static final String TypeName = "Tik::ApiModel::Ad::FacebookAd";
     
     public static final long serialVersionUID = 0;
      
         
        
     
        
     
        
     
        
     
        
     
     /**
      * Null by default; while null it is omitted from the JSON output and from the attribute map,
      * and it still counts as equal to another null placement id.
      */
     protected String placementId  =  null;
     
        
        
        

     public FacebookAd(){
       // The constructor sets the type tag, so a new instance serialises as a FacebookAd before
       // any parsing happens.
       this._type = TypeName;
     }
         
         
     

    /**
     * getter for the placementId field
     */
   public  String getPlacementId()
    {
        return placementId;
    }

    /**
     * setter for the placementId field
     */
    public  void setPlacementId(String placementId)
    {
        this.placementId = placementId;
    }
     
         
    /**
    * Updates the attributes of this object, based on its parsed json attributes.
    */    
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields,boolean fail) throws IOException {
        // Each parsed entry is applied in list order, so for a name given twice the later value
        // wins, and fields not named in the list keep their values.
        for (ParsedField f : parsedFields) {
	        switch (f.name) {
              case "_type": {
                  this._type = f.stringValue;
               break;
             }
              case "trackable": {
                  this.trackable = (ITrackAction) f.objectValue;
               break;
             }
              case "probability": {
                  this.probability = f.intValue;
               break;
             }
              // The JSON key placement_id is translated to the placementId field here;
              // writeJsonAttributes and primitiveAttributesMap use the same key in the other
              // direction.
              case "placement_id": {
                  this.placementId = f.stringValue;
               break;
             }
                
            // An unknown name is ignored when fail is false; when fail is true it throws, with
            // every earlier entry already applied.
            default:{
            	  if(fail){
            		  throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::Ad::FacebookAd");
	             }
	         }
          }
      }
    }
    
    /**
    * Writes the attributes of this object into its appropriate json representation.
    */
    @Override
    public void writeJsonAttributes(JsonGenerator gen) throws IOException {
         if(this._type != null){
            gen.writeStringField("_type", this._type);
        }
        if(this.trackable != null){
            gen.writeFieldName("trackable");

            FastJsonParser.serializeObject(gen,this.trackable);
                 
         }
         // probability is written every time, as 0 when never set, while null reference fields are
         // skipped entirely.
         gen.writeNumberField("probability", this.probability);



        if(this.placementId != null){
            gen.writeStringField("placement_id", this.placementId);
         }
     }
    
    /**
    * Creates a deep copy of this object.
    */
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
    	 FacebookAd copyObj = new FacebookAd();
    	    	 copyObj.set_type(this._type);
         ITrackAction obj = this.trackable;
        if (obj != null) {
            // Only an IModel trackable can be deep-copied here; any other ITrackAction leaves the
            // copy's trackable null.
            if(obj instanceof IModel) { 

                 copyObj.setTrackable((ITrackAction) ((IModel)obj).deepCopy());
                
            }
        }

     	 copyObj.setProbability(this.probability);
            
    	        // Strings are immutable, so sharing the same placement id reference keeps the copy
    	        // independent.
    	        copyObj.setPlacementId(this.placementId);
            
    	return (T)copyObj;
    }
    
    /**
     * Checks if this objects content equals to the content of the object provided
     *
     * @param o obj used to compare against this object
     * @return true if the contents of this object equals the contents of the object provided, false otherwise.
     */
    @Override
    public boolean isEqualToObject(Object o) {
		boolean equals =true;
        // The same reference is equal; otherwise o must be an instance of this object's runtime
        // class, so null or another ad type yields false.
        if(this==o){ equals=true;}
        else if (!(this.getClass().isInstance(o))) {
        	 equals = false;
        } else {
        	FacebookAd other = (FacebookAd) o;
        	    	Object val = this._type;
        	Object otherVal = other._type;
        	if(val==null && otherVal!=null){
        		equals=false;
        	}else if(val!=null && !val.equals(otherVal)){
        		equals=false;
	        } else {        	    	val = this.trackable;
        	otherVal = other.trackable;
        	if(val==null && otherVal!=null){
        		equals=false;
        	}else if(val!=null && !((IModel)val).isEqualToObject(otherVal)){
        		equals=false;
	        } else {        	    	int valint = this.probability;
        	int otherValint = other.probability;
        	if(valint!=otherValint){
        		equals=false;
	        } else {        	    	val = this.placementId;
        	otherVal = other.placementId;
        	// placementId is compared only after _type, trackable and probability all matched; two
        	// nulls are equal, and a non-null value compared with null fails through equals.
        	if(val==null && otherVal!=null){
        		equals=false;
        	}else if(val!=null && !(val).equals(otherVal)){
        		equals=false;
	        } else {        	 }
	         }
	         }
	         }
        }
    	return equals;
    }

    /**
     * Creates a Map containing all primitive attributes/values of this object.
     */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
	    	    	    	  HashMap<String, Object> attrMap = new HashMap<String, Object>();
    	  if(this._type!=null){

	          attrMap.put("_type", this._type);
	  }
	 if(this.trackable!=null){

	        	 attrMap.put("trackable", this.trackable.primitiveAttributesMap());
	  }
	attrMap.put("probability", new Integer(this.probability));  
	

	  // The key placement_id is added only when set, so an ad without a placement id yields just
	  // _type, probability and, if present, trackable.
	  if(this.placementId!=null){

	          attrMap.put("placement_id", this.placementId); 
	  }
	
	    	    	return attrMap;
	}

}
