/*
 * Builds the keyboard input used to write a message on a game, always setting a placeholder text,
 * a logged-in user requirement and the default status.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IKeyboardInput;
import com.tickaroo.apimodel.ILiveState;
import com.tickaroo.apimodel.IMediaPickAction;
import com.tickaroo.apimodel.IUserAction;
import com.tickaroo.apimodel.InputStatus;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

public class InputBuilder {

    // build keyboard input with the optional parameter event
    public static IKeyboardInput buildKeyboardInput(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IEvent event) {
        IKeyboardInput keyboardInput = environment.getApiFactory().createKeyboardInput();
        keyboardInput.setPlaceholder(environment.locale().general().formWriteMessageRichTextAreaAltText());
        keyboardInput.setNeedsLoggedInUser(true);
        keyboardInput.setStatus(InputStatus.Default);
        // Actions, icon and empty text are only added when environment, sportstype and game are
        // all given; otherwise the bare input is returned.
        if ((environment != null) && (sportstype != null) && (game != null)) {
            // An event the sportstype knows as a game event adds its icon and a title and focuses
            // the input; the title is the state's text when the event state is a live state,
            // otherwise the game event's own title.
            if (event != null) {
                IGameEvent gameEvent = sportstype.getGameEvent(environment, event);
                if (gameEvent != null) {
                    IAbstractState state = StateBuilder.buildEventState(environment, sportstype, game, event);
                    keyboardInput.setInfoIcon(gameEvent.getIcon());
                    if (environment.getApiFactory().isInstanceOf(state, ILiveState.class)) {
                        keyboardInput.setInfoTitle(((ILiveState) state).getText());
                    } else {
                        keyboardInput.setInfoTitle(gameEvent.getTitle(environment));
                    }
                    keyboardInput.setFocus(true);
                }
            }
            // One media upload action with id "media_upload" is offered alongside the camera-send
            // icon.
            IMediaPickAction mediaPickAction = environment.getApiFactory().createMediaPickAction();
            mediaPickAction.set_id("media_upload");
            mediaPickAction.setIcon("tik-iconpack://action_media_upload.png");
            mediaPickAction.setTitle(environment.locale().general().actionMediaUpload());
            keyboardInput.setActions(new IUserAction[]{mediaPickAction});
            keyboardInput.setIcon("tik-iconpack://action_camera_send.png");
            keyboardInput.setText("");
        }
        return keyboardInput;
    }

}
