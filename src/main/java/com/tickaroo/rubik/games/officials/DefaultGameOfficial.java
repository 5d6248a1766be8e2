/*
 * Base for the kinds of official a sports type can assign: it holds an id, the number of officials
 * of this kind (one unless given) and a chief flag. Subclasses supply the localized name.
 * withOfficialsCount and isChief(boolean) change this object in place and return it for chaining.
 */
package com.tickaroo.rubik.games.officials;

import com.tickaroo.rubik.IRubikEnvironment;

public abstract class DefaultGameOfficial implements IGameOfficial {

  private final String id;
  private int officialsCount;
  private boolean isChief = false;

  public DefaultGameOfficial(String id, int officialsCount) {
    this.id = id;
    this.officialsCount = officialsCount;
  }

  public DefaultGameOfficial(String id) {
    this(id, 1);
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public int getOfficialsCount() {
    return officialsCount;
  }

  @Override
  public boolean isChief() {
    return isChief;
  }

  @Override
  public abstract String getName(IRubikEnvironment environment);

  public DefaultGameOfficial withOfficialsCount(int officialsCount) {
    this.officialsCount = officialsCount;
    return this;
  }

  public DefaultGameOfficial isChief(boolean isChief) {
    this.isChief = isChief;
    return this;
  }
}
