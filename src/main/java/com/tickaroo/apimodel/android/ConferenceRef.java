/*
 * Holds the settings of a conference reference (tournament id, date, refresh, paging and display
 * flags) and moves them between parsed JSON fields, a Jackson generator, a deep copy, a
 * field-by-field equality test and a flat map. All of these conversions handle the same ten keys.
 * A new field therefore has to be added to updateJsonAttributes, writeJsonAttributes, deepCopy,
 * isEqualToObject and primitiveAttributesMap together. The constructor stamps _type with TypeName,
 * and parsing may then overwrite it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IConferenceRef;
import com.tickaroo.apimodel.IDeepLinkable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConferenceRef extends AbstractRef implements IParsableModel, IConferenceRef, IDeepLinkable {

   public static final long serialVersionUID = 0L;

   /**
    * The constructor writes this into _type, and strict-mode parsing quotes it in the error
    * message for an unknown field.
    */
   public static final String TypeName = "Tik::ApiModel::ConferenceRef";

   /**
    * The boolean and int fields start as false and 0 and are always emitted by writeJsonAttributes
    * and primitiveAttributesMap. The String fields start as null and are left out while they are
    * null.
    */
   protected boolean deepLink;
   protected String tournamentId;
   protected String date;
   protected int refresh;
   protected String more;
   protected int limit;
   protected boolean showScoreboard;
   protected String showEventMeta;
   protected boolean showEvents;

   public ConferenceRef() {
      this._type = TypeName;
   }

   public boolean getDeepLink() {
      return deepLink;
   }

   public void setDeepLink(boolean deepLink) {
      this.deepLink = deepLink;
   }


   public String getTournamentId() {
      return tournamentId;
   }

   public void setTournamentId(String tournamentId) {
      this.tournamentId = tournamentId;
   }


   public String getDate() {
      return date;
   }

   public void setDate(String date) {
      this.date = date;
   }


   public int getRefresh() {
      return refresh;
   }

   public void setRefresh(int refresh) {
      this.refresh = refresh;
   }


   public String getMore() {
      return more;
   }

   public void setMore(String more) {
      this.more = more;
   }


   public int getLimit() {
      return limit;
   }

   public void setLimit(int limit) {
      this.limit = limit;
   }


   public boolean getShowScoreboard() {
      return showScoreboard;
   }

   public void setShowScoreboard(boolean showScoreboard) {
      this.showScoreboard = showScoreboard;
   }


   public String getShowEventMeta() {
      return showEventMeta;
   }

   public void setShowEventMeta(String showEventMeta) {
      this.showEventMeta = showEventMeta;
   }


   public boolean getShowEvents() {
      return showEvents;
   }

   public void setShowEvents(boolean showEvents) {
      this.showEvents = showEvents;
   }


   @Override
   public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
      // Fields are applied in list order, so a name that appears twice ends up with its last
      // value. Any field absent from the list keeps its current value, so calling this on an
      // already filled instance updates it rather than resetting it.
      for (ParsedField f : fields) {
         switch (f.name) {
            case "_type":
               _type = f.stringValue;
               break;
            case "deep_link":
               deepLink = f.booleanValue;
               break;
            case "tournament_id":
               tournamentId = f.stringValue;
               break;
            case "date":
               date = f.stringValue;
               break;
            case "refresh":
               refresh = f.intValue;
               break;
            case "more":
               more = f.stringValue;
               break;
            case "limit":
               limit = f.intValue;
               break;
            case "show_scoreboard":
               showScoreboard = f.booleanValue;
               break;
            case "show_event_meta":
               showEventMeta = f.stringValue;
               break;
            case "show_events":
               showEvents = f.booleanValue;
               break;
            default:
               // Unknown names raise an IOException only in strict mode. Otherwise they are
               // skipped, and parsing continues with the next field.
               if (strict) {
                  throw new IOException("Unknown field " + f.name + " on type " + TypeName);
               }
               break;
         }
      }
   }

   @Override
   public void writeJsonAttributes(JsonGenerator generator) throws IOException {
      // Only field entries are written, so the caller must already have opened the JSON object and
      // must close it afterwards. Null strings are omitted while primitives are always written. A
      // fresh ref with only tournamentId "7" set produces _type, deep_link false, tournament_id
      // "7", refresh 0, limit 0, show_scoreboard false and show_events false.
      if (_type != null) {
         generator.writeStringField("_type", _type);
      }

      generator.writeBooleanField("deep_link", deepLink);

      if (tournamentId != null) {
         generator.writeStringField("tournament_id", tournamentId);
      }
      if (date != null) {
         generator.writeStringField("date", date);
      }

      generator.writeNumberField("refresh", refresh);
      if (more != null) {
         generator.writeStringField("more", more);
      }
      generator.writeNumberField("limit", limit);

      generator.writeBooleanField("show_scoreboard", showScoreboard);
      if (showEventMeta != null) {
         generator.writeStringField("show_event_meta", showEventMeta);
      }

      generator.writeBooleanField("show_events", showEvents);
   }


   @SuppressWarnings("unchecked")
   @Override
   public <T extends IModel> T deepCopy() {
      // Every field is a primitive or an immutable String, so copying the values through the
      // setters yields an independent instance. The unchecked cast returns it as whatever IModel
      // type the caller asks for.
      ConferenceRef copyObj = new ConferenceRef();

      copyObj.set_type(_type);
      copyObj.setDeepLink(deepLink);
      copyObj.setTournamentId(tournamentId);
      copyObj.setDate(date);
      copyObj.setRefresh(refresh);
      copyObj.setMore(more);
      copyObj.setLimit(limit);
      copyObj.setShowScoreboard(showScoreboard);
      copyObj.setShowEventMeta(showEventMeta);
      copyObj.setShowEvents(showEvents);

      return (T) copyObj;
   }

   @Override
   public boolean isEqualToObject(Object o) {
      // The identity check returns early. isInstance then rejects null and any object that is
      // neither a ConferenceRef nor a subclass, so the cast below cannot fail.
      if (this == o) return true;

      if (!getClass().isInstance(o)) {
         return false;
      }

      ConferenceRef other = (ConferenceRef) o;

      // Strings are compared with equals, and two nulls count as equal. Primitives are compared
      // with !=. The first field that differs returns false.
      Object val = this._type;
      Object otherVal = other._type;
      if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
         return false;
      }

      if (deepLink != other.deepLink) {
         return false;
      }

      val = tournamentId;
      otherVal = other.tournamentId;
      if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
         return false;
      }

      val = date;
      otherVal = other.date;
      if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
         return false;
      }

      if (refresh != other.refresh) {
         return false;
      }

      val = more;
      otherVal = other.more;
      if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
         return false;
      }

      if (limit != other.limit) {
         return false;
      }

      if (showScoreboard != other.showScoreboard) {
         return false;
      }

      val = showEventMeta;
      otherVal = other.showEventMeta;
      if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
         return false;
      }

      if (showEvents != other.showEvents) {
         return false;
      }

      return true;
   }

   @Override
   public Map<String, Object> primitiveAttributesMap() {
      // Mirrors writeJsonAttributes: a null string gets no key, while booleans and ints are always
      // boxed, so deep_link always maps to a Boolean and refresh and limit to Integers.
      Map<String, Object> map = new HashMap<>();

      if (_type != null) {
         map.put("_type", this._type);
      }
      map.put("deep_link", new Boolean(this.deepLink));
      if (tournamentId != null) {
         map.put("tournament_id", this.tournamentId);
      }
      if (date != null) {
         map.put("date", this.date);
      }
      map.put("refresh", new Integer(this.refresh));
      if (more != null) {
         map.put("more", this.more);
      }
      map.put("limit", new Integer(this.limit));
      map.put("show_scoreboard", new Boolean(this.showScoreboard));
      if (showEventMeta != null) {
         map.put("show_event_meta", this.showEventMeta);
      }
      map.put("show_events", new Boolean(this.showEvents));


      return map;
   }


}
