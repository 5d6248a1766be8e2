/*
 * Holds one game-event row and converts it between forms. Besides the common fields it gets from
 * AbstractRow (_type, _id, _delete, _sort, _group, _col, ref), it carries a state, two row
 * players, an opponent flag, an icon and three string-array appearance lists. updateJsonAttributes
 * fills these fields from a list of already parsed fields. writeJsonAttributes emits them to a
 * Jackson generator under the same snake_case keys it reads. deepCopy builds a detached copy by
 * recursing into nested models, isEqualToObject compares the fields one by one in a fixed order,
 * and primitiveAttributesMap flattens the row into plain maps and lists.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IGameEventRow;
import com.tickaroo.apimodel.IRowPlayer;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameEventRow extends AbstractRow implements IParsableModel, IGameEventRow, IAppearable {
   /**
    * The constructor stores this value in _type, and strict parsing puts it in its unknown-field
    * error message.
    */
   public static final String TypeName = "Tik::ApiModel::GameEventRow";   

    public static final long serialVersionUID = 0;
	
  	/**
  	 * Read and written under the key "appearance". deepCopy copies it into a new array, and
  	 * primitiveAttributesMap leaves it out when it is empty.
  	 */
  	protected String[] appearance;
	
  	protected IAbstractState state;
	
  	protected IRowPlayer player1;
	
  	protected IRowPlayer player2;
	
  	/**
  	 * Because this is a primitive, it defaults to false when "is_opponent1" is absent. It is
  	 * always written and always put in the map, even when false.
  	 */
  	protected boolean isOpponent1;
	
  	protected String icon;
	
  	protected String[] iconAppearance;
	
  	protected String[] lineAppearance;
    
     /**
      * Setting _type here means a row made in code serializes its type name even if it is never
      * parsed.
      */
     public GameEventRow() {
      _type = TypeName;
    }
    
 	
     public String[] getAppearance() {
        return appearance;
    }
    public void setAppearance(String[] appearance) {
        this.appearance = appearance;
    }

 	
     public IAbstractState getState() {
        return state;
    }
    public void setState(IAbstractState state) {
        this.state = state;
    }

 	
     public IRowPlayer getPlayer1() {
        return player1;
    }
    public void setPlayer1(IRowPlayer player1) {
        this.player1 = player1;
    }

 	
     public IRowPlayer getPlayer2() {
        return player2;
    }
    public void setPlayer2(IRowPlayer player2) {
        this.player2 = player2;
    }

 	
     public boolean getIsOpponent1() {
        return isOpponent1;
    }
    public void setIsOpponent1(boolean isOpponent1) {
        this.isOpponent1 = isOpponent1;
    }

 	
     public String getIcon() {
        return icon;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }

 	
     public String[] getIconAppearance() {
        return iconAppearance;
    }
    public void setIconAppearance(String[] iconAppearance) {
        this.iconAppearance = iconAppearance;
    }

 	
     public String[] getLineAppearance() {
        return lineAppearance;
    }
    public void setLineAppearance(String[] lineAppearance) {
        this.lineAppearance = lineAppearance;
    }

 
  
    /**
     * Applies each parsed field to the matching member in list order, so a repeated name ends with
     * its last value. Fields that are absent from the list keep their current values.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict)
        throws IOException {

        for (ParsedField field : fields) {
            switch (field.name) {
                case  "_type":
                     _type = field.stringValue;
                  break;
                case  "_id":
                     _id = field.stringValue;
                  break;
                case  "_delete":
                     _delete = field.booleanValue;
                  break;
                case  "_sort":
                     _sort = field.stringValue;
                  break;
                case  "_group":
                     _group = field.stringValue;
                  break;
                case  "_col":
                     _col = field.intValue;
                  break;
                 case  "ref":
                   // The parser must already have built an object of the right interface here, or
                   // the cast throws ClassCastException. The same holds for state, player1 and
                   // player2.
                   ref = (IAbstractRef) field.objectValue;
                  break;
                 case  "appearance":
                    // The array is sized to the list, so toArray fills it in place. Any element
                    // that is not a String makes toArray throw ArrayStoreException.
                    appearance = new String[field.listValue.size()];
                    field.listValue.toArray(appearance);
                  break;
                 case  "state":
                   state = (IAbstractState) field.objectValue;
                  break;
                 case  "player1":
                   player1 = (IRowPlayer) field.objectValue;
                  break;
                 case  "player2":
                   player2 = (IRowPlayer) field.objectValue;
                  break;
                case  "is_opponent1":
                     isOpponent1 = field.booleanValue;
                  break;
                case  "icon":
                     icon = field.stringValue;
                  break;
                 case  "icon_appearance":
                    iconAppearance = new String[field.listValue.size()];
                    field.listValue.toArray(iconAppearance);
                  break;
                 case  "line_appearance":
                    lineAppearance = new String[field.listValue.size()];
                    field.listValue.toArray(lineAppearance);
                  break;
                
                // In non-strict mode, unknown keys are skipped silently. In strict mode, the first
                // unknown key aborts the update, and fields applied before it stay changed.
                default:
                    if (strict) {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
                    break;
            }
        }
    }

    /**
     * Writes only the name/value entries, with no start- or end-object markers. Null strings,
     * arrays and nested objects are omitted, while an empty array is still written as [].
     */
    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {

		if (_type !=null) generator.writeStringField("_type",_type);
		if (_id !=null) generator.writeStringField("_id",_id);
		
		// Primitive fields have no null state, so _delete, _col and is_opponent1 are always
		// present in the output.
		generator.writeBooleanField("_delete",_delete);
		if (_sort !=null) generator.writeStringField("_sort",_sort);
		if (_group !=null) generator.writeStringField("_group",_group);
		
		generator.writeNumberField("_col",_col);
		
		// The field name is written first and FastJsonParser then writes the value, so the two
		// calls must stay in this order and stay paired.
		if (ref!=null) {
            generator.writeFieldName("ref");
            FastJsonParser.serializeObject(generator, ref);
        }
		if (appearance!=null) {
            generator.writeFieldName("appearance");
            FastJsonParser.serializeArray(generator,appearance);
        }
		if (state!=null) {
            generator.writeFieldName("state");
            FastJsonParser.serializeObject(generator, state);
        }
		if (player1!=null) {
            generator.writeFieldName("player1");
            FastJsonParser.serializeObject(generator, player1);
        }
		if (player2!=null) {
            generator.writeFieldName("player2");
            FastJsonParser.serializeObject(generator, player2);
        }
		
		// Here false is written explicitly rather than being left out.
		generator.writeBooleanField("is_opponent1",isOpponent1);
		if (icon !=null) generator.writeStringField("icon",icon);
		if (iconAppearance!=null) {
            generator.writeFieldName("icon_appearance");
            FastJsonParser.serializeArray(generator,iconAppearance);
        }
		if (lineAppearance!=null) {
            generator.writeFieldName("line_appearance");
            FastJsonParser.serializeArray(generator,lineAppearance);
        }
    }

	/**
	 * Returns a new GameEventRow whose arrays and nested models are separate objects. Changing the
	 * copy's arrays or nested models therefore leaves this row untouched. The unchecked cast means
	 * the caller's T must fit GameEventRow.
	 */
	@SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy(){        
        GameEventRow copyObj = new GameEventRow();

		copyObj.set_type(_type);
		copyObj.set_id(_id);
		
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		
		copyObj.set_col(_col);
		
        IAbstractRef refAbsVal = ref;
        // The nested ref is copied through IModel.deepCopy only when it implements IModel. The
        // state, player1 and player2 blocks below follow the same pattern.
        if (refAbsVal!=null && (refAbsVal instanceof IModel)) {
			 IModel modelItem = (IModel) refAbsVal; 
			 copyObj.setRef( (IAbstractRef)modelItem.deepCopy() );
		}
	    {
			// Each element is copied into a new array of the same length. The Strings themselves
			// are shared because they are immutable. A null array leaves the copy's field at its
			// default of null.
			String[] items = appearance;
			if (items != null) {
               String[] copyList= new String[items.length];
                for (int i = 0; i< items.length; i++) {
                    String subVal = items[i];
                    copyList[i]=subVal; 
                }
                copyObj.setAppearance(copyList);
            }
        }
		
        IAbstractState stateAbsVal = state;
        if (stateAbsVal!=null && (stateAbsVal instanceof IModel)) {
			 IModel modelItem = (IModel) stateAbsVal; 
			 copyObj.setState( (IAbstractState)modelItem.deepCopy() );
		}
        IRowPlayer player1AbsVal = player1;
        if (player1AbsVal!=null && (player1AbsVal instanceof IModel)) {
			 IModel modelItem = (IModel) player1AbsVal; 
			 copyObj.setPlayer1( (IRowPlayer)modelItem.deepCopy() );
		}
        IRowPlayer player2AbsVal = player2;
        if (player2AbsVal!=null && (player2AbsVal instanceof IModel)) {
			 IModel modelItem = (IModel) player2AbsVal; 
			 copyObj.setPlayer2( (IRowPlayer)modelItem.deepCopy() );
		}
        
		copyObj.setIsOpponent1(isOpponent1);
		// The icon String is shared rather than copied, since it is immutable.
		copyObj.setIcon(icon);
	    {
			String[] items = iconAppearance;
			if (items != null) {
               String[] copyList= new String[items.length];
                for (int i = 0; i< items.length; i++) {
                    String subVal = items[i];
                    copyList[i]=subVal; 
                }
                copyObj.setIconAppearance(copyList);
            }
        }
	    {
			String[] items = lineAppearance;
			if (items != null) {
               String[] copyList= new String[items.length];
                for (int i = 0; i< items.length; i++) {
                    String subVal = items[i];
                    copyList[i]=subVal; 
                }
                copyObj.setLineAppearance(copyList);
            }
        }
        
        return (T) copyObj;
    }

    /**
     * Returns true for the same reference. Otherwise it walks the fields in declaration order and
     * stops at the first mismatch. For example, two rows that differ only in icon pass every check
     * through isOpponent1, set isEqual to false at icon, and never compare the appearance arrays.
     */
    @Override
    public boolean isEqualToObject(Object thatObj) {
        boolean isEqual = true;

         if (this!=thatObj) { // if this is this
            // isInstance also accepts instances of subclasses of this object's class, so the cast
            // below is valid for them too.
            if (!getClass().isInstance(thatObj)) { // if it has the same class
              isEqual = false;
            } else {             // if values are equal
               GameEventRow that = (GameEventRow)thatObj;
    	 	   String val1 = this._type;
	 	       String val2 = that._type;
  	 	       // Two nulls count as equal. When this value is non-null and the other is null,
  	 	       // equals(null) returns false, so the pair is unequal either way round.
  	 	       if (val1 == null && val2 != null) {
		          isEqual = false;
	 	       }  else if (val1 != null && !val1.equals(val2)) {
		          isEqual = false;
		       }else {
					   val1 = this._id;
	 	       			val2 = that._id;
  	 	       if (val1 == null && val2 != null) {
		          isEqual = false;
	 	       }  else if (val1 != null && !val1.equals(val2)) {
		          isEqual = false;
		       } else  if ( this._delete !=  that._delete ) {
		          isEqual = false;
		       }else {
					   val1 = this._sort;
	 	       			val2 = that._sort;
  	 	       if (val1 == null && val2 != null) {
		          isEqual = false;
	 	       }  else if (val1 != null && !val1.equals(val2)) {
		          isEqual = false;
		       } else {
					   val1 = this._group;
	 	       			val2 = that._group;
  	 	       if (val1 == null && val2 != null) {
		          isEqual = false;
	 	       }  else if (val1 != null && !val1.equals(val2)) {
		          isEqual = false;
		       } else  if ( this._col !=  that._col ) {
		          isEqual = false;
		       }else {
			         IAbstractRef abstractModel = this.ref;
					 IAbstractRef abstractModel2 = that.ref; 
	 	       if (abstractModel == null && abstractModel2 != null) {
		          isEqual = false;
	 	       }  else if (abstractModel != null && !abstractModel.isEqualToObject(abstractModel2)) {
		          isEqual = false;
		       }else {
					 String[] items = this.appearance;
					 String[] items2 = that.appearance;
  					 // An array that is null on only one side makes the rows unequal. Otherwise
  					 // the arrays must have the same length and equal elements at every index.
  					 if ((items == null && items2 != null) || (items != null && items2 == null)) {
		          				isEqual = false;
  					 } else if (items!=null && items2!=null) {
						// A length mismatch ends the method at once. For example, a two-element
						// array against a three-element one returns false without the element loop
						// ever running.
						if (items.length != items2.length) {
							return false;
			 			}
			  
			   			for (int idx=0; idx <items.length; idx++) {
 							String item1 = items[idx];
 							String item2 = items2[idx];
 							if ((Object) item1 instanceof IModel) {
		 						if (!((IModel) (Object) item1).isEqualToObject(item2)) {
				 						return false;
				 					}
				 				} else if (item1 == null ? item2 != null : !item1.equals(item2)) {
				 					return false;
				 				}
		 				}
		 			}
		 			// Later fields are checked only while everything compared so far has matched.
		 			if (isEqual) {  // go deeper
						 		IAbstractState abstractModelstate = this.state;
					 			IAbstractState abstractModel2state = that.state; 
	 	       if (abstractModelstate == null && abstractModel2state != null) {
		          isEqual = false;
	 	       }  else if (abstractModelstate != null && !abstractModelstate.isEqualToObject(abstractModel2state)) {
		          isEqual = false;
		       }else {
			         IRowPlayer abstractModel3 = this.player1;
					 IRowPlayer abstractModel4 = that.player1; 
	 	       if (abstractModel3 == null && abstractModel4 != null) {
		          isEqual = false;
	 	       }  else if (abstractModel3 != null && !abstractModel3.isEqualToObject(abstractModel4)) {
		          isEqual = false;
		       }else {
			         IRowPlayer abstractModel5 = this.player2;
					 IRowPlayer abstractModel6 = that.player2; 
	 	       if (abstractModel5 == null && abstractModel6 != null) {
		          isEqual = false;
	 	       }  else if (abstractModel5 != null && !abstractModel5.isEqualToObject(abstractModel6)) {
		          isEqual = false;
		       } else  if ( this.isOpponent1 !=  that.isOpponent1 ) {
		          isEqual = false;
		       }else {
					   val1 = this.icon;
	 	       			val2 = that.icon;
  	 	       if (val1 == null && val2 != null) {
		          isEqual = false;
	 	       }  else if (val1 != null && !val1.equals(val2)) {
		          isEqual = false;
		       }else {
					 String[] items7 = this.iconAppearance;
					 String[] items8 = that.iconAppearance;
  					 if ((items7 == null && items8 != null) || (items7 != null && items8 == null)) {
		          				isEqual = false;
  					 } else if (items7!=null && items8!=null) {
						if (items7.length != items8.length) {
							return false;
			 			}
			  
			   			for (int idx=0; idx <items7.length; idx++) {
 							String item7 = items7[idx];
 							String item8 = items8[idx];
 							if ((Object) item7 instanceof IModel) {
		 						if (!((IModel) (Object) item7).isEqualToObject(item8)) {
				 						return false;
				 					}
				 				} else if (item7 == null ? item8 != null : !item7.equals(item8)) {
				 					return false;
				 				}
		 				}
		 			}
		 			if (isEqual) {  // go deeper
						 		 String[] items9 = this.lineAppearance;
					 			 String[] items10 = that.lineAppearance;
  					 if ((items9 == null && items10 != null) || (items9 != null && items10 == null)) {
		          				isEqual = false;
  					 } else if (items9!=null && items10!=null) {
						if (items9.length != items10.length) {
							isEqual = false;
			 			}else {
			  
			   			for (int idx=0; idx <items9.length; idx++) {
 							String item9 = items9[idx];
 							String item10 = items10[idx];
 							if ((Object) item9 instanceof IModel) {
		 						if (!((IModel) (Object) item9).isEqualToObject(item10)) {
				 						return false;
				 					}
				 				} else if (item9 == null ? item10 != null : !item9.equals(item10)) {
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
		 			}
		       }
		       }
		       }
		       }
		       }
            }
         }
        // Still true only if no nested branch found a difference.
        return isEqual;
     
    }
    
    /**
     * Builds a fresh HashMap with wrapped primitives, nested maps for sub-models and ArrayLists
     * for arrays. Null fields and empty arrays are left out of the map.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String,Object> map = new HashMap<String,Object>();
		if (_type!=null) map.put("_type",_type);
		if (_id!=null) map.put("_id",_id);
		
		// _delete, _col and is_opponent1 are wrapped as objects so the map can hold them, and they
		// are always present.
		map.put("_delete",new Boolean(_delete));
		if (_sort!=null) map.put("_sort",_sort);
		if (_group!=null) map.put("_group",_group);
		
		map.put("_col",new Integer(_col));
		
		 // Each nested model is flattened through its own primitiveAttributesMap, so the result
		 // contains maps all the way down rather than model objects.
		 if (ref!=null) {
            Map<String, Object> submodelmap = ref.primitiveAttributesMap(); 
            map.put("ref",submodelmap);
        } 		 String[] appearanceVal = appearance; 
        // Empty arrays are skipped here, whereas writeJsonAttributes still writes them as [].
        if ( appearanceVal!=null && appearanceVal.length> 0  ) {
			String[] appnewescol = appearanceVal;
             ArrayList<Object> primitiveslist = new  ArrayList<Object>();
              for (int i = 0; i<appnewescol.length; i++) {
                   String submodel = appnewescol[i];
                    primitiveslist.add(submodel);
                }
              map.put("appearance",primitiveslist);
        } 		 if (state!=null) {
            Map<String, Object> submodelmap = state.primitiveAttributesMap(); 
            map.put("state",submodelmap);
        } 		 if (player1!=null) {
            Map<String, Object> submodelmap = player1.primitiveAttributesMap(); 
            map.put("player1",submodelmap);
        } 		 if (player2!=null) {
            Map<String, Object> submodelmap = player2.primitiveAttributesMap(); 
            map.put("player2",submodelmap);
        } 		
		map.put("is_opponent1",new Boolean(isOpponent1));
		if (icon!=null) map.put("icon",icon);
		 String[] iconAppearanceVal = iconAppearance; 
        if ( iconAppearanceVal!=null && iconAppearanceVal.length> 0  ) {
			String[] appnewescol = iconAppearanceVal;
             ArrayList<Object> primitiveslist = new  ArrayList<Object>();
              for (int i = 0; i<appnewescol.length; i++) {
                   String submodel = appnewescol[i];
                    primitiveslist.add(submodel);
                }
              map.put("icon_appearance",primitiveslist);
        } 		 String[] lineAppearanceVal = lineAppearance; 
        if ( lineAppearanceVal!=null && lineAppearanceVal.length> 0  ) {
			String[] appnewescol = lineAppearanceVal;
             ArrayList<Object> primitiveslist = new  ArrayList<Object>();
              for (int i = 0; i<appnewescol.length; i++) {
                   String submodel = appnewescol[i];
                    primitiveslist.add(submodel);
                }
              map.put("line_appearance",primitiveslist);
        } 		
        return map;
    } 
  }
