/*
 * Names the three UI factory kinds a caller can choose between.
 */
package com.tickaroo.rubik.model;

public enum TikRubikUIFactoryType {

  NEWS,
  TICKAROO,
  AMATEURE
}
