/*
 * Holds an event screen's three banner codes alongside the type tag, image and colours it
 * inherits, and moves all of them between parsed JSON fields, a JSON generator, a copy, an
 * equality test and a flat map. A parser hands updateJsonAttributes a list of ParsedField entries,
 * and each known snake_case key lands in one field; writeJsonAttributes emits the same keys back,
 * so the two key lists must stay in step. deepCopy, isEqualToObject and primitiveAttributesMap all
 * walk the same nine attributes in the same order, treating the image as a nested model and the
 * rest as strings.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IEventScreenConfig;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventScreenConfig extends ScreenConfig implements IParsableModel, IEventScreenConfig {

  public static final long serialVersionUID = 0l;

  /**
   * Starting value of _type. The constructor writes it, and the strict-mode error names it, but a
   * parsed _type field may replace it.
   */
  public static final String TypeName = "Tik::ApiModel::EventScreenConfig";

  /**
   * The banner codes are stored under leaderboard_banner_code, mobile_banner_code and
   * sky_banner_code. A null code counts as absent and is left out of both the JSON and the
   * attribute map.
   */
  protected String leaderboardBannerCode;

  protected String mobileBannerCode;

  protected String skyBannerCode;

  /**
   * _type is set here rather than left null, so an object built in code still emits a type tag.
   * deepCopy then overwrites it with the source's value.
   */
  public EventScreenConfig() {
    _type = TypeName;
  }

  public String getSkyBannerCode() {
    return skyBannerCode;
  }

  public void setSkyBannerCode(String skyBannerCode) {
    this.skyBannerCode = skyBannerCode;
  }

  public String getLeaderboardBannerCode() {
    return leaderboardBannerCode;
  }

  public void setLeaderboardBannerCode(String leaderboardBannerCode) {
    this.leaderboardBannerCode = leaderboardBannerCode;
  }

  public String getMobileBannerCode() {
    return mobileBannerCode;
  }

  public void setMobileBannerCode(String mobileBannerCode) {
    this.mobileBannerCode = mobileBannerCode;
  }

  /**
   * Applies the fields in list order, so a key that appears twice ends with its last value, and
   * attributes with no matching entry keep their current value. With strict false an unknown key
   * is skipped. With strict true it aborts with an IOException, but the fields earlier in the list
   * stay applied.
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
    for (ParsedField field : fields) {
      switch (field.name) {
        case "_type":
        _type = field.stringValue;
        break;

        case "image":

        // The parser has already built the nested object. This cast throws ClassCastException if
        // that object is not an IImage.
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

        case "sky_banner_code":
        skyBannerCode = field.stringValue;
        break;

        case "leaderboard_banner_code":
        leaderboardBannerCode = field.stringValue;
        break;

        case "mobile_banner_code":
        mobileBannerCode = field.stringValue;
        break;

        default:
          if (strict) {
            throw new IOException("Unknown field " + field.name + " on type " + TypeName);
          }


      }
    }
  }

  /**
   * Writes attribute pairs only, so the caller must already have opened the JSON object. Null
   * attributes are omitted rather than written as JSON null, and they still round-trip because an
   * absent key leaves the field untouched on parsing.
   */
  @Override
  public void writeJsonAttributes(JsonGenerator generator) throws IOException {

    if (_type != null) {
      generator.writeStringField("_type", _type);
    }


    if (image != null) {
      generator.writeFieldName("image");
      // Jackson needs a value right after writeFieldName, and this call supplies it for the image.
      FastJsonParser.serializeObject(generator, image);
    }

    if (mainColor != null) {
      generator.writeStringField("main_color", mainColor);
    }

    if (mainFontColor != null) {
      generator.writeStringField("main_font_color", mainFontColor);
    }

    if (subColor != null) {
      generator.writeStringField("sub_color", subColor);
    }

    if (linkColor != null) {
      generator.writeStringField("link_color", linkColor);
    }

    if (skyBannerCode != null) {
      generator.writeStringField("sky_banner_code", skyBannerCode);
    }

    if (leaderboardBannerCode != null) {
      generator.writeStringField("leaderboard_banner_code", leaderboardBannerCode);
    }

    if (mobileBannerCode != null) {
      generator.writeStringField("mobile_banner_code", mobileBannerCode);
    }
  }

  /**
   * Builds a new instance and copies every attribute. Strings are shared, which is enough because
   * Java strings are immutable, while the image gets its own deepCopy. The unchecked cast hands
   * the copy back as whatever T the caller expects, so assigning it to an unrelated model type
   * fails with ClassCastException at the call site.
   */
  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {

    EventScreenConfig copyObj = new EventScreenConfig();
    // Copies the source's tag over the TypeName set by the constructor, so a parsed object with a
    // different _type keeps that value.
    copyObj.set_type(this._type);;

    // copy model type image
    IImage localvalueImage = image;
    // An image that is not an IModel is not carried over, so the copy's image stays at whatever a
    // new instance starts with.
    if (localvalueImage != null) {
      if (localvalueImage instanceof IModel) {
        copyObj.setImage((IImage)(((IModel)localvalueImage).deepCopy()));
      }
    }

    // copy primitive type main_color
    copyObj.setMainColor(this.mainColor);;

    // copy primitive type main_font_color
    copyObj.setMainFontColor(this.mainFontColor);;

    // copy primitive type sub_color
    copyObj.setSubColor(this.subColor);;

    // copy primitive type link_color
    copyObj.setLinkColor(this.linkColor);;

    // copy primitive type sky_banner_code
    copyObj.setSkyBannerCode(this.skyBannerCode);;

    // copy primitive type leaderboard_banner_code
    copyObj.setLeaderboardBannerCode(this.leaderboardBannerCode);;

    // copy primitive type mobile_banner_code
    copyObj.setMobileBannerCode(this.mobileBannerCode);;

    return (T) copyObj;
  }

  /**
   * Compares attributes one at a time in a fixed order and only moves to the next check while all
   * earlier ones matched, so the first difference decides the result. A null argument, or one that
   * is not an instance of this class, gives false. A subclass instance passes isInstance and is
   * compared on these attributes only.
   */
  @Override
  public boolean isEqualToObject(Object object) {
    boolean isEqualTo = true;
    if (this == object) {
      isEqualTo = true;
    } else if (!getClass().isInstance(object)) {
      isEqualTo = false;
    } else {
      EventScreenConfig other = (EventScreenConfig)object;

      // check equal of primitive type _type
      String valueOfThisType = this._type;
      String valueOfOtherType = other._type;

      // Two nulls count as equal and fall through to the next attribute. A null here against a
      // value there, or a value whose equals fails, is a mismatch. Every string attribute below
      // follows the same pattern.
      if (valueOfThisType == null && valueOfOtherType != null) {
        isEqualTo = false;
      } else if (valueOfThisType != null && !valueOfThisType.equals(valueOfOtherType)) {
        isEqualTo = false;
      } else {
        // check equal of model type image
        IImage valueOfThisImage = this.image;
        IImage valueOfOtherImage = other.image;

        if (valueOfThisImage == null && valueOfOtherImage != null) {
          isEqualTo = false;
        } else if (valueOfThisImage != null && !valueOfThisImage.isEqualToObject(valueOfOtherImage)) {
          isEqualTo = false;
        } else {
          // check equal of primitive type main_color
          String valueOfThismain_color = this.mainColor;
          String valueOfOthermain_color = other.mainColor;

          if (valueOfThismain_color == null && valueOfOthermain_color != null) {
            isEqualTo = false;
          } else if (valueOfThismain_color != null && !valueOfThismain_color.equals(valueOfOthermain_color)) {
            isEqualTo = false;
          } else {
            // check equal of primitive type main_font_color
            String valueOfThismain_font_color = this.mainFontColor;
            String valueOfOthermain_font_color = other.mainFontColor;

            if (valueOfThismain_font_color == null && valueOfOthermain_font_color != null) {
              isEqualTo = false;
            } else if (valueOfThismain_font_color != null && !valueOfThismain_font_color.equals(valueOfOthermain_font_color)) {
              isEqualTo = false;
            } else {
              // check equal of primitive type sub_color
              String valueOfThissub_color = this.subColor;
              String valueOfOthersub_color = other.subColor;

              if (valueOfThissub_color == null && valueOfOthersub_color != null) {
                isEqualTo = false;
              } else if (valueOfThissub_color != null && !valueOfThissub_color.equals(valueOfOthersub_color)) {
                isEqualTo = false;
              } else {
                // check equal of primitive type link_color
                String valueOfThislink_color = this.linkColor;
                String valueOfOtherlink_color = other.linkColor;

                if (valueOfThislink_color == null && valueOfOtherlink_color != null) {
                  isEqualTo = false;
                } else if (valueOfThislink_color != null && !valueOfThislink_color.equals(valueOfOtherlink_color)) {
                  isEqualTo = false;
                } else {
                  // check equal of primitive type sky_banner_code
                  String valueOfThissky_banner_code = this.skyBannerCode;
                  String valueOfOthersky_banner_code = other.skyBannerCode;

                  if (valueOfThissky_banner_code == null && valueOfOthersky_banner_code != null) {
                    isEqualTo = false;
                  } else if (valueOfThissky_banner_code != null && !valueOfThissky_banner_code.equals(valueOfOthersky_banner_code)) {
                    isEqualTo = false;
                  } else {
                    // check equal of primitive type leaderboard_banner_code
                    String valueOfThisleaderboard_banner_code = this.leaderboardBannerCode;
                    String valueOfOtherleaderboard_banner_code = other.leaderboardBannerCode;

                    if (valueOfThisleaderboard_banner_code == null && valueOfOtherleaderboard_banner_code != null) {
                      isEqualTo = false;
                    } else if (valueOfThisleaderboard_banner_code != null && !valueOfThisleaderboard_banner_code.equals(valueOfOtherleaderboard_banner_code)) {
                      isEqualTo = false;
                    } else {
                      // check equal of primitive type mobile_banner_code
                      String valueOfThismobile_banner_code = this.mobileBannerCode;
                      String valueOfOthermobile_banner_code = other.mobileBannerCode;

                      if (valueOfThismobile_banner_code == null && valueOfOthermobile_banner_code != null) {
                        isEqualTo = false;
                      } else if (valueOfThismobile_banner_code != null && !valueOfThismobile_banner_code.equals(valueOfOthermobile_banner_code)) {
                        isEqualTo = false;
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
    return isEqualTo;
  }

  /**
   * Keys the map by the JSON names and leaves out every null attribute. For example, if only _type
   * and mainColor are non-null, the map holds exactly _type and main_color. The image appears as
   * its own nested map rather than as the model object.
   */
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> map = new HashMap<String, Object>();

    // add primitive type _type to primitive attribute map
    if (_type != null) {
      map.put("_type", _type);
    }

    // add attribute map of image
    if (image != null) {
      map.put("image", image.primitiveAttributesMap());
    }

    // add primitive type main_color to primitive attribute map
    if (mainColor != null) {
      map.put("main_color", mainColor);
    }

    // add primitive type main_font_color to primitive attribute map
    if (mainFontColor != null) {
      map.put("main_font_color", mainFontColor);
    }

    // add primitive type sub_color to primitive attribute map
    if (subColor != null) {
      map.put("sub_color", subColor);
    }

    // add primitive type link_color to primitive attribute map
    if (linkColor != null) {
      map.put("link_color", linkColor);
    }

    // add primitive type sky_banner_code to primitive attribute map
    if (skyBannerCode != null) {
      map.put("sky_banner_code", skyBannerCode);
    }

    // add primitive type leaderboard_banner_code to primitive attribute map
    if (leaderboardBannerCode != null) {
      map.put("leaderboard_banner_code", leaderboardBannerCode);
    }

    // add primitive type mobile_banner_code to primitive attribute map
    if (mobileBannerCode != null) {
      map.put("mobile_banner_code", mobileBannerCode);
    }
    return map;
  }
}
