/*
 * Base provider for amateur screens that adjusts every screen the superclass loads, on both reset
 * and update, before it is shown. Dismissible info rows whose id has the preference "hidden" are
 * marked for deletion, and subclasses can add floating actions through a FloatingActionBuilder.
 * Clicking such a row stores that preference and pushes a one-row delete update. Photo editing
 * runs in steps: ActionEditPhoto opens a media select session and keeps its presenter, mediaPicked
 * shows an upload form, and a confirmed form posts an IMedia to the subclass's endpoint under the
 * subclass's key. A successful post restarts screen updates.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.Appearance;
import com.tickaroo.apimodel.Gravity;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IDismissibleInfoRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IMenuFloatingActionButtonAction;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikFloatingActionButtonAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.amateur.action.internal.AmateurActionHandlerFactory;
import com.tickaroo.rubik.ui.events.ClickEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandler;
import com.tickaroo.rubik.ui.forms.MediaUploadFormDescriptor;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate;
import com.tickaroo.rubik.ui.screen.client.IMediaPickerPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.RefreshableComparator;
import com.tickaroo.rubik.ui.screen.internal.ScreenBuilder;
import com.tickaroo.rubik.ui.screen.internal.SimpleReadScreenProvider;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IWriteModel;

import java.io.IOException;
import java.util.SortedSet;
import java.util.TreeSet;

@JsType
public class AbstractAmateurScreenProvider extends SimpleReadScreenProvider<IMediaPickerPresenter> implements IMediaPickerDelegate {

    /**
     * Kept here to reach the API factory, the preferences and the write requests used by the
     * handlers below.
     */
    final private IRubikAmateurEnvironment environment;

    /**
     * Screen ref that getS3Key receives and that is added as the only parameter of the media
     * upload request.
     */
    private final IAbstractRef currentRef;

    /**
     * Compared in triggerRubikAction to start the media select session.
     */
    public final static String ActionEditPhoto = "AbstractAmateurScreenProvider.action_edit_photo";

    /**
     * Set on the single floating action built by FloatingActionBuilder.build, so
     * triggerRubikAction can unwrap the serialized menu action it carries.
     */
    public final static String ActionEditSingle = "AbstractAmateurScreenProvider.action_edit_single";

    /**
     * Set when an edit-photo session starts and read by mediaPicked and its callbacks. It is
     * cleared after the write request completes; while it is null, picked media is not uploaded.
     */
    private IMediaPickerPresenter mediaPickerSessionPresenter = null;

    @JsExport
    public AbstractAmateurScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, ApiEndpoint endpoint, IAbstractRef currentRef, ParamsBuilder params, AmateurActionHandlerFactory amateurActionHandlerFactory) {
        super(sportstypeManager, environment, endpoint, params, amateurActionHandlerFactory);
        this.environment = environment;
        this.currentRef = currentRef;


        // A click on a dismissible row with no usable key is ignored. Otherwise the stored
        // "hidden" value lets interceptDismissibleRows drop the row from later screens, and the
        // one-row screen with its delete flag removes it from the screen already shown.
        getEventHandlerManager().registerHandler(new IUIEventHandler<ClickEvent, IDismissibleInfoRow, IScreenPresenter<IScreen>>() {
            @Override
            public void call(ClickEvent event, IDismissibleInfoRow object, IScreenPresenter presenter) {
                String key = dismissibleRowPrefKey(object);

                if (key != null) {
                    environment.persistPreference(key, "hidden");
                    object.set_delete(true);
                    IScreen screen = environment.getApiFactory().createScreen();
                    screen.setItems(new IAbstractRow[]{object});
                    presenter.updateScreen(screen);
                }
            }
        }, ClickEvent.class, IDismissibleInfoRow.class, null);

    }

    /**
     * Builds the request parameters from the ref alone and uses a default action handler factory.
     */
    public AbstractAmateurScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, ApiEndpoint endpoint, IAbstractRef ref) {
        this(sportstypeManager, environment, endpoint, ref, new ParamsBuilder().addParam(ref), new AmateurActionHandlerFactory());
    }

    public AbstractAmateurScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, ApiEndpoint endpoint, IAbstractRef ref, ParamsBuilder paramsBuilder) {
        this(sportstypeManager, environment, endpoint, ref, paramsBuilder, new AmateurActionHandlerFactory());

    }

    @Override
    protected SimpleReadScreenProvider.ReloadBehaviour restartReloadBehaviour() {
        return SimpleReadScreenProvider.ReloadBehaviour.Outdated;
    }

    /**
     * The reset flag is set before the superclass starts loading, so it is already in place when
     * the first screen arrives; mediaPicked also calls this after an upload to reload.
     */
    @Override
    public void startUpdatingScreen(IMediaPickerPresenter mediaPickerPresenter) {
        doResetOnNextScreen();
        super.startUpdatingScreen(mediaPickerPresenter);
    }

    @Override
    public void stopUpdatingScreen() {
        super.stopUpdatingScreen();
    }

    @Override
    protected void willResetScreen(ScreenBuilder screenBuilder) {
        // Both hooks run the same two steps, so hidden rows and the floating action also apply to
        // partial updates and not only to full resets.
        interceptDismissibleRows(screenBuilder);
        addFloatingActions(screenBuilder);
    }

    @Override
    protected void willUpdateScreen(ScreenBuilder screenBuilder) {
        interceptDismissibleRows(screenBuilder);
        addFloatingActions(screenBuilder);
    }

    /**
     * For example, id "42" gives "42IDismissibleInfoRow". A null row or null id gives null, and
     * both callers then skip the preference.
     */
    private static String dismissibleRowPrefKey(IDismissibleInfoRow row) {
        if (null == row || null == row.get_id()) return null;

        return row.get_id() + "IDismissibleInfoRow";
    }

    /**
     * Only a stored value equal to "hidden" marks a row for deletion. A missing value or any other
     * value leaves the row as it is.
     */
    private void interceptDismissibleRows(final ScreenBuilder screenBuilder) {
        screenBuilder.eachItem(new Handler<IAbstractRow>() {
            @Override
            public void handle(IAbstractRow obj) {
                if (environment.getApiFactory().isInstanceOf(obj, IDismissibleInfoRow.class)) {
                    String key = dismissibleRowPrefKey((IDismissibleInfoRow) obj);
                    if (key != null) {
                        String value = environment.retrievePreference(key);
                        if (value != null) {
                            if (value.equals("hidden")) {
                                obj.set_delete(true);
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Subclasses fill the builder from the current screen state. When build returns null, no
     * action is added to the screen.
     */
    private void addFloatingActions(final ScreenBuilder screenBuilder) {
        FloatingActionBuilder floatingActionBuilder = new FloatingActionBuilder();
        addFloatingActions(floatingActionBuilder, screenBuilder.getCurrentScreenState());
        IAbstractAction fab = floatingActionBuilder.build();
        if (fab != null) {
            screenBuilder.addAction(fab);
        }
    }

    @Override
    public void triggerRubikAction(IRubikAction rubikAction) {
        if (rubikAction.get_id().equals(ActionEditPhoto)) {
            // The presenter is kept so mediaPicked can show the upload form on it later, and this
            // provider is passed as the picker's delegate.
            withPresenter(new CallableWithPresenter<IMediaPickerPresenter>() {
                @Override
                public void call(IMediaPickerPresenter target) {
                    mediaPickerSessionPresenter = target;
                    target.startMediaSelectSession("i", new String[]{"i"}, false, AbstractAmateurScreenProvider.this);
                }
            });
        } else if (rubikAction.get_id().equals(ActionEditSingle)) {

            // The internal value is the menu action that FloatingActionBuilder.build serialized.
            // If it cannot be deserialized, the error is printed and nothing is triggered.
            if (rubikAction.getInternal() != null) {

                IAbstractAction action = null;
                try {
                    action = environment.getApiFactory().deserializeObject(rubikAction.getInternal(), IAbstractAction.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (action != null) {
                    triggerAction(action);
                }
            }
        } else {
            super.triggerRubikAction(rubikAction);
        }
    }

    @Override
    public void mediaPicked(IMedia[] media) {

        // Only the first picked item is used. An empty array, or a first item whose subtype is not
        // "i", uploads nothing.
        if (media.length > 0) {
            final IMedia mediaToUpload = media[0];
            if (Helpers.isStringNotEmpty(mediaToUpload.getSubtype()) && mediaToUpload.getSubtype().equals("i")) {
                // Key and endpoint are computed once before the form opens, so the key shown in
                // the form is the same one written into the posted IMedia.
                final String s3key = getS3Key(currentRef);
                final ApiEndpoint endpoint = getMediaUploadEndpoint();

                if (mediaPickerSessionPresenter != null) {
                    mediaPickerSessionPresenter.showMediaUploadForm(new MediaUploadFormDescriptor("title", "text", mediaToUpload.getAsset(), s3key), new Handler<Boolean>() {
                        @Override
                        public void handle(Boolean upload) {
                            if (upload) {

                                ParamsBuilder paramsBuilder = new ParamsBuilder();
                                paramsBuilder.addParam(currentRef);

                                IMedia iMedia = environment.getWriteFactory().createMedia();
                                iMedia.setAsset(s3key);
                                iMedia.setLocalId(null);
                                iMedia.setSubtype(mediaToUpload.getSubtype());


                                environment.makeWriteApiRequest(HttpRequestMethod.POST, endpoint.getEndpointPathWithParams(paramsBuilder), iMedia, new HttpResponseCallback<IWriteModel>() {
                                    @Override
                                    public void onRequestComplete(HttpResponse<IWriteModel> response) {


                                        // A status from 1 to 399 counts as success and restarts
                                        // updating, which resets the screen. The session presenter
                                        // is cleared in every case.
                                        if ((response.getStatus() > 0) && response.getStatus() < 400) {
                                            startUpdatingScreen(mediaPickerSessionPresenter);
                                        }
                                        mediaPickerSessionPresenter = null;
                                    }
                                });
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Actions are kept in a TreeSet ordered by RefreshableComparator, so actions the comparator
     * finds equal are kept only once and build sees them in that order.
     */
    protected class FloatingActionBuilder {

        private final SortedSet<IAbstractAction> actions = new TreeSet<IAbstractAction>(new RefreshableComparator());

        FloatingActionBuilder addAction(IMenuAction action) {
            actions.add((IAbstractAction) action);
            return this;
        }

        /**
         * No actions gives null. One action gives a highlighted single button that carries the
         * serialized menu action under ActionEditSingle. Several actions give a button whose menu
         * holds all of them in set order.
         */
        IAbstractAction build() {

            IAbstractAction result = null;
            if (actions.size() == 1) {
                IMenuAction menuAction = (IMenuAction) actions.first();
                IRubikFloatingActionButtonAction action = environment.getApiFactory().createRubikFloatingActionButtonAction();
                action.set_id(ActionEditSingle);
                action.set_sort(SortBuilder.createSort(-1, -1, -1));
                action.setTitle(menuAction.getTitle());
                action.setIcon(menuAction.getIcon());
                action.setAppearance(new String[]{Appearance.Highlighted.getInternalValue()});
                action.setGravity(Gravity.Right);
                try {
                    // If serialization fails, the button is still returned without an internal
                    // value, and triggerRubikAction then skips it on click.
                    action.setInternal(environment.getApiFactory().serializeObject(menuAction));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                result = action;

            } else if (actions.size() > 1) {
                IMenuFloatingActionButtonAction floatingActionButton = environment.getApiFactory().createMenuFloatingActionButtonAction();
                floatingActionButton.set_id("fab");
                floatingActionButton.set_sort(SortBuilder.createSort(0, 8, 0, 0));
                floatingActionButton.setTitle(environment.locale().general().tickerWriteAddMedia());
                floatingActionButton.setIcon("tik-iconpack://action_write.png");
                floatingActionButton.setGravity(Gravity.Right);

                IMenu menu = environment.getApiFactory().createMenu();
                menu.setItems(actions.toArray(new IMenuAction[actions.size()]));

                floatingActionButton.setMenu(menu);
                return floatingActionButton;
            }

            return result;
        }
    }


    /**
     * Hook for subclasses; each action added here ends up in the floating action that
     * addFloatingActions(ScreenBuilder) builds.
     */
    protected void addFloatingActions(FloatingActionBuilder floatingActionBuilder, IScreen currentScreen) {
        // do nothing
    }

    /**
     * @return Get the current ref for the screen provider.
     */
    protected IAbstractRef getCurrentRef() {
        return currentRef;
    }

    /**
     * Upload key for mediaPicked; subclasses that support photo upload override it, and this
     * default gives null.
     */
    protected String getS3Key(IAbstractRef screenParamsRef) {
        return null;
    }

    /**
     * Endpoint that mediaPicked posts the new media to; overridden together with getS3Key.
     */
    protected ApiEndpoint getMediaUploadEndpoint() {
        return null;
    }


}
