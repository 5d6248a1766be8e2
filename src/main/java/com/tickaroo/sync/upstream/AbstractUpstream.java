package com.tickaroo.sync.upstream;

/**
 * An upstream of a model. This can define where a model comes from.
 */
public class AbstractUpstream extends com.tickaroo.sync.WriteModel implements com.tickaroo.sync.upstream.IAbstractUpstream {

    /**
     * Identifies the model at its upstream source. This class does not check the value for
     * emptiness or uniqueness.
     */
    private String upstream_id;


    /**
     * The upstream id
     */
    @Override
    public String getUpstreamId() {
        return (String) convertTypeToInterface(this.upstream_id );
    }

    @Override
    public void setUpstreamId(String in_upstreamid ) {
       this.upstream_id = (String) convertInterfaceToType(in_upstreamid );
    }

    public Class tikNativeInterface() {
        return IAbstractUpstream.class;
    }

    /**
     * Names the corresponding C++ model type; the namespace path mirrors this package.
     */
    private String tikCPPType() {
        return "Tik::Model::Upstream::AbstractUpstream";
    }
}
