/*
 * Holds a comment row and moves it between several forms: parsed JSON fields, a Jackson
 * JsonGenerator, a deep copy, a field-by-field equality check and a map of plain values. The row
 * carries text, timestamp, owner, icon, state, event icons and media, plus the ref, title,
 * subtitle and image it uses from SimpleRowItem. updateJsonAttributes reads the same JSON names
 * that writeJsonAttributes and primitiveAttributesMap emit, so adding or renaming a field means
 * changing all of them together. Nested objects are handled by calling their own deepCopy,
 * isEqualToObject and primitiveAttributesMap, so each method recurses through the whole tree.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IRowComment;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowComment extends SimpleRowItem implements IParsableModel, IRowComment {
  /**
   * Value the constructor puts in _type; updateJsonAttributes overwrites it with whatever "_type"
   * the input carries.
   */
  public static final String TypeName= "Tik::ApiModel::RowComment";
  public static final long serialVersionUID = 0L;

  protected String[] eventIcons;
  protected String text;
  /**
   * A primitive with no null state, so it starts at 0 and is always written, mapped and compared,
   * unlike the reference fields.
   */
  protected int ts;
  protected IOwner owner;
  protected String icon;
  protected IAbstractState state;
  protected IRowMediaItem[] media;

  /**
    * Constructs a new instance. The _type attribute is set to Tik::ApiModel::RowComment
    */
  public RowComment(){
    _type = TypeName;
  }
  /**
    * @return array of event icon identifiers
    */
  public String[] getEventIcons(){
    return eventIcons;
  }
  /**
    * @param _value array of event icon identifiers
    */
  public void setEventIcons( String[] _value ){
    eventIcons = _value;
  }

  /**
    * @return text of the comment
    */
  public String getText(){
    return text;
  }
  /**
    * @param _value text of the comment
    */
  public void setText( String _value ){
    text = _value;
  }

  /**
    * @return timestamp of the comment
    */
  public int getTs(){
    return ts;
  }
  /**
    * @param _value timestamp of the comment
    */
  public void setTs( int _value ){
    ts = _value;
  }

  /**
    * @return owner of the comment
    */
  public IOwner getOwner(){
    return owner;
  }
  /**
    * @param _value owner of the comment
    */
  public void setOwner( IOwner _value ){
    owner = _value;
  }

  /**
    * @return the icon to display for the comment
    */
  public String getIcon(){
    return icon;
  }
  /**
    * @param _value the icon to display for the comment
    */
  public void setIcon( String _value ){
    icon = _value;
  }

  /**
    * @return state of the comment
    */
  public IAbstractState getState(){
    return state;
  }
  /**
    * @param _value state of the comment
    */
  public void setState( IAbstractState _value ){
    state = _value;
  }

  /**
    * @return array of media items included in the comment
    */
  public IRowMediaItem[] getMedia(){
    return media;
  }
  /**
    * @param _value array of media items included in the comment
    */
  public void setMedia( IRowMediaItem[] _value ){
    media = _value;
  }

  /**
   * Applies the parsed fields in list order, so a name that appears twice keeps the later value.
   * Fields missing from the list keep their current values. With isJsonInputStrict false an
   * unknown name such as "foo" is skipped. With it true the first unknown name throws IOException,
   * and fields set by earlier entries stay changed.
   */
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean isJsonInputStrict) throws java.io.IOException{
    for (ParsedField field : parsedFields) {
      switch (field.name) {
        case "_type":
          _type = field.stringValue;
          break;
        case "ref":
          // The cast is checked only at run time, so an objectValue of another type fails here
          // with ClassCastException.
          ref = (IAbstractRef) field.objectValue;
          break;
        case "title":
          title = field.stringValue;
          break;
        case "subtitle":
          subtitle = field.stringValue;
          break;
        case "image":
          image = (IImage) field.objectValue;
          break;
        case "event_icons":{
          // The array is sized to the list, so toArray fills it in place rather than allocating a
          // new one; a list element that is not a String raises ArrayStoreException.
          eventIcons = new String[field.listValue.size()];
          field.listValue.toArray(eventIcons);
          break;
        }
        case "text":
          text = field.stringValue;
          break;
        case "ts":
          ts = field.intValue;
          break;
        case "owner":
          owner = (IOwner) field.objectValue;
          break;
        case "icon":
          icon = field.stringValue;
          break;
        case "state":
          state = (IAbstractState) field.objectValue;
          break;
        case "media":{
          // Same pattern as event_icons: each list element must be an IRowMediaItem or toArray
          // throws ArrayStoreException.
          media = new IRowMediaItem[field.listValue.size()];
          field.listValue.toArray(media);
          break;
        }
        default:
          if (isJsonInputStrict) {
            throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::RowComment");
          }
      }
    }
  }

  /**
   * Writes only the fields that are non-null, so a null field is left out instead of being written
   * as JSON null. Arrays are written even when empty, whereas primitiveAttributesMap drops empty
   * arrays. Nested objects and arrays are passed to FastJsonParser.
   */
  public void writeJsonAttributes(JsonGenerator jgen) throws IOException{
    if (_type != null) {
      jgen.writeStringField("_type", _type);
    }
    if (ref != null) {
      jgen.writeFieldName("ref");
      FastJsonParser.serializeObject(jgen, ref);
    }
    if (title != null) {
      jgen.writeStringField("title", title);
    }
    if (subtitle != null) {
      jgen.writeStringField("subtitle", subtitle);
    }
    if (image != null) {
      jgen.writeFieldName("image");
      FastJsonParser.serializeObject(jgen, image);
    }
    if (eventIcons != null) {
      jgen.writeFieldName("event_icons");
      FastJsonParser.serializeArray(jgen, eventIcons);
    }
    if (text != null) {
      jgen.writeStringField("text", text);
    }
    // Always written because ts cannot be null; a never-set timestamp appears as "ts":0.
    jgen.writeNumberField("ts", ts);
    if (owner != null) {
      jgen.writeFieldName("owner");
      FastJsonParser.serializeObject(jgen, owner);
    }
    if (icon != null) {
      jgen.writeStringField("icon", icon);
    }
    if (state != null) {
      jgen.writeFieldName("state");
      FastJsonParser.serializeObject(jgen, state);
    }
    if (media != null) {
      jgen.writeFieldName("media");
      FastJsonParser.serializeArray(jgen, media);
    }
  }

  /**
   * Builds a fresh RowComment field by field. Strings and ts are shared as they are. Each nested
   * ref, image, owner or state that is an IModel is copied through its own deepCopy; otherwise
   * that field is not set on the copy.
   */
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy(){
    RowComment copyObj = new RowComment();
    copyObj.set_type(_type);
    if(ref!=null && ref instanceof IModel){
      copyObj.setRef((IAbstractRef) ref.deepCopy());
    }
    copyObj.setTitle(title);
    copyObj.setSubtitle(subtitle);
    if(image!=null && image instanceof IModel){
      copyObj.setImage((IImage) image.deepCopy());
    }
    if(eventIcons!=null){
      // A new array, so changing its slots on either object does not affect the other; the String
      // elements themselves are shared.
      String[] copyArray = new String[eventIcons.length];
      for (int i = 0; i < eventIcons.length; i++) {
        String subValue = eventIcons[i];
        copyArray[i] = subValue;
      }
      copyObj.setEventIcons(copyArray);
    }
    copyObj.setText(text);
    copyObj.setTs(ts);
    if(owner!=null && owner instanceof IModel){
      copyObj.setOwner((IOwner) owner.deepCopy());
    }
    copyObj.setIcon(icon);
    if(state!=null && state instanceof IModel){
      copyObj.setState((IAbstractState) state.deepCopy());
    }
    if(media!=null){
      IRowMediaItem[] copyArray = new IRowMediaItem[media.length];
      for (int i = 0; i < media.length; i++) {
        IRowMediaItem subValue = media[i];
        // IModel entries are deep-copied; any other entry, including null (null is never
        // instanceof), is placed in the new array as the same reference.
        copyArray[i] = subValue instanceof IModel ? (IRowMediaItem)((IModel)subValue).deepCopy() : subValue;
      }
      copyObj.setMedia(copyArray);
    }
    // The cast is unchecked, so a caller that binds T to a type RowComment does not implement gets
    // a ClassCastException at its own assignment.
    return (T)copyObj;
  }

  /**
   * Returns false at the first field that differs and true only if all of them match. Two null
   * fields count as equal. isInstance accepts o when it is a subclass of this object's class, so
   * the check can succeed one way and fail the other way. Nested ref, image, owner and state are
   * compared through their own isEqualToObject.
   */
  public boolean isEqualToObject(Object o){
    if(this == o) return true;
    if (!this.getClass().isInstance(o)) return false;
    RowComment other = (RowComment)o;
    String thisType = this._type;
    String otherType = other._type;
    if(thisType==null && otherType!=null){
      return false;
    } else if(thisType!=null && !thisType.equals(otherType)){
      return false;
    }
    IAbstractRef thisRef = this.ref;
    IAbstractRef otherRef = other.ref;
    if(thisRef==null && otherRef!=null){
      return false;
    } else if(thisRef!=null && !thisRef.isEqualToObject(otherRef)){
      return false;
    }
    String thisTitle = this.title;
    String otherTitle = other.title;
    if(thisTitle==null && otherTitle!=null){
      return false;
    } else if(thisTitle!=null && !thisTitle.equals(otherTitle)){
      return false;
    }
    String thisSubtitle = this.subtitle;
    String otherSubtitle = other.subtitle;
    if(thisSubtitle==null && otherSubtitle!=null){
      return false;
    } else if(thisSubtitle!=null && !thisSubtitle.equals(otherSubtitle)){
      return false;
    }
    IImage thisImage = this.image;
    IImage otherImage = other.image;
    if(thisImage==null && otherImage!=null){
      return false;
    } else if(thisImage!=null && !thisImage.isEqualToObject(otherImage)){
      return false;
    }
    String[] thisEventIcons = this.eventIcons;
    String[] otherEventIcons = other.eventIcons;
    // If exactly one array is null the objects differ. If both are null, the element loop is
    // skipped and they count as equal.
    if((thisEventIcons==null && otherEventIcons!=null) || (thisEventIcons!=null && otherEventIcons==null)){
      return false;
    }
    if(thisEventIcons!=null && otherEventIcons!=null){
      // Length is checked before any element, so ["goal","card"] against ["goal"] returns false
      // without comparing entries.
      if(thisEventIcons.length != otherEventIcons.length){
        return false;
      }
      boolean isEqual = true;
      // Compares the arrays entry by entry at the same index, and a null entry matches only a null
      // entry.
      loopIsEqualEventIcons: for (int i = 0; i < thisEventIcons.length; i++) {
        String thisArrayEntry = thisEventIcons[i];
        String otherArrayEntry = otherEventIcons[i];
        if(((Object) thisArrayEntry) instanceof IModel){
          if(! ((IModel) (Object) thisArrayEntry).isEqualToObject(otherArrayEntry)){
            isEqual = false;
            break loopIsEqualEventIcons;
          }
        } else if (thisArrayEntry == null ? otherArrayEntry != null : !thisArrayEntry.equals(otherArrayEntry)){
          isEqual = false;
          break loopIsEqualEventIcons;
        }
      }
      if(!isEqual){
        return false;
      }
    }
    String thisText = this.text;
    String otherText = other.text;
    if(thisText==null && otherText!=null){
      return false;
    } else if(thisText!=null && !thisText.equals(otherText)){
      return false;
    }
    if(ts!=other.ts){
      return false;
    }

    IOwner thisOwner = this.owner;
    IOwner otherOwner = other.owner;
    if(thisOwner==null && otherOwner!=null){
      return false;
    } else if(thisOwner!=null && !thisOwner.isEqualToObject(otherOwner)){
      return false;
    }
    String thisIcon = this.icon;
    String otherIcon = other.icon;
    if(thisIcon==null && otherIcon!=null){
      return false;
    } else if(thisIcon!=null && !thisIcon.equals(otherIcon)){
      return false;
    }
    IAbstractState thisState = this.state;
    IAbstractState otherState = other.state;
    if(thisState==null && otherState!=null){
      return false;
    } else if(thisState!=null && !thisState.isEqualToObject(otherState)){
      return false;
    }
    IRowMediaItem[] thisMedia = this.media;
    IRowMediaItem[] otherMedia = other.media;
    // Same null rule as eventIcons: a null array and an empty array differ here, even though
    // primitiveAttributesMap treats them alike.
    if((thisMedia==null && otherMedia!=null) || (thisMedia!=null && otherMedia==null)){
      return false;
    }
    if(thisMedia!=null && otherMedia!=null){
      if(thisMedia.length != otherMedia.length){
        return false;
      }
      boolean isEqual = true;
      loopIsEqualMedia: for (int i = 0; i < thisMedia.length; i++) {
        IRowMediaItem thisArrayEntry = thisMedia[i];
        IRowMediaItem otherArrayEntry = otherMedia[i];
        // IModel entries decide through their own isEqualToObject; any other entry uses equals,
        // with null matching only null.
        if(thisArrayEntry instanceof IModel){
          if(! ((IModel)thisArrayEntry).isEqualToObject(otherArrayEntry)){
            isEqual = false;
            break loopIsEqualMedia;
          }
        } else if (thisArrayEntry == null ? otherArrayEntry != null : !thisArrayEntry.equals(otherArrayEntry)){
          isEqual = false;
          break loopIsEqualMedia;
        }
      }
      if(!isEqual){
        return false;
      }
    }
    return true;
  }

  /**
   * Returns a new HashMap keyed by the JSON field names, and turns each nested model into its own
   * map. Null fields and empty arrays are left out, so eventIcons of null and of length 0 give the
   * same map.
   */
  public Map<String,Object> primitiveAttributesMap(){
    HashMap<String, Object> map = new HashMap<>();

    if (_type != null) {
      map.put("_type", _type);
    }
    if (ref != null) {
      map.put("ref", ref.primitiveAttributesMap());
    }
    if (title != null) {
      map.put("title", title);
    }
    if (subtitle != null) {
      map.put("subtitle", subtitle);
    }
    if (image != null) {
      map.put("image", image.primitiveAttributesMap());
    }
    if (eventIcons != null && eventIcons.length > 0) {
      ArrayList<String> values = new ArrayList<>();;
      for (int i = 0; i < eventIcons.length; i++) {
        String value = eventIcons[i];
        values.add(value);
      }
      map.put("event_icons", values);
    }
    if (text != null) {
      map.put("text", text);
    }
    // Always present, boxed as an Integer; an unset timestamp appears as 0.
    map.put("ts", new Integer(ts));
    if (owner != null) {
      map.put("owner", owner.primitiveAttributesMap());
    }
    if (icon != null) {
      map.put("icon", icon);
    }
    if (state != null) {
      map.put("state", state.primitiveAttributesMap());
    }
    if (media != null && media.length > 0) {
      // Entries that are IModels go in as attribute maps.
      ArrayList<Object> values = new ArrayList<>();;
      for (int i = 0; i < media.length; i++) {
        IRowMediaItem value = media[i];
        // Entries that are not IModels go in as they are, and null entries stay null in the list.
        values.add(value instanceof IModel ? ((IModel)value).primitiveAttributesMap() : value);
      }
      map.put("media", values);
    }

    return map;
  }

}
