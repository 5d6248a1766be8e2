package com.tickaroo.tiklib.notifications.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tickaroo.tiklib.notifications.model.TikNotification;
import com.tickaroo.tiklib.notifications.model.TikNotificationGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets access to the sqlite database The update function and create function are called when retrieving a db instance. TikNotificationSaver is holding that instance
 * which should be the only one.
 */
public class TikNotificationDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Constants for the sqlite database which saves pushes
	 */
	private static final String DATABASE_NAME = "pushes";
	/**
	 * notificationIds holds one row per (groupId, category) pair. Each pushTable row points at
	 * that row's _id through its notificationId column.
	 */
	private static final String TABLE_NAME_PUSHES = "pushTable";
	private static final String TABLE_NAME_NOTIFICATIONID = "notificationIds";
	private static final String COLUMN_NAME_ID = "_id";
	private static final String COLUMN_NAME_MESSAGE = "message";
	private static final String COLUMN_NAME_HEADLINE = "headline";
	private static final String COLUMN_NAME_NOTIFICATIONID = "notificationId";
	private static final String COLUMN_NAME_GROUP_ID = "groupId";
	private static final String COLUMN_NAME_CATEGORY = "category";
	/**
	 * Raising this version wipes all stored notifications, because onUpgrade drops and recreates
	 * both tables instead of migrating them.
	 */
	private static final int DATABASE_VERSION = 5;

	public TikNotificationDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Keep _id as column 0 and message and headline as columns 1 and 2. The readers below
		// fetch by these indexes, not by name.
		String push_table = "CREATE TABLE " + TABLE_NAME_PUSHES + "(" + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_NAME_MESSAGE
				+ " TEXT, " + COLUMN_NAME_HEADLINE + " TEXT, " + COLUMN_NAME_NOTIFICATIONID + " INTEGER" + ")";
		db.execSQL(push_table);

		String notification_table = "CREATE TABLE " + TABLE_NAME_NOTIFICATIONID + "(" + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_NAME_GROUP_ID
				+ " TEXT, " + COLUMN_NAME_CATEGORY + " INTEGER" + ")";
		db.execSQL(notification_table);
	}

	/**
	 * Upgrading never keeps data. Both tables are dropped, whatever the old and new versions are,
	 * and rebuilt by onCreate.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String drop_push_table = "DROP TABLE IF EXISTS " + TABLE_NAME_PUSHES;
		db.execSQL(drop_push_table);

		String drop_notification_table = "DROP TABLE IF EXISTS " + TABLE_NAME_NOTIFICATIONID;
		db.execSQL(drop_notification_table);

		onCreate(db);
	}

	/**
	 * Removes data by dropping the tables rather than deleting rows.
	 */
	public void clearAllNotifications() {
		SQLiteDatabase db = getWritableDatabase();
		String pushDelete = "DROP TABLE IF EXISTS " + TABLE_NAME_PUSHES;
		db.execSQL(pushDelete);

		String notificationDelete = "DROP TABLE IF EXISTS " + TABLE_NAME_NOTIFICATIONID;
		db.execSQL(notificationDelete);

		// recreate the empty tables so later inserts still work
		onCreate(db);
	}

	/**
	 * Inserts a notification to a sqlite database
	 * 
	 * @param notification
	 * @param groupId
	 * @param category
	 * @return
	 */
	public int insertNotification(TikNotification notification, String groupId, int category) {
		SQLiteDatabase db = getWritableDatabase();

		// Finds the group row for this pair, creating it on first use, so all pushes of one pair
		// share one notificationId.
		int notificationId = getNotificationGroup(groupId, category);

		ContentValues cv = new ContentValues();

		cv.put(COLUMN_NAME_NOTIFICATIONID, notificationId);
		cv.put(COLUMN_NAME_MESSAGE, notification.getMessage());
		cv.put(COLUMN_NAME_HEADLINE, notification.getHeadline());

		// The values never set _id, the only unique column, so CONFLICT_REPLACE cannot hit an
		// existing row. Every call appends a new push.
		db.insertWithOnConflict(TABLE_NAME_PUSHES, null, cv, SQLiteDatabase.CONFLICT_REPLACE);

		// Returns the group row id, not the id of the push row just inserted.
		return notificationId;
	}

	/**
	 * Loads/Inserts a notification group to the sqlite database
	 * 
	 * @param groupId
	 * @param category
	 * @return
	 */
	private int getNotificationGroup(String groupId, int category) {
		SQLiteDatabase db = getReadableDatabase();
		String selection =
				"SELECT * FROM " + TABLE_NAME_NOTIFICATIONID + " WHERE " + COLUMN_NAME_GROUP_ID + " = ? AND " + COLUMN_NAME_CATEGORY + " = ?";
		Cursor c = db.rawQuery(selection, new String[] { groupId, String.valueOf(category) });

		// Column 0 is _id. An existing pair reuses its row; otherwise a new group row is inserted
		// and its id returned.
		try {
			return (c.moveToFirst() ? c.getInt(0) : insertNotificationGroup(groupId, category));
		} finally {
			c.close();
		}
	}

	/**
	 * Inserts a notification group to a sqlite database
	 * 
	 * @param groupId
	 * @param category
	 * @return
	 */
	private int insertNotificationGroup(String groupId, int category) {
		SQLiteDatabase db = getWritableDatabase();

		ContentValues cv = new ContentValues();
		cv.put(COLUMN_NAME_GROUP_ID, groupId);
		cv.put(COLUMN_NAME_CATEGORY, category);

		// insertWithOnConflict returns the new row id as a long, or -1 on error. The value is
		// narrowed to int here.
		return (int) db.insertWithOnConflict(TABLE_NAME_NOTIFICATIONID, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**
	 * Fetches every notification with the given group id and category from sqlite database
	 * 
	 * @param groupId
	 * @param category
	 * @return
	 */
	public TikNotificationGroup fetchNotifications(String groupId, int category) {
		// An unknown pair gives id -1 and an empty list, never a null list.
		int notificationId = findNotificationId(groupId, category);
		return new TikNotificationGroup(notificationId, fetchNotifications(notificationId));
	}

	/**
	 * Searches a notification id using the given group id and category
	 * 
	 * @param groupId
	 * @param category
	 * @return
	 */
	private int findNotificationId(String groupId, int category) {
		SQLiteDatabase db = getReadableDatabase();
		String selection =
				"SELECT * FROM " + TABLE_NAME_NOTIFICATIONID + " WHERE " + COLUMN_NAME_GROUP_ID + " = ? AND " + COLUMN_NAME_CATEGORY + " = ?";

		Cursor c = db.rawQuery(selection, new String[] { groupId, String.valueOf(category) });

		// -1 marks "no group row for this pair". fetchNotifications and clearNotifications test
		// for exactly this value.
		int notificationId = -1;

		if (c.moveToFirst()) {
			notificationId = c.getInt(0);
		}
		c.close();

		return notificationId;
	}

	/**
	 * Fetches every notification with a group reference to a notificationId; Returns all notifications with that reference as TikNotification objects
	 * 
	 * @param notificationId
	 * @return
	 */
	private List<TikNotification> fetchNotifications(int notificationId) {
		List<TikNotification> notificationList = new ArrayList<TikNotification>();

		// For -1 the query is skipped and the empty list is returned.
		if (notificationId != -1) {

			SQLiteDatabase db = getReadableDatabase();

			String selection = "SELECT * FROM " + TABLE_NAME_PUSHES + " WHERE " + COLUMN_NAME_NOTIFICATIONID + " = ?";

			Cursor c = db.rawQuery(selection, new String[] { String.valueOf(notificationId) });

			if (c.moveToFirst()) {
				do {
					// Indexes 1 and 2 follow the pushTable column order from onCreate: message,
					// then headline.
					String message = c.getString(1);
					String headline = c.getString(2);

					TikNotification notification = new TikNotification(message, headline);

					notificationList.add(notification);
				} while (c.moveToNext());
			}
			c.close();
		}

		return notificationList;
	}

	/**
	 * Remove every notification with the given category and group id from the sqlite database
	 * 
	 * @param groupId
	 * @param category
	 * @return the found notification id
	 */
	public int clearNotifications(String groupId, int category) {
		// After this, the next insert for the same pair creates a fresh group row with a new id.
		int notificationId = findNotificationId(groupId, category);

		if (notificationId != -1) {

			SQLiteDatabase db = getWritableDatabase();

			// delete notification row
			db.delete(TABLE_NAME_NOTIFICATIONID, COLUMN_NAME_ID + " = ?", new String[] { String.valueOf(notificationId) });

			// delete every push with this notificationid
			db.delete(TABLE_NAME_PUSHES, COLUMN_NAME_NOTIFICATIONID + " = ?", new String[] { String.valueOf(notificationId) });
		}

		return notificationId;
	}

}
