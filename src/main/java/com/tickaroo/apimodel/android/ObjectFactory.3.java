package com.tickaroo.apimodel.android;
import com.tickaroo.apimodel.IAbstractEventRow;
import com.tickaroo.apimodel.IAbstractHighlightItem;
import com.tickaroo.apimodel.IAbstractHighlightRow;
import com.tickaroo.apimodel.IAdRow;
import com.tickaroo.apimodel.IAnchorLinkAction;
import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.apimodel.IChannelRow;
import com.tickaroo.apimodel.ICommentEventRow;
import com.tickaroo.apimodel.ICommentRow;
import com.tickaroo.apimodel.ICommentsAction;
import com.tickaroo.apimodel.ICommentsLinkRow;
import com.tickaroo.apimodel.IContactRow;
import com.tickaroo.apimodel.IDateRow;
import com.tickaroo.apimodel.IDismissibleInfoRow;
import com.tickaroo.apimodel.IDualHeadlineRow;
import com.tickaroo.apimodel.IDualLineupGroupRow;
import com.tickaroo.apimodel.IDualScoreRow;
import com.tickaroo.apimodel.IEmptyMessageRow;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IFloatingAnchorLinkAction;
import com.tickaroo.apimodel.IFollowAction;
import com.tickaroo.apimodel.IFollowSuggestionRow;
import com.tickaroo.apimodel.IGameEventRow;
import com.tickaroo.apimodel.IGoalHighlightItem;
import com.tickaroo.apimodel.IHeadlineRow;
import com.tickaroo.apimodel.IIconItemEmptyMessageRow;
import com.tickaroo.apimodel.IIconsRow;
import com.tickaroo.apimodel.IImageRow;
import com.tickaroo.apimodel.ILineupRow;
import com.tickaroo.apimodel.ILinkAction;
import com.tickaroo.apimodel.ILinkRow;
import com.tickaroo.apimodel.ILoadMoreRow;
import com.tickaroo.apimodel.ILoadNextRow;
import com.tickaroo.apimodel.ILoadPrevRow;
import com.tickaroo.apimodel.ILoadingIndicatorRow;
import com.tickaroo.apimodel.ILocation;
import com.tickaroo.apimodel.ILocationMetaRow;
import com.tickaroo.apimodel.ILocationRef;
import com.tickaroo.apimodel.ILocationRow;
import com.tickaroo.apimodel.ILoginAction;
import com.tickaroo.apimodel.ILogoutAction;
import com.tickaroo.apimodel.IMarkdownRow;
import com.tickaroo.apimodel.IMediaPickAction;
import com.tickaroo.apimodel.IMediaRow;
import com.tickaroo.apimodel.IMenuFloatingActionButtonAction;
import com.tickaroo.apimodel.IMetaInfoDateRow;
import com.tickaroo.apimodel.IMetaInfoRow;
import com.tickaroo.apimodel.IMetaInfoTimeRow;
import com.tickaroo.apimodel.IMilestoneItem;
import com.tickaroo.apimodel.IMilestoneRow;
import com.tickaroo.apimodel.IMoreAction;
import com.tickaroo.apimodel.IMultiScoreRow;
import com.tickaroo.apimodel.INavigationRow;
import com.tickaroo.apimodel.INewsEventRow;
import com.tickaroo.apimodel.IOrganizationRef;
import com.tickaroo.apimodel.IOrganizationRow;
import com.tickaroo.apimodel.IOwnerMetaRow;
import com.tickaroo.apimodel.IPlayerRow;
import com.tickaroo.apimodel.IPostAction;
import com.tickaroo.apimodel.IProfileHeaderAttributeMetaInfo;
import com.tickaroo.apimodel.IProfileRow;
import com.tickaroo.apimodel.IPushChannelRow;
import com.tickaroo.apimodel.IRefreshAction;
import com.tickaroo.apimodel.IRowComment;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRowPlayer;
import com.tickaroo.apimodel.IRowTicker;
import com.tickaroo.apimodel.IRowTournament;
import com.tickaroo.apimodel.IRowUser;
import com.tickaroo.apimodel.IRubikFloatingActionButtonAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScoreRow;
import com.tickaroo.apimodel.IScoreboardListRow;
import com.tickaroo.apimodel.IScoreboardNavigationItem;
import com.tickaroo.apimodel.ISearchBoxRow;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.apimodel.ISeparatorRow;
import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.apimodel.IShortenedItemRow;
import com.tickaroo.apimodel.IShortenedMediaRow;
import com.tickaroo.apimodel.ISlideshowRow;
import com.tickaroo.apimodel.ISlideshowScreen;
import com.tickaroo.apimodel.IStatisticAction;
import com.tickaroo.apimodel.ISubLinkRow;
import com.tickaroo.apimodel.ISubscribeToNotificationsAction;
import com.tickaroo.apimodel.ITabbedTableRow;
import com.tickaroo.apimodel.ITabbedTableRowItem;
import com.tickaroo.apimodel.ITableRow;
import com.tickaroo.apimodel.ITeamGameHighlightRow;
import com.tickaroo.apimodel.ITeamLocationRef;
import com.tickaroo.apimodel.ITeamRef;
import com.tickaroo.apimodel.ITeamRow;
import com.tickaroo.apimodel.ITextRow;
import com.tickaroo.apimodel.ITimeRow;
import com.tickaroo.apimodel.ITitleRow;
import com.tickaroo.apimodel.ITitleScoreRow;
import com.tickaroo.apimodel.IToggleRow;
import com.tickaroo.apimodel.ITournamentRef;
import com.tickaroo.apimodel.ITournamentRow;
import com.tickaroo.apimodel.ITreeNavigationItem;
import com.tickaroo.apimodel.IUserRef;
import com.tickaroo.apimodel.IUserRow;
import com.tickaroo.apimodel.IWebEmbedRow;
import com.tickaroo.apimodel.android.text.RefSpan;
import com.tickaroo.apimodel.tables.IDefaultRow;
import com.tickaroo.apimodel.tables.IHeaderRow;
import com.tickaroo.apimodel.tables.IRow;
import com.tickaroo.apimodel.text.IRefSpan;
import com.tickaroo.sharedmodel.IModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Factory class for instantiating all Java classes which implement the interfaces in the com.tickaroo.apimodel namespace.
 */
public class ObjectFactory implements com.tickaroo.apimodel.ObjectFactory {

    /**
     * Every create method below calls new, so each call returns a distinct, never-null instance.
     * The caller owns the result and may mutate it without affecting objects handed out earlier.
     * Return types are the apimodel interfaces, so callers depend only on the interface and this
     * class decides the concrete Android type.
     */
    @Override
    public IAdRow createAdRow() {
        return new com.tickaroo.apimodel.android.AdRow();
    }

    @Override
    public IRowTicker createRowTicker() {
        return new com.tickaroo.apimodel.android.RowTicker();
    }

    @Override
    public IRowTournament createRowTournament() {
        return new com.tickaroo.apimodel.android.RowTournament();
    }

    @Override
    public IRowPlayer createRowPlayer() {
        return new com.tickaroo.apimodel.android.RowPlayer();
    }

    @Override
    public IRowComment createRowComment() {
        return new com.tickaroo.apimodel.android.RowComment();
    }

    @Override
    public IRowUser createRowUser() {
        return new com.tickaroo.apimodel.android.RowUser();
    }

    @Override
    public IScoreboardNavigationItem createScoreboardNavigationItem() {
        return new com.tickaroo.apimodel.android.ScoreboardNavigationItem();
    }

    @Override
    public ITreeNavigationItem createTreeNavigationItem() {
        return new com.tickaroo.apimodel.android.TreeNavigationItem();
    }

    @Override
    public IProfileHeaderAttributeMetaInfo createProfileHeaderAttributeMetaInfo() {
        return new com.tickaroo.apimodel.android.ProfileHeaderAttributeMetaInfo();
    }

    @Override
    public IRefSpan createTextRefSpan() {
        // This is the one factory method whose concrete class comes from the android.text
        // subpackage, through the RefSpan import. The "Text" in the method name matches the text
        // subpackage of IRefSpan.
        return new RefSpan();
    }

    @Override
    public IIconsRow createIconsRow() {
        return new com.tickaroo.apimodel.android.IconsRow();
    }

    @Override
    public IButtonRow createButtonRow() {
        return new com.tickaroo.apimodel.android.ButtonRow();
    }

    @Override
    public IWebEmbedRow createWebEmbedRow() {
        return new com.tickaroo.apimodel.android.WebEmbedRow();
    }

    @Override
    public IProfileRow createProfileRow() {
        return new com.tickaroo.apimodel.android.ProfileRow();
    }

    @Override
    public IPlayerRow createPlayerRow() {
        return new com.tickaroo.apimodel.android.PlayerRow();
    }

    @Override
    public ICommentsLinkRow createCommentsLinkRow() {
        return new com.tickaroo.apimodel.android.CommentsLinkRow();
    }

    @Override
    public IOwnerMetaRow createOwnerMetaRow() {
        return new com.tickaroo.apimodel.android.OwnerMetaRow();
    }

    @Override
    public ILoadMoreRow createLoadMoreRow() {
        return new com.tickaroo.apimodel.android.LoadMoreRow();
    }

    @Override
    public IEmptyMessageRow createEmptyMessageRow() {
        return new com.tickaroo.apimodel.android.EmptyMessageRow();
    }

    @Override
    public IContactRow createContactRow() {
        return new com.tickaroo.apimodel.android.ContactRow();
    }

    @Override
    public IShortenedItemRow createShortenedItemRow() {
        return new com.tickaroo.apimodel.android.ShortenedItemRow();
    }

    @Override
    public IMediaRow createMediaRow() {
        return new com.tickaroo.apimodel.android.MediaRow();
    }

    @Override
    public INavigationRow createNavigationRow() {
        return new com.tickaroo.apimodel.android.NavigationRow();
    }

    @Override
    public ITeamRow createTeamRow() {
        return new com.tickaroo.apimodel.android.TeamRow();
    }

    @Override
    public IDualHeadlineRow createDualHeadlineRow() {
        return new com.tickaroo.apimodel.android.DualHeadlineRow();
    }

    @Override
    public IMarkdownRow createMarkdownRow() {
        return new com.tickaroo.apimodel.android.MarkdownRow();
    }

    @Override
    public ISearchBoxRow createSearchBoxRow() {
        return new com.tickaroo.apimodel.android.SearchBoxRow();
    }

    @Override
    public IScoreboardListRow createScoreboardListRow() {
        return new com.tickaroo.apimodel.android.ScoreboardListRow();
    }

    @Override
    public IImageRow createImageRow() {
        return new com.tickaroo.apimodel.android.ImageRow();
    }

    @Override
    public ISubLinkRow createSubLinkRow() {
        return new com.tickaroo.apimodel.android.SubLinkRow();
    }

    @Override
    public IUserRow createUserRow() {
        return new com.tickaroo.apimodel.android.UserRow();
    }

    @Override
    public IOrganizationRow createOrganizationRow() {
        return new com.tickaroo.apimodel.android.OrganizationRow();
    }

    @Override
    public ITournamentRow createTournamentRow() {
        return new com.tickaroo.apimodel.android.TournamentRow();
    }

    @Override
    public ILoadingIndicatorRow createLoadingIndicatorRow() {
        return new com.tickaroo.apimodel.android.LoadingIndicatorRow();
    }

    @Override
    public ITitleRow createTitleRow() {
        return new com.tickaroo.apimodel.android.TitleRow();
    }

    @Override
    public IToggleRow createToggleRow() {
        return new com.tickaroo.apimodel.android.ToggleRow();
    }

    @Override
    public IChannelRow createChannelRow() {
        return new com.tickaroo.apimodel.android.ChannelRow();
    }

    @Override
    public IAbstractHighlightItem createAbstractHighlightItem() {
        // new only compiles for a concrete class, so AbstractHighlightItem here is instantiable
        // despite its name.
        return new com.tickaroo.apimodel.android.AbstractHighlightItem();
    }

    @Override
    public IAbstractHighlightRow createAbstractHighlightRow() {
        return new com.tickaroo.apimodel.android.AbstractHighlightRow();
    }

    @Override
    public IPostAction createPostAction() {
        return new com.tickaroo.apimodel.android.PostAction();
    }

    @Override
    public IMoreAction createMoreAction() {
        return new com.tickaroo.apimodel.android.MoreAction();
    }

    @Override
    public IFloatingAnchorLinkAction createFloatingAnchorLinkAction() {
        return new com.tickaroo.apimodel.android.FloatingAnchorLinkAction();
    }

    @Override
    public ILogoutAction createLogoutAction() {
        return new com.tickaroo.apimodel.android.LogoutAction();
    }

    @Override
    public ILoginAction createLoginAction() {
        return new com.tickaroo.apimodel.android.LoginAction();
    }

    @Override
    public IPushChannelRow createPushChannelRow() {
        return new com.tickaroo.apimodel.android.PushChannelRow();
    }

    @Override
    public IFollowSuggestionRow createFollowSuggestionRow() {
        return new com.tickaroo.apimodel.android.FollowSuggestionRow();
    }

    @Override
    public ISlideshowScreen createSlideshowScreen() {
        return new com.tickaroo.apimodel.android.SlideshowScreen();
    }

    @Override
    public IDefaultRow createTablesDefaultRow() {
        // Methods named createTables... build classes from the android.tables subpackage, matching
        // the apimodel.tables interfaces. Keep that pairing when adding table types, since the
        // plain Row and HeaderRow names also exist as interface names in that subpackage.
        return new com.tickaroo.apimodel.android.tables.DefaultRow();
    }

    @Override
    public ITabbedTableRow createTabbedTableRow() {
        return new com.tickaroo.apimodel.android.TabbedTableRow();
    }

    @Override
    public IUserRef createUserRef() {
        return new com.tickaroo.apimodel.android.UserRef();
    }

    @Override
    public ITournamentRef createTournamentRef() {
        return new com.tickaroo.apimodel.android.TournamentRef();
    }

    @Override
    public ITeamRef createTeamRef() {
        return new com.tickaroo.apimodel.android.TeamRef();
    }

    @Override
    public IOrganizationRef createOrganizationRef() {
        return new com.tickaroo.apimodel.android.OrganizationRef();
    }

    @Override
    public ILocationRef createLocationRef() {
        return new com.tickaroo.apimodel.android.LocationRef();
    }

    @Override
    public IHeadlineRow createHeadlineRow() {
        return new com.tickaroo.apimodel.android.HeadlineRow();
    }

    @Override
    public ISectionHeadlineRow createSectionHeadlineRow() {
        return new com.tickaroo.apimodel.android.SectionHeadlineRow();
    }

    @Override
    public IGameEventRow createGameEventRow() {
        return new com.tickaroo.apimodel.android.GameEventRow();
    }

    @Override
    public INewsEventRow createNewsEventRow() {
        return new com.tickaroo.apimodel.android.NewsEventRow();
    }

    @Override
    public IMetaInfoRow createMetaInfoRow() {
        return new com.tickaroo.apimodel.android.MetaInfoRow();
    }

    @Override
    public IMetaInfoTimeRow createMetaInfoTimeRow() {
        return new com.tickaroo.apimodel.android.MetaInfoTimeRow();
    }

    @Override
    public ILocationMetaRow createLocationMetaRow() {
        return new com.tickaroo.apimodel.android.LocationMetaRow();
    }

    @Override
    public ILoadNextRow createLoadNextRow() {
        return new com.tickaroo.apimodel.android.LoadNextRow();
    }

    @Override
    public ILoadPrevRow createLoadPrevRow() {
        return new com.tickaroo.apimodel.android.LoadPrevRow();
    }

    @Override
    public IIconItemEmptyMessageRow createIconItemEmptyMessageRow() {
        return new com.tickaroo.apimodel.android.IconItemEmptyMessageRow();
    }

    @Override
    public IShortenedMediaRow createShortenedMediaRow() {
        return new com.tickaroo.apimodel.android.ShortenedMediaRow();
    }

    @Override
    public ISeparatorRow createSeparatorRow() {
        return new com.tickaroo.apimodel.android.SeparatorRow();
    }

    @Override
    public ILineupRow createLineupRow() {
        return new com.tickaroo.apimodel.android.LineupRow();
    }

    @Override
    public IDualLineupGroupRow createDualLineupGroupRow() {
        return new com.tickaroo.apimodel.android.DualLineupGroupRow();
    }

    @Override
    public ITextRow createTextRow() {
        return new com.tickaroo.apimodel.android.TextRow();
    }

    @Override
    public IDismissibleInfoRow createDismissibleInfoRow() {
        return new com.tickaroo.apimodel.android.DismissibleInfoRow();
    }

    @Override
    public ILinkRow createLinkRow() {
        return new com.tickaroo.apimodel.android.LinkRow();
    }

    @Override
    public ILocationRow createLocationRow() {
        return new com.tickaroo.apimodel.android.LocationRow();
    }

    @Override
    public ITimeRow createTimeRow() {
        return new com.tickaroo.apimodel.android.TimeRow();
    }

    @Override
    public IGoalHighlightItem createGoalHighlightItem() {
        return new com.tickaroo.apimodel.android.GoalHighlightItem();
    }

    @Override
    public ITeamGameHighlightRow createTeamGameHighlightRow() {
        return new com.tickaroo.apimodel.android.TeamGameHighlightRow();
    }

    @Override
    public IMilestoneItem createMilestoneItem() {
        return new com.tickaroo.apimodel.android.MilestoneItem();
    }

    @Override
    public IMilestoneRow createMilestoneRow() {
        return new com.tickaroo.apimodel.android.MilestoneRow();
    }

    @Override
    public IFollowAction createFollowAction() {
        return new com.tickaroo.apimodel.android.FollowAction();
    }

    @Override
    public ISubscribeToNotificationsAction createSubscribeToNotificationsAction() {
        return new com.tickaroo.apimodel.android.SubscribeToNotificationsAction();
    }

    @Override
    public IMediaPickAction createMediaPickAction() {
        return new com.tickaroo.apimodel.android.MediaPickAction();
    }

    @Override
    public IRefreshAction createRefreshAction() {
        return new com.tickaroo.apimodel.android.RefreshAction();
    }

    @Override
    public IAnchorLinkAction createAnchorLinkAction() {
        // AnchorLinkAction is resolved without qualification because it lives in this same
        // package. It is the same kind of class the fully qualified names elsewhere refer to.
        return new AnchorLinkAction();
    }

    @Override
    public IStatisticAction createStatisticAction() {
        return new com.tickaroo.apimodel.android.StatisticAction();
    }

    @Override
    public ILocation createLocation() {
        return new com.tickaroo.apimodel.android.Location();
    }

    @Override
    public IRow createTablesRow() {
        // This is the tables Row, not a row from the base android package. The qualified name is
        // what selects it.
        return new com.tickaroo.apimodel.android.tables.Row();
    }

    @Override
    public IHeaderRow createTablesHeaderRow() {
        return new com.tickaroo.apimodel.android.tables.HeaderRow();
    }

    @Override
    public ITabbedTableRowItem createTabbedTableRowItem() {
        return new com.tickaroo.apimodel.android.TabbedTableRowItem();
    }

    @Override
    public IRowMediaItem createRowMediaItem() {
        return new com.tickaroo.apimodel.android.RowMediaItem();
    }

    @Override
    public IMetaInfoDateRow createMetaInfoDateRow() {
        return new com.tickaroo.apimodel.android.MetaInfoDateRow();
    }

    @Override
    public ICommentRow createCommentRow() {
        return new com.tickaroo.apimodel.android.CommentRow();
    }

    @Override
    public IScoreRow createScoreRow() {
        return new com.tickaroo.apimodel.android.ScoreRow();
    }

    @Override
    public IDualScoreRow createDualScoreRow() {
        return new com.tickaroo.apimodel.android.DualScoreRow();
    }

    @Override
    public IDateRow createDateRow() {
        return new com.tickaroo.apimodel.android.DateRow();
    }

    @Override
    public ITableRow createTableRow() {
        return new com.tickaroo.apimodel.android.TableRow();
    }

    @Override
    public ITeamLocationRef createTeamLocationRef() {
        return new com.tickaroo.apimodel.android.TeamLocationRef();
    }

    @Override
    public IAbstractEventRow createAbstractEventRow() {
        // As with AbstractHighlightItem, the Abstract prefix does not make this class abstract,
        // since new is applied to it directly.
        return new com.tickaroo.apimodel.android.AbstractEventRow();
    }

    @Override
    public IMultiScoreRow createMultiScoreRow() {
        return new com.tickaroo.apimodel.android.MultiScoreRow();
    }

    @Override
    public ITitleScoreRow createTitleScoreRow() {
        return new com.tickaroo.apimodel.android.TitleScoreRow();
    }

    @Override
    public IMenuFloatingActionButtonAction createMenuFloatingActionButtonAction() {
        return new com.tickaroo.apimodel.android.MenuFloatingActionButtonAction();
    }

    @Override
    public IShareAction createShareAction() {
        return new com.tickaroo.apimodel.android.ShareAction();
    }

    @Override
    public ILinkAction createLinkAction() {
        return new com.tickaroo.apimodel.android.LinkAction();
    }

    @Override
    public IRubikMenuAction createRubikMenuAction() {
        return new com.tickaroo.apimodel.android.RubikMenuAction();
    }

    @Override
    public IRubikFloatingActionButtonAction createRubikFloatingActionButtonAction() {
        return new com.tickaroo.apimodel.android.RubikFloatingActionButtonAction();
    }

    @Override
    public ICommentEventRow createCommentEventRow() {
        return new com.tickaroo.apimodel.android.CommentEventRow();
    }

    @Override
    public IEventRow createEventRow() {
        return new com.tickaroo.apimodel.android.EventRow();
    }

    @Override
    public ICommentsAction createCommentsAction() {
        return new com.tickaroo.apimodel.android.CommentsAction();
    }

    @Override
    public ISlideshowRow createSlideshowRow() {
        return new com.tickaroo.apimodel.android.SlideshowRow();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.tickaroo.apimodel.ObjectFactory#serializeObject(com.tickaroo.sharedmodel.IModel)
     */
    @Override
    public String serializeObject(IModel object) throws IOException {
        // The whole JSON text is built in memory before it is returned, so memory use grows with
        // the size of the object graph. Closing a ByteArrayOutputStream has no effect, so leaving
        // it unclosed is harmless.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        FastJsonParser.serialize(outputStream, object);
        // The bytes are decoded as UTF-8, the same charset deserializeObject uses to encode, so a
        // string from this method can be passed back through deserializeObject with the same
        // charset on both sides. The named-charset overload can throw
        // UnsupportedEncodingException, an IOException. UTF-8 is a charset every Java platform
        // must support, so that path does not occur in practice.
        return outputStream.toString("UTF-8");
    }

    /*
     * (non-Javadoc)
     *
     * @see com.tickaroo.apimodel.ObjectFactory#deserializeObject(java.lang.String, java.lang.Class)
     */
    @Override
    public <T extends IModel> T deserializeObject(String json, Class<T> targetClass) throws IOException {
        // A null json throws NullPointerException here, before parsing starts. The string is
        // encoded as UTF-8 to match the decoding in serializeObject.
        InputStream inputStream = new ByteArrayInputStream(json.getBytes("UTF-8"));
        // The caller picks the result type through targetClass. The returned value is typed as T,
        // so a mismatch between the JSON and targetClass shows up wherever the parser detects it,
        // not as a cast failure at the call site.
        return FastJsonParser.parse(inputStream, targetClass);
    }

    @Override
    public boolean isAssignableFrom(Class<? extends IModel> superclass, Class<? extends IModel> childclass) {
        // The order of the arguments matters: this is true when childclass is the same type as
        // superclass or a subtype of it. For example, isAssignableFrom(TextRow.class,
        // TextRow.class) is true. Swapping the arguments for a real subtype pair turns true into
        // false. A null for either argument throws NullPointerException.
        return superclass.isAssignableFrom(childclass);
    }

    @Override
    public boolean isInstanceOf(Object object, Class<? extends IModel> klass) {
        // A null object gives false rather than an exception. A null klass throws
        // NullPointerException. object may be any Object, not only an IModel, so unrelated values
        // simply yield false.
        return klass.isInstance(object);
    }
}
