/*
 * Models a lineup row that carries a menu, an opponent and a list of lineup groups, any of which
 * may be null. These sit on top of the row fields it inherits: _id, _delete, _sort, _group, _col
 * and ref. updateJsonAttributes reads all of these from parsed fields, and writeJsonAttributes and
 * primitiveAttributesMap emit them under the same keys. deepCopy builds a separate row, and
 * isEqualToObject compares every attribute. Nested objects are handed to FastJsonParser for
 * writing and rely on their own methods for copying, comparing and mapping.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ILineupRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuable;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IRowLineupGroup;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  class  LineupRow extends AbstractRow  implements  IParsableModel ,  ILineupRow ,  IMenuable  {

   
   public static final long serialVersionUID = 0L;

   public static final String TypeName ="Tik::ApiModel::LineupRow";

   protected IMenu menu;
   protected IOpponent opponent;
   protected IRowLineupGroup[] groups;

   public LineupRow() {
         _type = "Tik::ApiModel::LineupRow";

   }

	/////////////////////////////////
	//       getter / setter       //
	
   public IMenu getMenu() {
         return menu;
   }

   public void setMenu(IMenu menu) {
         this.menu = menu;
   }

   public IOpponent getOpponent() {
         return opponent;
   }

   public void setOpponent(IOpponent opponent) {
         this.opponent = opponent;
   }

   public IRowLineupGroup[] getGroups() {
         return groups;
   }

   public void setGroups(IRowLineupGroup[] groups) {
         this.groups = groups;
   }

	public void updateJsonAttributes(List<ParsedField> fields,boolean throwUnknown) throws IOException {
	
	    for (ParsedField field : fields) {
			// Later duplicates overwrite earlier values. An unknown name is ignored unless
			// throwUnknown is set, in which case an IOException stops the loop with the earlier
			// fields already applied.
			switch(field.name) {
				case "_type":
					_type = field.stringValue;
					break;
	
            case "_id":
				   _id = field.stringValue;
              break;
	
            case "_delete":
				   _delete = field.booleanValue;
              break;
	
            case "_sort":
				   _sort = field.stringValue;
              break;
	
            case "_group":
				   _group = field.stringValue;
              break;
	
	         case "_col":
	             _col = field.intValue;
	             break;
	
	         case "ref":
	             // objectValue is cast to the expected interface, here and for menu and opponent,
	             // so a nested object of another type throws ClassCastException.
	             ref = (IAbstractRef)field.objectValue;
	             break;
	
	         case "menu":
	             menu = (IMenu)field.objectValue;
	             break;
	
	         case "opponent":
	             opponent = (IOpponent)field.objectValue;
	             break;
	
	         case "groups":
	             // toArray fills this exactly sized array; an element that is not an
	             // IRowLineupGroup makes it throw ArrayStoreException.
	             groups = new IRowLineupGroup[field.listValue.size()];
	             field.listValue.toArray(groups);
	             break;
	
				default:
					if (throwUnknown){
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::LineupRow");
					}
			}
		}
	}
	
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
	
		if (_type!=null) {
		    generator.writeStringField("_type", _type);
		}
	
	
		if (_id!=null) {
		    generator.writeStringField("_id", _id);
		}
	
   // _delete and _col are primitives and always written, as false and 0 when never set.
   generator.writeBooleanField("_delete", _delete);
	
		if (_sort!=null) {
		    generator.writeStringField("_sort", _sort);
		}
	
	
		if (_group!=null) {
		    generator.writeStringField("_group", _group);
		}
	
	
   generator.writeNumberField("_col", _col);
	
	
   if (ref!=null) {
         // The key goes first because a Jackson generator needs a field name before each value
         // inside an object; the caller owns the enclosing object's start and end.
         generator.writeFieldName("ref");
         FastJsonParser.serializeObject(generator,ref);
	}	
	
	
   if (menu!=null) {
         generator.writeFieldName("menu");
         FastJsonParser.serializeObject(generator,menu);
	}	
	
	
   if (opponent!=null) {
         generator.writeFieldName("opponent");
         FastJsonParser.serializeObject(generator,opponent);
	}	
	
	
   if (groups!=null) {
      generator.writeFieldName("groups");
      FastJsonParser.serializeArray(generator, groups);
   }
	
	}	
	
	@SuppressWarnings("unchecked")
   public <T extends IModel> T deepCopy() {
		LineupRow copyObj = new LineupRow();
		copyObj.set_type(_type);
		copyObj.set_id(_id);
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		copyObj.set_col(_col);
	   
		// ref, menu and opponent are deep-copied only when they are IModels. Otherwise the setter
		// is not called and the copy keeps what its constructor left, which for menu and opponent
		// is null.
		Object obj = ref;		
	    if (obj!=null && obj instanceof IModel) {
			@SuppressWarnings("rawtypes")
			IModel model = (IModel)obj;
			copyObj.setRef((IAbstractRef) model.deepCopy());
	    }
	   
		obj = menu;		
	    if (obj!=null && obj instanceof IModel) {
			@SuppressWarnings("rawtypes")
			IModel model = (IModel)obj;
			copyObj.setMenu((IMenu) model.deepCopy());
	    }
	   
		obj = opponent;		
	    if (obj!=null && obj instanceof IModel) {
			@SuppressWarnings("rawtypes")
			IModel model = (IModel)obj;
			copyObj.setOpponent((IOpponent) model.deepCopy());
	    }
	   
      // Groups get a new array, and the group objects that are IModels are deep-copied.
      if (groups!=null) {
	   
         IRowLineupGroup[] copyArray = new IRowLineupGroup[groups.length];
         
         for (int i=0; i<groups.length; i++) {
            IRowLineupGroup subValue = groups[i];
            
            
            // Null elements and elements that are not IModels are placed in the new array as the
            // same reference.
            copyArray[i] = subValue instanceof IModel ? (IRowLineupGroup)((IModel)subValue).deepCopy() : subValue;
         }
         copyObj.setGroups(copyArray);
      }
		// Unchecked cast: a T that is not a supertype of LineupRow fails with ClassCastException
		// where the result is used.
		return (T)copyObj;
	}
	
	public boolean isEqualToObject(Object obj) {
		
		if (this==obj) {
			return true;
		}
		
		// A null obj fails isInstance and returns false; instances of a subclass of this runtime
		// class pass.
		if (!this.getClass().isInstance(obj)) {
			return false;
		}
		
      LineupRow other = (LineupRow)obj;
		
		String val1 = this._type;
		String val2 = other._type;
		// A null string matches only null; otherwise equals decides, and the same test repeats for
		// _id, _sort and _group.
		if ((val1==null&&val2!=null)||(val1!=null&&!val1.equals(val2))) {
			return false;	
		}
		
		
		val1 = this._id;
		val2 = other._id;
		if ((val1==null&&val2!=null)||(val1!=null&&!val1.equals(val2))) {
			return false;	
		}
		
		
		if (this._delete != other._delete) {
			return false;
		}
		
		
		val1 = this._sort;
		val2 = other._sort;
		if ((val1==null&&val2!=null)||(val1!=null&&!val1.equals(val2))) {
			return false;	
		}
		
		
		val1 = this._group;
		val2 = other._group;
		if ((val1==null&&val2!=null)||(val1!=null&&!val1.equals(val2))) {
			return false;	
		}
		
		
		if (this._col != other._col) {
			return false;
		}
		
	   
		IAbstractRef valObj1 = this.ref;
		
		IAbstractRef valObj2 =other.ref;
		// A null ref here matches only a null ref there. A non-null ref decides through its own
		// isEqualToObject, which receives other's value even when that is null; menu and opponent
		// follow the same rule.
		if ((valObj1==null&&valObj2!=null) || (valObj1!=null&&!valObj1.isEqualToObject(valObj2))) {
			return false;
		}
	   
		IMenu valObj3 = this.menu;
		
		IMenu valObj4 =other.menu;
		if ((valObj3==null&&valObj4!=null) || (valObj3!=null&&!valObj3.isEqualToObject(valObj4))) {
			return false;
		}
	   
		IOpponent valObj5 = this.opponent;
		
		IOpponent valObj6 =other.opponent;
		if ((valObj5==null&&valObj6!=null) || (valObj5!=null&&!valObj5.isEqualToObject(valObj6))) {
			return false;
		}
	   
   
     IRowLineupGroup[] valA1 = this.groups;
     IRowLineupGroup[] valA2 = other.groups;
     // The arrays differ if exactly one is null, then if the lengths differ, then at the first
     // index whose elements differ.
     if ((valA1==null&&valA2!=null)||(valA1!=null&&valA2==null)) {
		   return false;	
	  }
     
      if (valA1!=null&&valA2!=null) {
         if (valA1.length != valA2.length) {
            return false;
         }
      
         for (int i=0; i<valA1.length; i++) {
            IRowLineupGroup subVal1 = valA1[i];
            IRowLineupGroup subVal2 = valA2[i];

            // IModel elements compare through isEqualToObject, other elements through equals, and
            // a null element matches only null.
            if (subVal1 instanceof IModel) {
               if (!((IModel)subVal1).isEqualToObject(subVal2)) {
                  return false;
               }
            } 
            else if (subVal1 == null ? subVal2 != null : !subVal1.equals(subVal2)) {
               return false;
            }
         }
      }
      return true;
	}

   public Map<String,Object> primitiveAttributesMap() { 
       Map<String,Object> map = new HashMap<String,Object>();
       if (_type != null) map.put("_type", _type);
       if (_id != null) map.put("_id", _id);
       // _delete and _col are always boxed and put, while null strings get no key.
       map.put("_delete", new Boolean(_delete));
       if (_sort != null) map.put("_sort", _sort);
       if (_group != null) map.put("_group", _group);
       map.put("_col", new Integer(_col));
       // Nested objects become their own attribute maps, as do the groups below that are
       // IModels.
       if (ref != null) {
           map.put("ref", ref.primitiveAttributesMap());
       }
       if (menu != null) {
           map.put("menu", menu.primitiveAttributesMap());
       }
       if (opponent != null) {
           map.put("opponent", opponent.primitiveAttributesMap());
       }
         // An empty groups array gets no key, the same as null, though writeJsonAttributes does
         // write it.
         if (groups != null && groups.length > 0) {
            List<Object> list = new ArrayList<Object>();
            for (int i=0; i<groups.length; i++) {
                IRowLineupGroup subValue = groups[i];
                
                list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            map.put("groups", list);
         }
       return map;
   }

	
}
