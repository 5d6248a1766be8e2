package com.tickaroo.tiklib.notifications;

import android.content.Context;

import com.tickaroo.tiklib.notifications.database.TikNotificationDatabaseHelper;
import com.tickaroo.tiklib.notifications.model.TikNotification;
import com.tickaroo.tiklib.notifications.model.TikNotificationGroup;

/**
 * Saves notifications to a sqlite database. Only this one method should be used for accessing the notifications in the database.
 * Instantiate with a context always you want to access Notifications
 */
public class TikNotificationSaver {

	/**
	 * Variable used to return the same pushDbManager everywhere
	 */
	private static TikNotificationSaver manager;

	/**
	 * Gets a helper to access the database easily
	 */
	private TikNotificationDatabaseHelper helper;

	/**
	 * @param context
	 *            the app context (e.g. application)
	 */
	public TikNotificationSaver(Context context) {
		// The constructor only prepares the helper. The database file opens lazily on the first
		// read or write through it.
		helper = new TikNotificationDatabaseHelper(context);
	}

	/**
	 * Always gets the same pushDbManager instance
	 * 
	 * @param context
	 *            the app context (e.g. application)
	 * @return pushSaverInstance
	 */
	public static TikNotificationSaver instance(Context context) {
		// The context matters only on the first call. Every later caller gets that same instance,
		// whatever context it passes.
		if (manager == null) {
			manager = new TikNotificationSaver(context);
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
	 * Convenience overload. It builds the TikNotification from message and headline, then files it
	 * exactly like the overload above.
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
		// Returns the group row id that was removed, or -1 if no group existed for this groupId
		// and category.
		return helper.clearNotifications(groupId, category);
	}

	/**
	 * deletes every push from the sqlite database
	 */
	public void clearAllNotifications() {
		// Both tables are dropped and recreated, so this clears notifications of all groups and
		// categories.
		helper.clearAllNotifications();
	}

}
