/*
 * Score info made of a list of IndividualMatch entries. setMatches converts the incoming interface
 * array to IndividualMatch[], and getMatches converts it back, each passing the target array
 * class.
 */
package com.tickaroo.sync.scoreinfo;

public class IndividualMatchesScoreInfo extends BasicScoreInfo implements IIndividualMatchesScoreInfo {

    private IndividualMatch[] matches;

    @Override
    public IIndividualMatch[] getMatches() {
        return convertTypeToInterfaceArray(matches, IIndividualMatch[].class);
    }

    @Override
    public void setMatches(IIndividualMatch[] matches) {
        this.matches = convertInterfaceToTypeArray(matches, IndividualMatch[].class);
    }

    @Override
    public Class tikNativeInterface() {
        return IIndividualMatchesScoreInfo.class;
    }

    private String tikCPPType() {
        return "Tik::Model::ScoreInfo::IndividualMatchesScoreInfo";
    }
}
