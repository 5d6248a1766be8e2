/*
 * Drives a comments screen for a comments reference: it loads the screen from the comments
 * endpoint, adds comments kept locally, and lets the user write a comment with picked media
 * through a keyboard input. Picked media are pre-uploaded and listed in a preference keyed by the
 * ref id plus "_medias". A comment submitted before all its media are marked "tempfile" is
 * serialized into a preference keyed by the ref id. The static mediaUploadFinished and
 * mediaUploadFailed methods update those two stores and post a waiting comment once all its media
 * are done, and the notification sent after that post makes an open screen for the same ref id
 * reload. In write mode the comment rows get menu actions, routed through triggerRubikAction, to
 * post a comment into the ticker as an event or to hide it.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.Appearance;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IBackRef;
import com.tickaroo.apimodel.ICommentRow;
import com.tickaroo.apimodel.ICommentsEditRef;
import com.tickaroo.apimodel.ICommentsRef;
import com.tickaroo.apimodel.IGetAction;
import com.tickaroo.apimodel.IKeyboardInput;
import com.tickaroo.apimodel.ILoadPrevRow;
import com.tickaroo.apimodel.IMediaPickAction;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IMenuHeader;
import com.tickaroo.apimodel.IRefreshAction;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.apimodel.IUserRef;
import com.tickaroo.apimodel.InputStatus;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.presenter.RowBuilder;
import com.tickaroo.rubik.presenter.RowMediaItemBuilder;
import com.tickaroo.rubik.presenter.StateInfoBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.events.ClickEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandler;
import com.tickaroo.rubik.ui.events.SubmitEvent;
import com.tickaroo.rubik.ui.events.ValueChangedEvent;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate;
import com.tickaroo.rubik.ui.screen.client.IMediaPickerPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sync.CompletionListener;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.ICollection;
import com.tickaroo.sync.IComment;
import com.tickaroo.sync.IEditor;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IMediaUploadState;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.ITask;
import com.tickaroo.sync.ITimer;
import com.tickaroo.sync.IWriteModel;
import com.tickaroo.sync.NotificationListener;
import com.tickaroo.sync.ReporterMetaInfoListener;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.eventinfo.ICommentEventInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateEventStatusModification;
import com.tickaroo.sync.modification.IUpsertEventInfoModification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This instance is its own notification observer, media picker delegate and reporter meta info
 * listener, so it is passed as the callback in each of those roles.
 */
@JsType
public class CommentsScreenProvider extends SimpleReadScreenProvider<IMediaPickerPresenter>
		implements NotificationListener, IMediaPickerDelegate, ReporterMetaInfoListener {
	/**
	 * Notification name posted by the static postComment once a stored comment was sent, and
	 * observed by each provider for its own ref id, which then reloads through onNotification.
	 */
	private static final String MediaNotificationFinished = "MediaNotificationFinished";
	/**
	 * Marker stored in needsUploadFromDevice once a media has finished uploading; newly picked
	 * media carry a different value until mediaUploadFinished sets this one.
	 */
	private static final String Tempfile = "tempfile";

	/**
	 * Latest known keyboard input; it is replaced by deep copies rather than edited in place, and
	 * when still null it is taken from the first built screen that has exactly one input.
	 */
	private IKeyboardInput keyboardInput;
	/**
	 * Presenter captured when a media pick session starts; reset to null when a posted comment's
	 * request completes.
	 */
	private IMediaPickerPresenter mediaPickerSessionPresenter = null;
	/**
	 * Number of pre-uploaded media that match the picked items of the last submitted input.
	 */
	private int uploadCounter = 0;
	/**
	 * Editor attached to every new comment; it stays null until onReporterMetaInfoLoad runs, which
	 * is only requested when a user id is set.
	 */
	private IEditor editor = null;
	private IAbstractRef ref;
	private IRubikSportstypeManager sportstypeManager;
	/**
	 * Ticker write ref learned from the meta info screen in edit mode; hiding a comment and
	 * posting it as an event do nothing while it is null.
	 */
	private ITickerWriteRef tickerWriteRef = null;
	/**
	 * Collects media upload status changes and hands them over in batches to the handler built in
	 * the constructor.
	 */
	private StatusDebouncer debouncer;
	/**
	 * Refresh timer built from the screen's refresh action; cancelled before a new one is created
	 * and when updating stops.
	 */
	private ITimer timer = null;
	/**
	 * Only the first comment built by getComment is linked to the ref's event local id; later ones
	 * get no event.
	 */
	private boolean firstComment = true;

	@JsExport
	public CommentsScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment,
			ICommentsRef ref) {
		// The request params come from the ref; makeParamsFromRef throws before the superclass is
		// set up if the ref is neither a comments ref nor a comments edit ref.
		super(sportstypeManager, environment,
				ApiEndpoint.CommentsScreen,
				CommentsScreenProvider.makeParamsFromRef(ref, environment));
		this.ref = ref;
		// An edit ref turns on write mode at once; makeRequest may later replace it with the
		// screen's canEdit flag.
		if (environment.getApiFactory().isInstanceOf(this.ref, ICommentsEditRef.class)) {
			isWriteMode = true;
		}
		this.sportstypeManager = sportstypeManager;
		registerHandler();
		// Listens for the finished-post notification for this ref id only, so a stored comment
		// posted in the background reloads just its own screen.
		environment.getGameManager().addObserver(this, MediaNotificationFinished, getRefId());
		// Handles a batch of changed upload states: states of media still shown in the keyboard
		// update those items' sync state, while states of media not in the keyboard belong to
		// stored comments and cause those comment rows to be rebuilt.
		this.debouncer = new StatusDebouncer(environment, "MediaUploadStatusDidChange", new Handler<Set<Object>>() {
			@Override
			public void handle(Set<Object> result) {
				// A null or empty batch does nothing.
				if ((result != null) && (result.size() > 0)) {
					List<String> mediaIdsToHandle = new ArrayList<>();
					// The picked media array is changed element by element, so the later keyboard
					// update sends this same array with the new sync states.
					IRowMediaItem[] rowMediaItems = keyboardInput.getPickedMedias();
					if (rowMediaItems != null && rowMediaItems.length > 0) {
						for (Object object : result) {
							boolean found = false;
							IMediaUploadState uploadState = (IMediaUploadState) object;
							for (int i = 0; i < rowMediaItems.length; i++) {
								IRowMediaItem rowMediaItem = rowMediaItems[i];
								// A match needs a non-empty id equal to the state's media id; the
								// sync state is only replaced when the media is still found in the
								// pre-upload store.
								if (rowMediaItem != null && Helpers.isStringNotEmpty(rowMediaItem.get_id()) && rowMediaItem.get_id().equals(uploadState.getMediaId())) {
									IMedia media = getUploadedMedia(rowMediaItem.get_id());
									if (media != null) {
										rowMediaItems[i].setSync(RowMediaItemBuilder.buildSimpleSyncState(environment, uploadState, media));
									}
									found = true;
								}
							}
							// A state that matched no picked item is kept for the stored-comment
							// pass below.
							if (!found) {
								mediaIdsToHandle.add(uploadState.getMediaId());
							}
						}
					} else {
						for (Object object : result) {
							IMediaUploadState uploadState = (IMediaUploadState) object;
							mediaIdsToHandle.add(uploadState.getMediaId());
						}
					}
					// The counts differ only when at least one state matched a keyboard item, so
					// the keyboard is resent just then. Example: a batch of 3 states with 1 match
					// leaves 2 ids and triggers an update.
					if (mediaIdsToHandle.size() != result.size()) {
						sendKeyboardScreenUpdate(rowMediaItems);
					}
					if (mediaIdsToHandle.size() > 0) {
						List<IComment> comments = new ArrayList<>();
						// Collects every stored comment holding any of the remaining media ids,
						// each comment once even when several of its media match.
						IWriteModel[] storedComments = getStoredComments(CommentsScreenProvider.this.getRefId(), environment);
						if (storedComments != null && storedComments.length > 0) {
							for (String mediaId : mediaIdsToHandle) {
								for (IWriteModel storedComment : storedComments) {
									IComment comment = (IComment) storedComment;
									IMedia[] medias = comment.getMedia();
									if (medias != null && medias.length > 0) {
										for (IMedia media : medias) {
											if (media.getLocalId().equals(mediaId)) {
												if (!comments.contains(comment)) {
													comments.add(comment);
												}
											}
										}
									}
								}
							}
						}
						// Only the affected comment rows go into the screen passed to
						// updateScreen; nothing is sent when no stored comment matched.
						if (comments.size() > 0) {
							IScreen screen = environment.getApiFactory().createCommentsScreen();
							List<IAbstractRow> rows = new ArrayList<>();
							for (IComment comment : comments) {
								rows.add(buildCommentRow(comment));
							}
							screen.setItems(rows.toArray(new IAbstractRow[rows.size()]));
							updateScreen(screen);
						}
					}
				}
			}
		});
	}


	@Override
	public void startUpdatingScreen(IMediaPickerPresenter presenter) {
		// The superclass starts first; with a user id the reporter meta infos are then requested
		// as the current task, so onReporterMetaInfoLoad can set the editor.
		super.startUpdatingScreen(presenter);
		if (Helpers.isStringNotEmpty(environment.getUserId())) {
			ITask task = environment.getGameManager()
					.getReporterMetaInfos(this);
			setCurrentTask(task);
		}
		// Upload status batches reach the handler only between start and stop.
		debouncer.start();
	}

	@Override
	public void stopUpdatingScreen() {
		// Reverses startUpdatingScreen: the debouncer and the refresh timer are halted before the
		// superclass stops.
		debouncer.stop();
		cancelTimer();
		super.stopUpdatingScreen();
	}

	/**
	 * The field keeps the cancelled timer; replaceRefreshAction overwrites it after calling this.
	 */
	private void cancelTimer() {
		if (timer != null) {
			timer.cancel();
		}
	}

	/**
	 * Searches all pre-uploaded media of this ref for the given local id; returns null when the
	 * store is empty or nothing matches.
	 */
	private IMedia getUploadedMedia(String mediaId) {
		IMedia[] uploadedMedias = getStoredMedias(getRefId(), null, environment);
		if (uploadedMedias != null && uploadedMedias.length > 0) {
			for (IMedia media : uploadedMedias) {
				if (mediaId.equals(media.getLocalId())) {
					return media;
				}
			}
		}
		return null;
	}

	@Override
	public void onReporterMetaInfoLoad(IReporterMetaInfos reporterMetaInfo) {
		// Only the editor of the meta infos is kept.
		editor = reporterMetaInfo.getEditor();
	}

	@Override
	public void onError(com.tickaroo.sync.Error msg) {
		// Errors from the meta info task are shown through the default error handling of the
		// presenter.
		withPresenter(new DefaultErrorCallableWithPresenter<IMediaPickerPresenter>(msg));
	}

	@Override
	protected void makeRequest() {
		// For an edit ref the ticker meta info screen is fetched first to learn canEdit and the
		// ticker write ref; the regular comments request follows in its callback.
		if (environment.getApiFactory().isInstanceOf(ref, ICommentsEditRef.class)) {
			String url = ApiEndpoint.TickerMetaInfoScreen.getEndpointPathWithParams(new ParamsBuilder().addParam("id", ((ICommentsEditRef) ref).getRefid()));
			this.setCurrentRequest(environment.makeApiRequest(
					HttpRequestMethod.GET, url, null,
					new HttpResponseCallback<IApiObject>() {
						@Override
						public void onRequestComplete(
								HttpResponse<IApiObject> response) {
							// The finished request is cleared before the superclass starts its
							// own.
							CommentsScreenProvider.this.setCurrentRequest(null);
							if (response.getStatus() == 200) {
								IScreen screen = (IScreen) response.getEntity();
								// The screen's canEdit value replaces the write mode set in the
								// constructor.
								isWriteMode = screen.getCanEdit();
								ITickerWriteRef editRef = (ITickerWriteRef) screen.getEditRef();
								// A null edit ref keeps any earlier ticker write ref.
								if (editRef != null) {
									tickerWriteRef = editRef;
								}
							}
							// Runs for every status, so a failed meta info call still loads the
							// comments with the write mode set in the constructor.
							CommentsScreenProvider.super.makeRequest();
						}
					}));
		} else {
			super.makeRequest();
		}
	}

	@Override
	public void mediaPicked(IMedia[] medias) {
		environment.getWriteFactory().createMedia();
		// The new list holds the already pre-uploaded media that match the current keyboard items,
		// plus every newly picked media.
		List<IMedia> uploadedMedias = new ArrayList<>();
		IMedia[] storedMedias = getStoredMedias(getRefId(), keyboardInput, environment);
		if (storedMedias != null && storedMedias.length > 0) {
			for (IMedia storedMedia : storedMedias) {
				uploadedMedias.add(storedMedia);
			}
		}
		List<IRowMediaItem> rowMediaItems = new ArrayList<>();
		IRowMediaItem[] pickedMedias = keyboardInput.getPickedMedias();
		if (pickedMedias != null && pickedMedias.length > 0) {
			for (IRowMediaItem pickedMedia : pickedMedias) {
				rowMediaItems.add(pickedMedia);
			}
		}
		if (medias != null && medias.length > 0) {
			for (IMedia medi : medias) {
				// Each new media gets a fresh key, comment-<refid>-<guid>, as local id; that id
				// ties together the pre-upload, its upload state, the row item and later deletion.
				medi.setLocalId(getS3Key((ICommentsRef) ref));
				// This value differs from the tempfile marker, so the media counts as unfinished
				// until mediaUploadFinished marks it.
				medi.setNeedsUploadFromDevice("needsuploadfromdevice");
				environment.getGameManager().preuploadGenericMedia(getRefId(), medi.getLocalId(), medi.getAsset(), medi.getSubtype());
				// The row item starts from the current upload state and gets a menu whose only
				// action deletes this media.
				IRowMediaItem item = RowMediaItemBuilder.buildRowMediaItem(environment, null, this.environment.getGameManager().getMediaUploadState(medi.getLocalId()), null, medi);
				this.addDeleteMenu(item, medi);
				uploadedMedias.add(medi);
				rowMediaItems.add(item);
			}
			// Store and keyboard are only rewritten when something was picked; an empty or null
			// pick leaves both unchanged.
			storeMedias(getRefId(), uploadedMedias.toArray(new IMedia[uploadedMedias.size()]), environment);
			sendKeyboardScreenUpdate(rowMediaItems.toArray(new IRowMediaItem[rowMediaItems.size()]));
		}
	}

	@Override
	public void triggerRubikAction(IRubikAction action) {
		// Routes menu actions to this provider: posting a comment as an event with or without its
		// text, hiding a comment, deleting a picked media, or refreshing from a URL.
		RubikActionDispatcher.dispatch(action, new RubikActionDispatcher() {
			@Override
			protected void actionCommentPostUser(String commentId) {
				postEventWithComment(commentId, false);
			}

			@Override
			protected void actionCommentPostUserMedia(String commentId) {
				// The media variant passes true, which makes postEventWithComment turn off the
				// event's text display.
				postEventWithComment(commentId, true);
			}

			@Override
			protected void actionCommentHide(String commentId) {
				hideComment(commentId);
			}

			@Override
			protected void actionMediaDelete(String mediaId) {
				deleteMedia(mediaId);
			}

			@Override
			protected void actionRefresh(String url) {
				refresh(url);
			}
		});
	}

	@Override
	protected ReloadBehaviour restartReloadBehaviour() {
		return ReloadBehaviour.Outdated;
	}

	@Override
	protected void willResetScreen(ScreenBuilder screenBuilder) {
		// Full resets and partial updates pass through the same adjustments, so the keyboard,
		// local comments, menus and refresh action are handled alike in both.
		modifyScreenBuilder(screenBuilder);
	}

	@Override
	protected void willUpdateScreen(ScreenBuilder screenBuilder) {
		modifyScreenBuilder(screenBuilder);
	}

	@Override
	public void onNotification(Object dispatcher, String notification, String payload) {
		// Every notification reloads the screen; the only registration is for the finished-post
		// notification of this ref id.
		makeRequest();
	}

	/**
	 * Order matters: the kept keyboard is set first, and locally stored comments are added before
	 * the later steps walk the items, so those rows are also processed and their Light appearance
	 * keeps them out of the menus.
	 */
	private void modifyScreenBuilder(ScreenBuilder screenBuilder) {
		storeOrReplaceKeyboardInput(screenBuilder);
		addOwnUnpublishedComments(screenBuilder);
		removeUnfinishedComments(screenBuilder);
		addRowMenuActions(screenBuilder);
		replaceRefreshAction(screenBuilder);
	}

	private void registerHandler() {
		// Captured as a local so the anonymous handlers below can use it.
		final IRubikEnvironment environment = this.environment;
		this.getEventHandlerManager()
				.registerHandler(
						new IUIEventHandler<SubmitEvent, IKeyboardInput, IScreenActionPresenter<IScreen>>() {
							@Override
							public void call(SubmitEvent event, IKeyboardInput object, IScreenActionPresenter presenter) {
								keyboardInput = (IKeyboardInput) object.deepCopy();
								// On submit the comment posts at once when no pre-uploaded media
								// match the picked items or all of them are marked tempfile;
								// otherwise it is stored for mediaUploadFinished to post.
								IMedia[] uploadedMedias = CommentsScreenProvider.getStoredMedias(CommentsScreenProvider.this.getRefId(), keyboardInput, environment);
								uploadCounter = uploadedMedias != null ? uploadedMedias.length : 0;
								if (uploadCounter > 0) {
									boolean uploadFinished = true;
									for (IMedia media : uploadedMedias) {
										// One media not yet marked tempfile is enough to defer the
										// whole comment.
										if (!media.getNeedsUploadFromDevice().equals(Tempfile)) {
											uploadFinished = false;
										}
									}
									if (uploadFinished) {
										CommentsScreenProvider.this.postComment(object);
									} else {
										CommentsScreenProvider.this.storeComment(object);
									}
								} else {
									CommentsScreenProvider.this.postComment(object);
								}
							}
						},
						SubmitEvent.class,
						IKeyboardInput.class
						, null
				);
		this.getEventHandlerManager()
				.registerHandler(
						new IUIEventHandler<ValueChangedEvent, IKeyboardInput, IScreenActionPresenter<IScreen>>() {
							@Override
							public void call(ValueChangedEvent event, IKeyboardInput object, IScreenActionPresenter presenter) {
								boolean sendUpdate;
								// The status is recomputed from the edited text and media:
								// ReadyForSubmit when either is present, Default otherwise.
								InputStatus newStatus = getKeyboardStatus(object.getPickedMedias(), object.getText());
								if (keyboardInput != null) {
									InputStatus oldStatus = keyboardInput.getStatus();
									// Only a status change, or the first input seen, resends the
									// keyboard; typing that keeps the status just updates the kept
									// copy. Example: the first letter typed into an empty field
									// moves Default to ReadyForSubmit and sends an update.
									if (!newStatus.getInternalValue().equals(oldStatus.getInternalValue())) {
										sendUpdate = true;
									} else {
										sendUpdate = false;
									}
								} else {
									sendUpdate = true;
								}
								object.setStatus(newStatus);
								keyboardInput = (IKeyboardInput) object.deepCopy();
								if (sendUpdate) {
									sendKeyboardScreenUpdate(keyboardInput.getPickedMedias());
								}
							}
						},
						ValueChangedEvent.class,
						IKeyboardInput.class
						, null
				);
		this.getEventHandlerManager()
				.registerHandler(
						new IUIEventHandler<ClickEvent, IMediaPickAction, IScreenActionPresenter<IScreen>>() {
							@Override
							public void call(ClickEvent event, IMediaPickAction object, IScreenActionPresenter presenter) {
								withPresenter(new CallableWithPresenter<IMediaPickerPresenter>() {
									@Override
									public void call(IMediaPickerPresenter presenter) {
										// The session is started with this provider as delegate,
										// so the picked media come back through mediaPicked.
										mediaPickerSessionPresenter = presenter;
										String[] mediaTypes = new String[]{"i", "v"};
										presenter.startMediaSelectSession("i", mediaTypes, true, CommentsScreenProvider.this);
									}
								});
							}
						},
						ClickEvent.class,
						IMediaPickAction.class
						, null
				);
		this.getEventHandlerManager()
				.registerHandler(
						new IUIEventHandler<ClickEvent, ILoadPrevRow, IScreenActionPresenter<IScreen>>() {
							@Override
							public void call(ClickEvent event, final ILoadPrevRow object, IScreenActionPresenter presenter) {
								CommentsScreenProvider.this.withPresenter(new CallableWithPresenter<IMediaPickerPresenter>() {
									@Override
									public void call(IMediaPickerPresenter presenter) {
										// The row's ref is cast to an action ref holding a GET
										// action, whose URL is loaded; any status from 1 to 399
										// applies the answer as a screen update.
										IActionRef actionRef = (IActionRef) object.getRef();
										IGetAction getAction = (IGetAction) actionRef.getAction();
										environment.makeApiRequest(HttpRequestMethod.GET,
												getAction.getUrl(), null,
												new HttpResponseCallback() {
													@Override
													public void onRequestComplete(
															HttpResponse response) {
														if (response.getStatus() > 0 && response.getStatus() < 400) {
															CommentsScreenProvider.this.updateScreen((IScreen) response.getEntity());
														}
													}
												});
									}
								});
							}
						},
						ClickEvent.class,
						ILoadPrevRow.class
						, null
				);
	}

	/**
	 * Posting clears the pre-upload store, shows the keyboard as Processing with empty text, then
	 * sends the comment; on either result the keyboard is emptied, and only success also applies
	 * the returned screen.
	 */
	private void postComment(IKeyboardInput object) {
		IComment comment = getComment(object);
		comment.setCreatedAt(0);
		storeMedias(getRefId(), null, environment); // Delete preupload medias
		IScreen screen = environment.getApiFactory().createCommentsScreen();

		// The copy comes from the kept keyboardInput, set from the submitted input just before, so
		// the picked media stay shown while the post runs.
		IKeyboardInput input = (IKeyboardInput) keyboardInput.deepCopy();
		input.setText("");
		input.setStatus(InputStatus.Processing);
		this.keyboardInput = input;

		IAbstractInput[] inputs = new IAbstractInput[1];
		inputs[0] = input;
		screen.setInputs(inputs);
		this.updateScreen(screen);

		// Post comment
		environment.makeApiRequest(HttpRequestMethod.POST, ApiEndpoint.CommentsPost.getEndpointPath(), comment,
				new HttpResponseCallback() {
					@Override
					public void onRequestComplete(HttpResponse response) {
						// Any status from 1 to 399 counts as success; 0 and statuses of 400 and up
						// show the localized post error.
						if (response.getStatus() > 0 && response.getStatus() < 400) {
							updateScreenEmptyKeyboard();
							updateScreen((IScreen) response.getEntity());
						} else {
							updateScreenEmptyKeyboard();
							withPresenter(new DefaultErrorCallableWithPresenter<IMediaPickerPresenter>(environment.locale().general().errorPostCommentNotPossible()));
						}
						mediaPickerSessionPresenter = null;
					}
				});
	}

	/**
	 * Storing appends the comment to the serialized collection kept under the ref id and empties
	 * the keyboard; mediaUploadFinished posts it from there later.
	 */
	private void storeComment(IKeyboardInput object) {
		IComment comment = getComment(object);
		// Clearing the pre-upload store detaches these media from the keyboard; from now on they
		// are found only inside the stored comment, which is where the upload handlers look when
		// this store is empty.
		storeMedias(getRefId(), null, environment); // Delete preupload medias

		String commentsString = environment.retrievePreference(getRefId());
		ICollection comments = environment.getWriteFactory()
				.createCollection();
		List<IComment> commentList = new ArrayList<>();
		if (Helpers.isStringNotEmpty(commentsString)) {
			comments = environment.getGameManager()
					.deserializeObject(commentsString, ICollection.class);
			IWriteModel[] writeModels = comments.getItems();
			if (writeModels != null && writeModels.length > 0) {
				for (IWriteModel writeModel : writeModels) {
					commentList.add((IComment) writeModel);
				}
			}
		}
		commentList.add(comment);
		comments.setItems(commentList.toArray(new IWriteModel[commentList.size()]));
		environment.persistPreference(getRefId(), environment.getGameManager().serializeObject(comments));
		updateScreenEmptyKeyboard();
	}

	/**
	 * Rewrites the stored comment list under the context id and, when a comment became complete,
	 * posts it; with null it only rewrites.
	 */
	private static void storeCommentsAndPost(String contextId, List<IComment> commentList, IComment commentPost, IRubikEnvironment environment) {
		ICollection comments = environment.getWriteFactory()
				.createCollection();
		comments.setItems(commentList.toArray(new IWriteModel[commentList.size()]));
		environment.persistPreference(contextId, environment.getGameManager().serializeObject(comments));
		if (commentPost != null) {
			CommentsScreenProvider.postComment(contextId, commentPost, environment);
		}
	}

	/**
	 * Resets the keyboard to an empty Default state with no media or info texts and sends it with
	 * an empty item list.
	 */
	private void updateScreenEmptyKeyboard() {
		IScreen screen = environment.getApiFactory().createCommentsScreen();
		IKeyboardInput input = (IKeyboardInput) keyboardInput.deepCopy();
		input.setText("");
		input.setStatus(InputStatus.Default);
		input.setInfoIcon(null);
		input.setInfoSubtitle("");
		input.setInfoTitle("");
		input.setPickedMedias(null);
		this.keyboardInput = input;
		IAbstractInput[] inputs = new IAbstractInput[1];
		inputs[0] = input;
		screen.setInputs(inputs);
		screen.setItems(new IAbstractRow[0]);
		this.updateScreen(screen);
	}

	/**
	 * The media are the pre-uploaded ones matching the input's picked items, the id is a fresh
	 * GUID, and ref id, ref type and editor come from this provider.
	 */
	private IComment getComment(IKeyboardInput object) {
		IComment comment = environment.getWriteFactory().createComment();
		comment.setMedia(getStoredMedias(getRefId(), object, environment));
		comment.setText(object.getText());
		comment.setRefid(((ICommentsRef) ref).getRefid());
		comment.setReftype(((ICommentsRef) ref).getReftype());
		comment.setEditor(editor);
		comment.set_id(UniqueIdGenerator.generateGUID(this.environment));
		comment.setCreatedAt(Helpers.now());
		String eventId = ((ICommentsRef) ref).getEventLocalId();
		// The event link is set once per provider instance, and only when the ref carries a
		// non-empty event local id.
		if (Helpers.isStringNotEmpty(eventId) && this.firstComment) {
			IEvent eEvent = environment.getWriteFactory().createEvent();
			eEvent.setLocalId(eventId);
			comment.setEvent(eEvent);
			this.firstComment = false;
		}
		return comment;
	}

	/**
	 * Replaces the picked media on a copy of the keyboard, recomputes its status from the media
	 * and current text, keeps the copy and sends only the input.
	 */
	private void sendKeyboardScreenUpdate(IRowMediaItem[] mediaItems) {
		IScreen screen = environment.getApiFactory().createCommentsScreen();
		IKeyboardInput input = (IKeyboardInput) keyboardInput.deepCopy();
		input.setPickedMedias(mediaItems);
		input.setStatus(getKeyboardStatus(mediaItems, input.getText()));
		this.keyboardInput = input;
		IAbstractInput[] inputs = new IAbstractInput[1];
		inputs[0] = input;
		screen.setInputs(inputs);
		updateScreen(screen);
	}

	/**
	 * Example: no media with text "hi" gives ReadyForSubmit; null media with empty text gives
	 * Default.
	 */
	private InputStatus getKeyboardStatus(IRowMediaItem[] mediaItems, String text) {
		if ((mediaItems != null && mediaItems.length > 0) || Helpers.isStringNotEmpty(text)) {
			return InputStatus.ReadyForSubmit;
		}
		return InputStatus.Default;
	}

	/**
	 * Example: ref id "42" gives "comment-42-" followed by a new GUID.
	 */
	protected String getS3Key(ICommentsRef ref) {
		return "comment-" + ref.getRefid() + "-" + UniqueIdGenerator.generateGUID(environment);
	}

	/**
	 * Loads the ticker game first; once it loads, a comment with this id and the blocked local
	 * status is posted to the status endpoint and a status from 1 to 399 applies the returned
	 * screen. Without a ticker write ref nothing happens.
	 */
	private void hideComment(final String commentId) {
		if (tickerWriteRef != null) {
			ITask task = environment.getGameManager().getGame(tickerWriteRef.getLocalId(), new GameListener() {
				@Override
				public void onGameLoad(IGame game) {
					clearCurrentTask();
					final IComment comment = environment.getWriteFactory().createComment();
					comment.set_id(commentId);
					comment.setRefid(((ICommentsRef) ref).getRefid());
					comment.setReftype(((ICommentsRef) ref).getReftype());
					comment.setLocalStatus(TikEnums.TikModelLocalStatus.StatusBlocked.getInternalValue());
					environment.makeApiRequest(HttpRequestMethod.POST, ApiEndpoint.CommentsUpdateStatus.getEndpointPath(), comment,
							new HttpResponseCallback() {
								@Override
								public void onRequestComplete(HttpResponse response) {
									if (response.getStatus() > 0 && response.getStatus() < 400) {
										updateScreen((IScreen) response.getEntity());
									}
								}
							});
				}

				@Override
				public void onError(com.tickaroo.sync.Error msg) {
					clearCurrentTask();
					withPresenter(new DefaultErrorCallableWithPresenter<IMediaPickerPresenter>(msg));
				}
			});
			setCurrentTask(task);
		}
	}

	/**
	 * Builds a comment event info that always shows the image and shows the text unless
	 * showOnlyMedia is set; it refers to the comment only by id.
	 */
	private void postEventWithComment(final String commentId, boolean showOnlyMedia) {
		final ICommentEventInfo eventInfo = environment.getWriteFactory().createCommentEventInfo();
		eventInfo.setDisplayImage(true);
		eventInfo.setDisplayText(!showOnlyMedia);

		final IComment comment = environment.getWriteFactory().createComment();
		comment.set_id(commentId);

		if (tickerWriteRef != null) {
			// The game is needed for its version, sportstype and state, which the modifications
			// are based on.
			ITask task = environment.getGameManager().getGame(tickerWriteRef.getLocalId(), new GameListener() {
				@Override
				public void onGameLoad(final IGame game) {
					clearCurrentTask();
					eventInfo.setComment(comment);
					List<IBasicModification> modifications = new ArrayList<>();
					IUpsertEventInfoModification eventInfoModification = environment.getWriteFactory()
							.createUpsertEventInfoModification();
					eventInfoModification.set_id(UniqueIdGenerator.generateGUID(environment));
					// The upsert gets a new event local id, which the status modification below
					// reuses so both address the same event.
					eventInfoModification.setBase(game.getVersion());
					eventInfoModification.setEventInfo(eventInfo);
					eventInfoModification.setEventLocalId(UniqueIdGenerator.generateGUID(environment));
					eventInfoModification.setStateInfo(StateInfoBuilder.makeCurrentGameStateInfoFromGame(environment, sportstypeManager.findSportstype(game.getSportstype()), game));
					modifications.add(eventInfoModification);
					// Create update event status modification if needed
					if (sportstypeManager.featureScheduledPublish() &&
							game.getMetaInfo().getEditorialPublishing()) {
						// The new event is marked unpublished only when scheduled publishing is a
						// feature and the game uses editorial publishing.
						IUpdateEventStatusModification updateEventStatusModification = environment.getWriteFactory().createUpdateEventStatusModification();
						updateEventStatusModification.set_id(UniqueIdGenerator.generateGUID(environment));
						updateEventStatusModification.setEventLocalId(eventInfoModification.getEventLocalId());
						updateEventStatusModification.setLocalStatus(TikConstants.TikModelLocalStatusStatusUnpublished);
						updateEventStatusModification.setBase(game.getVersion());
						modifications.add(updateEventStatusModification);
					}
					// Once the modifications are inserted, the presenter navigates back to the
					// ticker write ref; an insert error is shown instead.
					environment.getGameManager().insertModifications(game.getLocalId(), modifications, new GameListener() {
						@Override
						public void onGameLoad(IGame game) {
							IBackRef ref = environment.getApiFactory().createBackRef();
							ref.setAbsoluteRef(tickerWriteRef);
							withPresenter(new DefaultNavigateToRefCallableWithPresenter<IMediaPickerPresenter>(ref));
						}

						@Override
						public void onError(com.tickaroo.sync.Error msg) {
							withPresenter(new DefaultErrorCallableWithPresenter<IMediaPickerPresenter>(msg));
						}
					});
				}

				@Override
				public void onError(com.tickaroo.sync.Error msg) {
					clearCurrentTask();
					withPresenter(new DefaultErrorCallableWithPresenter<IMediaPickerPresenter>(msg));
				}
			});
			setCurrentTask(task);
		}
	}

	/**
	 * Removes the media from the pre-upload store, cancelling its pre-upload, and drops keyboard
	 * items with that id; the store is rewritten even when nothing matched.
	 */
	private void deleteMedia(String mediaId) {
		List<IRowMediaItem> newItems = new ArrayList<>();
		List<IMedia> newMedias = new ArrayList<>();
		IRowMediaItem[] rowMediaItems = keyboardInput.getPickedMedias();
		IMedia[] uploadedMedias = getStoredMedias(getRefId(), null, environment);
		if (uploadedMedias != null && uploadedMedias.length > 0) {
			for (IMedia media : uploadedMedias) {
				if (mediaId.equals(media.getLocalId())) {
					environment.getGameManager().cancelPreuploadMedia(mediaId);
				} else {
					newMedias.add(media);
				}
			}
		}
		storeMedias(getRefId(), newMedias.toArray(new IMedia[newMedias.size()]), environment);
		if (rowMediaItems != null && rowMediaItems.length > 0) {
			for (IRowMediaItem rowMediaItem : rowMediaItems) {
				if (!mediaId.equals(rowMediaItem.get_id())) {
					newItems.add(rowMediaItem);
				}
			}
		}
		this.sendKeyboardScreenUpdate(newItems.toArray(new IRowMediaItem[newItems.size()]));
	}

	/**
	 * The menu header uses the localized delete dialog texts and holds one action that deletes
	 * this media.
	 */
	private void addDeleteMenu(IRowMediaItem item, IMedia media) {
		IMenu menu = environment.getApiFactory().createMenu();
		IMenuHeader menuHeader = environment.getApiFactory().createMenuHeader();
		menuHeader.setTitle(environment.locale().general().formWriteMessageMediaUploadDeleteDialogTitle());
		menuHeader.setSubtitle(environment.locale().general().formWriteMessageMediaUploadDeleteDialogMessage());
		menu.setHeader(menuHeader);
		List<IMenuAction> actions = new ArrayList<>();
		actions.add(ActionBuilder.makeDeleteMediaAction(environment, media));
		menu.setItems(actions.toArray(new IMenuAction[actions.size()]));
		item.setMenu(menu);
	}

	/**
	 * Comments kept locally while their uploads run are added as rows to every built screen.
	 */
	private void addOwnUnpublishedComments(ScreenBuilder screenBuilder) {
		String commentsString = environment.retrievePreference(getRefId());
		if (Helpers.isStringNotEmpty(commentsString)) {
			ICollection comments = environment.getGameManager()
					.deserializeObject(commentsString, ICollection.class);
			IWriteModel[] writeModels = comments.getItems();
			if (writeModels != null && writeModels.length > 0) {
				for (IWriteModel writeModel : writeModels) {
					IComment comment = (IComment) writeModel;
					ICommentRow row = buildCommentRow(comment);
					screenBuilder.addItem(row);
				}
			}
		}
	}

	/**
	 * Marks rows owned by the current user as own, makes media that have a sync state unplayable,
	 * shows own rows with such media in the Light appearance and flags other users' rows with such
	 * media for deletion.
	 */
	private void removeUnfinishedComments(ScreenBuilder screenBuilder) {
		screenBuilder.eachItem(new Handler<IAbstractRow>() {
			@Override
			public void handle(IAbstractRow item) {
				if (environment.getApiFactory().isInstanceOf(item, ICommentRow.class)) {
					ICommentRow row = (ICommentRow) item;
					String userId = environment.getUserId();
					if (Helpers.isStringNotEmpty(userId)) {
						IAbstractRef ref = row.getOwner().getRef();
						if (environment.getApiFactory().isInstanceOf(ref, IUserRef.class)) {
							IUserRef userRef = (IUserRef) ref;
							if (userRef.getUserId().equals(userId)) {
								row.setIsOwn(true);
							}
						}
					}
					boolean found = false;
					// Delete if image is still loading
					IRowMediaItem[] media = row.getMedia();
					if (media != null && media.length > 0) {
						for (IRowMediaItem rowMediaItem : media) {
							if (rowMediaItem.getSync() != null) {
								rowMediaItem.setIsPlayable(false);
								found = true;
							}
						}
					}
					// Example: an own row with one syncing media stays visible in the Light
					// appearance, while the same row from another user gets deleted.
					if (found && row.getIsOwn()) {
						List<String> appearance = new ArrayList<>();
						if (row.getAppearance() != null && row.getAppearance().length > 0) {
							for (String app : row.getAppearance()) {
								appearance.add(app);
							}
						}
						appearance.add(Appearance.Light.getInternalValue());
						row.setAppearance(appearance.toArray(new String[appearance.size()]));
					}
					row.set_delete(found && !row.getIsOwn());
				}
			}
		});
	}

	/**
	 * Builds a row for a locally kept comment: every media gets a sync state from its current
	 * upload state and is not playable, and the row gets the Light appearance, which keeps it
	 * without a write-mode menu.
	 */
	private ICommentRow buildCommentRow(IComment comment) {
		ICommentRow commentRow = RowBuilder.buildCommentRow(environment, null, null, null, comment);
		IMedia[] medias = comment.getMedia();
		if (medias != null && medias.length > 0) {
			List<IRowMediaItem> rowMediaItems = new ArrayList<>();
			for (IMedia media : medias) {
				IRowMediaItem rowMediaItem = RowMediaItemBuilder.buildRowMediaItem(environment, null, environment.getGameManager().getMediaUploadState(media.getLocalId()), null, media);
				rowMediaItem.setSync(RowMediaItemBuilder.buildSyncState(environment, environment.getGameManager().getMediaUploadState(media.getLocalId()), media));
				rowMediaItem.setIsPlayable(false);
				rowMediaItems.add(rowMediaItem);
			}
			commentRow.setMedia(rowMediaItems.toArray(new IRowMediaItem[rowMediaItems.size()]));
		}
		List<String> appearance = new ArrayList<>();
		if (commentRow.getAppearance() != null && commentRow.getAppearance().length > 0) {
			for (String app : commentRow.getAppearance()) {
				appearance.add(app);
			}
		}
		appearance.add(Appearance.Light.getInternalValue());
		commentRow.setAppearance(appearance.toArray(new String[appearance.size()]));

		return commentRow;
	}

	/**
	 * Keeps the keyboard across reloads: a known input replaces whatever the built screen holds,
	 * and otherwise a single input from the screen becomes the known one.
	 */
	private void storeOrReplaceKeyboardInput(ScreenBuilder screenBuilder) {
		if (keyboardInput != null) {
			screenBuilder.getCurrentScreenState().setInputs(new IAbstractInput[]{keyboardInput});
		} else {
			IAbstractInput[] inputs = screenBuilder.getCurrentScreenState().getInputs();
			// Only exactly one input is adopted; zero or several leave keyboardInput null.
			if (inputs != null && inputs.length == 1) {
				keyboardInput = (IKeyboardInput) inputs[0].deepCopy();
			}
		}
	}

	/**
	 * In write mode each comment row without the Light appearance gets a menu with a post action,
	 * a post-media action when it has media, and a hide action.
	 */
	private void addRowMenuActions(ScreenBuilder screenBuilder) {
		if (isWriteMode) {
			screenBuilder.eachItem(new Handler<Object>() {
				@Override
				public void handle(Object item) {
					if (environment.getApiFactory().isInstanceOf(item, ICommentRow.class)) {
						boolean hidden = false;
						ICommentRow row = (ICommentRow) item;
						IMenu menu = environment.getApiFactory().createMenu();
						List<IMenuAction> actions = new ArrayList<>();
						if (row.getAppearance() != null && row.getAppearance().length > 0) {
							for (String app : row.getAppearance()) {
								if (app.equals(Appearance.Light.getInternalValue())) {
									hidden = true;
									break;
								}
							}
						}
						if (!hidden) {
							actions.add(ActionBuilder.makePostUserCommentAction(environment, row.get_id()));
							if (row.getMedia() != null && row.getMedia().length > 0) {
								actions.add(ActionBuilder.makePostUserMediaCommentAction(environment, row.get_id()));
							}
							actions.add(ActionBuilder.makeHideCommentAction(environment, row.get_id()));
							menu.setItems(actions.toArray(new IMenuAction[actions.size()]));
							row.setMenu(menu);
						}
					}
				}
			});
		}
	}

	/**
	 * Swaps the first refresh action for a rubik menu action with id "refresh" that carries its
	 * URL, and starts a timer that refreshes from that URL.
	 */
	private void replaceRefreshAction(ScreenBuilder screenBuilder) {
		if (screenBuilder.actions != null && screenBuilder.actions.size() > 0) {
			IRefreshAction refreshAction = null;
			IRubikMenuAction rubikRefreshAction = null;
			Iterator<IAbstractAction> each = screenBuilder.actions.iterator();
			while (each.hasNext()) {
				IAbstractAction action = each.next();
				if (environment.getApiFactory().isInstanceOf(action, IRefreshAction.class)) {
					refreshAction = (IRefreshAction) action;
					rubikRefreshAction = environment.getApiFactory().createRubikMenuAction();
					rubikRefreshAction.set_id("refresh");
					rubikRefreshAction.set_sort(refreshAction.get_sort());
					rubikRefreshAction.set_group(refreshAction.get_group());
					rubikRefreshAction.setIcon(refreshAction.getIcon());
					rubikRefreshAction.setTitle(refreshAction.getTitle());
					// Example: an interval of 30000 gives 30 for createTimer; any interval below
					// 1000 gives 0.
					int interval = refreshAction.getInterval() / 1000;
					final String refreshUrl = refreshAction.getUrl();
					rubikRefreshAction.setInternal(refreshUrl);
					cancelTimer();
					timer = environment.getGameManager().createTimer(interval, new CompletionListener() {
						@Override
						public void onComplete() {
							refresh(refreshUrl);
						}
					});
					// Only the first refresh action is replaced.
					break;
				}
			}
			if (refreshAction != null && rubikRefreshAction != null) {
				screenBuilder.removeAction(refreshAction);
				screenBuilder.addAction(rubikRefreshAction);
			}
		}
	}

	/**
	 * The request is tracked as the current one, and only status 200 applies the answer as a
	 * screen update.
	 */
	private void refresh(final String url) {
		this.setCurrentRequest(environment.makeApiRequest(
				HttpRequestMethod.GET, url, null,
				new HttpResponseCallback<IApiObject>() {
					@Override
					public void onRequestComplete(
							HttpResponse<IApiObject> response) {
						if (response.getStatus() == 200) {
							CommentsScreenProvider.this.updateScreen((IScreen) response.getEntity());
						}
					}
				}));
	}

	/**
	 * Any ref kind other than the two comments refs is rejected with IllegalArgumentException.
	 */
	private static ParamsBuilder makeParamsFromRef(IAbstractRef ref, IRubikEnvironment environment) {
		if (!(environment.getApiFactory().isInstanceOf(ref, ICommentsEditRef.class) || environment.getApiFactory().isInstanceOf(ref, ICommentsRef.class))) {
			throw new IllegalArgumentException("Only ICommentsEditRef or ICommentsRef accepted");
		}
		ParamsBuilder params = new ParamsBuilder();
		params.addParam((ICommentsRef) ref);
		return params;
	}

	/**
	 * Every preference key and the observer registration use this ref id.
	 */
	private String getRefId() {
		return ((ICommentsRef) this.ref).getRefid();
	}

	// Marks the media as uploaded and posts a stored comment once all of its media are uploaded
	public static void mediaUploadFinished(String contextId, String mediaId, String asset, IRubikEnvironment environment) {
		// A non-empty pre-upload store means the media still belongs to an open keyboard, so only
		// its entry is marked; otherwise the media is looked for in the stored comments.
		IMedia[] storedMedias = getStoredMedias(contextId, null, environment);
		if (storedMedias != null && storedMedias.length > 0) {
			for (IMedia media : storedMedias) {
				if (media.getLocalId().equals(mediaId)) {
					media.setNeedsUploadFromDevice(Tempfile);
					media.setAsset(asset);
					break;
				}
			}
			storeMedias(contextId, storedMedias, environment);
		} else {
			IComment commentPost = null;
			List<IComment> commentList = new ArrayList<>();
			IWriteModel[] writeModels = getStoredComments(contextId, environment);
			if (writeModels != null && writeModels.length > 0) {
				for (IWriteModel writeModel : writeModels) {
					IComment comment = (IComment) writeModel;
					IMedia[] medias = comment.getMedia();
					// A comment is posted when it holds the media and all its media are now marked
					// tempfile; the others are stored again. Example: a comment with two media,
					// one already tempfile, is posted when the other finishes.
					boolean allFinished = true;
					boolean mediaFound = false;
					if (medias != null && medias.length > 0) {
						for (IMedia media : medias) {
							if (media.getLocalId().equals(mediaId)) {
								mediaFound = true;
								media.setNeedsUploadFromDevice(Tempfile);
								media.setAsset(asset);
							}
							if (!media.getNeedsUploadFromDevice().equals(Tempfile)) {
								allFinished = false;
							}
						}
					}
					if (mediaFound && allFinished) {
						commentPost = comment;
					} else {
						commentList.add(comment);
					}
				}
			}
			storeCommentsAndPost(contextId, commentList, commentPost, environment);
		}
	}

	/**
	 * Drops the failed media from the pre-upload store when that store is not empty, otherwise
	 * from each stored comment's media list.
	 */
	public static void mediaUploadFailed(String contextId, String mediaId, IRubikEnvironment environment) {
		IMedia[] storedMedias = getStoredMedias(contextId, null, environment);
		if (storedMedias != null && storedMedias.length > 0) {
			List<IMedia> medias = new ArrayList<>();
			for (IMedia media : storedMedias) {
				if (!media.getLocalId().equals(mediaId)) {
					medias.add(media);
				}
			}
			storeMedias(contextId, medias.toArray(new IMedia[medias.size()]), environment);
		} else {
			IComment commentPost = null;
			List<IComment> commentList = new ArrayList<>();
			IWriteModel[] writeModels = getStoredComments(contextId, environment);
			if (writeModels != null && writeModels.length > 0) {
				for (IWriteModel writeModel : writeModels) {
					IComment comment = (IComment) writeModel;
					IMedia[] medias = comment.getMedia();
					boolean allFinished = true;
					boolean mediaFound = false;
					if (medias != null && medias.length > 0) {
						List<IMedia> mediasList = new ArrayList<>();
						for (IMedia media : medias) {
							if (media.getLocalId().equals(mediaId)) {
								mediaFound = true;
							} else {
								mediasList.add(media);
								if (!media.getNeedsUploadFromDevice().equals(Tempfile)) {
									allFinished = false;
								}
							}
						}
						comment.setMedia(mediasList.toArray(new IMedia[mediasList.size()]));
					}
					// A comment whose last pending media failed is posted with the remaining
					// media. Example: media A finished and B failed gives a post with A alone.
					if (mediaFound && allFinished) {
						commentPost = comment;
					} else {
						commentList.add(comment);
					}
				}
			}
			storeCommentsAndPost(contextId, commentList, commentPost, environment);
		}
	}

	/**
	 * Returns null for a missing or empty preference, otherwise the items of the deserialized
	 * collection.
	 */
	private static IWriteModel[] getStoredComments(String contextId, IRubikEnvironment environment) {
		String commentsString = environment.retrievePreference(contextId);
		ICollection comments = environment.getWriteFactory().createCollection();
		if (Helpers.isStringNotEmpty(commentsString)) {
			comments = environment.getGameManager().deserializeObject(commentsString, ICollection.class);
			if (comments != null) {
				return comments.getItems();
			}
		}
		return null;
	}

	/**
	 * Reads the store under the context id plus "_medias"; without an input every media is
	 * returned, with one only media whose local id equals a picked item's id, and the result is an
	 * empty array rather than null.
	 */
	private static IMedia[] getStoredMedias(String contextId, IKeyboardInput object, IRubikEnvironment environment) {
		List<IMedia> medias = new ArrayList<>();
		String stored = environment.retrievePreference(contextId + "_medias");
		ICollection items = environment.getWriteFactory().createCollection();
		if (Helpers.isStringNotEmpty(stored)) {
			items = environment.getGameManager().deserializeObject(stored, ICollection.class);
			if (items != null) {
				IWriteModel[] medItems = items.getItems();
				if (medItems != null && medItems.length > 0) {
					for (IWriteModel writeModel : medItems) {
						IMedia media = (IMedia) writeModel;
						if (object == null) {
							medias.add(media);
						} else {
							IRowMediaItem[] pickedMedias = object.getPickedMedias();
							if (pickedMedias != null && pickedMedias.length > 0) {
								for (IRowMediaItem rowMediaItem : pickedMedias) {
									if (rowMediaItem.get_id().equals(media.getLocalId())) {
										medias.add(media);
										break;
									}
								}
							}
						}
					}
				}
			}
		}
		return medias.toArray(new IMedia[medias.size()]);
	}

	/**
	 * Overwrites the whole store; callers pass null to clear it.
	 */
	private static void storeMedias(String contextId, IMedia[] medias, IRubikEnvironment environment) {
		ICollection items = environment.getWriteFactory().createCollection();
		items.setItems(medias);
		environment.persistPreference(contextId + "_medias", environment.getGameManager().serializeObject(items));
	}

	/**
	 * Posts a stored comment without any screen and, whatever the result, posts the finished
	 * notification for its context id so an open provider reloads.
	 */
	private static void postComment(final String contextId, IComment comment, final IRubikEnvironment environment) {
		environment.makeApiRequest(HttpRequestMethod.POST, ApiEndpoint.CommentsPost.getEndpointPath(), comment,
				new HttpResponseCallback() {
					@Override
					public void onRequestComplete(HttpResponse response) {
						environment.getGameManager().postNotification(MediaNotificationFinished, contextId, null);
					}
				});
	}
}
