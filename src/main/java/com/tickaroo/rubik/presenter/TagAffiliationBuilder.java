/*
 * Turns each tag of a game into an affiliation whose title is the tag's name, so the affiliations
 * come out in the same order as the game's tags.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.ITag;

import java.util.ArrayList;
import java.util.List;

public class TagAffiliationBuilder implements IAffiliationBuilder {
  @Override
  public IAffiliation[] buildAffiliations(final IRubikEnvironment environment, final IRenderingOptions options,
                                          final IRubikSportstype sportstype,
                                          final IGame game) {
    List<IAffiliation> affiliations = new ArrayList<>();
    // A game without tags gives an empty array rather than null, so callers can loop over the
    // result without a check.
    if (game.getTags() != null) {
      for (ITag tag : game.getTags()) {
        IAffiliation affiliation = environment.getApiFactory().createAffiliation();
        affiliation.setTitle(tag.getName());
        affiliations.add(affiliation);
      }
    }
    return affiliations.toArray(new IAffiliation[affiliations.size()]);
  }
}
