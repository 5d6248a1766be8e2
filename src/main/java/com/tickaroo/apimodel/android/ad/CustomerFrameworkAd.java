/*
 * Models an ad tagged Tik::ApiModel::Ad::CustomerFrameworkAd that adds no fields of its own, only
 * the _type, trackable and probability declared in AbstractAd. Parsed name/value pairs are applied
 * by updateJsonAttributes, and writeJsonAttributes writes the same keys back out. deepCopy builds
 * a CustomerFrameworkAd, while isEqualToObject and primitiveAttributesMap work on those three
 * fields. Unknown-field errors carry this type's tag.
 */
package com.tickaroo.apimodel.android.ad;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.ad.ICustomerFrameworkAd;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerFrameworkAd extends AbstractAd implements IParsableModel, 
ICustomerFrameworkAd
{
     
     public static final String TypeName = "Tik::ApiModel::Ad::CustomerFrameworkAd";
     
     public static final long serialVersionUID = 0;
      
         
        
     
        
     
        
     
        
        

     public CustomerFrameworkAd(){
       // Sets the type tag at construction, so even an object that has never been parsed reports
       // and serialises as a CustomerFrameworkAd.
       this._type = TypeName;
     }
         
         
      
    /**
    * Updates the attributes of this object, based on its parsed json attributes.
    */    
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields,boolean fail) throws IOException {
        // Entries are handled one by one in list order; a duplicate name lets the later value
        // overwrite the earlier one, and missing names leave the current values as they are.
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
                
            // Without fail, unrecognised names are ignored; with fail, the first one throws an
            // IOException and the entries already processed stay applied.
            default:{
            	  if(fail){
            		  throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::Ad::CustomerFrameworkAd");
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
         // The int probability is always emitted, e.g. 0 for an ad whose probability was never
         // set, whereas _type and trackable are omitted when null.
         gen.writeNumberField("probability", this.probability);
     }
    
    /**
    * Creates a deep copy of this object.
    */
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
    	 CustomerFrameworkAd copyObj = new CustomerFrameworkAd();
    	    	 copyObj.set_type(this._type);
         ITrackAction obj = this.trackable;
        if (obj != null) {
            // The copy receives a deep copy of trackable only when it implements IModel; otherwise
            // the copy's trackable remains null.
            if(obj instanceof IModel) { 

                 copyObj.setTrackable((ITrackAction) ((IModel)obj).deepCopy());
                
            }
        }

     	 copyObj.setProbability(this.probability);
            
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
        // The same reference is equal; otherwise o has to be an instance of this object's runtime
        // class, so null or a different ad class yields false.
        if(this==o){ equals=true;}
        else if (!(this.getClass().isInstance(o))) {
        	 equals = false;
        } else {
        	CustomerFrameworkAd other = (CustomerFrameworkAd) o;
        	    	// _type, then trackable, then probability are compared, each inside the else
        	    	// branch of the previous test, so the first mismatch fixes the result; null on
        	    	// both sides counts as a match.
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
	        } else {        	 }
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
	// probability always appears as an Integer, even when 0; trackable appears as its own nested
	// map, and only when non-null.
	attrMap.put("probability", new Integer(this.probability));  
	
	    	    	return attrMap;
	}

}
