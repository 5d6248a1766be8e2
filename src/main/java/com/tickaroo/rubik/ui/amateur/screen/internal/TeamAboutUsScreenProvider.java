package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ITeamAboutUsRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.util.ApiEndpoint;

@JsType
public class TeamAboutUsScreenProvider extends AbstractAmateurScreenProvider {

    /**
     * Kept separately because the superclass field is private.
     */
    final private IRubikAmateurEnvironment environment;

    @JsExport
    public TeamAboutUsScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, ITeamAboutUsRef currentRef) {
        super(sportstypeManager, environment, ApiEndpoint.TeamAboutUsScreen, currentRef);
        this.environment = environment;
    }

    @Override
    protected String getS3Key(IAbstractRef ref) {
        // The cast assumes the ref from the constructor, which only takes an ITeamAboutUsRef.
        // The key is unique per upload, e.g. scope team 7 gives "image.team_7_" followed by a new
        // GUID.
        return "image.team_" + ((ITeamAboutUsRef) ref).getScopeTeamId() + "_" + UniqueIdGenerator.generateGUID(this.environment);
    }

    @Override
    protected ApiEndpoint getMediaUploadEndpoint() {
        return ApiEndpoint.WriteTeamUpdate;
    }
}
