/*
 * Holds a headline row for a section: the row fields inherited from AbstractRow plus an appearance
 * array of strings and a title. updateJsonAttributes stores parsed name/value pairs in these
 * fields, writeJsonAttributes writes them back under the same keys, and primitiveAttributesMap
 * returns them as a plain map. deepCopy builds a new instance with its own appearance array, and
 * isEqualToObject compares the fields one by one in the order they are written.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionHeadlineRow extends AbstractRow implements IParsableModel, ISectionHeadlineRow, IAppearable
{
   public static final long serialVersionUID = 0L;
   public static final String TypeName = "Tik::ApiModel::SectionHeadlineRow";

   /**
    * Appearance tags in their parsed order; the field is null until it is set or parsed.
    */
   protected String[] appearance;
   protected String title;

   public SectionHeadlineRow()
   {
      _type = TypeName;
   }

   @Override
   public String[] getAppearance()
   {
      return appearance;
   }

   @Override
   public void setAppearance(String[] value)
   {
      // Stores the caller's array itself, so later changes to that array show up in this row.
      this.appearance = value;
   }

   @Override
   public String getTitle()
   {
      return title;
   }

   @Override
   public void setTitle(String value)
   {
      this.title = value;
   }

   /**
    * Assigns each parsed field in list order, so a repeated name keeps its last value. _col takes
    * the parsed intValue and _delete takes the booleanValue.
    */
   @Override
   public void updateJsonAttributes(List<ParsedField> jsonParsedFieldList, boolean throwErrorOnUnknownJsonProperty)
           throws IOException
   {

      for (ParsedField parsedField : jsonParsedFieldList)
      {

         switch (parsedField.name)
         {
            case "_type":
               _type = parsedField.stringValue;
               break;
            case "_id":
               _id = parsedField.stringValue;
               break;
            case "_delete":
               _delete = parsedField.booleanValue;
               break;
            case "_sort":
               _sort = parsedField.stringValue;
               break;
            case "_group":
               _group = parsedField.stringValue;
               break;
            case "_col":
               _col = parsedField.intValue;
               break;
            case "ref":
               ref = (IAbstractRef) parsedField.objectValue;
               break;
            case "appearance":
               // An empty list gives a zero-length array, and a list holding anything other than
               // strings makes toArray throw ArrayStoreException.
               appearance = new String[parsedField.listValue.size()];
               parsedField.listValue.toArray(appearance);
               break;
            case "title":
               title = parsedField.stringValue;
               break;
            default:
               // With the flag set, the first unknown name throws after the fields before it in
               // the list have already been applied.
               if (throwErrorOnUnknownJsonProperty)
               {
                  throw new IOException("Unknown field " + parsedField.name + " on type "
                          + TypeName);
               }
               // Ignore unknown properties
               break;
         }
      }
   }

   /**
    * Writes fields into an object the caller has already opened. _delete and _col have no null
    * state and are always written, _col as a JSON number, while null strings, ref and appearance
    * are left out.
    */
   @Override
   public void writeJsonAttributes(JsonGenerator generator) throws IOException
   {
      if (_type != null)
      {
         generator.writeStringField("_type", _type);
      }
      if (_id != null)
      {
         generator.writeStringField("_id", _id);
      }
      generator.writeBooleanField("_delete", _delete);
      if (_sort != null)
      {
         generator.writeStringField("_sort", _sort);
      }
      if (_group != null)
      {
         generator.writeStringField("_group", _group);
      }
      generator.writeNumberField("_col", _col);
      if (ref != null)
      {
         generator.writeFieldName("ref");
         FastJsonParser.serializeObject(generator, ref);
      }
      if (appearance != null)
      {
         generator.writeFieldName("appearance");
         // An empty appearance array is still written, as [].
         FastJsonParser.serializeArray(generator, appearance);
      }
      if (title != null)
      {
         generator.writeStringField("title", title);
      }

   }

   /**
    * Copies every field into a new row through the setters. Only ref goes through its own
    * deepCopy, and only when it is an IModel; otherwise the copy's ref is never set.
    */
   @Override
   @SuppressWarnings("unchecked")
   public <T extends IModel> T deepCopy()
   {
      SectionHeadlineRow copyObj = new SectionHeadlineRow();
      // Primitves and final objects are ensured to be immutable. Mutable objects will be checked and cloned
      // individually. In case your model holds an abstract interface listed properties you need to implement a
      // deepCopy method by yourself
      copyObj.set_type(_type);
      copyObj.set_id(_id);
      copyObj.set_delete(_delete);
      copyObj.set_sort(_sort);
      copyObj.set_group(_group);
      copyObj.set_col(_col);
      IAbstractRef objref = ref;
      if (objref != null && objref instanceof IModel)
      { 
         copyObj.setRef((IAbstractRef) objref.deepCopy());
      }
      // Strings are immutable, so copying their references into a new array keeps the copy
      // independent of later changes to this row's array. When appearance is null the setter is
      // skipped, and the copy keeps the field's default of null.
      String[] appearanceArray = appearance;
      if(appearanceArray != null)
      {
         String[] copyArray = new String[appearanceArray.length];
         for(int ix = 0 ; ix < appearanceArray.length ; ix++)
         {
            String subvalue = appearanceArray[ix];
             copyArray[ix] = subvalue;
         }
         copyObj.setAppearance(copyArray);
      }
      copyObj.setTitle(title);

      return (T) copyObj;

   }

   /**
    * Stops at the first differing field in the order _type, _id, _delete, _sort, _group, _col,
    * ref, appearance, title. Null, or an object that is not an instance of this runtime class,
    * compares unequal.
    */
   @Override
   public boolean isEqualToObject(Object object)
   {
      boolean equal = true;
      if (this != object)
      {
         if (!this.getClass().isInstance(object))
         {
            equal = false;
         }
         else
         {
            SectionHeadlineRow otherObj = (SectionHeadlineRow) object;
            // Call isEqualToObject on all properties.
            String checkobj0_type = _type;
            String passedobj0_type = otherObj._type;
            if (checkobj0_type == null && passedobj0_type != null)
            {
               equal = false;
            }
            else if (checkobj0_type != null && !checkobj0_type.equals(passedobj0_type))
            {
               equal = false;
            }
            else
            {
               String checkobj1_id = _id;
               String passedobj1_id = otherObj._id;
               if (checkobj1_id == null && passedobj1_id != null)
               {
                  equal = false;
               }
               else if (checkobj1_id != null && !checkobj1_id.equals(passedobj1_id))
               {
                  equal = false;
               }
               else if (_delete != otherObj._delete)
               {
                  equal = false;
               }
               else
               {
                  String checkobj3_sort = _sort;
                  String passedobj3_sort = otherObj._sort;
                  if (checkobj3_sort == null && passedobj3_sort != null)
                  {
                     equal = false;
                  }
                  else if (checkobj3_sort != null && !checkobj3_sort.equals(passedobj3_sort))
                  {
                     equal = false;
                  }
                  else
                  {
                     String checkobj4_group = _group;
                     String passedobj4_group = otherObj._group;
                     if (checkobj4_group == null && passedobj4_group != null)
                     {
                        equal = false;
                     }
                     else if (checkobj4_group != null && !checkobj4_group.equals(passedobj4_group))
                     {
                        equal = false;
                     }
                     else if (_col != otherObj._col)
                     {
                        equal = false;
                     }
                     else
                     {
                        IAbstractRef checkobjref = ref;
                        IAbstractRef passedobjref = otherObj.ref;
                        if (checkobjref == null && passedobjref != null)
                        {
                           equal = false;
                        }
                        else if (checkobjref != null && !checkobjref.isEqualToObject(passedobjref))
                        {
                           equal = false;
                        }
                        else
                        {
                           String[] appearanceArray = appearance;
                           String[] passedappearanceArray = otherObj.appearance;
                           // Exactly one null array sets equal to false. The title check below
                           // still runs but can only set false, so the result stays false.
                           if (appearanceArray == null && passedappearanceArray != null
                                   || appearanceArray != null  && passedappearanceArray == null)
                           {
                               equal = false;
                           }
                           else if(appearanceArray != null  && passedappearanceArray != null)
                           {
                              // A length difference, such as two tags against three, returns false
                              // at once without reaching title.
                              if(appearanceArray.length != passedappearanceArray.length)
                              {
                                 equal = false;
                                 return equal;
                              }
                              for(int ix= 0 ; ix < appearanceArray.length ; ix++)
                              {
                                 String checkobj7_appearanceArray  = appearanceArray[ix];
                                 String passedobj7_appearanceArray = passedappearanceArray[ix];
                                 // The cast to Object is what lets this instanceof compile against
                                 // a String. Since String is final and is not an IModel, each
                                 // element is in effect compared by the null-safe equals below.
                                 if ((Object) checkobj7_appearanceArray  instanceof com.tickaroo.sharedmodel.IModel)
                                 {
                                    if (!((com.tickaroo.sharedmodel.IModel) (Object) checkobj7_appearanceArray).isEqualToObject(passedobj7_appearanceArray))
                                    {
                                       equal = false;
                                       return equal;
                                    }
                                 }
                                 else if (checkobj7_appearanceArray == null ? passedobj7_appearanceArray != null : !checkobj7_appearanceArray.equals(passedobj7_appearanceArray))
                                 {
                                    equal = false;
                                    return equal;
                                 }
                              }
                           }
                           String checkobj8_title = title;
                           String passedobj8_title = otherObj.title;
                           if (checkobj8_title == null && passedobj8_title != null)
                           {
                              equal = false;
                           }
                           else if (checkobj8_title != null && !checkobj8_title.equals(passedobj8_title))
                           {
                              equal = false;
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      return equal;

   }

   /**
    * Returns a new HashMap in which _delete is boxed as a Boolean and _col as an Integer, so both
    * keys are always present; ref becomes its own nested map.
    */
   @Override
   public Map<String, Object> primitiveAttributesMap()
   {

      Map<String, Object> primitiveAttributesMapObj = new HashMap<String, Object>();

      if (_type != null)
      {
         primitiveAttributesMapObj.put("_type", _type);
      }
      if (_id != null)
      {
         primitiveAttributesMapObj.put("_id", _id);
      }
      primitiveAttributesMapObj.put("_delete", new Boolean(_delete));
      if (_sort != null)
      {
         primitiveAttributesMapObj.put("_sort", _sort);
      }
      if (_group != null)
      {
         primitiveAttributesMapObj.put("_group", _group);
      }
      primitiveAttributesMapObj.put("_col", new Integer(_col));
      if (ref != null)
      {
         primitiveAttributesMapObj.put("ref", ref.primitiveAttributesMap());
      }
      String[] appearanceArray = appearance;
      // A null or empty appearance leaves the key out, whereas writeJsonAttributes writes an empty
      // array; the strings go into the list as they are.
      if(appearanceArray != null && appearanceArray.length > 0)
      {
         final ArrayList<Object> listvalue1 = new ArrayList<>();
         for(int ix =0 ; ix < appearanceArray.length ; ++ix) {
            String subvaluearray0 = appearanceArray[ix];
            listvalue1.add(subvaluearray0);
         }
         primitiveAttributesMapObj.put("appearance", listvalue1);
      }
      if (title != null)
      {
         primitiveAttributesMapObj.put("title", title);
      }

      return primitiveAttributesMapObj;
   }
}
