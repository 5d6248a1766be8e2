/*
 * Holds a profile header: lat and lng as strings, an id, an image, a title, a subtitle and an
 * array of meta info entries. It converts that header between parsed JSON fields, Jackson output,
 * deep copies, field-by-field equality and a plain map. updateJsonAttributes reads the keys that
 * writeJsonAttributes writes, and the JSON key meta_infos stands for the metaInfos array. Nested
 * values go through FastJsonParser when written, and through their own deepCopy, isEqualToObject
 * and primitiveAttributesMap when they are models. Every setter stores the given reference without
 * copying it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDefaultProfileHeader;
import com.tickaroo.apimodel.IGeocodeable;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IProfileHeaderMetaInfo;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
  Specialization of the profile header.
  */
public class DefaultProfileHeader extends ApiObject implements IParsableModel,IDefaultProfileHeader,IGeocodeable
{
  public static final String TypeName = "Tik::ApiModel::DefaultProfileHeader";
  public static final long serialVersionUID = 0L;

  /**
   * lat and lng stay strings throughout: they are parsed, written, copied and compared as text,
   * never as numbers.
   */
  protected String lat;
  protected String lng;
  protected String _id;
  protected IImage image;
  protected String title;
  protected String subtitle;
  protected IProfileHeaderMetaInfo[] metaInfos;

  public DefaultProfileHeader()
  {
    _type = "Tik::ApiModel::DefaultProfileHeader";
  }

  @Override
  public String getLat()
  {
    return lat;
  }


  @Override
  public void setLat(String lat)
  {
    this.lat = lat;
  }



  @Override
  public String getLng()
  {
    return lng;
  }


  @Override
  public void setLng(String lng)
  {
    this.lng = lng;
  }



  @Override
  public String get_id()
  {
    return _id;
  }


  @Override
  public void set_id(String _id)
  {
    this._id = _id;
  }



  @Override
  public IImage getImage()
  {
    return image;
  }


  @Override
  public void setImage(IImage image)
  {
    this.image = image;
  }



  @Override
  public String getTitle()
  {
    return title;
  }


  @Override
  public void setTitle(String title)
  {
    this.title = title;
  }



  @Override
  public String getSubtitle()
  {
    return subtitle;
  }


  @Override
  public void setSubtitle(String subtitle)
  {
    this.subtitle = subtitle;
  }



  @Override
  public IProfileHeaderMetaInfo[] getMetaInfos()
  {
    return metaInfos;
  }


  @Override
  public void setMetaInfos(IProfileHeaderMetaInfo[] values)
  {
    // Stores the caller's array itself, so later changes to that array show through this header;
    // deepCopy is what yields an independent array.
    metaInfos = values;
  }


  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean isStrict) throws IOException
  {
    // Each parsed field overwrites the member named by its key, so a repeated key keeps its last
    // value and members absent from the list keep their current values.
    for (ParsedField field: fields)
    {
      switch (field.name)
      {
        case "_type": _type = field.stringValue; break;
        case "lat": lat = field.stringValue; break;
        case "lng": lng = field.stringValue; break;
        case "_id": _id = field.stringValue; break;
        case "image":
          // objectValue is cast without a check, so the parser must supply an IImage for this key.
          image = (IImage)field.objectValue;
          break;

        case "title": title = field.stringValue; break;
        case "subtitle": subtitle = field.stringValue; break;
        case "meta_infos":
          // Sizing the array to the list lets toArray fill it in place; an empty list yields a
          // zero-length array, not null.
          metaInfos = new IProfileHeaderMetaInfo[field.listValue.size()];
          field.listValue.toArray(metaInfos);
          break;

        // Unknown keys are ignored in lenient mode; in strict mode the first one throws, after
        // earlier fields in the list have already been applied.
        default:
          if (isStrict)
            throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::DefaultProfileHeader");
      }
    }

  }
  @Override
  public void writeJsonAttributes(JsonGenerator jsonOut) throws IOException
  {
    // Every member here is a reference, so each is written only when non-null; a header with only
    // _type set emits a single field.
    if (_type != null)
      jsonOut.writeStringField("_type", _type);

    if (lat != null)
      jsonOut.writeStringField("lat", lat);

    if (lng != null)
      jsonOut.writeStringField("lng", lng);

    if (_id != null)
      jsonOut.writeStringField("_id", _id);

    if (image != null)
    {
      // The field name must precede the value that FastJsonParser writes.
      jsonOut.writeFieldName("image");
      FastJsonParser.serializeObject(jsonOut, image);
    }

    if (title != null)
      jsonOut.writeStringField("title", title);

    if (subtitle != null)
      jsonOut.writeStringField("subtitle", subtitle);

    if (metaInfos != null)
    {
      jsonOut.writeFieldName("meta_infos");
      FastJsonParser.serializeArray(jsonOut, metaInfos);
    }
  }


  @Override
  public <T extends IModel> T deepCopy()
  {      
    DefaultProfileHeader copyObj = new DefaultProfileHeader();
    copyObj.set_type(_type);
    copyObj.setLat(lat);
    copyObj.setLng(lng);
    copyObj.set_id(_id);
    IImage obj = image;
    // An image that is not an IModel is not carried over at all, so the copy's image stays unset
    // rather than shared.
    if ((obj != null) && (obj instanceof IModel))
      copyObj.setImage((IImage)obj.deepCopy());
    
    // Strings are passed by reference, which is enough because they cannot be changed.
    copyObj.setTitle(title);
    copyObj.setSubtitle(subtitle);
    IProfileHeaderMetaInfo[] array = metaInfos;
    if (array != null)
    {
      // The array is new, and meta info objects that are IModel are deep-copied; others are shared
      // with the original.
      IProfileHeaderMetaInfo[] copyArray = new IProfileHeaderMetaInfo[array.length];
      for (int i = 0; i < array.length; ++i)
      {
        IProfileHeaderMetaInfo subValue = array[i];
        copyArray[i] = (subValue instanceof IModel) ? (IProfileHeaderMetaInfo)((IModel)subValue).deepCopy() : subValue;
      }
      copyObj.setMetaInfos(copyArray);
    }
    return (T)copyObj;
  }


  @Override
  public boolean isEqualToObject(Object o)
  {
    if (this == o)
      return true;
    // Accepts o only when it is a DefaultProfileHeader or a subclass; a null o returns false.
    if (!getClass().isInstance(o))
      return false;

    DefaultProfileHeader other = (DefaultProfileHeader)o;
    String val = _type;
    String otherVal = other._type;
    // Each string pair matches when both are null or equals holds; null here with a value there
    // fails on this line, and the reverse fails inside equals.
    if ((val == null) && (otherVal != null))
      return false;
    if ((val != null) && !val.equals(otherVal))
      return false;

    val = lat;
    otherVal = other.lat;
    if ((val == null) && (otherVal != null))
      return false;
    if ((val != null) && !val.equals(otherVal))
      return false;

    val = lng;
    otherVal = other.lng;
    if ((val == null) && (otherVal != null))
      return false;
    if ((val != null) && !val.equals(otherVal))
      return false;

    val = _id;
    otherVal = other._id;
    if ((val == null) && (otherVal != null))
      return false;
    if ((val != null) && !val.equals(otherVal))
      return false;

    IImage imageVal = image;
    IImage otherImage = other.image;
    if ((imageVal == null) && (otherImage != null))
      return false;
    // The image comparison is delegated to the image's own isEqualToObject.
    if ((imageVal != null) && !imageVal.isEqualToObject(otherImage))
      return false;

    String strVal = title;
    String otherStrVal = other.title;
    if ((strVal == null) && (otherStrVal != null))
      return false;
    if ((strVal != null) && !strVal.equals(otherStrVal))
      return false;

    strVal = subtitle;
    otherStrVal = other.subtitle;
    if ((strVal == null) && (otherStrVal != null))
      return false;
    if ((strVal != null) && !strVal.equals(otherStrVal))
      return false;

    IProfileHeaderMetaInfo[] array = metaInfos;
    IProfileHeaderMetaInfo[] otherArray = other.metaInfos;
    // A null array matches only a null array, so an empty array and null are unequal.
    if (((array == null) && (otherArray != null)) || ((array != null) && (otherArray == null)))
      return false;

    if ((array != null) && (otherArray != null))
    {
      if (array.length != otherArray.length)
        return false;

      for (int i = 0; i < array.length; ++i)
      {
        IProfileHeaderMetaInfo metaInfo = array[i];
        IProfileHeaderMetaInfo otherMetaInfo = otherArray[i];

        // Model entries compare through isEqualToObject and others through equals, with null
        // matching only null; two arrays of length 2 are equal only if both positions pass.
        if (metaInfo instanceof IModel)
        {
          if (!((IModel)metaInfo).isEqualToObject(otherMetaInfo))
            return false;
        }
        else if (metaInfo == null ? otherMetaInfo != null : !metaInfo.equals(otherMetaInfo))
          return false;
      }
    }

    return true;
  }


  @Override
  public Map<String, Object> primitiveAttributesMap()
  {
    HashMap<String, Object> map = new HashMap<String, Object>();

    // Only non-null members become keys, so a header with just _type set gives a one-entry map.
    if (_type != null)
      map.put("_type", _type);

    if (lat != null)
      map.put("lat", lat);

    if (lng != null)
      map.put("lng", lng);

    if (_id != null)
      map.put("_id", _id);

    if (image != null)
    {
      // image is flattened into its own map, as are meta_infos entries below that are IModel.
      map.put("image", image.primitiveAttributesMap());
    }


    if (title != null)
      map.put("title", title);

    if (subtitle != null)
      map.put("subtitle", subtitle);


    IProfileHeaderMetaInfo[] array = metaInfos;
    // A null or empty metaInfos array leaves meta_infos out of the map, although
    // writeJsonAttributes still writes an empty array.
    if ((array != null) && (array.length > 0))
    {
      ArrayList list = new ArrayList();
      for (int i = 0; i < array.length; ++i)
      {
        IProfileHeaderMetaInfo subValue = array[i];
        // Entries that are not IModel go into the list as the objects themselves, not as maps.
        list.add((subValue instanceof IModel) ? ((IModel)subValue).primitiveAttributesMap() : subValue);
      }
      map.put("meta_infos", list);
    }

    return map;
  }
}
