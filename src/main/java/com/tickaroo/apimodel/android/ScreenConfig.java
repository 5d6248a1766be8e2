/*
 * Holds a screen's image and four color strings as a JSON-backed model, and moves them between
 * parsed fields, a Jackson generator, a copy and a plain map. A parser hands updateJsonAttributes
 * a list of already-decoded fields, which it assigns by their snake_case JSON names.
 * writeJsonAttributes and primitiveAttributesMap go the other way using the same names and skip
 * any null member. deepCopy and isEqualToObject walk the same members and recurse into the nested
 * image. The constructor seeds _type with TypeName, so a fresh instance writes its own type tag
 * even before any parsing.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenConfig extends ApiObject implements IParsableModel, IScreenConfig {

  public static final long serialVersionUID = 0L;


  /**
   * Type tag used as the default _type and named in the strict-mode error for unknown fields.
   */
  public static final String TypeName = "Tik::ApiModel::ScreenConfig";


  public ScreenConfig() {
    super();
    _type = TypeName;
  }


  @Override
  public IImage getImage() {
    return image;
  }

  @Override
  public void setImage(IImage image) {
    this.image = image;
  }

  @Override
  public String getMainColor() {
    return mainColor;
  }

  @Override
  public void setMainColor(String mainColor) {
    this.mainColor = mainColor;
  }

  @Override
  public String getMainFontColor() {
    return mainFontColor;
  }

  @Override
  public void setMainFontColor(String mainFontColor) {
    this.mainFontColor = mainFontColor;
  }

  @Override
  public String getSubColor() {
    return subColor;
  }

  @Override
  public void setSubColor(String subColor) {
    this.subColor = subColor;
  }

  @Override
  public String getLinkColor() {
    return linkColor;
  }

  @Override
  public void setLinkColor(String linkColor) {
    this.linkColor = linkColor;
  }


  /**
   * Nested model: it arrives already built from the parser, and is serialized, copied, compared
   * and mapped through its own methods rather than as a string.
   */
  protected IImage image;

  /**
   * The color strings are stored exactly as received; their format is not checked here.
   */
  protected String mainColor;

  protected String mainFontColor;

  protected String subColor;

  protected String linkColor;


  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
      // Fields are applied in list order, so if a name appears twice the later value wins.
      for (ParsedField field: parsedFields) {
          switch(field.name) {

            case "_type":
              _type = field.stringValue;
              break;

            case "image":
              // The cast is not checked beforehand; a parsed object of another type throws
              // ClassCastException here.
              image = (IImage) field.objectValue;
              break;

            case "main_color":
              mainColor = field.stringValue;
              break;

            case "main_font_color":
              mainFontColor = field.stringValue;
              break;

            case "sub_color":
              subColor = field.stringValue;
              break;

            case "link_color":
              linkColor = field.stringValue;
              break;

          // Unknown names are ignored unless strict is true. In strict mode the IOException stops
          // the loop, but fields assigned earlier in the list stay changed.
          default:
              if (strict) {
                  throw new IOException("Unknown field " + field.name + " on type " + TypeName);
              }
              break;
          }
      }

  }

  @Override
  public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {



    // Null members are left out entirely rather than written as JSON null, so a reader sees the
    // key absent.
    if (_type != null) {
      jsonGenerator.writeStringField("_type", _type);
    }


    if (image != null) {
      jsonGenerator.writeFieldName("image");
      // The field name is written first so that the object the parser then emits becomes this
      // key's value.
      FastJsonParser.serializeObject(jsonGenerator, image);
    }


    if (mainColor != null) {
      jsonGenerator.writeStringField("main_color", mainColor);
    }


    if (mainFontColor != null) {
      jsonGenerator.writeStringField("main_font_color", mainFontColor);
    }


    if (subColor != null) {
      jsonGenerator.writeStringField("sub_color", subColor);
    }


    if (linkColor != null) {
      jsonGenerator.writeStringField("link_color", linkColor);
    }

    }

  @Override
  public <T extends IModel> T deepCopy() {
    IScreenConfig copyObj = new ScreenConfig();
    copyObj.set_type(_type);
      // The image is copied only when it is also an IModel; otherwise the copy's image stays null
      // instead of sharing the original.
      if (image != null && image instanceof IModel) {
        copyObj.setImage((IImage)((IModel)image).deepCopy());
      }
    copyObj.setMainColor(mainColor);
    copyObj.setMainFontColor(mainFontColor);
    copyObj.setSubColor(subColor);
    copyObj.setLinkColor(linkColor);
    // T is not checked here; assigning the result to a type that ScreenConfig does not extend
    // fails with ClassCastException at the call site.
    return (T) copyObj;
  }

  @Override
  public boolean isEqualToObject(Object object) {
    if (this == object) return true;
    if (!(getClass().isInstance(object))) return false;

    ScreenConfig other = (ScreenConfig) object;

    // Each member pair must be both null or equal. The image is compared with its own
    // isEqualToObject instead of equals.
    if (_type == null && other._type != null) return false;
    if (_type != null && !_type.equals(other._type)) return false;
    if (image == null && other.image != null) return false;
    if (image != null && !image.isEqualToObject(other.image)) return false;
    if (mainColor == null && other.mainColor != null) return false;
    if (mainColor != null && !mainColor.equals(other.mainColor)) return false;
    if (mainFontColor == null && other.mainFontColor != null) return false;
    if (mainFontColor != null && !mainFontColor.equals(other.mainFontColor)) return false;
    if (subColor == null && other.subColor != null) return false;
    if (subColor != null && !subColor.equals(other.subColor)) return false;
    if (linkColor == null && other.linkColor != null) return false;
    if (linkColor != null && !linkColor.equals(other.linkColor)) return false;
    return true;
  }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> map = new HashMap<>();

    if (_type != null) {
      map.put("_type", _type);
    }
    if (image != null) {
      // The image is stored as its own nested map, not as the object itself.
      map.put("image", image.primitiveAttributesMap());
    }
    if (mainColor != null) {
      map.put("main_color", mainColor);
    }
    if (mainFontColor != null) {
      map.put("main_font_color", mainFontColor);
    }
    if (subColor != null) {
      map.put("sub_color", subColor);
    }
    if (linkColor != null) {
      map.put("link_color", linkColor);
    }

    return map;
  }

}
