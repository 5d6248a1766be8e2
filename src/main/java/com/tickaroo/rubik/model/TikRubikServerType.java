package com.tickaroo.rubik.model;

/**
 * Which server the engine talks to.
 */
public enum TikRubikServerType {
  LIVE, STAGE
}
