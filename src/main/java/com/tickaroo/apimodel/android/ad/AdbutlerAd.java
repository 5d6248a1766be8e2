/*
 * Models an Adbutler-type ad: the three AbstractAd fields plus a placement id and a keyword list,
 * read from and written to JSON as placement_id and keywords. updateJsonAttributes fills the
 * fields from parsed name/value pairs, and writeJsonAttributes emits each non-null field under the
 * same names. deepCopy, isEqualToObject and primitiveAttributesMap each cover all five fields. The
 * keyword array is the one field that needs extra work: it is rebuilt from a parsed list, copied
 * into a fresh array, compared element by element, and flattened into an ArrayList.
 */
package com.tickaroo.apimodel.android.ad;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.ad.IAdbutlerAd;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdbutlerAd extends AbstractAd implements IParsableModel, 
IAdbutlerAd
{
     
     public static final String TypeName = "Tik::ApiModel::Ad::AdbutlerAd";
     
     public static final long serialVersionUID = 0;
      
         
        
     
        
     
        
     
        
     
        
     
     /**
      * Stays null until set or parsed; while null it is left out of the JSON and of the attribute
      * map.
      */
     protected String placementId  =  null;
     
        
        
        
     
     /**
      * The getter and setter hand out and keep the very same array reference, so a caller that
      * changes its elements changes this object.
      */
     protected String[] keywords  =  null;
     
        
        
        

     public AdbutlerAd(){
       // Stamps the type tag so a fresh instance serialises as an AdbutlerAd.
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
     * getter for the keywords field
     */
   public  String[] getKeywords()
    {
        return keywords;
    }

    /**
     * setter for the keywords field
     */
    public  void setKeywords(String[] keywords)
    {
        this.keywords = keywords;
    }
     
         
    /**
    * Updates the attributes of this object, based on its parsed json attributes.
    */    
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields,boolean fail) throws IOException {
        // Parsed fields are applied in list order; a repeated name overwrites the earlier value,
        // and names not in the list leave their fields untouched.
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
              // The JSON key placement_id differs from the Java field name; that mapping lives in
              // this case and in writeJsonAttributes and primitiveAttributesMap.
              case "placement_id": {
                  this.placementId = f.stringValue;
               break;
             }
              case "keywords": {
                                           // The array is sized to the parsed list and filled by
                                           // toArray, so a list of three keywords yields a fresh
                                           // String[3]; an empty list yields an empty array, not
                                           // null.
                                           this.keywords = new  String[f.listValue.size()];
                    f.listValue.toArray(this.keywords);
                   break;
              }
                
            // When fail is true an unknown name throws here, after the earlier list entries have
            // already been applied.
            default:{
            	  if(fail){
            		  throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::Ad::AdbutlerAd");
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
         // probability is written unconditionally, as 0 if never set; the reference fields below
         // are skipped when null.
         gen.writeNumberField("probability", this.probability);


        if(this.placementId != null){
            gen.writeStringField("placement_id", this.placementId);
         }

        // An empty keywords array is still written as an empty JSON array; only a null array omits
        // the key.
        if(this.keywords != null){
            gen.writeFieldName("keywords");
                    FastJsonParser.serializeArray(gen,this.keywords);
                 
         }
     }
    
    /**
    * Creates a deep copy of this object.
    */
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
    	 AdbutlerAd copyObj = new AdbutlerAd();
    	    	 copyObj.set_type(this._type);
         ITrackAction obj = this.trackable;
        if (obj != null) {
            // A trackable that is not an IModel is not copied, which leaves the copy's trackable
            // null.
            if(obj instanceof IModel) { 

                 copyObj.setTrackable((ITrackAction) ((IModel)obj).deepCopy());
                
            }
        }

     	 copyObj.setProbability(this.probability);
            
    	        copyObj.setPlacementId(this.placementId);
          // The copy gets its own array holding the same String references, so changing one
          // object's array slots does not affect the other; a null array stays null.
          if(this.keywords != null){
             String[] copyArray =  new String[this.keywords.length];
             for(int i = 0; i<this.keywords.length;i++){
                String subValue = this.keywords[i];
                 copyArray[i] = subValue;
             }
             copyObj.setKeywords(copyArray);
         }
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
        // Identity returns true at once; otherwise o must be an instance of this object's runtime
        // class, so null or another ad type gives false.
        if(this==o){ equals=true;}
        else if (!(this.getClass().isInstance(o))) {
        	 equals = false;
        } else {
        	AdbutlerAd other = (AdbutlerAd) o;
        	    	// Fields are checked in the order _type, trackable, probability, placementId,
        	    	// keywords, each only if all earlier ones matched; two nulls count as equal.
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
        	if(val==null && otherVal!=null){
        		equals=false;
        	}else if(val!=null && !(val).equals(otherVal)){
        		equals=false;
	        } else {        	    	Object[] array = this.keywords;
        	Object[] otherArray = other.keywords;
        	// If exactly one array is null the objects are unequal; two null arrays fall through
        	// with equals still true.
        	if(array==null && otherArray!=null || array!=null && otherArray==null){
	       	  equals = false;
	        }else if(array!=null && otherArray!=null){
		      if(array.length!=otherArray.length){
		     	      	  equals = false;
		      }else{
		      // Elements are compared pairwise by position, and the first differing pair returns
		      // false at once, so ["a","b"] and ["b","a"] are unequal. IModel elements use
		      // isEqualToObject, other elements use equals, and two nulls at the same position
		      // count as equal.
		      for(int i=0;i< array.length;i++){
	             val=array[i];
	             otherVal=otherArray[i];
		   		if(val instanceof IModel){
			    	   		if(!((IModel)val).isEqualToObject(otherVal)){
			    	   	    	    	         return false;
			    	    }
			    }else if(val == null ? otherVal != null : !val.equals(otherVal)){
			    	    	         return false;
		    	}
		 	}
	 	}
	  }
	         }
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
	

	  if(this.placementId!=null){

	          attrMap.put("placement_id", this.placementId); 
	  }
	
	 // Unlike writeJsonAttributes, an empty keywords array adds no entry here, so an empty array
	 // and a null array give the same map.
	 if(this.keywords!=null && this.keywords.length>0){
   	     // The keywords become an ArrayList in array order, e.g. {"x","y"} maps to keywords=[x,
   	     // y].
   	     ArrayList valList = new ArrayList();
   	         for(int i = 0; i<this.keywords.length;i++){
       	            String subValue = this.keywords[i];
     	            Object prim = subValue;
   	       			      valList.add(prim);  
   	  }
    	     attrMap.put("keywords", valList);

	 }
	    	    	return attrMap;
	}

}
