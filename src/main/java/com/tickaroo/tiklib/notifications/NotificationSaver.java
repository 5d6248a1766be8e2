package com.tickaroo.tiklib.notifications;

import android.content.Context;

import com.tickaroo.tiklib.notifications.database.TikNotificationDatabaseHelper;
import com.tickaroo.tiklib.notifications.model.TikNotification;
import com.tickaroo.tiklib.notifications.model.TikNotificationGroup;

/**
 * Saves notifications to a sqlite database. Only this one method should be used for accessing the notifications in the database.
 * Instantiate with a context always you want to access Notifications
 */
@Deprecated
public class NotificationSaver {

	/**
	 * Variable used to return the same pushDbManager everywhere
	 */
	private static NotificationSaver manager;

	/**
	 * Gets a helper to access the database easily
	 */
	private TikNotificationDatabaseHelper helper;

	/**
	 * @param context
	 *            the app context (e.g. application)
	 */
	public NotificationSaver(Context context) {
		// Building the helper does not open the database. SQLiteOpenHelper opens or creates it on
		// the first getReadableDatabase or getWritableDatabase call.
		helper = new TikNotificationDatabaseHelper(context);
	}

	/**
	 * Always gets the same pushDbManager instance
	 * 
	 * @param context
	 *            the app context (e.g. application)
	 * @return pushSaverInstance
	 */
	public static NotificationSaver instance(Context context) {
		// Only the first call uses its context. Later calls return that first instance and ignore
		// the context they pass.
		if (manager == null) {
			manager = new NotificationSaver(context);
		}

		return manager;
	}

	/**
	 * Save a notification to a generic Notification class in a sqlite database
	 * 
	 * @param notification
	 * @param groupId
	 *            Should be session id or something similar; Identifies to which message(s)/session this push should belong
	 * @param category
	 *            Where this push belongs to (Could be "Feedback", "Dialogues" or something similar)
	 * @return notification group id of this push
	 */
	public int insertNotification(TikNotification notification, String groupId, int category) {
		return helper.insertNotification(notification, groupId, category);
	}

	/**
	 * Wraps message and headline in a TikNotification and stores it under the same groupId and
	 * category rules as the other overload.
	 */
	public int insertNotification(String message, String headline, String groupId, int category) {
		TikNotification tikNotification = new TikNotification(message, headline);
		return insertNotification(tikNotification, groupId, category);
	}

	/**
	 * Fetches a pushgroup which contains a list of pushes which are linked to that group id and which belongs to that category
	 * 
	 * @param groupId
	 *            Should be session id or something similar; Identifies to which message(s)/session this push should belong
	 * @param category
	 *            Where this push belongs to (Could be "Feedback", "Dialogues" or something similar)
	 * @return pushgroup with contains all pushes linked to the given groupid and which belongs to that category
	 */
	public TikNotificationGroup getNotifications(String groupId, int category) {
		return helper.fetchNotifications(groupId, category);
	}

	/**
	 * Deletes every push of that category and group id from the sqlite database
	 * 
	 * @param groupId
	 *            Should be session id or something similar; Identifies to which message(s)/session this push should belong
	 * @param category
	 *            Where this push belongs to (Could be "Feedback", "Dialogues" or something similar)
	 * @return groupid delete
	 */
	public int clearNotifications(String groupId, int category) {
		// Returns the removed group's row id, or -1 when no group matched the pair and nothing was
		// deleted.
		return helper.clearNotifications(groupId, category);
	}

	/**
	 * deletes every push from the sqlite database
	 */
	public void clearAllNotifications() {
		// Drops and recreates both tables, so every group and category loses its notifications.
		helper.clearAllNotifications();
	}

}
