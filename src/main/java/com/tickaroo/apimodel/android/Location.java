/*
 * Holds a location suggestion as plain strings and converts it between parsed JSON fields, a JSON
 * generator, a deep copy and a flat map. updateJsonAttributes fills the fields from parser output.
 * primitiveAttributesMap is the one place that pairs each field with its JSON key, and
 * writeJsonAttributes and isEqualToObject both work from that map, so a field left out of it is
 * neither written nor compared. Adding a field means touching the parse switch, deepCopy and both
 * arrays in primitiveAttributesMap.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ILocation;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A suggested location: the suggestion's title and subtitle plus its address and coordinates, all
 * strings. Latitude and longitude are strings too, so callers parse them themselves.
 */
public class Location extends SuggestionItem implements IParsableModel, ILocation {

  public static final long serialVersionUID = 0L;

  public static final String TypeName = "Tik::ApiModel::Location";

  protected String address;
  protected String city;
  protected String zip;
  protected String state;
  protected String country;
  protected String lat;
  protected String lng;

  public Location() {
    _type = TypeName;
  }

  @Override
  public String getAddress() { return address; }
  @Override
  public void setAddress(String address) { this.address = address; }

  @Override
  public String getCity() { return city; }
  @Override
  public void setCity(String city) { this.city = city; }

  @Override
  public String getZip() { return zip; }
  @Override
  public void setZip(String zip) { this.zip = zip; }

  @Override
  public String getState() { return state; }
  @Override
  public void setState(String state) { this.state = state; }

  @Override
  public String getCountry() { return country; }
  @Override
  public void setCountry(String country) { this.country = country; }

  @Override
  public String getLat() { return lat; }
  @Override
  public void setLat(String lat) { this.lat = lat; }

  @Override
  public String getLng() { return lng; }
  @Override
  public void setLng(String lng) { this.lng = lng; }

  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strictParsing) throws IOException {
    // Fields are applied in list order, so when a key appears twice the later value wins. _type,
    // _id, title and subtitle are not declared here but inherited.
    for (ParsedField parsedField : parsedFields) {
      switch (parsedField.name) {
        case "_type": {_type = parsedField.stringValue; break;}
        case "_id": {_id = parsedField.stringValue; break;}
        case "title": {title = parsedField.stringValue; break;}
        case "subtitle": {subtitle = parsedField.stringValue; break;}
        case "address": {address = parsedField.stringValue; break;}
        case "city": {city = parsedField.stringValue; break;}
        case "zip": {zip = parsedField.stringValue; break;}
        case "state": {state = parsedField.stringValue; break;}
        case "country": {country = parsedField.stringValue; break;}
        case "lat": {lat = parsedField.stringValue; break;}
        case "lng": {lng = parsedField.stringValue; break;}
        default:
        // Without strict parsing an unknown key is skipped. With it, the update stops at the first
        // unknown key and keeps the fields already applied.
        if (strictParsing) {
          throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
        }
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
    // The cast holds because the map only contains String values. Null fields are absent from the
    // map and so produce no JSON key. Key order follows the HashMap, not the declaration order.
    for (Map.Entry<String, Object> entry : primitiveAttributesMap().entrySet()) {
      jsonGenerator.writeStringField(entry.getKey(), (String) entry.getValue());
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    // All fields are immutable strings, so copying the references gives an independent object.
    Location copyObj = new Location();
    copyObj.set_type(_type);
    copyObj.set_id(_id);
    copyObj.setTitle(title);
    copyObj.setSubtitle(subtitle);
    copyObj.setAddress(address);
    copyObj.setCity(city);
    copyObj.setZip(zip);
    copyObj.setState(state);
    copyObj.setCountry(country);
    copyObj.setLat(lat);
    copyObj.setLng(lng);
    return (T) copyObj;
  }

  // Every field is a string, so two objects are equal when their maps of non-null fields are.
  @Override
  public boolean isEqualToObject(Object obj) {
    if (this == obj) {
      return true;
    }
    // A null obj fails isInstance and yields false. An instance of a subclass of this object's
    // runtime class passes.
    if (!this.getClass().isInstance(obj)) {
      return false;
    }
    return primitiveAttributesMap().equals(((Location) obj).primitiveAttributesMap());
  }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> primitives = new HashMap<String, Object>();
    // keys and values are parallel arrays: entry i of one must match entry i of the other. For
    // example, with only _type and city "Berlin" set, the map is {_type=Tik::ApiModel::Location,
    // city=Berlin}.
    String[] keys = {"_type", "_id", "title", "subtitle", "address", "city", "zip", "state", "country", "lat", "lng"};
    String[] values = {_type, _id, title, subtitle, address, city, zip, state, country, lat, lng};
    for (int i = 0; i < keys.length; i++) {
      if (values[i] != null) {
        primitives.put(keys[i], values[i]);
      }
    }
    return primitives;
  }
}
