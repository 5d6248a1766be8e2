/*
 * Concrete match model on BasicModel. It stores its parts as concrete classes (Tag,
 * BasicScoreInfo, BasicGameStateInfo, BasicMatchOptions, BasicMatchMetaInfo), while its IMatch
 * accessors deal only in interfaces. Getters turn a stored object into its interface form through
 * convertTypeToInterface. Setters take an interface value and pass it through
 * convertInterfaceToType before storing it in the concrete field. The tags array uses the array
 * variants of these helpers, which take the target array class as an extra argument.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.matchmetainfo.BasicMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.IBasicMatchMetaInfo;
import com.tickaroo.sync.matchoptions.BasicMatchOptions;
import com.tickaroo.sync.matchoptions.IBasicMatchOptions;
import com.tickaroo.sync.scoreinfo.BasicScoreInfo;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

public class Match extends BasicModel implements IMatch
{
    private Tag[] tags;
    private BasicScoreInfo score_info;
    private BasicGameStateInfo state_info;
    private BasicMatchOptions match_options;
    private BasicMatchMetaInfo match_meta_info;
    private String sportstype;

    @Override
    public ITag[] getTags()
    {
        // ITag[].class is passed as the array type the caller receives.
        return convertTypeToInterfaceArray(tags, ITag[].class);
    }

    @Override
    public void setTags(ITag[] tags)
    {
        // Going the other way, Tag[].class names the concrete array type stored in the field.
        this.tags = convertInterfaceToTypeArray(tags, Tag[].class);
    }

    @Override
    public IBasicScoreInfo getScoreInfo()
    {
        return convertTypeToInterface(score_info);
    }

    @Override
    public void setScoreInfo(IBasicScoreInfo scoreInfo)
    {
        this.score_info = convertInterfaceToType(scoreInfo);
    }

    @Override
    public IBasicMatchOptions getMatchOptions()
    {
        return convertTypeToInterface(match_options);
    }

    @Override
    public void setMatchOptions(IBasicMatchOptions matchOptions)
    {
        this.match_options = convertInterfaceToType(matchOptions);
    }

    @Override
    public IBasicMatchMetaInfo getMatchMetaInfo()
    {
        return convertTypeToInterface(match_meta_info);
    }

    @Override
    public void setMatchMetaInfo(IBasicMatchMetaInfo matchMetaInfo)
    {
        this.match_meta_info = convertInterfaceToType(matchMetaInfo);
    }

    @Override
    public IBasicGameStateInfo getStateInfo()
    {
        return convertTypeToInterface(state_info);
    }

    @Override
    public void setStateInfo(IBasicGameStateInfo stateInfo)
    {
        // This setter assigns without "this." and still works, because the parameter is named
        // stateInfo and does not shadow the field state_info.
        state_info = convertInterfaceToType(stateInfo);
    }

    @Override
    public String getSportstype()
    {
        return convertTypeToInterface(sportstype);
    }

    @Override
    public void setSportstype(String sportstype)
    {
        this.sportstype = convertInterfaceToType(sportstype);
    }

    @Override
    public Class tikNativeInterface()
    {
        return IMatch.class;
    }

    private String tikCPPType()
    {
        return "Tik::Model::Match";
    }
}
